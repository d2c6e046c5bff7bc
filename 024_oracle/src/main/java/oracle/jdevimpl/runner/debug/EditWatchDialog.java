/*
 * Dialog panel for entering an expression, using an editable combo box whose history list the
 * caller names. showEditWatchDialog builds the panel and dialog, registers a fixed help topic, and
 * returns the expression picked through the history list, or null on cancel. OK is enabled only
 * while the text is non-empty and Evaluator.validate accepts it. Every document, item or combo
 * action event re-checks this, and no further check runs when the dialog closes.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.HistoryList;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;

final class EditWatchDialog
  extends JPanel
  implements  ItemListener, DocumentListener, ActionListener
{
  private JEWTDialog dlg;

  private String      exp;
  private HistoryList expHistoryList;
  private JComboBox   expComboBox;
  private JTextField  expEditor; // for expComboBox

  /**
   * expHistoryName chooses which saved history fills the combo, so callers can keep separate
   * histories.
   */
  static String showEditWatchDialog(String title, String prompt, String expHistoryName, String exp)
  {
    EditWatchDialog panel =
      new EditWatchDialog(prompt, expHistoryName, exp);
    JEWTDialog dlg =
      OnePageWizardDialogFactory.createJEWTDialog
       (panel, panel.expEditor, title);
    panel.setJEWTDialog(dlg);
    dlg.setOKButtonEnabled(panel.canOk());
    HelpSystem.getHelpSystem().registerTopic(panel, "f1_deb_edit_watch_inspect_expdialog_html");
    if (WizardLauncher.runDialog(dlg))
      return panel.getExpression();
    return null;
  }

  private EditWatchDialog(String prompt, String expHistoryName, String exp)
  {
    super(new GridBagLayout());

    // A null expression is treated as empty before it is selected in the combo.
    if (exp == null)
      exp = "";
    this.exp = exp;

    JLabel expLabel = new JLabel();
    expHistoryList  = Ide.loadHistoryList(expHistoryName);
    expComboBox     = new JComboBox(expHistoryList.getHistory());
    expComboBox.setEditable(true);
    expEditor       = (JTextField)expComboBox.getEditor().getEditorComponent();
    expComboBox.addActionListener(this);
    ResourceUtils.resLabel(expLabel, expEditor, prompt);
    IdeUtil.comboBoxSelectItem(expComboBox, exp);

    int y=0;
                                        // x y cx cy wx  wy anchor        fill                 insets            px    py
    add(expLabel,    new GridBagConstraints(0,y++, 0,1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,                new Insets(0,5,0,5), 0,0));
    // The combo fills its own row and stretches horizontally; the empty label below takes the
    // spare height.
    add(expComboBox, new GridBagConstraints(0,y++, 0,1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,          new Insets(5,5,5,5), 0,0));
    add(new JLabel(), new GridBagConstraints(0,y,   0,1, 0.0, 1.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,                new Insets(0,0,0,0), 0,0));

    // Listeners are added after the initial selection, so setup doesn't call processChange before
    // dlg is set.
    IdeUtil.addComboBoxDocumentListener(expComboBox, this);
    expComboBox.addItemListener(this);
  }

  private void setJEWTDialog(JEWTDialog dlg)
  {
    this.dlg = dlg;
  }

  private void processChange()
  {
    dlg.setOKButtonEnabled(canOk());
  }

  /**
   * Empty text returns false without calling Evaluator; a failed validation or any exception also
   * disables OK.
   */
  private boolean canOk()
  {
    try
    {
      String exp = expEditor.getText();
      if (exp.length() > 0)
        if (Evaluator.validate(exp))
          return true;
      return false;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    if (source == expComboBox)
      expEditor.setText((String) expComboBox.getSelectedItem());
  }

  public void changedUpdate(DocumentEvent e) { processChange(); }
  public void insertUpdate(DocumentEvent e)  { processChange(); }
  public void removeUpdate(DocumentEvent e)  { processChange(); }

  public void itemStateChanged(ItemEvent e) { processChange(); }

  /**
   * Reads the combo selection through the history list.
   */
  private String getExpression()
  {
    return expHistoryList.comboBoxGetSelectedItem(expComboBox);
  }
}
