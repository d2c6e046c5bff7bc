// Stand-in for the IDE's welcome wizard page: a picture, a title and a description, with a "skip this page next time" box.
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class WelcomeWizardPage extends ImageWizardPage
{
  private final JCheckBox skipNextTime = new JCheckBox("Skip this page next time");

  public WelcomeWizardPage(Image image, String title, String description)
  {
    JPanel area = new JPanel(new BorderLayout());
    JTextArea text = new JTextArea(description);
    text.setEditable(false);
    text.setLineWrap(true);
    text.setWrapStyleWord(true);
    text.setOpaque(false);
    area.add(text, BorderLayout.CENTER);
    area.add(skipNextTime, BorderLayout.SOUTH);
    setInteractiveArea(area);
    setImage(image);
    setTitle(title);
  }

  public boolean isSkipNextTime()
  {
    return skipNextTime.isSelected();
  }

  public void setSkipNextTime(boolean skip)
  {
    skipNextTime.setSelected(skip);
  }
}
