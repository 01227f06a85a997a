/*
 * Positions each component over a rectangular span of cells in a fixed grid of rows and columns,
 * with gaps around every cell. The span comes from the Rectangle constraint given when the
 * component is added. layoutContainer turns the container's current size into a cell size and then
 * sets each component's bounds from its span.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("SuspiciousNameCombination")
public class RectangleGridLayout implements LayoutManager2 {
    /**
     * Spans are kept in grid units: x and y are the starting column and row, and width and height
     * are the number of cells covered.
     */
    private final LinkedHashMap<Component, Rectangle> componentBounds;

    private int rows, columns, hgap, vgap;

    public RectangleGridLayout(int rows, int columns, int hgap, int vgap) {
        componentBounds = new LinkedHashMap<>();
        setRows(rows);
        setColumns(columns);
        setHgap(hgap);
        setVgap(vgap);
    }

    @Override
    public void addLayoutComponent(Component comp, Object constraints) {
        Objects.requireNonNull(comp);
        Objects.requireNonNull(constraints);
        // A constraint of any other type is ignored without error, so that component is never
        // placed by layoutContainer.
        if (constraints instanceof Rectangle) {
            componentBounds.put(comp, (Rectangle) constraints);
        }
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeLayoutComponent(Component comp) {
        Objects.requireNonNull(comp);
        componentBounds.remove(comp);
    }

    /**
     * Returns the largest right and bottom edges among the components' current bounds, so the
     * result follows the last layout rather than the grid settings.
     */
    @Override
    public Dimension preferredLayoutSize(Container target) {
        int width, height;
        width = height = 0;
        Component comp;
        for (int i = 0; i < target.getComponentCount(); i++) {
            comp = target.getComponent(i);
            if (comp.getX() + comp.getWidth() > width) {
                width = comp.getX() + comp.getWidth();
            }
            if (comp.getY() + comp.getHeight() > height) {
                height = comp.getY() + comp.getHeight();
            }
        }
        return new Dimension(width, height);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return null;
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
        return null;
    }

    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0;
    }

    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0;
    }

    @Override
    public void invalidateLayout(Container target) {}

    @Override
    public void layoutContainer(Container parent) {
        Objects.requireNonNull(parent);

        float areaWidth, areaHeight;
        areaWidth = parent.getWidth();
        areaHeight = parent.getHeight();
        // A container with zero or negative width or height has no usable area, and laying out
        // would give negative cell sizes.
        if (areaWidth <= 0 || areaHeight <= 0) return;

        // size of a single grid cell, leaving a gap before, between and after the cells
        float rectW, rectH;
        // The formula leaves columns plus one gaps. For example, width 400, 4 columns and hgap 8
        // give 100 - 8 * 1.25 = 90, and 4 * 90 + 5 * 8 = 400.
        rectW = (areaWidth / columns - hgap * (1 + (1f / columns)));
        rectH = (areaHeight / rows - vgap * (1 + (1f / rows)));

        float x, y, w, h;
        Component comp;
        for (Map.Entry<Component, Rectangle> entry : componentBounds.entrySet()) {
            comp = entry.getKey();
            Rectangle rect = entry.getValue();
            // A span also covers the gaps inside it: with the cell width 90, a span 2 wide is 180
            // + 8 = 188.
            w = rect.width * rectW + hgap * (rect.width - 1);
            h = rect.height * rectH + vgap * (rect.height - 1);
            // A component with an empty span keeps its previous bounds.
            if (rect.width == 0 || rect.height == 0) continue;
            x = hgap + (hgap + rectW) * rect.x;
            y = vgap + (vgap + rectH) * rect.y;
            comp.setBounds(Math.round(x), Math.round(y), Math.round(w), Math.round(h));
        }
    }

    public void setRows(int rows) {
        // Rows and columns divide the area in layoutContainer, so zero is rejected along with
        // negatives.
        if (rows <= 0) {
            throw new IllegalArgumentException();
        }
        this.rows = rows;
    }

    public void setColumns(int columns) {
        if (columns <= 0) {
            throw new IllegalArgumentException();
        }
        this.columns = columns;
    }

    public void setHgap(int hgap) {
        if (hgap < 0) {
            throw new IllegalArgumentException();
        }
        this.hgap = hgap;
    }

    public void setVgap(int vgap) {
        if (vgap < 0) {
            throw new IllegalArgumentException();
        }
        this.vgap = vgap;
    }
}
