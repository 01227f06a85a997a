/*
 * Tests the three layouts: bounds are computed from the parent's size, components are left alone
 * when the parent has no size, and bad arguments or constraints are rejected.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class LayoutTest {
    /**
     * Sentinel bounds: a component that still has them was not touched by the layout.
     */
    private static final Rectangle UNTOUCHED = new Rectangle(1, 2, 3, 4);

    @Test
    void rectangleLayoutPlacesFractions() {
        ComponentPanel parent = new ComponentPanel();
        parent.setLayout(new RectangleLayout());
        Component label = add(parent, new Rectangle2D.Float(0.025f, 0, 0.95f, 1));

        parent.doLayout();
        // The parent has no size yet, so the layout leaves the label alone.
        assertEquals(UNTOUCHED, label.getBounds());
        parent.setSize(200, 30);
        parent.doLayout();
        // 0.025 x 200 = 5, 0.95 x 200 = 190 and 1 x 30 = 30.
        assertEquals(new Rectangle(5, 0, 190, 30), label.getBounds());

        add(parent, new Rectangle2D.Float(0, 0, 0, 1));
        // A zero-width fraction makes doLayout throw.
        assertThrows(IllegalStateException.class, parent::doLayout);
    }

    @Test
    void rectangleGridLayoutPlacesCellsBetweenGaps() {
        ComponentPanel parent = new ComponentPanel();
        parent.setLayout(new RectangleGridLayout(1, 4, 8, 8));
        Component span = add(parent, new Rectangle(1, 0, 2, 1));
        Component empty = add(parent, new Rectangle(0, 0, 0, 1));

        parent.doLayout();
        assertEquals(UNTOUCHED, span.getBounds());
        parent.setSize(400, 116);
        parent.doLayout();
        // The cell width is (400 - 5 x 8) / 4 = 90. Column 1 starts at 8 + 90 + 8 = 106, and two
        // columns span 90 + 8 + 90 = 188; the height is 116 - 2 x 8 = 100, at y = 8.
        assertEquals(new Rectangle(106, 8, 188, 100), span.getBounds());
        // A zero-width cell is skipped, not given bounds.
        assertEquals(UNTOUCHED, empty.getBounds());

        // A negative gap is rejected when the layout is built.
        assertThrows(IllegalArgumentException.class, () -> new RectangleGridLayout(1, 4, -1, 8));
    }

    @Test
    void rowLayoutStacksRows() {
        ComponentPanel parent = new ComponentPanel();
        parent.setLayout(new RowLayout(25, 5));
        add(parent, null);
        add(parent, null);
        Component third = add(parent, null);

        parent.doLayout();
        assertEquals(UNTOUCHED, third.getBounds());
        parent.setSize(100, 200);
        parent.doLayout();
        // Rows 25 tall with 5-pixel gaps and no gap on top: the third row starts at 2 x (25 + 5) =
        // 60, full width.
        assertEquals(new Rectangle(0, 60, 100, 25), third.getBounds());

        assertThrows(IllegalArgumentException.class, () -> new RowLayout(25, -1));
        // A row height of 0 is rejected, as is a negative gap.
        assertThrows(IllegalArgumentException.class, () -> new RowLayout(0));
    }

    private static Component add(ComponentPanel parent, Object constraints) {
        JLabel label = new JLabel();
        label.setBounds(UNTOUCHED);
        // Constraints pass through to the layout; the row layout takes null.
        parent.add(label, constraints);
        return label;
    }
}
