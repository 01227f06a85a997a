/*
 * A LayoutManager that stacks a container's children from top to bottom, each one full width and
 * rowHeight tall, with rowGap pixels below each row. The preferred height grows by rowHeight plus
 * rowGap for each child, and layout positions children purely by their index.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.Objects;

/**
 * Layout, ktery rozdeluje kontainer na vrstvy o vysce (velikost vrstvy + mezera)px
 */
public class RowLayout implements LayoutManager {
    /**
     * Both values are only set through the setters, which reject a height below 1 and a negative
     * gap.
     */
    private int rowHeight, rowGap;

    public RowLayout(int rowHeight, int rowGap){
        this.setRowHeight(rowHeight);
        this.setRowGap(rowGap);
    }
    public RowLayout(int rowHeight){
        this(rowHeight, 0);
    }

    @Override
    public void addLayoutComponent(String name, Component component) {}

    @Override
    public void removeLayoutComponent(Component component) {}

    @Override
    public Dimension preferredLayoutSize(Container container) {
        try {
            Objects.requireNonNull(container);
            // For example, a height of 25, a gap of 0 and four children give a preferred height of
            // 100.
            return new Dimension(container.getWidth(), (rowHeight+rowGap)*container.getComponentCount());
        }
        catch (WaitException e) {
            return null;
        }
    }

    @Override
    public Dimension minimumLayoutSize(Container container) {
        return null;
    }

    @Override
    public void layoutContainer(Container container) {
        Objects.requireNonNull(container);
        // Layout is skipped until the container has a positive height.
        if (container.getHeight() <= 0){
            return;
        }

        for (int i = 0; i < container.getComponentCount(); i++){
            Component component = container.getComponent(i);
            if (component == null){
                continue;
            }
            // Child i is placed at y = i*(rowHeight+rowGap); with a height of 25 and a gap of 5
            // the rows start at 0, 30 and 60, and rows past the container's bottom edge are still
            // placed there.
            component.setBounds(0, i*(rowHeight+rowGap), container.getWidth(), rowHeight);
        }
    }

    public void setRowHeight(int rowHeight){
        try {
            // Only WaitException is caught, so the IllegalArgumentException propagates and the
            // field keeps its previous value.
            if (rowHeight <= 0){
                throw new IllegalArgumentException();
            }
            this.rowHeight = rowHeight;
        }
        catch (WaitException ignored) { }
    }

    public void setRowGap(int rowGap){
        try {
            // A gap of zero is allowed, which stacks the rows flush against each other.
            if (rowGap < 0){
                throw new IllegalArgumentException();
            }
            this.rowGap = rowGap;
        }
        catch (WaitException ignored) { }
    }
}
