/*
 * Dialog panel for entering a class name. It offers an editable combo box filled from a saved
 * history, and a browse button that opens a class or package browser. showEditHeapClassDialog
 * builds the panel, wraps it in a dialog, and returns the chosen name, or null when the dialog is
 * cancelled. Every text, item or action change re-checks canOk, so OK is enabled only while the
 * editor text is non-empty. When the dialog signals it is closing, veto looks the name up in the
 * project and asks the user to confirm a class it can't find.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.util.HistoryList;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;

final class EditHeapClassDialog
  extends JPanel
  implements  ItemListener, DocumentListener, ActionListener
{
  private JEWTDialog dlg;
  private Project jproject;

  private String name;
  private HistoryList nameHistoryList;
  private JComboBox nameComboBox;
  private JTextField nameEditor; // for nameComboBox
  private JButton browseButton;

  /**
   * Key of the saved class-name history that each dialog instance loads.
   */
  private static final String nameHistoryName = "DebuggerHeapClass";

  /**
   * The OK state is set once here because the listeners only update it on later changes. The
   * result comes through the history list, not from the raw editor text.
   */
  static String showEditHeapClassDialog(String title, String prompt,
                                        String name, Project jproject,
                                        String helpTopicId)
  {
    EditHeapClassDialog panel =
      new EditHeapClassDialog(prompt, name, jproject);
    JEWTDialog dlg =
      OnePageWizardDialogFactory.createJEWTDialog(panel, panel.nameEditor, title);
    panel.setJEWTDialog(dlg);
    dlg.setOKButtonEnabled(panel.canOk());
    HelpSystem.getHelpSystem().registerTopic(panel,helpTopicId);
    if (WizardLauncher.runDialog(dlg))
      return panel.getHeapClass();
    return null;
  }

  private EditHeapClassDialog(String prompt, String name, Project jproject)
  {
    super(new GridBagLayout());

    this.jproject = jproject;
    // A null initial name is treated as empty before it is selected in the combo.
    if (name == null)
      name = "";
    this.name = name;

    JLabel nameLabel = new JLabel();
    nameHistoryList  = Ide.loadHistoryList(nameHistoryName);
    nameComboBox     = new JComboBox(nameHistoryList.getHistory());
    nameComboBox.setEditable(true);
    // canOk, veto and actionPerformed read and write the name through this editor field.
    nameEditor       = (JTextField)nameComboBox.getEditor().getEditorComponent();
    nameComboBox.addActionListener(this);
    ResourceUtils.resLabel(nameLabel, nameEditor, prompt);
    IdeUtil.comboBoxSelectItem(nameComboBox, name);
    browseButton = new JButton();
    browseButton.addActionListener(this);
    ResourceUtils.resButton(browseButton, DbgArb.getString(663));

    int y=0;
                                          // x y cx cy wx  wy anchor        fill                 insets            px    py
    add(nameLabel,    new GridBagConstraints(0,y++, 0,1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,                new Insets(0,5,0,5), 0,0));
    // The combo takes all spare width (weightx 1.0), and the browse button sits to its right and
    // ends the row.
    add(nameComboBox, new GridBagConstraints(0,y,   1,1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,          new Insets(0,5,0,0), 0,0));
    add(browseButton, new GridBagConstraints(1,y++, 0,1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,                new Insets(0,5,0,0), 0,0));
    // An empty label with weighty 1.0 takes the spare height, so the rows stay at the top.
    add(new JLabel(), new GridBagConstraints(0,y,   0,1, 0.0, 1.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,                new Insets(0,0,0,0), 0,0));

    // Listeners are added after the initial selection, so setup doesn't call processChange before
    // dlg is set.
    IdeUtil.addComboBoxDocumentListener(nameComboBox, this);
    nameComboBox.addItemListener(this);
  }

  private void setJEWTDialog(JEWTDialog dlg)
  {
    this.dlg = dlg;
    // Throwing PropertyVetoException on a closing event keeps the dialog open when veto returns
    // true.
    dlg.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent evt)
          throws PropertyVetoException
        {
          if (JEWTDialog.isDialogClosingEvent(evt))
            if (veto())
              throw new PropertyVetoException("no", evt);
        }
      });
  }

  private void processChange()
  {
    dlg.setOKButtonEnabled(canOk());
  }

  /**
   * Any exception while reading the text counts as not OK.
   */
  private boolean canOk()
  {
    try
    {
      return (nameEditor.getText().length() > 0);
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /**
   * Returns true to keep the dialog open only when the text names a class the project's
   * JavaManager doesn't find and the user answers anything but Yes; empty text or a found class
   * never vetoes.
   */
  private boolean veto()
  {
    String className = nameEditor.getText();
    if (className.length() > 0)
    {
      JavaManager javaManager = JavaManager.getJavaManager(jproject);
      JavaClass javaClass = javaManager.getClass(className);
      if (javaClass == null)
      {
        String[] problems = {DbgArb.format(665, (Object)className),
                             DbgArb.getString(666)};
        int answer = JOptionPane.showConfirmDialog(this,
                                                   problems,
                                                   DbgArb.format(664, (Object)dlg.getTitle()),
                                                   JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION)
          return false;
        else
          return true;
      }
    }
    return false;
  }

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    // Choosing a history entry copies it into the editor text.
    if (source == nameComboBox)
      nameEditor.setText((String) nameComboBox.getSelectedItem());
    else if (source == browseButton)
    {
      String selectedName =
        ClassPackageBrowserV2.browseClassOrPackage(this, jproject, 2);
      // A null from the browser leaves the text as it is.
      if (selectedName != null)
        nameEditor.setText(selectedName);
    }
  }

  public void changedUpdate(DocumentEvent e) { processChange();  }
  public void insertUpdate(DocumentEvent e)  { processChange(); }
  public void removeUpdate(DocumentEvent e)  { processChange(); }

  public void itemStateChanged(ItemEvent e)
  {
    processChange();
  }

  /**
   * Reads the combo selection through the history list.
   */
  private String getHeapClass()
  {
    return nameHistoryList.comboBoxGetSelectedItem(nameComboBox);
  }
}
