/*
 * Builds an interactive resistor-circuit editor. A canvas on the left draws the component tree
 * held in CombRLC.root, fed by a voltage source. A panel on the right resets the circuit, adds
 * resistors in series or in parallel to the selected part, edits the source voltage and the
 * resistance, and toggles a voltmeter and an ammeter. start copies colours, fonts and the digit
 * count into CombRLC statics before anything is painted, then builds the widgets and registers
 * this object as their listener. Every handler changes CombRLC.current or the tree, then
 * recomputes the layout with arrange and repaints through updateAll.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//applet / frame - class
public class KombiWid
        extends PhApplet
        implements ActionListener, KeyListener, ItemListener,
        MouseListener, MouseMotionListener{

    /**
     * width0 is the canvas width in pixels. y0 is the height of the source wire below the circuit,
     * and y1 is the vertical middle of the root part, where the side wires join it; arrange sets
     * both.
     */
    int width0, y0, y1;
    /**
     * Bounding box of the current mouse press and drag, in canvas pixels; it is handed to
     * selectedPart to pick the selected part.
     */
    int xMin, xMax, yMin, yMax;

    static final Color VOLT = Color.blue; //special design
    static final Color AMP = Color.red; //special design
    static final Color RES = Color.orange; //emphasize, design
    /**
     * Static and copied into CombRLC, so parts and the canvas measure label widths with the same
     * metrics when centring text.
     */
    static FontMetrics fmH;

    Canvas1 cv;
    GBLJPanel pa;
    JButton bReset, bRSer, bRPar;
    JTextField tfU, tfR;
    JCheckBox cbU, cbI;

    /**
     * Digit count passed to toString2 and inputTF2 whenever a value is shown or read.
     */
    final static int digits = 3;
    /**
     * Resistance last read from tfR; each new Resistor made by reset, series or parallel uses it.
     */
    double r0;
    Amperemeter am; //zur Anzeige der Stromstärke
    Voltmeter vm; //zur Anzeige der Spannung
    /**
     * Part the meters are attached to. It is kept while either checkbox is ticked, so meters
     * removed and re-inserted return to the same part even after the selection moves.
     */
    CombRLC curr0; //Temporär bei Erstellung der Meßgeräte

    //Start als Fenster
    public static void main(String[] args) {
	// Runs the program in its own frame; start is called after pack and before the frame is shown,
	// and closing the window calls stop and then exits.
	JFrame f = new JFrame("Combination of resistors");
	KombiWid a = new KombiWid();
	a.setPreferredSize(new Dimension(850, 500));
	f.add(a);
	f.pack();
	a.start();
	f.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    a.stop();
		    System.exit(0);
		}
	    });
	f.setVisible(true);
    }

    //Methoden der super-Klasse Applet
    public void start() {
	super.start();
	this.width0 = 600;
	this.fmH = this.getFontMetrics(HELV);
	// CombRLC parts paint with these static colours, font and metrics, so they must be set before
	// the tree is first painted.
	CombRLC.BG = this.BG;
	CombRLC.RES = RES;
	CombRLC.VOLT = VOLT;
	CombRLC.AMP = AMP;
	CombRLC.fH = this.HELV;
	CombRLC.fmH = this.fmH;
	CombRLC.pt = text(1);
	CombRLC.digits = this.digits;
	// Root and selection start as the same single 100 Ω resistor.
	this.r0 = 100.0;
	CombRLC.root = (CombRLC.current =
		    new Resistor(this.r0));
	// Must run before the canvas paints, because paint reads y0 and y1.
	this.arrange();
	//arrange panels
	this.cv = new Canvas1(this);
	this.cv.setBackground(this.BG);
	// The canvas takes the left width0 = 600 pixels, and the panel gets the remaining width to the
	// right.
	this.cv.setBounds(0,0,this.width0,this.height);
	this.cp.add(this.cv);
	this.cv.repaint();
	this.pa = new GBLJPanel(this.PAN);
	this.pa.setBounds(this.width0,0,this.width-this.width0,this.height);
	this.bReset = new JButton(this.text(2));
	this.pa.add(bReset,Color.cyan,0,0,3,10, 10,0,10);
	this.pa.add(new JLabel(this.text(3)),this.PAN,0,1,3,10,10,0,10);
	this.tfU = new JTextField();
	this.pa.add(this.tfU,Color.white,0,2,2,0,10,0,0);
	this.pa.add(new JLabel("V"),this.PAN,2,2,1,0,5,0,10);
	this.pa.add(new JLabel(this.text(4)),this.PAN,0,3,3,10,10,0,10);
	this.tfR = new JTextField();
	this.pa.add(this.tfR, Color.white,0,4,2,0,10,0,0);
	this.pa.add(new JLabel("\u03a9"), this.PAN,2,4,1,0,5,0,10);
	this.bRSer = new JButton(this.text(5));
	this.pa.add(bRSer,this.RES,0,5,3,5,10,0,10);
	this.bRPar = new JButton(this.text(6));
	this.pa.add(bRPar,this.RES,0,6,3,0,10,0,10);
	this.pa.add(new JLabel(this.text(7)),this.PAN,0,7,3,10,10,0,10);
	this.cbU = new JCheckBox(this.text(8));
	this.pa.add(cbU,this.PAN,0,8,3,0,10,0,10);
	this.cbI = new JCheckBox(this.text(9));
	this.pa.add(cbI,this.PAN,0,9,3,0,10,0,10);
	this.pa.add(new JLabel(this.text(14)),this.PAN,0,10,3,10,10,0,10);
	this.pa.add(new JLabel(this.text(15)),this.PAN,0,11,3,0,10,10,10);
	this.cp.add(this.pa);
	this.pa.repaint();
	//add listeners for events
	this.bReset.addActionListener(this);
	this.bRSer.addActionListener(this);
	this.bRPar.addActionListener(this);
	this.tfU.addActionListener(this);
	this.tfR.addActionListener(this);
	this.cbU.addItemListener(this);
	this.cbI.addItemListener(this);
	// Arrow keys reach keyPressed only while the canvas has focus, which updateAll requests back
	// after each change.
	this.cv.addKeyListener(this); //... handle the current selected part
	this.cv.addMouseListener(this);
	this.cv.addMouseMotionListener(this);
	//update text fields in panel, repaint both panels
	this.updatePanel();
	this.requestFocus(); //capture the keyboard...
    }

    public void stop() {
	// Removes every component; a later start builds them all again.
	this.cp.removeAll();
    }

    //Auxiliary methods
    void updatePanel() {
	// Writing the values back shows the numbers as inputTF2 finally accepted them.
	this.tfU.setText(this.toString2(CombRLC.u0, this.digits));
	this.tfR.setText(this.toString2(this.r0, this.digits));
	// Series and parallel are disabled while any meter is present or when the fictitious count
	// passes 3; for a lone root resistor getNHorFict(1) = 1+1 = 2, so both are enabled.
	this.bRSer.setEnabled(this.vm == null &&
			      this.am == null  &&
			      CombRLC.root.getNHorFict(1) <= 3);
	this.bRPar.setEnabled(this.vm == null &&
			      this.am == null  &&
			      CombRLC.root.getNVertFict(1) <= 3);
	this.pa.repaint();
    }
    
    /**
     * Focus returns to the canvas last, after a button or text field may have taken it, so
     * keyboard selection keeps working.
     */
    void updateAll() {
	this.cv.repaint();
	this.updatePanel();
	this.cv.requestFocus();
    }

    //Arrange the circuit on the canvas
    void arrange() {
	CombRLC root = CombRLC.root;
	// One is added to the vertical count to leave a row for the source. Example with a single
	// resistor: nVert = 2, py = 20, and the root box is 175 high, so y0 = 20+20+1050/4 = 302 and
	// y1 = 20+87 = 107.
	int nVert = root.getNVert()+1;
	int py = (nVert < 4 ? 20 : 0);
	// The 60 px side margins leave room for the side wires drawn at x = 40 and width0-40.
	root.arrange(60, py, this.width0-120, 350*(nVert-1)/nVert);
	this.y0 = py+20+350*(2*nVert-1)/(2*nVert);
	this.y1 = root.y+root.h/2;
    }

    /**
     * Fills the rectangle in colour c, then outlines it in black.
     */
    void filledRectangle(Graphics g, Color c, int x, int y, int w, int h) {
        g.setColor(c);
        g.fillRect(x,y,w,h); 
        g.setColor(Color.black);
        g.drawRect(x,y,w,h); 
    }

    //Implementation of actionPerformed / event handling
    public void actionPerformed(ActionEvent evt) {
	Object source = evt.getSource();
	// Reset clears both meters and the checkboxes, sets the source back to 12 V and starts a new
	// single resistor with the last r0.
	if (source == this.bReset) {
	    this.cbU.setSelected(false);
	    this.cbI.setSelected(false);
	    CombRLC.u0 = 12.0;
	    CombRLC.root = (CombRLC.current =
			new Resistor(this.r0));
	    // updatePanel, reached through updateAll below, recomputes these flags anyway.
	    this.bRSer.setEnabled(true);
	    this.bRPar.setEnabled(true);
	    this.vm = null;
	    this.am = null;
	} else if (source == this.bRSer) {
	    // Reads tfR with bounds 1 Ω to 1 MΩ, then inserts a new resistor in series with the
	    // selected part.
	    this.r0 = this.inputTF2(this.tfR, 1.0, 1.0e6, this.digits);
	    Resistor res = new Resistor(this.r0);
	    CombRLC.current.insertSer(res);
	} else if (source == this.bRPar) {
	    this.r0 = this.inputTF2(this.tfR, 1.0, 1.0e6, this.digits);
	    Resistor res = new Resistor(this.r0);
	    CombRLC.current.insertPar(res);
	} else if (source == this.tfU) {
	    // Source voltage is read with bounds 1 mV to 1 kV.
	    CombRLC.u0 = this.inputTF2(this.tfU,1.0e-3,1.0e3,this.digits);
	} else if (source == this.tfR) {
	    //Zum Ändern eines Einzelbauelements(Resistor), wenn es aktuelle
	    this.r0 = this.inputTF2(this.tfR, 1.0, 1.0e6, this.digits);
	    // Only a selected single Resistor takes the new value; with a combination selected, the
	    // value is just kept for the next insertion.
	    if (CombRLC.current instanceof Resistor)
		((Resistor) CombRLC.current).resistance = this.r0;
	}
	// Every branch ends here, because the tree or its values may have changed.
	this.arrange();
	this.updateAll();
    }

    //Implementation of itemStateChanged
    public void itemStateChanged(ItemEvent evt) {
	Object source = evt.getSource();
	boolean u = this.cbU.isSelected();
	boolean i = this.cbI.isSelected();
	// Both meters are removed first and those still ticked are inserted again, so the tree always
	// matches the checkboxes.
	if (this.vm != null) {
	    this.vm.remove();
	    this.vm = null;
	}
	if (this.am != null) {
	    this.am.remove();
	    this.am = null;
	}
	if (source == this.cbU) {
	    if (u) {
		if (!i) {
		    // curr0 is captured only when the other box is unticked, that is, when the first meter
		    // is added; otherwise the earlier part is reused.
		    this.curr0 = CombRLC.current;
		}
		// When both boxes end up ticked, the meter that was already present is inserted first,
		// then the newly ticked one.
		if (i) {
		    this.curr0.insertAM();
		}
		this.curr0.insertVM();
	    } else {
		if (i) {
		    this.curr0.insertAM();
		}
	    }
	} else if (source == this.cbI) {
	    if (i) {
		if (!u) {
		    this.curr0 = CombRLC.current;
		}
		if (u) {
		    this.curr0.insertVM();
		}
		this.curr0.insertAM();
	    } else {
		if (u) {
		    this.curr0.insertVM();
		}
	    }
	}
	// The selection returns to the measured part after the insertions.
	CombRLC.current = this.curr0;
	// The meter references are read back from the tree so that updatePanel can disable the insert
	// buttons while any meter exists.
	this.vm = CombRLC.root.getVoltmeter();
	this.am = CombRLC.root.getAmperemeter();
	this.arrange();
	this.updateAll();
    }

    //Implementation of keyListener
    public void keyPressed(KeyEvent evt) {
	int key = evt.getKeyCode();
	CombRLC c = null;
	// Left and right move among siblings, down enters the first child of a series or parallel
	// group, and up goes to the parent.
	switch (key) {
	case KeyEvent.VK_LEFT: 
	    c=CombRLC.current.getPrevious(); 
	    break;
	case KeyEvent.VK_RIGHT: 
	    c=CombRLC.current.next; 
	    break;
	case KeyEvent.VK_DOWN: 
	    if (CombRLC.current instanceof CombSerPar) {
		c = ((CombSerPar) CombRLC.current).first;
	    }
	    break;
	case KeyEvent.VK_UP: 
	    c=CombRLC.current.parent; 
	    break;
	}
	// A null target leaves the selection unchanged, for example Down on a single part or Up at the
	// root.
	if (c != null) {
	    CombRLC.current = c;
	}
	this.updateAll();
    }
    public void keyTyped(KeyEvent evt) {}
    public void keyReleased(KeyEvent evt) {}

    //Implementation of MouseListener --> for selecting parts of the circuit
    public void mousePressed(MouseEvent evt) {
	// A press starts a zero-size box at the pointer and selects the part under it.
	this.xMin = this.xMax = evt.getX();
	this.yMin = this.yMax = evt.getY();
	CombRLC.current = CombRLC.root.selectedPart(this.xMin,this.xMax,this.yMin,this.yMax);
	this.updateAll();
    }
    public void mouseClicked(MouseEvent evt) {}
    public void mouseReleased(MouseEvent evt) {}
    public void mouseEntered(MouseEvent evt) {}
    public void mouseExited(MouseEvent evt) {}

    //Implementation of MouseMotionListener --> for selecting parts of the circuit
    public void mouseDragged(MouseEvent evt) {
	int x = evt.getX();
	int y = evt.getY();
	// The box only grows, so dragging back toward the start point does not shrink the selection
	// area.
	if(x < this.xMin) {
	    this.xMin = x;
	}
	if(x > this.xMax) {
	    this.xMax = x;
	}
	if(y < this.yMin) {
	    this.yMin = y;
	}
	if(y > this.yMax) {
	    this.yMax = y;
	}
	CombRLC.current = CombRLC.root.selectedPart(this.xMin, this.xMax, this.yMin, this.yMax);
	this.updateAll();
    }
    public void mouseMoved(MouseEvent evt) {}

    //Implementation of class Canvas1
    static class Canvas1 extends JPanel {

	private final KombiWid owner;

	Canvas1(KombiWid o) {
	    this.owner = o;
	}

	public void paint(Graphics g) {
	    super.paint(g);
	    g.setFont(this.owner.HELV);
	    // The tree is painted first, then the wires. The horizontal source line at y0 has a gap at
	    // the centre, the side wires at x = 40 and width0-40 rise to y1, and short stubs reach x =
	    // 60 and width0-60, where the root box begins and ends.
	    CombRLC.root.paint(g);
	    g.setColor(Color.black);
	    g.drawLine(40,this.owner.y0,this.owner.width0/2-10,this.owner.y0);
	    g.drawLine(this.owner.width0/2+10,this.owner.y0,
		       this.owner.width0-40,this.owner.y0);
	    g.drawLine(40,this.owner.y0,40,this.owner.y1);
	    g.drawLine(this.owner.width0-40,this.owner.y0,
		       this.owner.width0-40,this.owner.y1);
	    g.drawLine(40,this.owner.y1,60,this.owner.y1);
	    g.drawLine(this.owner.width0-60,this.owner.y1,
		       this.owner.width0-40,this.owner.y1);
            int h2=CombRLC.h2;
            // A short thick plate left of centre and a longer thin line right of it form the
            // source symbol; CombRLC.h2 sets its height.
            g.fillRect(this.owner.width0/2-10,this.owner.y0-h2,5,2*h2);
            g.drawLine(this.owner.width0/2+10,this.owner.y0-2*h2,
		       this.owner.width0/2+10,this.owner.y0+2*h2);
	    //Voltage at source
	    String s = this.owner.toString2(CombRLC.u0,this.owner.digits)+" V";
            // Centres the voltage label under the source using the shared font metrics.
            int x = this.owner.width0/2-this.owner.fmH.stringWidth(s)/2;
            g.setColor(this.owner.VOLT);
            g.drawString(s,x,this.owner.y0+36);
	    //Show voltage and amperage of the selected part
	    CombRLC c = CombRLC.current;
	    // Three rows near the bottom show the voltage, the current and the resistance of the
	    // selected part.
	    g.drawString(this.owner.text(8)+":",20,this.owner.height-50);
	    g.drawString(c.stringVoltage(),200,this.owner.height-50);
            g.setColor(this.owner.AMP);
            g.drawString(this.owner.text(9)+":",20,this.owner.height-30);
	    g.drawString(c.stringAmperage(),200,this.owner.height-30);
	    //Type of selection and total resistance
            g.setColor(Color.black);
	    if (c instanceof SingleRLC) {
		s = this.owner.text(10);
	    } else {
		s = this.owner.text(11);
	    }
            g.drawString(s,20,this.owner.height - 10);
	    // Zero and infinite magnitudes show fixed texts instead of a number; a voltmeter alone,
	    // for instance, has infinite resistance.
	    double res = c.getResistance().abs();
	    if (res == 0.0) {
		s = this.owner.text(12);
	    } else if (Double.isInfinite(res)) {
		s = this.owner.text(13);
	    } else {
		s = this.owner.toString2(res,this.owner.digits) + " \u03a9";
	    }
            g.drawString(s, 200, this.owner.height - 10);
	}
    }
}
