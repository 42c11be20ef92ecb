//Komplexe Zahl (Widerstand, Spannung, Stromstärke)
public class Complex {

    double re, im;

    Complex(double re) {
	this(re, 0.0);
    }

    Complex(double re, double im) {
	this.re = re;
	this.im = im;
    }

    Complex add(Complex z) {
	return new Complex(this.re+z.re, this.im+z.im);
    }

    Complex mul(Complex z) {
	return new Complex(this.re*z.re-this.im*z.im, this.re*z.im+this.im*z.re);
    }

    //Kehrwert: 1/0 unendlich, 1/unendlich 0
    Complex reciprocal() {
	// Divides the conjugate by the squared magnitude; example: 3+4i gives q 25 and 0.12-0.16i.
	double q = this.re*this.re+this.im*this.im;
	// A zero or infinite q would give NaN from the divisions, so these map to infinity and zero.
	if (q == 0.0) {
	    return new Complex(Double.POSITIVE_INFINITY);
	}
	if (Double.isInfinite(q)) {
	    return new Complex(0.0);
	}
	return new Complex(this.re/q, -this.im/q);
    }

    double abs() {
	return Math.hypot(this.re, this.im);
    }
}
