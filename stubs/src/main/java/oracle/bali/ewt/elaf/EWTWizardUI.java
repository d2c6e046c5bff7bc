// Stand-in for the IDE's wizard look-and-feel delegate (the one BaseWizard installs): the labels of the wizard's Back and Next buttons.
package oracle.bali.ewt.elaf;

import javax.swing.JComponent;
import javax.swing.plaf.PanelUI;

public class EWTWizardUI extends PanelUI
{
  /** The Back button's label for wizard; the stand-in uses the given default. */
  public String getPreviousString(JComponent wizard, String defaultString)
  {
    return defaultString;
  }

  /** The Next button's label for wizard; the stand-in uses the given default. */
  public String getNextString(JComponent wizard, String defaultString)
  {
    return defaultString;
  }
}
