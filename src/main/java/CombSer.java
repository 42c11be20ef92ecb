//Reihenschaltung
public class CombSer
    extends CombSerPar {

    Complex getResistance() {
	Complex r = new Complex(0.0);
	for (CombRLC c = this.first; c != null; c = c.next) {
	    r = r.add(c.getResistance());
	}
	return r;
    }

    /**
     * A selected series gets g at the end of its own list instead of being wrapped.
     */
    void insertSer(CombRLC g) {
	this.append(g);
    }
}
