import java.awt.Graphics;

//Strommessgerät: wie das Voltmeter gezeichnet, Widerstand 0
public class Amperemeter
    extends Voltmeter {

    /**
     * Zero resistance, so inserting it in series leaves all currents unchanged.
     */
    Complex getResistance() {
	return new Complex(0.0);
    }

    void paint(Graphics g) {
	this.paint(g, AMP, this.stringAmperage());
    }
}
