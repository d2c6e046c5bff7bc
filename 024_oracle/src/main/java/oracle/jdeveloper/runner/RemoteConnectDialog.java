package oracle.jdeveloper.runner;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;

/**
 * The dialog that asks for the parameters of a remote debugging or profiling connection (host,
 * port ...): one field per parameter, and whether to keep the values (and not ask again). OK
 * stays disabled while a value that may not be blank is blank.
 */
public final class RemoteConnectDialog extends JPanel implements DocumentListener
{
  private final JTextField[] fields;
  private final JCheckBox saveCheckBox = new JCheckBox();
  private JEWTDialog dlg;
  private boolean[] allowBlanks;

  private RemoteConnectDialog(String[] labels, String[] values)
  {
    super(new GridBagLayout());
    fields = new JTextField[labels.length];
    for (int i = 0; i < labels.length; i++)
    {
      fields[i] = new JTextField(values[i] == null ? "" : values[i], 20);
      JLabel label = new JLabel(labels[i]);
      label.setLabelFor(fields[i]);
      add(label, new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                        GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
      add(fields[i], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    }
    oracle.ide.util.ResourceUtils.resButton(saveCheckBox, RunMgrArb.getString(RunMgrArb.REMOTE_CONNECT_SAVE_CHECKBOX));
    add(saveCheckBox, new GridBagConstraints(0, labels.length, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
  }

  /** The first field whose value may not be blank and is. */
  private int firstMissing(boolean[] allowBlanks)
  {
    for (int i = 0; i < fields.length; i++)
      if (!allowBlanks[i] && fields[i].getText().trim().length() == 0)
        return i;
    return -1;
  }

  public void insertUpdate(DocumentEvent e)
  {
    processChange();
  }

  public void removeUpdate(DocumentEvent e)
  {
    processChange();
  }

  public void changedUpdate(DocumentEvent e)
  {
    processChange();
  }

  private void processChange()
  {
    dlg.setOKButtonEnabled(firstMissing(allowBlanks) == -1);
  }

  /**
   * Asks for the values (labels[i] names values[i]); on OK, values holds the new ones and
   * savePrompt[0] whether the user asked to keep them. False when cancelled.
   */
  public static boolean showRemoteConnectDialog(String title, String[] labels, String[] values,
                                                boolean[] allowBlanks, boolean[] savePrompt, String helpID)
  {
    RemoteConnectDialog panel = new RemoteConnectDialog(labels, values);
    JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(panel, panel.fields.length > 0 ? panel.fields[0] : null, title);
    panel.dlg = dlg;
    panel.allowBlanks = allowBlanks;
    for (JTextField field : panel.fields)
      field.getDocument().addDocumentListener(panel);
    // Sets the initial OK state, since the document listeners fire only on later edits.
    panel.processChange();
    HelpSystem.getHelpSystem().registerTopic(panel, helpID);
    if (!WizardLauncher.runDialog(dlg))
      return false;
    for (int i = 0; i < values.length; i++)
      values[i] = panel.fields[i].getText().trim();
    if (savePrompt != null && savePrompt.length > 0)
      savePrompt[0] = panel.saveCheckBox.isSelected();
    return true;
  }
}
