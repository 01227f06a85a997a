/*
 * Shows an editable combo box with an accent-colored line border and its own renderer, editor and
 * arrow UI. The border color is read once for the whole class.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;

public class StyledComboBox<E> extends JComboBox<E>
{
    private static final Color borderColor;

    static
    {
        try { borderColor = ConfigStore.getAccentColor(); }
        catch(CellRenderException ex) { throw null; }
    }

    public StyledComboBox(E[] items)
    {
        super(items);
        setBorder(BorderFactory.createLineBorder(borderColor));
        setRenderer(new ColoredListCellRenderer<>());
        setEditor(new ComboBoxTextEditor());
        setUI(new ComboArrowUI());
        setEditable(true);
    }
}
