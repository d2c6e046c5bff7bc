package oracle.jdevimpl.webservices.wizard.publish;

import java.awt.Image;

import javax.swing.JTextArea;

import oracle.bali.ewt.wizard.ImageWizardPage;

/**
 * The last page of a publish wizard: its title and a text saying what Finish will do.
 */
public class ParameterisedFinishPage extends ImageWizardPage
{
  public ParameterisedFinishPage(String title, String text, Image image)
  {
    super(newText(text), image, title);
  }

  private static JTextArea newText(String text)
  {
    JTextArea area = new JTextArea(text);
    area.setEditable(false);
    area.setOpaque(false);
    area.setLineWrap(true);
    area.setWrapStyleWord(true);
    return area;
  }
}
