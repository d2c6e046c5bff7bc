// Stand-in for the IDE's wizard welcome page (a titled wizard page itself): title, description and image, with "Skip this page next time" kept under its key in the design-time cache.
package oracle.ide.wizard;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import oracle.bali.ewt.wizard.TitledWizardPage;
import oracle.ide.Ide;

public class WizardWelcomePage extends TitledWizardPage
{
  private final String key;
  private final JTextArea description = new JTextArea();
  private final JCheckBox skip = new JCheckBox("Skip this page next time");

  public WizardWelcomePage(String key)
  {
    this.key = key;
    description.setEditable(false);
    description.setOpaque(false);
    description.setLineWrap(true);
    description.setWrapStyleWord(true);
    skip.setSelected(isHidden());
    // kept in the design-time cache under the page's key: from one start to the next
    skip.addItemListener(e -> Ide.getDTCache().putBoolean(key, skip.isSelected()));
    JPanel area = new JPanel(new BorderLayout());
    area.add(description, BorderLayout.CENTER);
    area.add(skip, BorderLayout.SOUTH);
    setInteractiveArea(area);
  }

  public void setImage(Image image)
  {
    super.setImage(image);
  }

  public void setTitle(String title)
  {
    super.setTitle(title);
  }

  public void setDescription(String text)
  {
    description.setText(text);
  }

  /** True when the user chose to skip this welcome page. */
  public boolean isHidden()
  {
    return Ide.getDTCache().getBoolean(key, false);
  }

  /** True unless the user chose to skip the welcome page kept under key. */
  public static boolean isWelcomeShown(String key)
  {
    return !Ide.getDTCache().getBoolean(key, false);
  }

  public TitledWizardPage getWizardPage()
  {
    return this;
  }
}
