public abstract class SingleRLC
    extends CombRLC {

    void insertSer(CombRLC g) {
	if (this.parent == null) {
	    this.root = new CombSer();
	    ((CombSer) this.root).first = this;
	    this.parent = g.parent = this.root;
	    this.current = g;
	    this.next = g;
	} else {
	    CombSerPar p = (CombSerPar) this.parent;
	    if (p instanceof CombSer) {
		g.parent = p;
		g.next = this.next;
		this.current = g;
		this.next = g;
	    } else if (p instanceof CombPar) {
		CombSer s = new CombSer();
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
	    }
        }
    }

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

    //auxiliary methods
    int getNHorFict(int n) {
	return ((this == this.root) ? 1+n : 1);
    }

    int getNHor() {
	return 1;
    }

    int getNVertFict(int n) {
	return ((this == this.root) ? 1+n : 1);
    }

    int getNVert() {
	return 1;
    }

    void arrange(int x, int y, int w, int h) {
	this.x = x;
	this.y = y;
	this.w = w;
	this.h = h;
    }
}
