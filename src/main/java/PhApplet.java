import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ResourceBundle;

import javax.swing.JApplet;
import javax.swing.JTextField;

//Basisklasse der Physik-Applets: Schrift, Farben, Texte, Zahlenformat
public class PhApplet
        extends JApplet {

    static final Font HELV = new Font("Helvetica", Font.PLAIN, 12);
    static final Color BG = new Color(255, 255, 224); //Hintergrund Zeichenfläche
    static final Color PAN = new Color(192, 255, 192); //Hintergrund Schaltfläche

    Container cp; //Inhalt, ohne Layout-Manager
    int width, height; //Größe des Applets

    public void start() {
	this.width = this.getWidth();
	this.height = this.getHeight();
	this.cp = this.getContentPane();
	// With no layout manager, every component needs explicit bounds.
	this.cp.setLayout(null);
    }

    //Text Nummer i aus text.properties
    String text(int i) {
	return ResourceBundle.getBundle("text").getString(String.valueOf(i));
    }

    //x mit digits gültigen Ziffern, Dezimaltrennzeichen pt
    static String toString2(double x, int digits, String pt) {
	// An infinite or NaN x makes the BigDecimal constructor throw NumberFormatException.
	BigDecimal b = new BigDecimal(x).round(new MathContext(digits));
	// Pads with zeros to digits significant figures. 12.0 with 3 digits gives 12.0, 0.12 gives
	// 0.120, and 1000 gives 1000.
	return b.setScale(Math.max(0, b.scale() + digits - b.precision())).
	    toPlainString().replace(".", pt);
    }

    String toString2(double x, int digits) {
	// Text 1 is used as the decimal separator.
	return toString2(x, digits, this.text(1));
    }

    //Zahl aus Textfeld lesen, auf [min, max] begrenzen und neu anzeigen
    double inputTF2(JTextField tf, double min, double max, int digits) {
	double x;
	try {
	    x = Double.parseDouble(tf.getText().replace(this.text(1), "."));
	} catch (NumberFormatException e) {
	    // Unparsable text, including an empty field, falls back to min.
	    x = min;
	}
	x = Math.min(Math.max(x, min), max);
	// Rewrites the field so it shows the clamped, rounded value.
	tf.setText(this.toString2(x, digits));
	return x;
    }
}
