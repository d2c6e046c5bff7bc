/*
 * Builds the Swing dialog for encapsulating fields. The user picks which fields to include and
 * edits getter and setter names in a table. Radio groups set the access level for the generated
 * methods and for the field, and where uses are replaced; two checkboxes control tasks and
 * preview. The table's FieldsTableModel reads and writes the EncapsulatedField array held here
 * through getFields, so edits change those objects directly. OK stays enabled only while some
 * field is included, and once setDlg has registered this listener, closing the dialog is vetoed
 * while an invalid method name remains.
 */
package oracle.jdevimpl.refactoring.oprs.encapsulate;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.util.RadioKeyController;

public class EncapsulateFieldDialog extends BaseDialog implements VetoableChangeListener {


  // key to save dialog settings under
  private static final String PREFERENCE_KEY = "ENCAP_DEFAULTS";

  /**
   * Separate bits in the saved settings integer, so both choices fit in one value: tasks is 1 and
   * preview is 2.
   */
  protected static final int PREF_TASKS = 1;
  protected static final int PREF_PREVIEW = 1 << 1;


  // the fields in the dialog
  private final EncapsulatedField[] _fields;


  private JTable _table;

  private JRadioButton _methodPublic;
  private JRadioButton _methodProtected;
  private JRadioButton _methodPrivate;

  private JRadioButton _fieldUnchanged;
  private JRadioButton _fieldProtected;
  private JRadioButton _fieldPrivate;

  private JRadioButton _replaceAll;
  private JRadioButton _replaceExceptClass;

  private JCheckBox _preview;
  private JCheckBox _addTasks;


  /**
   * _fields must be assigned before init runs, because init builds the table model and
   * setInitialSelection, and both read the array.
   */
  public EncapsulateFieldDialog(Context   context,
                                EncapsulatedField[] fields) {

    super(PREFERENCE_KEY, context);

    _fields = fields;

    init();
  }

  protected String getTitle() {
    return RefactoringArb.getString(328);
  }

  @Override
  protected JComponent getDefaultFocusedComponent() {
    return _table;
  }

  @Override
  protected int getDefaultPreferences() {
    // No bits set, so PREF_TASKS and PREF_PREVIEW are both clear in this default.
    return 0;
  }

  public void setDlg(JEWTDialog dlg) {
    super.setDlg(dlg);
    // Without this registration vetoableChange never sees the close event, and no getter or setter
    // name is checked.
    dlg.addVetoableChangeListener(this);
  }

  @Override
  protected void updateSettings(CopyableInteger settings) {
    // Copies the current checkbox states into the bits that init later reads back from
    // getSettings.
    settings.setBit(PREF_TASKS, isAddTasksChecked());
    settings.setBit(PREF_PREVIEW, hasPreview());
  }

  @Override
  protected String getHelpTopicID() {
    return "f1_jrf_dencapsulatefields_html";
  }

  @Override
  protected void updateOKButton() {
    if (isInitialized()) {
      String message  = null;
      boolean isValid = true;

      // message is always null here, so only the OK button's enabled state changes with the
      // selection.
      if (!hasFieldSelected()) {
        isValid = false;
      }

      setMessage(message, isValid);
      setOKButtonEnabled(isValid);
    }
  }

  private boolean hasFieldSelected() {
    boolean hasFieldSelected = false;

    // Stops at the first included field; an empty array yields false, which leaves OK disabled.
    for (int i = 0; !hasFieldSelected && i < _fields.length; i++) {
      EncapsulatedField field = _fields[i];
      if (field.isIncluded()) {
        hasFieldSelected = true;
      }
    }

    return hasFieldSelected;
  }

  protected void init() {
    JLabel fieldsLabel = new JLabel();
    FieldsTableModel fieldsTableModel = new FieldsTableModel(this);
    // The model reads rows through getFields, so the table shows the same objects the dialog
    // validates and returns.
    _table = new NiceTable(fieldsTableModel);
    ResourceUtils.resLabel(fieldsLabel, _table, RefactoringArb.getString(329));
    TableColumnModel columnModel = _table.getColumnModel();
    TableColumn column = columnModel.getColumn(0);
    // Narrows the include checkbox column to 25 pixels; with auto-resize off, the other columns
    // keep their widths and the scroll pane scrolls sideways.
    column.setMaxWidth(25);
    _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    setInitialSelection();
    updateOnChanges(_table);

    JPanel methodBox = new JPanel();
    methodBox.setLayout(new BoxLayout(methodBox, BoxLayout.Y_AXIS));
    methodBox.setBorder(BorderFactory.createTitledBorder(RefactoringArb.getString(330)));

    ButtonGroup buttonGroup = new ButtonGroup();
    _methodPublic    = createRadioButton(methodBox, buttonGroup, "&Public");
    _methodProtected = createRadioButton(methodBox, buttonGroup, "P&rotected");
    // The package-private button is not kept in a field; getMethodAccessibility returns 0 when
    // none of the three stored buttons is selected.
    createRadioButton(methodBox, buttonGroup, "Pac&kage Private");
    _methodPrivate   = createRadioButton(methodBox, buttonGroup, "Pr&ivate");
    RadioKeyController.attach(buttonGroup);
    _methodPublic.setSelected(true);


    JPanel fieldBox = new JPanel();
    fieldBox.setLayout(new BoxLayout(fieldBox, BoxLayout.Y_AXIS));
    fieldBox.setBorder(BorderFactory.createTitledBorder(RefactoringArb.getString(331)));

    ButtonGroup buttonGroup1 = new ButtonGroup();
    _fieldUnchanged = createRadioButton(fieldBox, buttonGroup1, RefactoringArb.getString(332));
    _fieldProtected = createRadioButton(fieldBox, buttonGroup1, "Pr&otected");
    createRadioButton(fieldBox, buttonGroup1, "Pa&ckage Private");
    _fieldPrivate   = createRadioButton(fieldBox, buttonGroup1, "Priva&te");
    RadioKeyController.attach(buttonGroup1);
    _fieldPrivate.setSelected(true);

    JPanel replaceBox = new JPanel();
    replaceBox.setLayout(new BoxLayout(replaceBox, BoxLayout.Y_AXIS));
    replaceBox.setBorder(BorderFactory.createTitledBorder(RefactoringArb.getString(333)));
    ButtonGroup buttonGroup2 = new ButtonGroup();
    _replaceAll = createRadioButton(replaceBox,
                                    buttonGroup2,
                                    RefactoringArb.getString(334));
    // This middle option is not stored either; getReplaceType falls through to 4 when it is the
    // one selected.
    createRadioButton(replaceBox, buttonGroup2, RefactoringArb.getString(335));
    _replaceExceptClass = createRadioButton(replaceBox,
                                            buttonGroup2, RefactoringArb.getString(336));
    RadioKeyController.attach(buttonGroup2);
    _replaceAll.setSelected(true);

    _addTasks = new JCheckBox();
    ResourceUtils.resButton(_addTasks, RefactoringArb.getString(337));
    _preview = new JCheckBox();
    ResourceUtils.resButton(_preview, RefactoringArb.getString(48));

    JLabel message = new JLabel();
    // Gives the message label the fields label's preferred size, so it keeps its space even when
    // it shows no text.
    message.setPreferredSize(fieldsLabel.getPreferredSize());
    setMessageLabel(message);

    Insets insets = new Insets(2, 2, 2, 2);
    add(fieldsLabel,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));
    // Spans both grid columns with weights of 1.0, so the table takes all extra space when the
    // dialog is resized.
    add(new JScrollPane(_table), new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets, 0, 0));
    add(methodBox,       new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(fieldBox,        new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(replaceBox,      new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(_addTasks,       new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));
    add(_preview,        new GridBagConstraints(0, 5, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));
    // GridBagLayout gives empty rows 6 to 8 no height, so the message sits right below the preview
    // checkbox.
    add(message,         new GridBagConstraints(0, 9, 2, 1, 1.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));

    CopyableInteger settings = getSettings();
    // Saved settings are applied after the checkboxes exist. updateSettings writes back the tasks
    // and preview bits.
    _addTasks.setSelected(settings.isBitSet(PREF_TASKS));
    _preview.setSelected(settings.isBitSet(PREF_PREVIEW));
  }

  /**
   * Selects the first included row, or row 0 if none is included. For example, included flags
   * false, true, true select row 1; an empty array selects nothing.
   */
  private void setInitialSelection() {
    if (_fields.length > 0) {
      int bestSel = 0;
      for (int i = 0; i < _fields.length; i++) {
        EncapsulatedField field = _fields[i];
        if (field.isIncluded()) {
          bestSel = i;
          break;
        }
      }
      _table.changeSelection(bestSel, 0, false, false);
    }
  }

  /**
   * Adding the button to the group makes it exclusive with its siblings, and adding it to the box
   * stacks it in the panel's vertical layout.
   */
  private static JRadioButton createRadioButton(JPanel box,
                                                ButtonGroup group,
                                                String label) {
    JRadioButton radioButton = new JRadioButton();
    ResourceUtils.resButton(radioButton, label);
    group.add(radioButton);
    box.add(radioButton);
    return radioButton;
  }

  /**
   * Returns the dialog's own array; FieldsTableModel changes its elements in place.
   */
  EncapsulatedField[] getFields() {
    return _fields;
  }


  @Override
  public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
    // Acts only when the close property becomes TRUE; every other property change passes without a
    // check.
    if ("closed".equals(evt.getPropertyName()) &&
        Boolean.TRUE.equals(evt.getNewValue())) {

      // Commits any name still being typed into the model, so the loop below checks the text the
      // user sees rather than the previous value.
      TableCellEditor cellEditor = _table.getCellEditor();
      if (cellEditor != null) {
       cellEditor.stopCellEditing();
      }

      // Checks rows in order, the getter before the setter. The first bad name selects its cell,
      // shows the message and throws, which keeps the dialog open; for example, a getter of
      // "get-x" in row 2 selects cell (2, COL_GETTER).
      for (int i = 0; i < _fields.length; i++) {
        EncapsulatedField field = _fields[i];
        if (field.isNeedsNewGetter()) {
          String newGetterName = field.getNewGetterName();
          if (!IdeUtil.isJavaIdentifier(newGetterName)) {
            _table.changeSelection(i, FieldsTableModel.COL_GETTER, false, false);
            String message = MessageFormat.format(RefactoringArb.getString(338), newGetterName);
            JOptionPane.showMessageDialog(this,
                                          message);

            throw new PropertyVetoException("", evt);
          }
        }

        if (field.isNeedsNewSetter()) {
          String newSetterName = field.getNewSetterName();
          if (!IdeUtil.isJavaIdentifier(newSetterName)) {
            _table.changeSelection(i, FieldsTableModel.COL_SETTER, false, false);
            String message = MessageFormat.format(RefactoringArb.getString(338), newSetterName);
            JOptionPane.showMessageDialog(this,
                                          message);

            throw new PropertyVetoException("", evt);
          }
        }
      }
    }
  }


  public int getMethodAccessibility() {
    // Public gives 1, Protected 4 and Private 2; 0 means Package Private, since the group starts
    // on Public.
    return _methodPublic.isSelected() ? 1 : _methodProtected.isSelected() ? 4 : _methodPrivate.isSelected() ? 2 : 0;
  }

  public int getFieldAccessibility() {
    // Uses the same codes as getMethodAccessibility, with Unchanged in the place of Public.
    return _fieldUnchanged.isSelected() ? 1 : _fieldProtected.isSelected() ? 4 : _fieldPrivate.isSelected() ? 2 : 0;
  }

  // 7: replace all uses, 6: all uses outside the class, 4: none
  public int getReplaceType() {
    return _replaceAll.isSelected() ? 7 : _replaceExceptClass.isSelected() ? 6 : 4;
  }

  public boolean isAddTasksChecked() {
    return _addTasks.isSelected();
  }

  public boolean hasPreview() {
    return _preview.isSelected();
  }

}
