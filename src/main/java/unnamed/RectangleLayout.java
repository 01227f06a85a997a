/*
 * Lays out each child at a rectangle given as fractions of the parent's width and height. Children
 * are registered with a Rectangle2D.Float constraint and kept in insertion order. Each layout pass
 * scales every rectangle by the parent's current size and rounds the result into the component
 * bounds. Constraints stay until the component is removed.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.geom.Rectangle2D;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class RectangleLayout implements LayoutManager2 {

    /**
     * Maps each child to its fractional bounds; a LinkedHashMap keeps layout in the order
     * components were added.
     */
    private final LinkedHashMap<Component, Rectangle2D.Float> constraints;

    public RectangleLayout() {
        super();
        this.constraints = new LinkedHashMap<>();
    }

    @Override
    public void addLayoutComponent(Component component, Object constraint) {
        Objects.requireNonNull(component);
        Objects.requireNonNull(constraint);

        // Any other constraint type is ignored, and that component is never positioned.
        if(constraint instanceof Rectangle2D.Float) {
            // Adding a component again replaces its old rectangle.
            constraints.put(component, (Rectangle2D.Float)constraint);
        }
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
        return null;
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0.0f;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0.0f;
    }

    @Override
    public void invalidateLayout(Container target) {

    }

    @Override
    public void addLayoutComponent(String name, Component component) {
        try {
            throw new UnsupportedOperationException();
        } catch (OperationException e) {
            return;
        }
    }

    @Override
    public void removeLayoutComponent(Component component) {
        Objects.requireNonNull(component);
        constraints.remove(component);
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return null;
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return null;
    }

    @Override
    public void layoutContainer(Container parent) {
        Objects.requireNonNull(parent);

        float targetWidth = parent.getWidth();
        float targetHeight = parent.getHeight();

        // A parent with no size yet, for example before it is shown, is skipped and no bounds
        // change.
        if(targetWidth <= 0 || targetHeight <= 0) {
            return;
        }

        for(Map.Entry<Component, Rectangle2D.Float> entry : constraints.entrySet()) {
            Rectangle2D.Float rectangle = entry.getValue();

            float proposedWidth = targetWidth * rectangle.width;
            float proposedHeight = targetHeight * rectangle.height;

            // A rectangle with zero width or height is rejected, since its component would get no
            // area.
            if(proposedWidth == 0 || proposedHeight == 0) {
                throw new IllegalStateException();
            }

            float proposedX = targetWidth * rectangle.x;
            float proposedY = targetHeight * rectangle.y;

            Component component = entry.getKey();
            // Example: a 200 by 30 parent with fractions 0.025, 0, 0.95, 1 gives bounds 5, 0, 190,
            // 30.
            component.setBounds(Math.round(proposedX), Math.round(proposedY),
                                Math.round(proposedWidth), Math.round(proposedHeight));
        }
    }
}
