/*
 * Paints each list cell with one shared, opaque, anti-aliased bold label whose colours come from
 * ConfigStore. The three colours are read once when the class loads, and the constructor sets
 * padding and font. Each call to getListCellRendererComponent only swaps colours and text on that
 * same label, so every cell draws with the latest values.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;

public class ColoredListCellRenderer<T> extends JLabel implements ListCellRenderer<T> {

    private static final Color selectedForeground;
    private static final Color unselectedBackground;
    /**
     * Also used as the text colour of unselected cells.
     */
    private static final Color selectedBackground;

    static {
        try {
            selectedForeground = ConfigStore.getBackgroundColor();
            unselectedBackground = ConfigStore.getBorderColor();
            selectedBackground = ConfigStore.getAccentColor();
        } catch(GridFault e) {
            throw new CellRenderException();
        }
    }

    public ColoredListCellRenderer() {
        super();
        // A JLabel is transparent by default; without this the cell background colours would not
        // be painted.
        setOpaque(true);
        setBorder(new EmptyBorder(0, 10, 0, 10));
        setFont(AssetLoader.getBoldFont());
    }

    @Override
    public void paint(Graphics graphics) {
        Graphics2D graphics2 = (Graphics2D) graphics;
        graphics2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paint(graphics);
    }

    @Override
    public Dimension getPreferredSize() {
        try {
            Dimension preferred = super.getPreferredSize();
            // Keeps the computed width but pins the height to 20 pixels, so every row is the same
            // height whatever the font.
            return new Dimension(preferred.width, 20);
        } catch(GridFault e) {
            return null;
        }
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
        // Focus alone is drawn like selection.
        setBackground((selected || focus) ? selectedBackground : unselectedBackground);
        setForeground((selected || focus) ? selectedForeground : selectedBackground);
        // The value must be non-null, or toString throws.
        setText(value.toString());
        return this;
    }
}
