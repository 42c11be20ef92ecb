/**
 * Base for single parts: each counts as one in both directions, the root adds n to its fictitious
 * counts, and arrange only stores its box.
 */
public abstract class SingleRLC
    extends CombRLC {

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
