// Stand-in for the IDE's graphics helpers (oracle.ide.util.GraphicsUtils): where a popup menu is shown.
package oracle.ide.util;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPopupMenu;

public final class GraphicsUtils
{
    private GraphicsUtils()
    {
    }

    /**
     * The screen point at which to show the popup so that it fits on the
     * screen holding the point (x, y): moved left or up where it would
     * overflow the right or bottom edge.
     */
    public static Point getPopupMenuShowPoint(JPopupMenu popup, int x, int y)
    {
        Point point = new Point(x, y);
        if (GraphicsEnvironment.isHeadless())
            return point;
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().getBounds();
        java.awt.Dimension size = popup.getPreferredSize();
        if (point.x + size.width > screen.x + screen.width)
            point.x = Math.max(screen.x, screen.x + screen.width - size.width);
        if (point.y + size.height > screen.y + screen.height)
            point.y = Math.max(screen.y, screen.y + screen.height - size.height);
        return point;
    }

    /** The image file extensions the IDE knows. */
    public static String[] getImageExtensions()
    {
        return new String[] { ".gif", ".jpg", ".jpeg", ".png" };
    }

    /** Gives the focus to component, or to its first child that can take it. */
    public static void focusComponentOrChild(java.awt.Component component)
    {
        if (component.isFocusable() && component.requestFocusInWindow())
            return;
        if (component instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) component).getComponents())
                if (child.isFocusable() && child.requestFocusInWindow())
                    return;
    }

    /** The image of a resource beside cls (a path relative to its package), or null when there is none. */
    public static java.awt.Image loadFromResource(String name, Class cls)
    {
        java.net.URL url = cls.getResource(name);
        return url == null ? null : java.awt.Toolkit.getDefaultToolkit().createImage(url);
    }

    public static javax.swing.ImageIcon createImageIcon(java.awt.Image image)
    {
        return new javax.swing.ImageIcon(image);
    }
}
