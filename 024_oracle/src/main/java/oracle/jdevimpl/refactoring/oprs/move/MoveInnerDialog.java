/*
 * Shows the options form for moving an inner class out of its owner: a new class name and, only
 * when the inner class is not static, editable boxes for a field name and a parameter name. The
 * constructor records the inner class and whether it is static, then init builds the form,
 * pre-fills the class name and fills the name suggestions. Edits to the enabled inputs re-run
 * updateOKButton, which checks the class name first and the field name second, then sets the
 * message and the OK button from the result. The getters let callers read the chosen names.
 */
package oracle.jdevimpl.refactoring.oprs.move;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.controls.DefaultListComboBoxModel;
import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.util.JotNaming;
import oracle.jdevimpl.refactoring.util.NameValidation;

/**
 * A dialog presented before a move inner class operation.
 * 
 */
public class MoveInnerDialog extends BaseDialog {
  /**
   * Construct a dialog for the given inner class.
   * @param ctx the context of the outer class(es)
   * @param innerClass the inner class
   */
  public MoveInnerDialog(Context ctx, SourceClass innerClass) {
    super(PREFERENCE_KEY, ctx);
    _innerClass = innerClass;
    // The static flag must be set before init() runs, because init reads it to decide whether the
    // field and parameter boxes are enabled, listened to and filled.
    _isStaticClass = _innerClass.isStatic();
    init();
  }

  @Override
  protected String getTitle() {
    return RefactoringArb.getString(239);
  }

  @Override
  protected JComponent getDefaultFocusedComponent() {
    return _classNameComponent;
  }

  @Override
  protected int getDefaultPreferences() {
    return 0;
  }

  @Override
  protected String getHelpTopicID() {
    return "f1_jrf_dmoveinnerclass_html";
  }

  @Override
  protected void updateOKButton() {
    // Skips validation until the base class reports the dialog as initialized.
    if (!isInitialized())
      return;
    boolean enabled = true;
    String message = null;

    // check that we have a valid class name
    String className = getClassName();
    Project proj = getContext().getProject();
    String pkgName = _innerClass.getPackageName();
    NameValidation vold =
      NameValidation.validateClassName(proj, pkgName, className, true);

    message = vold.getMessage();
    enabled = vold.isValid();

    // A bad class name ends the check here, so the field name is not examined and the class-name
    // message is the one shown.
    if (!enabled){
      setMessage(vold.getMessage(), false);
      setOKButtonEnabled(false);
      return;
    }

    // check that the field name is not the name of an existing member
    String fieldName = getFieldName();
    // The field name is null for a static inner class, so this check is skipped. An empty name
    // disables OK but keeps the class-name message. A name starting with an upper-case letter gets
    // a warning message, yet OK stays enabled.
    if (fieldName != null) {
      if (fieldName.length() == 0)
        enabled = false;
      else {
        String tempmsg = canIntroduceVariable(fieldName);
        if (tempmsg != null) {
          message = tempmsg;
          enabled = false;
        } else if (Character.isUpperCase(fieldName.charAt(0)))
          message = RefactoringArb.getString(67);
      }
    }

    setMessage(message, enabled);
    setOKButtonEnabled(enabled);
  }

  // check that the field name is a valid identifier and not the name of an existing member
  private String canIntroduceVariable(String fieldName){
    String message = null;
    if (!IdeUtil.isJavaIdentifier(fieldName)){
      message = RefactoringArb.getString(68);
    }
    else if (IdeUtil.isJavaReservedWord(fieldName)) {
      message = RefactoringArb.getString(68);
    }
    else {
      // The member lookup adds an underscore prefix: typing "outer" looks for an existing field
      // "_outer" in the inner class.
      JavaField field = _innerClass.getField("_"+fieldName);
      if (field != null) {
        // The entered name, without the underscore, is inserted into the message template.
        message = MessageFormat.format(RefactoringArb.getString(36),
                                       new Object[] {fieldName});
      }
    }
    return message;
  }

  /**
   * Left empty, so the preference value passed in is not changed by this dialog.
   */
  @Override
  protected void updateSettings(CopyableInteger preferences) {

  }

  protected void init() {
    // add label, textfield 
    setLayout(new GridBagLayout());
    JLabel classNameLabel = new JLabel();
    _classNameComponent = new JTextField();
    ResourceUtils.resLabel(classNameLabel, _classNameComponent,
                           RefactoringArb.getString(238));
    // The class name field is always watched for edits; the two combo boxes are watched only for
    // non-static classes, below.
    updateOnChanges(_classNameComponent);


    // add label, combo box
    JLabel fieldNameLabel = new JLabel();
    _fieldNameModel = new DefaultListComboBoxModel();
    _fieldNameComponent = new JComboBox(_fieldNameModel);
    _fieldNameComponent.setEditable(true);
    ResourceUtils.resLabel(fieldNameLabel, _fieldNameComponent,
                           RefactoringArb.getString(241));

    // add label, combo box
    JLabel paramNameLabel = new JLabel();
    _paramNameModel = new DefaultListComboBoxModel();
    _paramNameComponent = new JComboBox(_paramNameModel);
    _paramNameComponent.setEditable(true);
    ResourceUtils.resLabel(paramNameLabel, _paramNameComponent,
                           RefactoringArb.getString(216));

    // For a static inner class both boxes stay disabled and have no change listeners, and
    // getFieldName and getParameterName return null.
    if (_isStaticClass) {
      _fieldNameComponent.setEnabled(false);
      _paramNameComponent.setEnabled(false);
    }
    else {
      updateOnChanges(_fieldNameComponent);
      updateOnChanges(_paramNameComponent);
    }

    // add the message area
    JLabel message = new JLabel();
    // Make the message area as large as fieldNameLabel
    message.setPreferredSize(fieldNameLabel.getPreferredSize());
    setMessageLabel(message);            // defined in base class


    Insets insets = new Insets(2, 2, 2, 2);
    add(classNameLabel,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
                               GridBagConstraints.NONE, insets, 0, 0));
    add(_classNameComponent,
        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                               GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(fieldNameLabel,
        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
                               GridBagConstraints.NONE, insets, 0, 0));
    add(_fieldNameComponent,
        new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                               GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(paramNameLabel,
        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
                               GridBagConstraints.NONE, insets, 0, 0));
    add(_paramNameComponent,
        new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                               GridBagConstraints.HORIZONTAL, insets, 0, 0));
    // The message sits in row 4, leaving row 3 empty. It spans both columns and, with a vertical
    // weight of 1.0, takes the spare height while anchored bottom-left.
    add(message,
        new GridBagConstraints(0, 4, 2, 1, 1.0, 1.0, GridBagConstraints.SOUTHWEST,
                               GridBagConstraints.HORIZONTAL, insets, 0, 0));

    // The class name is pre-filled with the inner class's current name, so the dialog opens with a
    // candidate name already entered.
    _classNameComponent.setText(_innerClass.getName());

    if(!_isStaticClass)
      fillSuggestedNames();
  }

  protected void fillSuggestedNames() {

    // Suggestions come from the name of the class that owns the inner class.
    JavaClass type = _innerClass.getOwningClass();
    String text = type.getName();
    List vec = JotNaming.suggestNamesFromCamelWord(text);

    // Clearing both models first means a repeated call replaces the suggestions instead of adding
    // duplicates.
    _fieldNameModel.removeAllElements();
    _paramNameModel.removeAllElements();

    // Each suggestion is added to both lists, as a field-style name and as a variable-style name,
    // so the two lists keep the same length and order.
    for (int i=0; i<vec.size();i++) {
      String suggestion = (String)vec.get(i);
      _fieldNameModel.addElement(JotNaming.FIELD_FORMATER.toString(suggestion));
      _paramNameModel.addElement(JotNaming.VARIABLE_FORMATER.toString(suggestion));
    }
  }

  public String getClassName() {
    return _classNameComponent.getText();
  }

  public String getFieldName(){
    String txt = null;
    if(!_isStaticClass) {
      // This reads the editor's current item, not the selection, so text the user has typed counts
      // even if it was never chosen from the list.
      ComboBoxEditor editor = _fieldNameComponent.getEditor();
      Object obj = editor.getItem();
      txt = obj.toString();
    }
    return txt;
  }

  public String getParameterName(){
    String txt = null;
    if(!_isStaticClass) {
      // This reads the editor's current item, so a typed parameter name is returned just as a
      // picked one is.
      ComboBoxEditor editor = _paramNameComponent.getEditor();
      Object obj = editor.getItem();
      txt = obj.toString();
    }
    return txt;
  }

  //=========================================================
  // PRIVATE DATA
  //=========================================================
  // The class that is being moved
  private final SourceClass _innerClass;
  /**
   * This is fixed at construction and controls both the layout and what the name getters return.
   */
  private final boolean _isStaticClass;
  /**
   * The field and parameter boxes are editable combo boxes backed by the models filled in
   * fillSuggestedNames.
   */
  private JComboBox _fieldNameComponent;
  private DefaultListComboBoxModel _fieldNameModel;
  private JComboBox _paramNameComponent;
  private DefaultListComboBoxModel _paramNameModel;
  // holds the name of the class
  private JTextField _classNameComponent;

  // preference key for default settings
  private static final String PREFERENCE_KEY = "MOVE_INNER_DEFAULTS";
}
