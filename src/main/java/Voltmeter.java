/*
 * Draws a voltmeter as a round dial with a diagonal needle and its voltage as a label. It reports
 * infinite resistance, so it takes no current.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Voltmeter
    extends SingleRLC {

    Complex getResistance() {
	return new Complex(Double.POSITIVE_INFINITY);
    }

    void paint(Graphics g) {
	this.paint(g, VOLT, this.stringVoltage());
    }

    //rundes Messgerät in der Farbe col mit der Anzeige s
    void paint(Graphics g, Color col, String s) {
	this.emphasize(g);
	int x0 = this.x+this.w/2; 
	int y0 = this.y+this.h/2; 
	Color bg;
	// The inner disc uses the highlight colour when this meter belongs to the selected part,
	// otherwise the background colour.
	if (this.isPartOf(current)) {
	    bg = RES;
	} else {
	    bg = BG;
	}
	g.setColor(col);
	// An outer 41 px disc under an inner 35 px disc leaves a 3 px coloured ring; the lines below
	// form the needle and its arrowhead.
	g.fillOval(x0-20,y0-20,41,41);
	g.setColor(bg);
	g.fillOval(x0-17,y0-17,35,35);
	g.setColor(col);
	g.drawLine(x0-10, y0+10, x0+10, y0-10);
	g.drawLine(x0-10, y0+9, x0+9, y0-10);
	g.drawLine(x0-10, y0+11, x0+9, y0-8);
	g.drawLine(x0+10, y0-10, x0+5, y0-8);
	g.drawLine(x0+10, y0-10, x0+8, y0-5);
	g.drawString(s, x0+15, y0-15);
	g.setColor(Color.black);
	// Leads run from the edges of the layout box to the ring at radius 20.
	g.drawLine(this.x , y0, x0-20, y0);
	g.drawLine(x0+20, y0, this.x+this.w, y0);
    }

    void emphasize(Graphics g) {
	if (this != this.current) {
	    return;
	}
	g.setColor(RES);
	// The 61 px square reaches 10 px beyond the dial on each side.
	g.fillRect(this.x+this.w/2 - 30,
		   this.y+this.h/2 - 30,
		   61,
		   61);
    }
}
