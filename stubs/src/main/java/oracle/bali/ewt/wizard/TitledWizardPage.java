// Stand-in for the IDE's titled wizard page: an image wizard page with its title shown above the interactive area.
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TitledWizardPage extends ImageWizardPage
{
  private final JLabel titleLabel = new JLabel();

  public TitledWizardPage()
  {
    titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
    ((JPanel) getContent()).add(titleLabel, BorderLayout.NORTH);
  }

  public void setTitle(String title)
  {
    super.setTitle(title);
    titleLabel.setText(title);
  }
}
