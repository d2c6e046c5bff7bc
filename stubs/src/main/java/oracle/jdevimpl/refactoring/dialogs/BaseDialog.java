// Stand-in for the refactoring dialogs' base: a panel the subclass lays out, shown in a host dialog with OK and Cancel, with a message line and settings kept under the dialog's preference key.
package oracle.jdevimpl.refactoring.dialogs;

import java.awt.GraphicsEnvironment;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;

public abstract class BaseDialog extends JPanel
{
  /** The settings of each preference key, kept for the session. */
  private static final Map<String, CopyableInteger> SETTINGS = new HashMap<String, CopyableInteger>();

  private final String preferenceKey;
  private final Context context;
  private JLabel messageLabel;
  private JEWTDialog dialog;
  private boolean initialized;
  private boolean okEnabled = true;

  protected BaseDialog(String preferenceKey, Context context)
  {
    super(new java.awt.GridBagLayout()); // the subclasses add their components with grid-bag constraints
    this.preferenceKey = preferenceKey;
    this.context = context;
  }

  protected abstract String getTitle();

  /** The settings' bits when none are saved yet. */
  protected abstract int getDefaultPreferences();

  protected abstract JComponent getDefaultFocusedComponent();

  /** Stores the dialog's options into its settings once OK is pressed. */
  protected abstract void updateSettings(CopyableInteger settings);

  protected abstract void updateOKButton();

  public Context getContext()
  {
    return context;
  }

  /** The saved settings of this dialog's preference key. */
  protected CopyableInteger getSettings()
  {
    synchronized (SETTINGS)
    {
      CopyableInteger settings = SETTINGS.get(preferenceKey);
      if (settings == null)
      {
        settings = new CopyableInteger(getDefaultPreferences());
        SETTINGS.put(preferenceKey, settings);
      }
      return settings;
    }
  }

  /** Whether the subclass has built its components (updateOKButton waits for it). */
  protected boolean isInitialized()
  {
    return initialized;
  }

  protected void setMessageLabel(JLabel label)
  {
    messageLabel = label;
  }

  /** Shows message on the message line (an error when not valid). */
  protected void setMessage(String message, boolean valid)
  {
    if (messageLabel != null)
    {
      messageLabel.setText(message);
      messageLabel.setForeground(valid ? null : java.awt.Color.RED);
    }
  }

  protected void setOKButtonEnabled(boolean enabled)
  {
    okEnabled = enabled;
    if (dialog != null)
      dialog.setOKButtonEnabled(enabled);
  }

  public boolean isOKButtonEnabled()
  {
    return okEnabled;
  }

  private static volatile java.util.function.Predicate<BaseDialog> headlessUser;

  /** The OK button follows the cells checked in tree. */
  protected void updateOnTreeCellChecked(oracle.ide.controls.tree.CustomJTree tree)
  {
    tree.addTreeCellCheckedListener(new oracle.ide.controls.tree.TreeCellCheckedListener()
    {
      public void cellChecked(oracle.ide.controls.tree.TreeCellCheckedEvent e)
      {
        updateOKButton();
      }

      public void cellUnchecked(oracle.ide.controls.tree.TreeCellCheckedEvent e)
      {
        updateOKButton();
      }
    });
  }

  /** The host dialog the panel is about to show in (a subclass may listen to it). */
  public void setDlg(JEWTDialog dlg)
  {
    dialog = dlg;
  }

  /** The stand-in user that works the dialogs when there is no display (null: none, they give false); true from it is OK. */
  public static void setHeadlessUser(java.util.function.Predicate<BaseDialog> user)
  {
    headlessUser = user;
  }

  /** Shows the panel in a modal dialog; true when closed with OK, whose options are then saved. Without a display nothing is shown and false is returned. */
  public boolean runDialog()
  {
    initialized = true;
    updateOKButton();
    if (GraphicsEnvironment.isHeadless())
    {
      // with no display a stand-in user (a test, set with setHeadlessUser) works the dialog
      java.util.function.Predicate<BaseDialog> user = headlessUser;
      boolean ok = user != null && user.test(this) && okEnabled;
      if (ok)
        updateSettings(getSettings());
      return ok;
    }
    setDlg(JEWTDialog.createDialog(Ide.getMainWindow(), getTitle(), JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL));
    dialog.setContent(this);
    dialog.setOKButtonEnabled(okEnabled);
    dialog.setInitialFocus(getDefaultFocusedComponent());
    dialog.pack();
    boolean ok = dialog.runDialog();
    dialog.dispose();
    dialog = null;
    if (ok)
      updateSettings(getSettings());
    return ok;
  }

  /** The help topic of the dialog; none unless the subclass names one. */
  protected String getHelpTopicID()
  {
    return null;
  }

  /** Checks the dialog again (updateOKButton) whenever the text of field changes. */
  protected void updateOnChanges(javax.swing.text.JTextComponent field)
  {
    field.getDocument().addDocumentListener(new javax.swing.event.DocumentListener()
    {
      public void insertUpdate(javax.swing.event.DocumentEvent e)
      {
        updateOKButton();
      }

      public void removeUpdate(javax.swing.event.DocumentEvent e)
      {
        updateOKButton();
      }

      public void changedUpdate(javax.swing.event.DocumentEvent e)
      {
        updateOKButton();
      }
    });
  }

  /** Checks the dialog again whenever the selection or the typed text of combo changes. */
  protected void updateOnChanges(javax.swing.JComboBox combo)
  {
    combo.addActionListener(e -> updateOKButton());
    if (combo.getEditor().getEditorComponent() instanceof javax.swing.text.JTextComponent)
      updateOnChanges((javax.swing.text.JTextComponent) combo.getEditor().getEditorComponent());
  }

  /** Checks the dialog again whenever the data of table changes. */
  protected void updateOnChanges(javax.swing.JTable table)
  {
    table.getModel().addTableModelListener(e -> updateOKButton());
  }

  /** Checks the dialog again whenever the selection of tree changes. */
  protected void updateOnSelectionChange(javax.swing.JTree tree)
  {
    tree.addTreeSelectionListener(e -> updateOKButton());
  }

  /** Checks the dialog again whenever button is checked or unchecked. */
  protected void updateOnChanges(javax.swing.AbstractButton button)
  {
    button.addItemListener(e -> updateOKButton());
  }

  /** Whether results are to be shown in a new tab, kept for the session for every dialog. */
  private static boolean preferNewTab;

  protected boolean isPreferNewTabChecked()
  {
    return preferNewTab;
  }

  protected void setPreferNewTabChecked(boolean checked)
  {
    preferNewTab = checked;
  }

  /** The new name the dialog asks for; none unless the dialog asks for one. */
  public String getNewName()
  {
    return null;
  }
}
