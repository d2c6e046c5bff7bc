package oracle.jdevimpl.refactoring.oprs.extractMethod;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import oracle.ide.Context;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.util.NameValidation;

/**
 * Dialog for the Extract Method operation
 */
public class ExtractMethodDialog
  extends BaseDialog
  implements TableModelListener, ListSelectionListener, ActionListener
{
  private static final String PREFERENCE_KEY = "EXTRACT_METHOD_PREFS";

  // Model for the parameters table
  private ParametersModel _parametersModel;

  // Controls
  private JButton _moveUp;
  private JButton _moveDown;

  private JTable  _table;

  /**
   * Checkbox reflecting whether the new method should be static
   */
  private JCheckBox _staticCheckbox;


  private JTextField _nameField;

  /**
   * Constructs an "Extract Method" dialog
   *
   *@param context  Refactoring Context
   */
  public ExtractMethodDialog(Context context)
  {
    // The preference key names where this dialog's settings are stored. The controls are built by
    // init() only after the base class is set up.
    super(PREFERENCE_KEY, context);
    init();
  }


  protected void init()
  {
    setLayout(new GridBagLayout());
    Insets insets = new Insets(2,2,2,2);
    setPreferredSize(new Dimension(420,240));



    // Method name...
    JLabel nameLabel = new JLabel();
    _nameField = new JTextField();
    oracle.ide.util.ResourceUtils.resLabel(nameLabel,  _nameField,  RefactoringArb.getString(135));
    updateOnChanges(_nameField);


    // Parameters
    JPanel parameters = new JPanel(new GridBagLayout());

    // setup parameters table & model
    _parametersModel = new ParametersModel();
    // Parameter edits raise UPDATE events, and tableChanged revalidates on those. The table is
    // created after this so no earlier event is lost.
    _parametersModel.addTableModelListener(this);
    _table = new NiceTable(_parametersModel);

    // Get notified when the selection changes
    ListSelectionModel selectionModel = _table.getSelectionModel();
    selectionModel.addListSelectionListener(this);

    _moveUp = new JButton();
    oracle.ide.util.ResourceUtils.resButton(_moveUp, RefactoringArb.getString(136));
    _moveUp.addActionListener(this);

    _moveDown = new JButton();
    oracle.ide.util.ResourceUtils.resButton(_moveDown, RefactoringArb.getString(137));
    _moveDown.addActionListener(this);


    JScrollPane scrollPane = new JScrollPane(_table);
    // The table spans two grid rows. Up is anchored SOUTH in row 0 and Down NORTH in row 1, so the
    // two buttons meet in the middle beside the table.
    parameters.add(scrollPane, new GridBagConstraints(0,0,1,2,1,1,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,insets,0,0));
    parameters.add(_moveUp, new GridBagConstraints(1,0,1,1,0,1,GridBagConstraints.SOUTH,GridBagConstraints.HORIZONTAL,insets,0,0));
    parameters.add(_moveDown, new GridBagConstraints(1,1,1,1,0,1,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,insets,0,0));
    parameters.setBorder(BorderFactory.createTitledBorder(RefactoringArb.getString(138)));


    // "Make static" ==> checkbox
    _staticCheckbox = new JCheckBox();
    oracle.ide.util.ResourceUtils.resButton(_staticCheckbox, RefactoringArb.getString(139));


    // Error message
    JLabel message = new JLabel();

    // An empty JLabel has zero height. Sizing it to the checkbox reserves one row, so a message
    // appearing or clearing does not resize the dialog.
    message.setPreferredSize(_staticCheckbox.getPreferredSize());
    // Confirm that it's okay to fill in the message into the message label
    setMessageLabel(message);

    // Add it in...
    add(nameLabel, new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,insets,0,0));
    add(_nameField, new GridBagConstraints(1,0,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,insets,0,0));
    add(parameters, new GridBagConstraints(0,1,2,1,1,1,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,insets,0,0));
    add(_staticCheckbox, new GridBagConstraints(0,2,2,1,1,0,GridBagConstraints.WEST,GridBagConstraints.NONE,insets,0,0));
    add(message, new GridBagConstraints(0,3,2,1,1,0,GridBagConstraints.WEST,GridBagConstraints.NONE,insets,0,0));
    setBorder(BorderFactory.createEmptyBorder(2,2,2,2));

    // This sets the initial enabled state of the move buttons before any row is selected.
    updateMoveButtons();
  }

  protected String getTitle()
  {
    return RefactoringArb.getString(134);
  }

  protected int getDefaultPreferences()
  {
    return 0;
  }

  // return array of types for the pre-selected param's ONLY!
  private JavaHasType[] getArgumentTypes()
  {
    return _parametersModel.getArgumentTypes();
  }

  /**
   * Validation runs in a fixed order: name syntax, then a clash with an existing method of the
   * same name and argument types, then parameter names. The first failure supplies the message and
   * disables OK.
   */
  protected void updateOKButton()
  {
    // skip calls made before the dialog has been initialized
    if (!isInitialized())
      return;
    NameValidation nameValidation = NameValidation.validateMethodName(getName(),  true);
    String message = nameValidation.getMessage();
    boolean valid = nameValidation.isValid();
    if (valid)
    {
      if (NameValidation.isMethodAlreadyPresent(_parametersModel.getSourceClass(), getName(),  getArgumentTypes()))
      {
        valid = false;
        message = RefactoringArb.format(140, getName());
      }
      if (valid)
      {
        //2nd step to validate/check parameter names not already used...
        message = _parametersModel.checkIdentifierNames();

        // An empty string from checkIdentifierNames means every parameter name is acceptable. A
        // null here would throw.
        if (message.length() != 0)
          {
            valid = false;
          }
      }
    }

    setMessage(message,  valid);
    setOKButtonEnabled(valid);
  }


  protected void updateSettings(CopyableInteger settings)
  {
  }


  /**
   * Get default focused component
   *
   *@return    Component that should be focused by default
   */
  protected JComponent getDefaultFocusedComponent()
  {
    return _nameField;
  }

  /**
   * Get help topic ID. This ID should be an I18N'ed value if necessary.
   *
   *@return    Help topic ID
   */
  protected String getHelpTopicID()
  {
    return "f1_jrf_dextractmethod_html";
  }

//--- Component update operations --------------------------------------------

  public ParametersModel getModel()
  {
    return _parametersModel;
  }



  /**
   * Get the name of the new method
   *
   *@return    Name of the new method
   */
  public String getName()
  {
    return _nameField.getText();
  }


  /**
   * Sets the "static" checkbox
   *
   *@param    enabled  flags whether the checkbox should be enabled
   *@param    checked  flags whether the checkbox should be checked
   */
  public void setStatic(boolean enabled, boolean checked)
  {
    _staticCheckbox.setEnabled(enabled);
    _staticCheckbox.setSelected(checked);
  }

  /**
   * Gets whether the "static" checkbox is checked
   *
   *@return    <code>true</code> if the "static" checkbox is checked
   */
  public boolean isStatic()
  {
    return _staticCheckbox.isSelected();
  }


  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();

    // Buttons are matched by identity, and events from any other source are ignored.
    if (source == _moveUp)
      whenMoveUp();
    else if (source == _moveDown)
      whenMoveDown();
  }

  /**
   * The selection follows the moved row, so repeated clicks keep moving the same parameter.
   * Validation reruns because reordering changes the argument type sequence used by the
   * duplicate-method check.
   */
  private void whenMoveUp() {
      int selectedRow = _table.getSelectedRow();
      _parametersModel.moveUp(selectedRow);
      _table.getSelectionModel().setSelectionInterval(selectedRow - 1, selectedRow - 1);
      updateOKButton();
  }

  private void whenMoveDown() {
      int selectedRow = _table.getSelectedRow();
      _parametersModel.moveDown(selectedRow);
      _table.getSelectionModel().setSelectionInterval(selectedRow + 1, selectedRow + 1);
      updateOKButton();
  }


  private void updateMoveButtons() {
    int selectedRow = _table.getSelectedRow();
    int rowCount = _parametersModel.getRowCount();

    // Up is disabled on the first row and when nothing is selected (-1). Down is disabled on the
    // last row.
    _moveUp.setEnabled(selectedRow > 0);
    _moveDown.setEnabled(selectedRow < rowCount - 1);
  }

  // TableModelListener
  public void tableChanged(TableModelEvent e) {
      // Only cell edits trigger revalidation. Insert, delete and structure events do not.
      if(e.getType() == TableModelEvent.UPDATE)
        updateOKButton();
  }

  // ListSelectionListener
  public void valueChanged(ListSelectionEvent e) {
    updateMoveButtons();
  }

}
