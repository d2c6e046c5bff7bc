/*
 * Lets the user type a new value for a debugger data item, either as text for the value or as a
 * new object address. showModifyValueDialog builds the panel, wraps it in a one-page dialog and
 * runs it. Each edit in the combo box's editor, and each toggle of the address checkbox, calls
 * processChange, which enables OK only when canOk accepts the text. When the dialog closes, a
 * vetoable listener calls setDataNewValue to apply the change, and vetoes the close if that fails.
 * toggleValue is a separate static path that applies a string directly with no dialog.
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

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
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
import oracle.jdevimpl.debugger.shared.DebugSharedPrimitives;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;

/**
 * The panel is its own listener for combo box selection, editor document changes and item state
 * changes, and all of them lead to processChange.
 */
final class ModifyValueDialog extends JPanel implements ItemListener,
                                                        DocumentListener,
                                                        ActionListener {

  /**
   * Returns the result of WizardLauncher.runDialog. The combo box's text editor is handed to the
   * dialog factory along with the panel.
   */
  static boolean showModifyValueDialog(String type, String name,
                                       String currentValue,
                                       String currentAddress,
                                       DebugClassInfo clazz,
                                       DebugDataInfo data,
                                       boolean canModifyDataWithString,
                                       boolean canSetAddressOfObject,
                                       boolean canSetAddressOfObjectToNull) {
    ModifyValueDialog panel = new ModifyValueDialog(type, name, currentValue,
                                                    currentAddress, clazz,
                                                    data,
                                                    canModifyDataWithString,
                                                    canSetAddressOfObject,
                                                    canSetAddressOfObjectToNull);
    String title = DbgArb.getString(559);
    JEWTDialog dlg =
      OnePageWizardDialogFactory.createJEWTDialog(panel,
                                                  panel.newValueEditor, title);
    // processChange dereferences dlg, so dlg must be set before the dialog runs. The constructor
    // attaches its listeners only after the editor is filled, so the initial OK state has to be
    // computed here.
    panel.setJEWTDialog(dlg);
    dlg.setOKButtonEnabled(panel.canOk());
    HelpSystem.getHelpSystem().registerTopic(panel,
                                             "f1_deb_modifyvaluedialog_html");
    return WizardLauncher.runDialog(dlg);
  }

  /**
   * Applies newValue with no prior validation. On failure it shows a three-line error over the
   * main IDE window and returns false.
   */
  static boolean toggleValue(DebugDataInfo data, String newValue) {
    if (data.modifyDataWithString(newValue))
      return true;

    // A true (!) error. Complain!
    String title = DbgArb.getString(569);
    // JOptionPane shows each element of an array message on its own line.
    String[] message = new String[3];
    message[0] = DbgArb.getString(570);
    message[1] = DbgArb.getString(571);
    message[2] = DbgArb.getString(572);
    JOptionPane.showMessageDialog(Ide.getMainWindow(), message, title,
                                  JOptionPane.ERROR_MESSAGE);
    return false;
  }


  // ModifyValueDialog

  private ModifyValueDialog(String type, String name, String currentValue,
                            String currentAddress, DebugClassInfo clazz,
                            DebugDataInfo data,
                            boolean canModifyDataWithString,
                            boolean canSetAddressOfObject,
                            boolean canSetAddressOfObjectToNull) {
    super(new GridBagLayout());

    this.clazz = clazz;
    this.data = data;
    this.canModifyDataWithString = canModifyDataWithString;
    this.canSetAddressOfObject = canSetAddressOfObject;
    this.canSetAddressOfObjectToNull = canSetAddressOfObjectToNull;

    // the primitive type (or none)
    primitive = -1;
    if (clazz.isPrimitive()) {
      String primitiveType = clazz.getName();
      if (primitiveType.equals("byte"))
        primitive = PRIMITIVE_byte;
      else if (primitiveType.equals("char"))
        primitive = PRIMITIVE_char;
      else if (primitiveType.equals("double"))
        primitive = PRIMITIVE_double;
      else if (primitiveType.equals("float"))
        primitive = PRIMITIVE_float;
      else if (primitiveType.equals("int"))
        primitive = PRIMITIVE_int;
      else if (primitiveType.equals("long"))
        primitive = PRIMITIVE_long;
      else if (primitiveType.equals("short"))
        primitive = PRIMITIVE_short;
      else if (primitiveType.equals("boolean"))
        primitive = PRIMITIVE_boolean;
    }

    // create our fields

    JLabel topLabel = new JLabel(type + " " + name);

    JLabel currentLabel = new JLabel();
    JTextArea currentTextArea = new JTextArea();
    ResourceUtils.resLabel(currentLabel, currentTextArea,
                           DbgArb.getString(560));
    currentTextArea.setText(makeCurrentValue(currentValue, currentAddress));
    // Makes the read-only current-value area look like a text field, using the disabled text
    // color.
    currentTextArea.setBorder(new JTextField().getBorder());
    currentTextArea.setEditable(false);
    currentTextArea.setLineWrap(false);
    currentTextArea.setForeground(currentTextArea.getDisabledTextColor());

    JLabel newValueLabel = new JLabel();
    // The history list is stored under newValueHistoryName, and its saved entries fill the combo
    // box's drop-down.
    this.newValueHistoryList = Ide.loadHistoryList(newValueHistoryName);
    this.newValueComboBox =
        new JComboBox(newValueHistoryList.getHistory());
    this.newValueComboBox.setEditable(true);
    // The editable combo box's editor component is the text that canOk validates and that the
    // label targets.
    this.newValueEditor =
        (JTextField)this.newValueComboBox.getEditor().getEditorComponent();
    this.newValueComboBox.addActionListener(this);
    ResourceUtils.resLabel(newValueLabel, this.newValueEditor,
                           DbgArb.getString(562));
    // Starts the editor empty, before any listener is attached, so no change events reach
    // processChange yet.
    IdeUtil.comboBoxSelectItem(this.newValueComboBox, "");

    this.addressCheckBox = new JCheckBox();
    ResourceUtils.resButton(this.addressCheckBox,
                            DbgArb.getString(563));
    // Example: if the data cannot be changed by string, address mode is preselected and the box is
    // disabled, forcing an address entry. If strings work but neither address option is allowed,
    // the box is unselected and disabled, forcing a value entry.
    this.addressCheckBox.setSelected(!canModifyDataWithString);
    // a bit wimpy: I don't try to dissuade the user when he can't modify an
    // object: I simply disable and default the checkbox
    this.addressCheckBox.setEnabled(canModifyDataWithString &&
                                    (canSetAddressOfObject ||
                                     canSetAddressOfObjectToNull));

    // install ourselves into the panel

    int y = 0;
    // A single-column grid where each row spans the full width. Only the current-value area and
    // the combo box stretch horizontally.
    add(topLabel, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER,
                                         1, 0.0, 0.0, GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 5, 0, 5), 0, 0));
    add(currentLabel,
        new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 0.0,
                               0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(10, 5, 0, 5), 0, 0));
    add(currentTextArea,
        new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0,
                               0.0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 0, 5), 0, 0));
    add(newValueLabel,
        new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 0.0,
                               0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(10, 5, 0, 5), 0, 0));
    add(newValueComboBox,
        new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 1.0,
                               0.0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 0, 5), 0, 0));
    add(this.addressCheckBox,
        new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1, 0.0,
                               0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(5, 5, 0, 5), 0, 0));
    // The empty label has weighty 1.0, so it takes all spare vertical space and keeps the rows
    // packed at the top.
    add(new JLabel(), new GridBagConstraints(0, y, GridBagConstraints.REMAINDER,
                                             1, 0.0, 1.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(0, 0, 0, 0), 0, 0));

    // since we can't separate the editor, we do some assembly

    IdeUtil.addComboBoxDocumentListener(newValueComboBox,
                                        (DocumentListener)this);
    this.newValueComboBox.addItemListener(this);
    this.addressCheckBox.addItemListener(this);
  }

  /**
   * Stores the dialog for processChange and makes closing depend on the new value being applied
   * successfully.
   */
  private void setJEWTDialog(JEWTDialog dlg) {
    this.dlg = dlg;

    dlg.addVetoableChangeListener(new VetoableChangeListener() {
      public void vetoableChange(PropertyChangeEvent evt)
        throws PropertyVetoException
      {
        // A failed apply throws PropertyVetoException, which cancels the close and leaves the
        // dialog open for another try.
        if (JEWTDialog.isDialogClosingEvent(evt))
        {
          if (!setDataNewValue())
            throw new PropertyVetoException("no", evt);
        }
      }
    });
  }

  /**
   * Example: value "5" with an address gives "5", a newline, then the formatted address line. A
   * null value shows only the address line, and both null give "".
   */
  private String makeCurrentValue(String currentValue, String currentAddress) {
    if (currentValue != null) {
      if (currentAddress != null) {
        return currentValue + "\n" +
          DbgArb.format(561, currentAddress);
      }
      return currentValue;
    }
    if (currentAddress != null)
      return DbgArb.format(561, currentAddress);
    return "";
  }

  private void processChange() {
    dlg.setOKButtonEnabled(canOk());
  }

  /**
   * Each decode call throws on text that does not fit the primitive type. The catch turns that
   * into false, so OK stays disabled. In address mode, the text must first parse as an address.
   * Any address is then allowed if canSetAddressOfObject is set; with only the null permission,
   * only address 0 is allowed. Example: with null-only permission, "null" gives 0 and is accepted,
   * while "12" is rejected.
   */
  private boolean canOk() {
    try {
      String newValue = this.newValueEditor.getText();

      if (!this.addressCheckBox.isSelected()) {
        switch (primitive) {

        case PRIMITIVE_byte:
          DebugSharedPrimitives.byteDecode(newValue);
          return true;

        case PRIMITIVE_char:
          DebugSharedPrimitives.charDecode(newValue);
          return true;

        case PRIMITIVE_double:
          DebugSharedPrimitives.doubleDecode(newValue);
          return true;

        case PRIMITIVE_float:
          DebugSharedPrimitives.floatDecode(newValue);
          return true;

        case PRIMITIVE_int:
          DebugSharedPrimitives.intDecode(newValue);
          return true;

        case PRIMITIVE_long:
          DebugSharedPrimitives.longDecode(newValue);
          return true;

        case PRIMITIVE_short:
          DebugSharedPrimitives.shortDecode(newValue);
          return true;

        case PRIMITIVE_boolean:
          DebugSharedPrimitives.booleanDecode(newValue);
          return true;

        default:
          // any new value is allowed for non-primitive types
          return true;
        }
      }
      else {
        long address = parseAddress(newValue);
        if (canSetAddressOfObject)
          return true;
        if (canSetAddressOfObjectToNull && address == 0L)
          return true;
      }
    }
    catch (Exception e) { }
    return false;
  }

  /**
   * The literal "null" maps to address 0. Any other text goes through longDecode, which may throw
   * NumberFormatException.
   */
  private static long parseAddress(String newValue)
    throws NumberFormatException
  {
    if ("null".equals(newValue))
      return 0L;
    return DebugSharedPrimitives.longDecode(newValue);
  }

  /**
   * Reads the final text through the history list helper rather than the editor, then applies it
   * either as an address or as a string. On failure it shows a four-line error whose last line
   * names the failed operation. It returns false so the veto listener can keep the dialog open.
   */
  private boolean setDataNewValue() {
    String newValue = this.newValueHistoryList.comboBoxGetSelectedItem(this.newValueComboBox);

    String errorMessage = null;
    if (this.addressCheckBox.isSelected()) {
      long address = parseAddress(newValue);
      // In address mode the data is treated as a composite item, since only that type has
      // setAddressOfObject.
      if (!(((DebugDataCompositeInfo)data).setAddressOfObject(address))) {
        errorMessage = DbgArb.getString(567);
      }
    }
    else {
      if (!data.modifyDataWithString(newValue)) {
        errorMessage = DbgArb.getString(568);
      }
    }

    if (errorMessage != null) {
      String title = DbgArb.getString(559);
      String[] message = new String[4];
      message[0] = DbgArb.getString(564);
      message[1] = DbgArb.getString(565);
      message[2] = DbgArb.getString(566);
      message[3] = errorMessage;
      JOptionPane.showMessageDialog(Ide.getMainWindow(), message, title,
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }

    return true;
  }

  public void cancel() {
    // Only hides this panel; it does not touch the data or the dialog.
    setVisible(false);
  }


  // ActionListener implementation

  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if (source == this.newValueComboBox) {
      // Copies a chosen history entry into the editor. Setting the text fires document events, so
      // the new choice is revalidated by processChange.
      newValueEditor.setText((String)this.newValueComboBox.getSelectedItem());
    }
  }

  // DocumentListener implementation

  public void changedUpdate(DocumentEvent e) {
    // Every document and item event leads here, so the OK button always reflects the current text
    // and checkbox state.
    processChange();
  }

  public void insertUpdate(DocumentEvent e) {
    processChange();
  }

  public void removeUpdate(DocumentEvent e) {
    processChange();
  }

  // ItemListener implementation

  public void itemStateChanged(ItemEvent e) {
    processChange();
  }


  private JEWTDialog dlg;

  private DebugClassInfo clazz;
  /**
   * Holds -1 or one of the PRIMITIVE codes, and selects the decoder that canOk uses.
   */
  private int primitive;

  private DebugDataInfo data;
  private boolean canModifyDataWithString;
  private boolean canSetAddressOfObject;
  private boolean canSetAddressOfObjectToNull;

  private HistoryList newValueHistoryList;
  private JComboBox newValueComboBox;
  private JTextField newValueEditor;
  private JCheckBox addressCheckBox;

  /**
   * Key under which the entered values are loaded as history.
   */
  private final static String newValueHistoryName = "DebuggerModifyValue";

  /**
   * The codes only need to be distinct, because canOk switches on them.
   */
  private final static int PRIMITIVE_byte = 0;
  private final static int PRIMITIVE_char = 1;
  private final static int PRIMITIVE_double = 2;
  private final static int PRIMITIVE_float = 3;
  private final static int PRIMITIVE_int = 4;
  private final static int PRIMITIVE_long = 5;
  private final static int PRIMITIVE_short = 6;
  private final static int PRIMITIVE_boolean = 7;
}
