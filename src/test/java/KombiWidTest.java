/*
 * Starts the real program through its main method for each test, takes the panel from the newest
 * frame and drives it with button clicks, text fields, key and mouse events, each run on the Swing
 * event thread. Assertions read the static CombRLC.root and current directly, so every test begins
 * with a reset and ends by disposing its window; expected readings show three significant digits.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//Bedienung des Programms wie durch einen Benutzer
public class KombiWidTest {

    KombiWid k;

    @Before
    public void startProgram() throws Exception {
	KombiWid.main(new String[0]);
	Frame[] f = Frame.getFrames();
	// The newest frame is taken to be the one main just opened, with the panel as first component.
	this.k = (KombiWid) ((JFrame) f[f.length-1]).getContentPane().getComponent(0);
	// root and current are static as well, so the reset also clears the circuit left by an earlier
	// test.
	this.run(() -> this.k.bReset.doClick()); //u0 ist statisch
    }

    @After
    public void close() {
	SwingUtilities.getWindowAncestor(this.k).dispose();
    }

    void run(Runnable r) throws Exception {
	// invokeAndWait blocks until the action has run, so the following assertions see its effect.
	SwingUtilities.invokeAndWait(r);
    }

    void enter(JTextField tf, String s) throws Exception {
	// postActionEvent notifies the field's action listeners as pressing Enter would.
	this.run(() -> { tf.setText(s); tf.postActionEvent(); });
    }

    void add(String ohm, boolean ser) throws Exception {
	this.run(() -> {
		this.k.tfR.setText(ohm); //ohne Enter
		(ser ? this.k.bRSer : this.k.bRPar).doClick();
	    });
    }

    void key(int code) throws Exception {
	// Calls the first key listener directly, so no keyboard focus is needed.
	this.run(() -> this.k.cv.getKeyListeners()[0].keyPressed(
	    new KeyEvent(this.k.cv, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
    }

    void mouse(int id, int x, int y) throws Exception {
	this.run(() -> this.k.cv.dispatchEvent(new MouseEvent(this.k.cv, id, 0, 0, x, y, 1, false)));
    }

    void check(String u, String i, double r) {
	CombRLC c = CombRLC.current;
	assertEquals(u, c.stringVoltage());
	assertEquals(i, c.stringAmperage());
	// Resistance is compared as magnitude within 1e-9.
	assertEquals(r, c.getResistance().abs(), 1e-9);
    }

    @Test
    public void startShowsOneResistorAtTheBattery() {
	assertTrue(CombRLC.root instanceof Resistor);
	assertSame(CombRLC.root, CombRLC.current);
	// 12 V across 100 ohm gives 0.120 A.
	this.check("12.0 V", "0.120 A", 100.0);
	assertEquals("12.0", this.k.tfU.getText());
	assertEquals("100", this.k.tfR.getText());
	assertTrue(this.k.bRSer.isEnabled() && this.k.bRPar.isEnabled());
    }

    @Test
    public void addInSeries() throws Exception {
	this.add("200", true);
	// 100 plus 200 ohm is 300, so 0.04 A flows and the new 200 ohm part has 8 V; VK_UP then
	// selects the series.
	this.check("8.00 V", "0.0400 A", 200.0);
	this.key(KeyEvent.VK_UP);
	this.check("12.0 V", "0.0400 A", 300.0);
    }

    @Test
    public void addInParallelThenSeriesToTheParallel() throws Exception {
	this.add("300", false);
	// The new 300 ohm branch has the full 12 V and 0.04 A, and 100 parallel to 300 is 75 ohm.
	this.check("12.0 V", "0.0400 A", 300.0);
	assertEquals(75.0, CombRLC.root.getResistance().abs(), 1e-9);
	this.key(KeyEvent.VK_UP);
	// The selected parallel is root, so it is wrapped in a new series with 25 ohm; the whole is 75
	// plus 25, 100 ohm.
	this.add("25", true);
	this.key(KeyEvent.VK_UP);
	this.check("12.0 V", "0.120 A", 100.0);
    }

    @Test
    public void voltageField() throws Exception {
	this.enter(this.k.tfU, "6");
	assertEquals("6.00", this.k.tfU.getText());
	this.check("6.00 V", "0.0600 A", 100.0);
	this.enter(this.k.tfU, "5000");
	// 5000 is clamped to 1000, and empty text falls back to the minimum, giving 0.00100 V and
	// 0.0000100 A.
	assertEquals("1000", this.k.tfU.getText());
	this.enter(this.k.tfU, "");
	this.check("0.00100 V", "0.0000100 A", 100.0);
    }

    @Test
    public void resistanceFieldChangesTheSelectedResistor() throws Exception {
	this.add("200", true);
	this.key(KeyEvent.VK_LEFT);
	this.enter(this.k.tfR, "47");
	// 47 plus 200 ohm carries 12/247 = 0.0486 A, giving 0.0486 times 47 = 2.28 V.
	this.check("2.28 V", "0.0486 A", 47.0);
    }

    @Test
    public void buttonLimits() throws Exception {
	this.add("100", true);
	assertTrue(this.k.bRSer.isEnabled());
	this.add("100", true);
	// The third part in a row disables series insertion.
	assertFalse(this.k.bRSer.isEnabled());
	this.add("100", false); //zweiter Zweig neben einem Teil der Reihe
	this.add("100", false);
	assertFalse(this.k.bRPar.isEnabled());
	this.key(KeyEvent.VK_UP);
	this.add("100", false);
	// At this point the circuit is three parts wide and three high, and both insert buttons are
	// disabled.
	assertEquals(3, CombRLC.root.getNHor());
	assertEquals(3, CombRLC.root.getNVert());
	assertFalse(this.k.bRSer.isEnabled() || this.k.bRPar.isEnabled());
    }

    @Test
    public void selectWithArrowKeys() throws Exception {
	this.add("200", true);
	CombRLC r200 = CombRLC.current, ser = CombRLC.root, r100 = ((CombSerPar) ser).first;
	// Arrow keys stop at the ends: LEFT at the first part and UP at the root leave the selection,
	// and DOWN selects the first part.
	this.key(KeyEvent.VK_LEFT);
	assertSame(r100, CombRLC.current);
	this.key(KeyEvent.VK_LEFT);
	assertSame(r100, CombRLC.current);
	this.key(KeyEvent.VK_RIGHT);
	this.key(KeyEvent.VK_RIGHT);
	assertSame(r200, CombRLC.current);
	this.key(KeyEvent.VK_UP);
	this.key(KeyEvent.VK_UP);
	assertSame(ser, CombRLC.current);
	this.key(KeyEvent.VK_DOWN);
	assertSame(r100, CombRLC.current);
    }

    @Test
    public void selectWithTheMouse() throws Exception {
	this.add("200", true);
	CombRLC r200 = CombRLC.current, r100 = r200.getPrevious();
	this.mouse(MouseEvent.MOUSE_PRESSED, r100.x+r100.w/2, r100.y+r100.h/2);
	assertSame(r100, CombRLC.current);
	// A press outside every part selects the root; a drag spanning both resistors selects the
	// smallest part containing the frame, here the root.
	this.mouse(MouseEvent.MOUSE_PRESSED, 5, 5);
	assertSame(CombRLC.root, CombRLC.current);
	this.mouse(MouseEvent.MOUSE_PRESSED, r100.x+r100.w/2, r100.y+r100.h/2);
	this.mouse(MouseEvent.MOUSE_DRAGGED, r200.x+r200.w/2, r200.y+r200.h/2);
	assertSame(CombRLC.root, CombRLC.current);
    }

    //Messgeräte ein und aus: Schaltung danach wie vorher
    void meters() throws Exception {
	CombRLC sel = CombRLC.current, root = CombRLC.root;
	double r = root.getResistance().abs();
	String u = sel.stringVoltage(), i = sel.stringAmperage();
	// The meters read the same voltage and current as the selected part, and the root resistance
	// stays the same; turning them off again restores the same root and selection.
	this.run(() -> this.k.cbU.doClick());
	assertEquals(u, this.k.vm.stringVoltage());
	this.run(() -> this.k.cbI.doClick());
	assertEquals(u, this.k.vm.stringVoltage());
	assertEquals(i, this.k.am.stringAmperage());
	assertEquals(r, CombRLC.root.getResistance().abs(), 1e-9);
	assertFalse(this.k.bRSer.isEnabled() || this.k.bRPar.isEnabled());
	this.run(() -> this.k.cbU.doClick());
	this.run(() -> this.k.cbI.doClick());
	assertNull(CombRLC.root.getVoltmeter());
	assertNull(CombRLC.root.getAmperemeter());
	assertSame(root, CombRLC.root);
	assertSame(sel, CombRLC.current);
	assertEquals(r, root.getResistance().abs(), 1e-9);
	assertTrue(this.k.bRSer.isEnabled() && this.k.bRPar.isEnabled());
    }

    @Test
    public void metersOnAndOff() throws Exception {
	this.meters(); //einzelner Widerstand
	this.add("200", true);
	this.key(KeyEvent.VK_LEFT);
	this.meters();
	// The 100 ohm part in series with 200 ohm has 4 V.
	assertEquals("4.00 V", CombRLC.current.stringVoltage());
	this.add("300", false);
	this.meters();
    }

    @Test
    public void resetWithMetersShown() throws Exception {
	this.add("200", true);
	this.run(() -> this.k.cbU.doClick());
	this.run(() -> this.k.cbI.doClick());
	this.run(() -> this.k.bReset.doClick());
	assertFalse(this.k.cbU.isSelected() || this.k.cbI.isSelected());
	assertNull(this.k.vm);
	assertTrue(CombRLC.root instanceof Resistor);
	assertSame(CombRLC.root, CombRLC.current);
	// After reset a single resistor with the last field value 200 ohm remains, giving 0.06 A.
	this.check("12.0 V", "0.0600 A", 200.0);
	this.add("100", true);
	assertEquals(300.0, CombRLC.root.getResistance().abs(), 1e-9);
    }
}
