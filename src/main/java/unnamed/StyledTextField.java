/*
 * A text field with the configured background color, the accent color for its text, a bold font
 * from AssetLoader and 5-pixel padding. A 1-pixel accent rectangle is drawn over its border. The
 * colors and the stroke are read once when the class loads.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

public class StyledTextField extends JTextField {
    private static final Color backgroundColor, foregroundColor;
    private static final BasicStroke borderStroke;

    static {
        Color background = null, foreground = null;
        BasicStroke stroke = null;
        try {
            background = ConfigStore.getBackgroundColor();
            foreground = ConfigStore.getAccentColor();
            stroke = new BasicStroke(1);
        }
        catch (VersionException e) { }
        borderStroke = stroke;
        foregroundColor = foreground;
        backgroundColor = background;
    }

    public StyledTextField(){
        // The empty border only supplies padding; the visible outline comes from paintBorder.
        this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        this.setBackground(backgroundColor);
        this.setForeground(foregroundColor);
        this.setFont(AssetLoader.getBoldFont());
    }

    @Override
    public void paintBorder(Graphics g) {
        super.paintBorder(g);

        switch (0){
            // Drawing to width-1 and height-1 keeps the right and bottom lines inside the
            // component; a field 100 pixels wide gets lines at x 0 and 99.
            case 0: final Graphics2D g2d = (Graphics2D) g; g2d.setStroke(borderStroke); g2d.setColor(foregroundColor); g2d.drawRect(0, 0, getWidth()-1, getHeight()-1); break;
        }
    }
}
