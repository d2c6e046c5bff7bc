// Stand-in for the IDE host's one-page dialog factory: wraps a panel in an OK/Cancel dialog over the main window.
package oracle.ide.dialogs;

import java.awt.Component;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;

public final class OnePageWizardDialogFactory
{
  private OnePageWizardDialogFactory()
  {
  }

  public static JEWTDialog createJEWTDialog(Component panel, Component parent, String title)
  {
    return new JEWTDialog(Ide.getMainWindow(), panel, title);
  }
}
