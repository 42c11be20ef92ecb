import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

//Panel mit GridBagLayout
public class GBLJPanel
        extends JPanel {

    GBLJPanel(Color bg) {
	this.setLayout(new GridBagLayout());
	this.setBackground(bg);
    }

    //Komponente c in Zelle (x, y), width Zellen breit, mit Hintergrund bg und Rändern
    void add(Component c, Color bg, int x, int y, int width,
	     int top, int left, int bottom, int right) {
	c.setBackground(bg);
	// One row high and filled horizontally. weightx 1 lets columns share extra width, and weighty
	// 0 keeps rows at their preferred height.
	this.add(c, new GridBagConstraints(x, y, width, 1, 1.0, 0.0,
					   GridBagConstraints.CENTER,
					   GridBagConstraints.HORIZONTAL,
					   new Insets(top, left, bottom, right), 0, 0));
    }
}
