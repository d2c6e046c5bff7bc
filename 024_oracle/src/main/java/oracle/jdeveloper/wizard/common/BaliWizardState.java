package oracle.jdeveloper.wizard.common;

import java.awt.Component;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.javatools.dialogs.MessageDialog;

/**
 * The data a one-page (Bali) wizard works on. It is built for the wizard's
 * context, shown and edited by the wizard's panel, and committed when the
 * user presses OK.
 */
public abstract class BaliWizardState
{
  private final Context _context;
  private Component _panel;

  protected BaliWizardState(Context context)
  {
    _context = context;
  }

  protected Context getContext()
  {
    return _context;
  }

  public Project getProject()
  {
    return (_context != null) ? _context.getProject() : null;
  }

  /**
   * The panel showing this state, once the wizard has built it.
   */
  public Component getPanel()
  {
    return _panel;
  }

  public void setPanel(Component panel)
  {
    _panel = panel;
  }

  /**
   * Carries out the wizard's work with the values the panel wrote into the
   * state; false when it did not succeed.
   */
  public abstract boolean commitWizardState();

  /**
   * Shows an error over the panel (or the main window).
   */
  public void reportError(String title, String message, String helpTopic)
  {
    MessageDialog.error((_panel != null) ? _panel : Ide.getMainWindow(),
                        message, title, helpTopic);
  }
}
