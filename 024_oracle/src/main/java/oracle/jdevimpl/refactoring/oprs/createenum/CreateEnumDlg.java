/*
 * Shows a dialog for turning a group of constant fields into an enumeration: the user edits a
 * package and class name and ticks fields in a checkbox tree. The tree lists the static final
 * fields of the invoked field's owning class that share its resolved type, with the invoked field
 * pre-ticked. Each validation pass checks the typed names through NameValidation and also requires
 * at least one ticked field before OK is enabled. Callers read the result through getFqEnumName,
 * getSelectedFields and hasPreview. The preview checkbox is restored from, and saved to, one bit
 * of the dialog's persisted settings.
 */
package oracle.jdevimpl.refactoring.oprs.createenum;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.controls.tree.JTreeCellData;
import oracle.ide.util.ResourceUtils;
import oracle.ide.util.TriStateBoolean;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.controls.classpick.ClassPickerFactory;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.util.NameValidation;

public class CreateEnumDlg
    extends BaseDialog
    implements ActionListener {

  /**
   * Key handed to BaseDialog under which this dialog's settings are kept.
   */
  public static final String PREFERENCE_KEY = "CREATE_ENUM_DEFAULTS";

  // Dialog preference constants
  private static final int PREF_PREVIEW = 1;

  private JTextField _pkgField;
  private JTextField _clsField;
  private JButton _browsePkg;
  private CustomJTree _customJTree;
  private JMutableTreeNode _root;
  /**
   * Field the command was invoked on; its owning class, package and resolved type drive the whole
   * dialog.
   */
  private JavaField _javaField;
  private JCheckBox _preview;
  
  public CreateEnumDlg(Context context, JavaField javaField) {
    super(PREFERENCE_KEY, context);
    // Must be assigned before init(), because init() and createRoot() both dereference it.
    _javaField = javaField;
    init();
  }

  protected String getTitle() {
    return "Create Enumeration";
  }

  protected int getDefaultPreferences() {
    return 0;
  }

  /**
   * Does nothing until isInitialized() is true; after that, name validation runs first and the
   * field check only when the names pass.
   */
  protected void updateOKButton() {
    if (isInitialized()) {
      String packageName = _pkgField.getText();
      String className = _clsField.getText();
      NameValidation nameValidation =
          NameValidation.validateClassName(getContext().getProject(),
              packageName,
              className, true);
      String message = nameValidation.getMessage();
      boolean isValid = nameValidation.isValid();
      if (isValid) {
        // OK button should be disabled when no fields selected.
        JavaField[] selectedFields = getSelectedFields();
        // Names are valid but no field is ticked: the message is dropped and validity forced to
        // false, so OK stays disabled without an error text.
        if (selectedFields.length == 0) {
          message = null;
          isValid = false;
        }
      }
      setMessage(message, isValid);
      setOKButtonEnabled(isValid);
    }
  }

  /**
   * Saves the preview checkbox into bit PREF_PREVIEW, the same bit init() reads back.
   */
  protected void updateSettings(CopyableInteger settings) {
    settings.setBit(PREF_PREVIEW, _preview.isSelected());
  }

  protected JComponent getDefaultFocusedComponent() {
    return _clsField;
  }
  
  protected String getHelpTopicID() {
    return "f1_xxx";
  }
  
  private void init() {
    // package name
    JLabel pkgLabel = new JLabel();
    _pkgField = new JTextField();
    ResourceUtils.resLabel(pkgLabel, _pkgField,
        RefactoringArb.getString(341));
    updateOnChanges(_pkgField);

    // Attaches a class picker to the package field in addition to the browse button below.
    ClassPickerFactory.attach(_pkgField, getContext(), 0);

    _browsePkg = new JButton("...");
    // The dialog is the button's only listener here, so actionPerformed needs no source check.
    _browsePkg.addActionListener(this);

    // class name
    JLabel clsLabel = new JLabel();
    _clsField = new JTextField();
    ResourceUtils.resLabel(clsLabel, _clsField,
        RefactoringArb.getString(342));
    updateOnChanges(_clsField);

    // fields
    _root = createRoot();
    _customJTree = new CustomJTree(_root);
    _customJTree.setRootVisible(false);
    _customJTree.setShowsRootHandles(false);
    _customJTree.setBorder(BorderFactory.createEmptyBorder(0,2,0,0));
    // Lets ticking or unticking a field re-run validation, since OK depends on at least one ticked
    // field.
    updateOnTreeCellChecked(_customJTree);

    JScrollPane scrollPane = new JScrollPane(_customJTree);

    // preview changes
    _preview = new JCheckBox();
    ResourceUtils.resButton(_preview,
        RefactoringArb.getString(48));

    // message label
    JLabel message = new JLabel();
    // Reserves 400 pixels of width and one text-field row of height for the message line.
    message.setPreferredSize(new Dimension(400, _pkgField.getPreferredSize().height));
    setMessageLabel(message);

    Insets insets = new Insets(2, 2, 2, 2);

    // layout
    add(pkgLabel,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, insets, 0, 0));
    add(_pkgField,
        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(_browsePkg,
        new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, insets, 0, 0));
    add(clsLabel,
        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, insets, 0, 0));
    // Class field spans columns 1 and 2 so it lines up under both the package field and the browse
    // button.
    add(_clsField,
        new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL, insets, 0, 0));
    // The tree spans all three columns and is the only component with vertical weight, so it takes
    // any extra height.
    add(scrollPane,
        new GridBagConstraints(0, 2, 3, 1, 1.0, 1.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH, insets, 0, 0));
    add(_preview,
        new GridBagConstraints(0, 3, 3, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, insets, 0, 0));
    add(message,
        new GridBagConstraints(0, 4, 3, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL, insets, 0, 0));

    // load values
    JavaClass owningClass = _javaField.getOwningClass();
    // The package defaults to the owning class's package; the class name is left empty for the
    // user.
    String packageName = owningClass.getPackageName();
    _pkgField.setText(packageName);
    _preview.setSelected(getSettings().isBitSet(PREF_PREVIEW));
  }
  
  /**
   * Builds one checkable node per candidate field, labelled name:type, with the JavaField as user
   * object for getSelectedFields to read back. Example: invoked on static final int A in a class
   * also declaring static final int B, int C and static final String D gives nodes "A:int"
   * (ticked) and "B:int".
   */
  private JMutableTreeNode createRoot() {
    JMutableTreeNode root = new JMutableTreeNode("root");
    JavaClass owningClass = _javaField.getOwningClass();
    JavaType sourceFieldType = _javaField.getResolvedType();
    Collection declaredFields = owningClass.getDeclaredFields();
    Icon icon = JavaIcons.getIcon(JavaIcons.FIELD_ICON);
    for (Iterator iterator = declaredFields.iterator(); iterator.hasNext(); ) {
      JavaField javaField = (JavaField)iterator.next();
      if (javaField.isStatic() && javaField.isFinal()) {
        JavaType resolvedType = javaField.getResolvedType();    
        // Compared against the invoked field's resolved type, so constants of other types are left
        // out.
        if (sourceFieldType.equals(resolvedType)) {   
          // create the format field (name:type)
          String fieldName = javaField.getName();
          String typeName = resolvedType.getName();
          String text = fieldName + ":" + typeName;
          JTreeCellData treeCellData = new JTreeCellData(icon, text, true);
          treeCellData.setUserObject(javaField);
          // Only the invoked field starts ticked; the other matching constants are opt-in.
          treeCellData.setCheckBoxState(_javaField.equals(javaField));
          JMutableTreeNode mutableTreeNode = new JMutableTreeNode(treeCellData);
          root.add(mutableTreeNode);
        }
      }
    }       
    return root;
  }

  public void actionPerformed(ActionEvent e) {
    whenBrowsePackage();
  }
  
  private void whenBrowsePackage() {
    // browse mode 2: packages
    String[] newType =
      ClassPackageBrowserV2.browseClassOrPackage(this, getContext().getProject(),
                                               2,
                                               false, null, _pkgField.getText());
    // A cancelled browse (null) or anything other than exactly one chosen entry leaves the package
    // field unchanged.
    if (newType != null && newType.length == 1) {
      _pkgField.setText(newType[0]);
    }
  }

  public String getFqEnumName() {
    String pkgText = _pkgField.getText();
    String clsText = _clsField.getText();
    return Util.getFqClassName(pkgText, clsText);
  }
  
  /**
   * Returns the ticked fields in tree order, which is their declaration order; only a check state
   * for which isTrue() holds counts as ticked.
   */
  public JavaField[] getSelectedFields() {
    ArrayList javaFields = new ArrayList();
    int childCount = _root.getChildCount();
    for (int i = 0; i < childCount; i++) {
      JMutableTreeNode child = (JMutableTreeNode)_root.getChildAt(i);
      JTreeCellData treeCellData = child.getModel();
      TriStateBoolean checkBoxState = treeCellData.getCheckBoxState();
      if (checkBoxState.isTrue()) {
        JavaField javaField = (JavaField)treeCellData.getUserObject();
        javaFields.add(javaField);
      }
    }      
    return (JavaField[])javaFields.toArray(new JavaField[javaFields.size()]);
  }

  public boolean hasPreview() {
    return _preview.isSelected();
  }
  
}
