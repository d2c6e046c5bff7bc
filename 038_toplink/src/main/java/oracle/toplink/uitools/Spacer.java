/*
 * Provides an empty component that takes up horizontal space: its own layout manager reports the
 * fixed width-only size as both minimum and preferred size, unless a preferred size is set
 * explicitly.
 */
package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JComponent;

public final class Spacer extends JComponent
{
    private final Dimension minimumSize;

    public Spacer()
    {
        this(0);
    }

    public void setPreferredSize(Dimension preferredSize)
    {
        super.setPreferredSize(preferredSize);
        if (preferredSize != null) {
            // A width of zero or less hides the spacer, and a null size leaves visibility
            // unchanged.
            setVisible(preferredSize.width > 0);
        }
    }

    public Spacer(int width)
    {
        super();
        // Height is zero, so Spacer(8) reports 8 by 0.
        this.minimumSize = new Dimension(width, 0);
        setLayout(new SpacerLayout());
    }

    /**
     * Reports the minimum size of the spacer as both its minimum and
     * preferred layout size.
     */
    private class SpacerLayout implements LayoutManager
    {
        public void addLayoutComponent(String s, Component comp)
        {
        }

        public void layoutContainer(Container container)
        {
        }

        public void removeLayoutComponent(Component comp)
        {
        }


        public Dimension minimumLayoutSize(Container container)
        {
            // A clone is returned so callers cannot alter the stored size.
            return (Dimension)minimumSize.clone();
        }


        public Dimension preferredLayoutSize(Container container)
        {
            return (Dimension)minimumSize.clone();
        }
    }
}
