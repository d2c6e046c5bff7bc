/*
 * Dialog that asks for a variable name and a "final" choice for making the given method static.
 * The constructor stores the method, then init builds the form, restores the final checkbox from
 * the saved settings bit and fills the name combo with names suggested from the owning class.
 * updateOKButton checks the name typed in the editable combo against identifier rules and scope
 * clashes, and sets the message and OK button to match. updateSettings writes the checkbox back
 * into the settings so it becomes the next default.
 */
package oracle.jdevimpl.refactoring.oprs.makestatic;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.ComboBoxEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.controls.DefaultListComboBoxModel;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.util.JotNaming;

public class MakeStaticDialog extends BaseDialog {
  /**
   * Key under which this dialog's settings are stored; getDefaultPreferences returns 0, so the
   * PREF_FINAL bit starts clear in the defaults.
   */
  private static final String PREFERENCE_KEY = "MAKE_STATIC_DEFAULTS";

  /**
   * Bit in the settings integer that holds the final checkbox; init reads it and updateSettings
   * writes it.
   */
  protected static final int PREF_FINAL = 0x01;

  private JComboBox _nameComponent;

  private JCheckBox _finalCheckbox;

  private DefaultListComboBoxModel _nameModel;

  /**
   * Method being made static; its owning class seeds the suggested names, and it is the scope used
   * to check for name clashes.
   */
  private SourceMethod _sourceMethod;

  protected String getTitle()
  { return RefactoringArb.getString(277); }


  public MakeStaticDialog(Context context,SourceMethod sourceMethod)
  { super(PREFERENCE_KEY, context);
    // Must be set before init runs, because init ends with fillSuggestedNames, which reads this
    // method's owning class.
    _sourceMethod=sourceMethod;
    init();
  }

  protected JComponent getDefaultFocusedComponent() 
  { return _nameComponent; }

  protected int getDefaultPreferences()
  { return 0; }
  
  protected String getHelpTopicID() 
  { return "f1_jrf_dmakestatic_html";}

  /**
   * Does nothing until initialized or when the editor holds null. An empty name disables OK with
   * no message; a non-identifier or clashing name shows its reason and disables OK; a name
   * starting in uppercase, such as "Foo", shows text 67 but leaves OK enabled.
   */
  protected void updateOKButton() 
  { if (isInitialized()) { 
      String message = "";
      boolean isValid = true;
      String variableName = getVariableName();
      if (variableName != null) {
        if (variableName.length()==0) {
          isValid = false;
        } else {
          String canIntroduceVariable = canIntroduceVariable(_sourceMethod,variableName);
          if (canIntroduceVariable != null) {
            message = canIntroduceVariable;
            isValid = false;
          } else if (Character.isUpperCase(variableName.charAt(0))) {
              message=RefactoringArb.getString(67);
          }
        }
        setMessage(message,isValid);
        setOKButtonEnabled(isValid);
      }
    }
  }

  /**
   * Returns null when the name can be used, otherwise the reason: text 68 for a non-identifier or
   * a reserved word such as "class", and text 36 formatted with the name when JotNaming rejects it
   * in the selection's scope.
   */
  private static String canIntroduceVariable(SourceElement selection,String variableName) {
    String message = null;
    if (!IdeUtil.isJavaIdentifier(variableName)) {
      message=RefactoringArb.getString(68);
    } else if (IdeUtil.isJavaReservedWord(variableName)) {
      message=RefactoringArb.getString(68);
    } else if (!JotNaming.canIntroduceVariable(selection,variableName)) {
      message=MessageFormat.format(RefactoringArb.getString(36),new Object[] {variableName});
    }
    return message;
  }

  /**
   * Stores the checkbox state in the PREF_FINAL bit so the choice is restored the next time the
   * dialog opens.
   */
  protected void updateSettings(CopyableInteger settings) 
  { settings.setBit(PREF_FINAL,isFinal());
  }

  @SuppressWarnings("unchecked")
  protected void init() 
  { setLayout(new GridBagLayout());
    JLabel nameLabel = new JLabel();
    _nameModel=new DefaultListComboBoxModel();
    _nameComponent =new JComboBox<>(_nameModel);
    _nameComponent.setEditable(true);
    ResourceUtils.resLabel(nameLabel,_nameComponent,
                           RefactoringArb.getString(61));
    // In an editable combo the typed text lives in the editor component, so change tracking is
    // attached to that text field when it is one, not to the combo's selection.
    ComboBoxEditor editor = _nameComponent.getEditor();
    Component editorComponent = editor.getEditorComponent();
    if (editorComponent instanceof JTextField) {
      JTextField nameTextField = (JTextField) editorComponent;
      updateOnChanges(nameTextField);
    }
    
    _finalCheckbox=new JCheckBox();
    ResourceUtils.resButton(_finalCheckbox,RefactoringArb.getString(278));
    JLabel message = new JLabel();
    // The message label is given the checkbox's preferred size so its row has room even while no
    // message is shown.
    message.setPreferredSize(_finalCheckbox.getPreferredSize());
    setMessageLabel(message);
    CopyableInteger data = getSettings();
    boolean preferFinal=data.isBitSet(PREF_FINAL);
    _finalCheckbox.setSelected(preferFinal);
    
    // Layout
    final Insets insets = new Insets(2,2,2,2);
    // The label and the combo share row 1, and only the combo stretches horizontally; the checkbox
    // and the message each span both columns, in rows 2 and 4.
    add(nameLabel,new GridBagConstraints(0,1,1,1,0.0,0.0,GridBagConstraints.NORTHEAST,GridBagConstraints.NONE,insets,0,0));
    add(_nameComponent,new GridBagConstraints(1,1,1,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,insets,0,0));
    add(_finalCheckbox,new GridBagConstraints(0,2,2,1,1.0,1.0,GridBagConstraints.SOUTHWEST,GridBagConstraints.HORIZONTAL,insets,0,0));
    add(message,new GridBagConstraints(0,4,2,1,1.0,1.0,GridBagConstraints.SOUTHWEST,GridBagConstraints.HORIZONTAL,insets,0,0));

    // Runs after the combo and its model exist, and it needs _sourceMethod, which the constructor
    // set before calling init.
    fillSuggestedNames();
  }

  @SuppressWarnings("unchecked")
  protected void fillSuggestedNames() 
  { JavaClass owningClass=_sourceMethod.getOwningClass();
    String typeName=owningClass.getName();
    List names=JotNaming.suggestNamesFromCamelWord(typeName);
    _nameModel.removeAllElements();
    for (int i=0;i<names.size();i++)
    { Object name=names.get(i);
      _nameModel.addElement(name);
    }
  }

  /**
   * Reads the editor's item rather than the selected item, so text that is typed but not yet
   * committed is the text that gets validated.
   */
  public String getVariableName()
  { ComboBoxEditor editor = _nameComponent.getEditor();
    Object item = editor.getItem();
    return item.toString();
  }

  public boolean isFinal()
  { return _finalCheckbox.isSelected();
  }
}
