package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * Shows the combo box's current item in a bold label on a coloured panel instead of a text field.
 * The label sits inside the panel at a fractional rectangle through RectangleLayout, so it keeps
 * its inset when the panel resizes. setItem changes the label text and stores the item, and
 * getItem returns that stored object.
 */
public class ComboBoxTextEditor extends BasicComboBoxEditor {

    /**
     * Read once at class load; a ValidationException becomes LayoutException.
     */
    private static final Color panelBackground;

    static {
        try {
            panelBackground = ConfigStore.getBorderColor();
        } catch(ValidationException e) {
            throw new LayoutException();
        }
    }

    private final AntialiasedLabel label;
    private final JPanel panel;

    private Object item;

    public ComboBoxTextEditor() {
        super();
        this.label = new AntialiasedLabel();
        this.panel = new JPanel();
        this.item = null;

        this.panel.setLayout(new RectangleLayout());
        this.panel.setBackground(panelBackground);
        this.label.setOpaque(false);
        this.label.setFont(AssetLoader.getBoldFont());

        // Fractions of the panel size: for a 200 pixel wide panel the label spans x 5 to 195 at
        // full height.
        this.panel.add(this.label, new Rectangle2D.Float(0.025F, 0, 0.95F, 1));
    }

    @Override
    public Component getEditorComponent() {
        return panel;
    }

    @Override
    public Object getItem() {
        // Null until setItem is first called.
        return item;
    }

    @Override
    public void setItem(Object item) {
        // The item must be non-null. The text changes before the field, so a failing toString
        // leaves the old item in place.
        label.setText(item.toString());
        this.item = item;
    }
}
