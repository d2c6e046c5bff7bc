package oracle.jdeveloper.palette;

import java.awt.BorderLayout;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The preview of an image chooser: shows the chosen image, scaled down to fit the panel when it
 * is larger, or nothing once cleared.
 */
public final class ImagePanel extends JPanel {

  private final JLabel _imageLbl = new JLabel((String) null, SwingConstants.CENTER);

  public ImagePanel() {
    super(new BorderLayout());
    add(_imageLbl, BorderLayout.CENTER);
  }

  /** Shows the image at imageURL; an image wider or taller than the panel is scaled to fit. */
  public void setIcon(URL imageURL) {
    ImageIcon icon = new ImageIcon(imageURL);
    int width = icon.getIconWidth();
    int height = icon.getIconHeight();
    int maxWidth = getWidth();
    int maxHeight = getHeight();
    if (width > 0 && height > 0 && maxWidth > 0 && maxHeight > 0 &&
        (width > maxWidth || height > maxHeight)) {
      double scale = Math.min((double) maxWidth / width, (double) maxHeight / height);
      icon = new ImageIcon(icon.getImage().getScaledInstance(
        Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), Image.SCALE_SMOOTH));
    }
    _imageLbl.setIcon(icon);
    repaint();
  }

  /** Removes the image shown. */
  public void clear() {
    _imageLbl.setIcon(null);
    repaint();
  }
}
