// Stand-in for the IDE's image wizard page: a picture on the left of the page's interactive area.
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ImageWizardPage extends WizardPage
{
  private final JLabel imageLabel = new JLabel();
  private Component interactiveArea;

  public ImageWizardPage()
  {
    super(new JPanel(new BorderLayout()));
    ((JPanel) getContent()).add(imageLabel, BorderLayout.WEST);
  }

  public ImageWizardPage(Component interactiveArea, Image image, String title)
  {
    this();
    setInteractiveArea(interactiveArea);
    setImage(image);
    setTitle(title);
  }

  public Component getInteractiveArea()
  {
    return interactiveArea;
  }

  /** Puts c in the page's centre, in place of the former area. */
  public void setInteractiveArea(Component c)
  {
    JPanel panel = (JPanel) getContent();
    if (interactiveArea != null)
      panel.remove(interactiveArea);
    interactiveArea = c;
    if (c != null)
      panel.add(c, BorderLayout.CENTER);
  }

  /** Shows image on the left; null shows none. */
  public void setImage(Image image)
  {
    imageLabel.setIcon(image == null ? null : new ImageIcon(image));
  }
}
