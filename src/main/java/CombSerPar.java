import java.awt.Graphics;

//Kombination: erster Teil first, die weiteren über next verkettet
public abstract class CombSerPar
    extends CombRLC {

    CombRLC first;

    //neuen Teil g am Ende anfügen
    void append(CombRLC g) {
	CombRLC c = this.first;
	while (c.next != null) {
	    c = c.next;
	}
	c.next = g;
	g.parent = this;
	this.current = g;
    }

    //Teile nebeneinander (hor) oder übereinander; n >= 0: mit n weiteren beim ausgewählten Teil
    int count(boolean hor, int n) {
	// Series: widths add and heights take the maximum. Parallel: the reverse.
	int r = 0;
	for (CombRLC c = this.first; c != null; c = c.next) {
	    int k = hor ? c.getNHor() : c.getNVert();
	    if (c == this.current) {
		k += Math.max(n, 0);
	    } else if (n >= 0) {
		// Parts other than the selected one still get n, since the selection may lie inside them.
		k = hor ? c.getNHorFict(n) : c.getNVertFict(n);
	    }
	    r = (hor == this instanceof CombSer) ? r+k : Math.max(r, k);
	}
	// A selected root gets the n extra parts once on top of its own extent.
	return r + ((n > 0 && this == this.current && this == this.root) ? n : 0);
    }

    int getNHor() {
	return this.count(true, -1);
    }

    int getNVert() {
	return this.count(false, -1);
    }

    int getNHorFict(int n) {
	return this.count(true, n);
    }

    int getNVertFict(int n) {
	return this.count(false, n);
    }

    //Reihe: Breite nach getNHor() teilen; Parallel: Höhe nach getNVert(), innerhalb der Leitungen
    void arrange(int x, int y, int w, int h) {
	this.x = x;
	this.y = y;
	this.w = w;
	this.h = h;
	boolean ser = this instanceof CombSer;
	int n = ser ? this.getNHor() : this.getNVert();
	int i = 0;
	for (CombRLC c = this.first; c != null; c = c.next) {
	    int k = ser ? c.getNHor() : c.getNVert();
	    if (ser) {
		// Boundaries come from w*i/n, so widths sum exactly to w. For example, w = 100 and n = 3
		// give 33, 33, 34.
		c.arrange(x+w*i/n, y, w*(i+k)/n-w*i/n, h);
	    } else {
		// The 10 px on each side leaves room for the rails drawn by CombPar.
		c.arrange(x+10, y+h*i/n, w-20, h*(i+k)/n-h*i/n);
	    }
	    i += k;
	}
    }

    void paint(Graphics g) {
	// The highlight is filled before the children so they are drawn on top of it.
	if (this == this.current) {
	    g.setColor(RES);
	    g.fillRect(this.x, this.y, this.w, this.h);
	}
	for (CombRLC c = this.first; c != null; c = c.next) {
	    c.paint(g);
	}
    }

    //kleinster Teil, dessen Bereich den Rahmen enthält
    CombRLC selectedPart(int xMin, int xMax, int yMin, int yMax) {
	for (CombRLC c = this.first; c != null; c = c.next) {
	    if (c.x <= xMin && xMax <= c.x+c.w && c.y <= yMin && yMax <= c.y+c.h) {
		// The first part whose area holds the whole rectangle is searched further. If none holds
		// it, this is returned.
		return c.selectedPart(xMin, xMax, yMin, yMax);
	    }
	}
	return this;
    }

    CombRLC find(Class<?> k) {
	CombRLC r = null;
	// Depth first in list order. Stops at the first match.
	for (CombRLC c = this.first; c != null && r == null; c = c.next) {
	    r = c.find(k);
	}
	return r;
    }
}
