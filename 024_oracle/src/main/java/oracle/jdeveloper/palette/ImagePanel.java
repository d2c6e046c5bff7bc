/*
 * Shows an image named by a URL, centred in a label; every change of icon is followed by a
 * relayout and repaint, and clear goes the same way with null.
 */
package oracle.jdeveloper.palette;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The preview beside an image chooser: shows the image a URL names, or nothing.
 */
public final class ImagePanel extends JPanel {

  private final JLabel _imageLabel;

  public ImagePanel() {
    super(new BorderLayout());
    _imageLabel = new JLabel();
    _imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
    add(_imageLabel, BorderLayout.CENTER);
  }

  public void setIcon(URL imageURL) {
    // A null URL removes the icon; revalidate and repaint follow so that layout and display catch
    // up with the new image's size.
    _imageLabel.setIcon(imageURL == null ? null : new ImageIcon(imageURL));
    revalidate();
    repaint();
  }

  public void clear() {
    setIcon(null);
  }
}
