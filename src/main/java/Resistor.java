/*
 * Draws one resistor as a double-outlined rectangle centred in its layout box, with its value in
 * ohms as a label. It reports that value as a real Complex.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Resistor
    extends SingleRLC {

    /**
     * Value in ohms; KombiWid sets it directly when tfR is confirmed while this resistor is
     * selected.
     */
    double resistance;

    Resistor(double ohm) {
	this.resistance = ohm;
    }

    Complex getResistance() {
	return new Complex(this.resistance);
    }

    void paint(Graphics g) {
	this.emphasize(g);
	int x0 = this.x+this.w/2; //Mitte x
	int y0 = this.y+this.h/2; //Mitte y
	g.setColor(Color.black); //take black colour
	g.drawRect(x0-this.w2, y0-this.h2,
		   2*this.w2, 2*this.h2);
	g.drawRect(x0-this.w2+1, y0-this.h2+1,
		   2*this.w2-2, 2*this.h2-2);
	// Inside a CombPar, no lead lines from the box edges to the rectangle are drawn.
	if (!(this.parent instanceof CombPar)) {
	    g.drawLine(this.x , y0, x0-this.w2, y0); //Eckpunkte verbinden
	    g.drawLine(x0+this.w2, y0, this.x+this.w, y0);
	}
	//draw resistance
	String s = this.doubleToString2(this.resistance, this.digits)+" \u03a9";
	int len = fmH.stringWidth(s);
	// A label wider than the inner rectangle (2*w2-4) moves from y0+5 down to y0+22.
	int yHor = ((len > 2*this.w2-4) ? y0+22: y0+5);
	g.drawString(s, x0 - len/2, yHor);
    }

    void emphasize(Graphics g) {
	// Only the selected resistor gets a highlight, 5 px larger than its body on each side.
	if (this != this.current) {
	    return;
	}
	g.setColor(RES);
	g.fillRect(this.x+this.w/2 - this.w2 - 5,
		   this.y+this.h/2 - this.h2 - 5,
		   2*this.w2 + 10,
		   2*this.h2 + 10);
    }
}
