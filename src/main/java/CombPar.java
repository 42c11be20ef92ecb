/*
 * Adds parallel parts by appending them to its own branch list, sums the reciprocals of their
 * impedances for the total, and draws leads, two rails ten pixels inside its area, and terminals
 * at mid height.
 */
import java.awt.Color;
import java.awt.Graphics;

//Parallelschaltung
public class CombPar
    extends CombSerPar {

    Complex getResistance() {
	Complex r = new Complex(0.0);
	for (CombRLC c = this.first; c != null; c = c.next) {
	    // Example: 100 and 300 ohm give 0.01 plus 0.00333, whose reciprocal is 75 ohm.
	    r = r.add(c.getResistance().reciprocal());
	}
	return r.reciprocal();
    }

    void insertPar(CombRLC g) {
	this.append(g);
    }

    //Leitungen zu den Widerständen, beide Schienen und die Anschlüsse
    void paint(Graphics g) {
	super.paint(g);
	g.setColor(Color.black);
	int y0 = this.first.y+this.first.h/2, y1 = y0;
	for (CombRLC c = this.first; c != null; c = c.next) {
	    y1 = c.y+c.h/2;
	    if (c instanceof Resistor) {
		int x0 = c.x+c.w/2;
		g.drawLine(c.x, y1, x0-w2, y1);
		g.drawLine(x0+w2, y1, c.x+c.w, y1);
	    }
	}
	int xl = this.x+10, xr = this.x+this.w-10, ym = this.y+this.h/2;
	g.drawLine(xl, y0, xl, y1);
	g.drawLine(xr, y0, xr, y1);
	g.drawLine(this.x, ym, xl, ym);
	g.drawLine(xr, ym, this.x+this.w, ym);
    }
}
