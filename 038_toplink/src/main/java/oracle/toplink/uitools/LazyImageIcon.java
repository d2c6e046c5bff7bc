package oracle.toplink.uitools;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.net.URL;

import javax.accessibility.AccessibleContext;
import javax.swing.ImageIcon;

/**
 * An ImageIcon that loads its image from a URL only when size, image, painting or accessibility is
 * first asked for; a failed load shows a small built-in question-mark image.
 */
public class LazyImageIcon extends ImageIcon {

    /** 
     * Shared image used when the image from the specified URL cannot
     * be loaded.
     */
    private static Image unknownImage;

    /**
     * The location the image is loaded from.
     */
    private final URL url;

    /**
     * Useful color in the unknownImage generation.
     */
    private static int BLACK = Color.black.getRGB();

    /**
     * Useful color in the unknownImage generation.
     */
    private static int WHITE = Color.white.getRGB();


    /**
     * Unknown images don't change during the JVM (so one copy per
     * classloader).
     */

    private static int unknownImageWidth = 8;
    /**
     * The pixel table below needs width × height = 8 × 11 = 88 entries in row order; these fields
     * and BLACK and WHITE sit above it because static initializers run in textual order, and
     * moving them below would fill the table with zeros.
     */
    private static int unknownImageHeight = 11;

    /**
     * A black question mark on a white background:
     * <p>
     *         ........
     *         ...###..
     *         ..#...#.
     *         ..#...#.
     *         ......#.
     *         .....#..
     *         ....#...
     *         ....#...
     *         ........
     *         ....#...
     *         ........
     */
    private static int[] unknownImagePixels =
        {WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,
         WHITE,WHITE,WHITE,BLACK,BLACK,BLACK,WHITE,WHITE,
         WHITE,WHITE,BLACK,WHITE,WHITE,WHITE,BLACK,WHITE,
         WHITE,WHITE,BLACK,WHITE,WHITE,WHITE,BLACK,WHITE,
         WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,BLACK,WHITE,
         WHITE,WHITE,WHITE,WHITE,WHITE,BLACK,WHITE,WHITE,
         WHITE,WHITE,WHITE,WHITE,BLACK,WHITE,WHITE,WHITE,
         WHITE,WHITE,WHITE,WHITE,BLACK,WHITE,WHITE,WHITE,
         WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,
         WHITE,WHITE,WHITE,WHITE,BLACK,WHITE,WHITE,WHITE,
         WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE};

    public LazyImageIcon(URL location) {
        // A null location is refused here, so realizeIcon never loads from null.
        if (location == null) {
            throw new NullPointerException("The location cannot be null");
        }

        url = location;
    }

    public AccessibleContext getAccessibleContext() {
        realizeIcon();
        return super.getAccessibleContext();
    }

    public int getIconHeight() {
        realizeIcon();
        return super.getIconHeight();
    }

    public int getIconWidth() {
        realizeIcon();
        return super.getIconWidth();
    }

    public Image getImage() {
        realizeIcon();
        return super.getImage();
    }

    /**
     * Returns the URL without loading the image.
     */
    public URL getLocation() {
        return url;
    }

    /* **********************************************************************
     *
     * Load Support:
     *
     * The image is loaded on first use; loading is synchronized so that
     * the image is set only once.
     *
     * ********************************************************************** */
    protected synchronized Image getUnknownImage() {
        // Built once and shared by all instances.
        if (unknownImage == null) {
            // Offset 0 and a scan width equal to the image width read the table row by row.
            MemoryImageSource image = 
                            new MemoryImageSource(unknownImageWidth,
                                                  unknownImageHeight,
                                                  unknownImagePixels,
                                                  0, unknownImageWidth);

            unknownImage = Toolkit.getDefaultToolkit().createImage(image);
        }

        return unknownImage;
    }

    public void paintIcon(Component component, Graphics g, int x, int y) {
        realizeIcon();
        super.paintIcon(component, g, x,  y);
    }

    private synchronized void realizeIcon() {
        // A non-null image means this icon is already realized; synchronization keeps concurrent
        // first calls from loading twice.
        if (super.getImage() != null) {
            return;
        }

        try {
            // Toolkit may return an image that is still loading; a thrown error or exception, or an
            // errored or aborted load status, switches to the unknown image.
            setImage(Toolkit.getDefaultToolkit().getImage(url));
            int status = getImageLoadStatus();
            if (status == MediaTracker.ERRORED || status == MediaTracker.ABORTED) {
                setImage(getUnknownImage());
            }
        } catch (Throwable t) {
            setImage(getUnknownImage());
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("LazyImageIcon: url=");
        sb.append(url);

        return sb.toString();
    }
}
