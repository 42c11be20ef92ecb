/*
 * Forms the base of the circuit tree: each part links to its parent combination and to the next
 * part in its branch, while the static root and current fields hold the whole circuit and the
 * selection for all instances. Insert and remove rewire these links, wrapping a part in a new
 * combination or collapsing one left with a single part, and voltage and current are derived by
 * walking up the parents from the battery voltage u0.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

//Teil einer Schaltung: Einzelbauelement oder Kombination
public abstract class CombRLC {

    static CombRLC root; //ganze Schaltung
    static CombRLC current; //ausgewählter Teil
    static double u0 = 12.0; //Spannung der Batterie
    static int digits;
    static String pt; //Dezimaltrennzeichen
    static Color BG, RES, VOLT, AMP;
    static Font fH;
    static FontMetrics fmH;
    static int w2 = 30, h2 = 10; //halbe Breite und Höhe eines Widerstands

    int x, y, w, h; //Bereich
    CombRLC parent, next;

    abstract Complex getResistance();
    abstract void paint(Graphics g);
    abstract void arrange(int x, int y, int w, int h);
    abstract int getNHor();
    abstract int getNVert();
    abstract int getNHorFict(int n);
    abstract int getNVertFict(int n);

    /**
     * Puts g after this part in series: a root part gets a new series root, a part in a series is
     * followed directly by g, and a part in a parallel is replaced there by a new series holding
     * this part then g, which becomes the selection.
     */
    void insertSer(CombRLC g) {
	if (this.parent == null) {
	    // root is static, so this assignment replaces the circuit for every instance.
	    this.root = new CombSer();
	    ((CombSer) this.root).first = this;
	    this.parent = g.parent = this.root;
	    this.current = g;
	    this.next = g;
	} else {
	    CombSerPar p = (CombSerPar) this.parent;
	    if (p instanceof CombSer) {
		g.parent = p;
		// g takes over the old successor before this.next is overwritten, or the rest of the
		// branch would be cut off.
		g.next = this.next;
		this.current = g;
		this.next = g;
	    } else if (p instanceof CombPar) {
		CombSer s = new CombSer();
		s.parent = p;
		// c is this part itself when it is first in the parallel, so the new series must go into
		// the parent's first field instead of a predecessor's next.
		CombRLC c = this.getPrevious();
		if (c == this) {
		    p.first = s;
		    // Reads this.next before it is set to g below.
		    s.next = c.next;
		    this.next = g;
		    g.parent = s;
		} else {
		    s.next = this.next;
		    c.next = s;
		}
		s.first = this;
		g.parent = s;
		this.parent = s;
		this.current = g;
		this.next = g;
	    }
        }
    }

    /**
     * Same steps as insertSer with series and parallel swapped.
     */
    void insertPar(CombRLC g) {
	if (this.parent == null) {
	    this.root = new CombPar();
	    ((CombPar) this.root).first = this;
	    this.parent = g.parent = this.root;
	    this.current = g;
	    this.next = g;
	} else {
	    CombSerPar p = (CombSerPar) this.parent;
	    if (p instanceof CombSer) {
		CombPar s = new CombPar();
		s.parent = p;
		CombRLC c = this.getPrevious();
		if (c == this) {
		    p.first = s;
		    s.next = c.next;
		    this.next = g;
		    g.parent = s;
		} else {
		    s.next = this.next;
		    c.next = s;
		}
		s.first = this;
		g.parent = s;
		this.parent = s;
		this.current = g;
		this.next = g;
	    } else if (p instanceof CombPar) {
		g.parent = p;
		g.next = this.next;
		this.current = g;
		this.next = g;
	    }
	}
    }

    void insertVM() {
	this.insertPar(new Voltmeter());
    }

    void insertAM() {
	this.insertSer(new Amperemeter());
    }

    //Messgerät herausnehmen; Kombination mit nur einem Teil durch diesen ersetzen
    void remove() {
	// This part must have a parent; it is unlinked from the parent's list first.
	CombSerPar p = (CombSerPar) this.parent;
	CombRLC c = this.getPrevious();
	if (c == this) {
	    p.first = this.next;
	} else {
	    c.next = this.next;
	}
	// Example: taking a voltmeter out of a parallel of one resistor and that meter leaves the
	// resistor alone, so it takes the combination's parent and successor, or becomes root.
	if (p.first.next == null) {
	    CombRLC q = p.first;
	    c = p.getPrevious();
	    q.parent = p.parent;
	    q.next = p.next;
	    if (p.parent == null) {
		this.root = q;
	    } else if (c == p) {
		((CombSerPar) p.parent).first = q;
	    } else {
		c.next = q;
	    }
	}
    }

    //Teil davor im selben Zweig, der erste Teil selbst
    CombRLC getPrevious() {
	// Returns this part both when it is first in its branch and when it is the root, so callers
	// test c == this for both cases.
	CombRLC c = (this.parent == null) ? this : ((CombSerPar) this.parent).first;
	while (c != this && c.next != this) {
	    c = c.next;
	}
	return c;
    }

    boolean isPartOf(CombRLC c) {
	// True for c itself and for every combination containing this part, via the parent chain.
	return this == c || this.parent != null && this.parent.isPartOf(c);
    }

    CombRLC selectedPart(int xMin, int xMax, int yMin, int yMax) {
	return this;
    }

    CombRLC find(Class<?> k) {
	// Compares exact classes, so a search for Voltmeter does not return an Amperemeter, its
	// subclass.
	return (this.getClass() == k) ? this : null;
    }

    Voltmeter getVoltmeter() {
	return (Voltmeter) this.find(Voltmeter.class);
    }

    Amperemeter getAmperemeter() {
	return (Amperemeter) this.find(Amperemeter.class);
    }

    /**
     * Example: 100 and 200 ohm in series at 12 V carry 0.04 A, so the 200 ohm part has 8 V.
     */
    Complex getVoltage() {
	if (this.parent == null) {
	    return new Complex(this.u0);
	}
	if (this.parent instanceof CombPar) {
	    return this.parent.getVoltage();
	}
	return this.getAmperage().mul(this.getResistance());
    }

    /**
     * When this switches to getVoltage on the same part, that call moves to the parent or returns
     * u0 at the root, so the recursion ends.
     */
    Complex getAmperage() {
	if (this.parent instanceof CombSer) {
	    return this.parent.getAmperage();
	}
	return this.getVoltage().mul(this.getResistance().reciprocal());
    }

    String stringVoltage() {
	// abs takes the magnitude of the complex value; digits and pt are static and shared by all
	// parts.
	return this.doubleToString2(this.getVoltage().abs(), this.digits) + " V";
    }

    String stringAmperage() {
	return this.doubleToString2(this.getAmperage().abs(), this.digits) + " A";
    }

    static String doubleToString2(double x, int digits) {
	return PhApplet.toString2(x, digits, pt);
    }
}
