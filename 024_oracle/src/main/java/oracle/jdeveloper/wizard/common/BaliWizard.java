package oracle.jdeveloper.wizard.common;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.wizard.Wizard;
import oracle.javatools.dialogs.MessageDialog;

/**
 * A one-page wizard: a state built for the context, a panel showing it in an
 * OK/Cancel dialog, and the state committed when the panel accepts what the
 * user entered. Subclasses build the state, the panel and, if they wish, the
 * dialog.
 */
public abstract class BaliWizard extends Wizard
{
  /**
   * The wizard's name, shown in the dialog title.
   */
  protected String wizName;

  /**
   * The wizard's gallery icon.
   */
  protected Icon largeIcon;

  private JEWTDialog _dialog;
  private BaliWizardState _state;
  private BaliWizardPanel _panel;

  protected BaliWizard()
  {
  }

  /**
   * The state for the context, or null when the wizard can't run there.
   */
  protected abstract BaliWizardState buildState(Context context);

  protected abstract BaliWizardPanel buildPanel(Context context, BaliWizardState state);

  /**
   * The dialog holding the panel; OK closes it only when the panel accepts
   * the values and writes them into the state. The panel is filled from the
   * state once the dialog is built (see invoke).
   */
  protected JEWTDialog buildDialog(Context context, final BaliWizardState state)
  {
    final BaliWizardPanel panel = buildPanel(context, state);
    _panel = panel;
    state.setPanel((Component)panel);
    JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), (Component)panel, getDialogTitle());
    dlg.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
      {
        if (JEWTDialog.isDialogClosingEvent(evt) && !panel.validateAndWriteToState(state))
          throw new PropertyVetoException("invalid", evt);
      }
    });
    return dlg;
  }

  protected String getDialogTitle()
  {
    return wizName;
  }

  protected String getHeaderTitle()
  {
    return wizName;
  }

  protected String getHeaderDescription()
  {
    return null;
  }

  protected String _getHelpID()
  {
    return null;
  }

  public String getShortLabel()
  {
    return wizName;
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public Icon getIcon()
  {
    return largeIcon;
  }

  /**
   * Builds the state and the dialog, runs the dialog and, on OK, commits the
   * state.
   */
  public boolean invoke(Context context)
  {
    if (!isAvailable(context))
      return false;
    BaliWizardState state = buildState(context);
    if (state == null)
      return false;
    _state = state;
    _dialog = buildDialog(context, state);
    if (_dialog == null)
      return false;
    _panel.initializeFromState(state);
    try
    {
      return _dialog.runDialog() && state.commitWizardState();
    }
    finally
    {
      _dialog.dispose();
      _dialog = null;
    }
  }

  /**
   * Finishes as OK would: the panel's values are checked and written, the
   * dialog closes and the state is committed.
   */
  protected void commitAndFinish()
  {
    if (_panel != null && _state != null && _panel.validateAndWriteToState(_state))
    {
      if (_dialog != null)
        _dialog.setVisible(false);
      _state.commitWizardState();
    }
  }

  protected void displayErrorMessage(String title, String message, String helpTopic)
  {
    MessageDialog.error(Ide.getMainWindow(), message, title, helpTopic);
  }
}
