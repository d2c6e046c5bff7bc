// Stand-in for the IDE's wizard welcome page (a titled wizard page itself): title, description and image, with "Skip this page next time" kept under its key.
package oracle.ide.wizard;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import oracle.bali.ewt.wizard.TitledWizardPage;

public class WizardWelcomePage extends TitledWizardPage
{
  /** Keys of the welcome pages the user chose to skip (for this run of the IDE). */
  private static final Set<String> SKIPPED = new HashSet<String>();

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
    skip.addItemListener(e -> {
      if (skip.isSelected())
        SKIPPED.add(key);
      else
        SKIPPED.remove(key);
    });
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
    return SKIPPED.contains(key);
  }

  /** True unless the user chose to skip the welcome page kept under key. */
  public static boolean isWelcomeShown(String key)
  {
    return !SKIPPED.contains(key);
  }

  public TitledWizardPage getWizardPage()
  {
    return this;
  }
}
