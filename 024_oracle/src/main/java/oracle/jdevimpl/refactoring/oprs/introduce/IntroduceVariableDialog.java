/*
 * Abstract dialog panel for introducing a named variable, with an editable name combo filled with
 * suggestions, an optional type combo, a final checkbox, an optional replace-all checkbox and a
 * message line. Subclasses supply the title, preference key and list of suggested names. Each edit
 * of the name text reruns updateOKButton, which validates the name, shows a message and enables or
 * disables OK. The final checkbox starts from a stored preference bit, and updateSettings writes
 * it back. All components are created in init, so the getters depend on init having run.
 */
package oracle.jdevimpl.refactoring.oprs.introduce;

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
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import oracle.ide.Context;
import oracle.ide.controls.DefaultListComboBoxModel;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.util.JotNaming;

public abstract class 
IntroduceVariableDialog extends IntroduceDialog
{

    // preference bits
    private static final int PREF_FINAL = 1;
    // components
    private JComboBox _nameComponent;
    /**
     * Created in init; its state is stored under the PREF_FINAL bit of the dialog settings.
     */
    private JCheckBox _finalCheckbox;
    /**
     * Holds the current name suggestions; fillSuggestedNames rebuilds it whenever it runs.
     */
    private DefaultListComboBoxModel _nameModel;
    // modifier states
    private boolean _userChangedName;

    // ------------------------------------------------------------------

    /**
     * @return the name of the dialog
     */
    protected abstract String getTitle();

    /**
     * @return the base preference key for this dialog
     */
    protected abstract String getPreferenceKey();

    // ------------------------------------------------------------------

    IntroduceVariableDialog(String preferenceKey, Context context, SourceExpression selectedExpression,
                            SourceElement[] replacableExpressions)
    {
        super(preferenceKey, context, selectedExpression, replacableExpressions);
    }
    
    /**
     * @return a reference to the component that should have focus initially
     */
    protected final JComponent getDefaultFocusedComponent()
    {
        return _nameComponent;
    }

    /**
     * Same as method in superclass, but handles the check to see if valid identifier.
     */
    protected final void
    updateOKButton()
    {
        // Edits made while the dialog is still being built reach this method through the document
        // listener; they are ignored until the dialog reports it is initialized.
        if (isInitialized() == true)
        {
            String message = "";
            boolean isValid = true;
            String name = getVariableName();
            if (name != null)
            {
                // An empty name disables OK without showing any error text.
                if (name.length() == 0)
                {
                    isValid = false;
                }
                else
                {
                    String canMsg = canIntroduceVariable(_sourceElement, name);
                    if (canMsg != null)
                    {
                        message = canMsg;
                        isValid = false;
                    }
                    else if (Character.isUpperCase(name.charAt(0)))
                    {
                        message = RefactoringArb.getString(67);
                    }
                }

                setMessage(message, isValid);
                setOKButtonEnabled(isValid);
            }
        }
    }

    /**
     * Validates the element name entered and allowed.
     *
     * @return error message or null if the name is acceptable.
     */
    private final static String
    canIntroduceVariable(SourceElement context, String name)
    {
        String errorMessage = null;
        // Syntax is checked first: a name like "2x" or "class" gets the invalid-identifier
        // message, and only a well-formed name is checked against names already in scope.
        if (IdeUtil.isJavaIdentifier(name) == false || IdeUtil.isJavaReservedWord(name) == true)
        {
            errorMessage = RefactoringArb.getString(68);
        }
        else if (JotNaming.canIntroduceVariable(context, name) == false)
        {
            // The rejected name is inserted into the localized template for this message.
            errorMessage = MessageFormat.format(RefactoringArb.getString(36), name);
        }
        return errorMessage;
    }

    /**
     * Stores the final checkbox state in the settings.
     */
    protected final void
    updateSettings(CopyableInteger prefs)
    {
        prefs.setBit(PREF_FINAL, isFinal());
    }

    // ------------------------------------------------------------------
    
    /**
     * Builds the components and layout of this dialog.
     */
    protected final void 
    init()
    {
        setLayout(new GridBagLayout());
        
        JLabel nameLabel = new JLabel();
        _nameModel = new DefaultListComboBoxModel();
        _nameComponent = new JComboBox(_nameModel);
        // Editable so the user can type any name, not only pick one of the suggestions.
        _nameComponent.setEditable(true);
        ResourceUtils.resLabel(nameLabel, _nameComponent, RefactoringArb.getString(61));
        
        ComboBoxEditor cbe = _nameComponent.getEditor();
        Component editorComponent = cbe.getEditorComponent();
        // The listener is attached only when the combo editor is a JTextField; with any other
        // editor, typing does not trigger revalidation.
        if (editorComponent instanceof JTextField)
        {
            JTextField textComponent = (JTextField) editorComponent;
            Document document = textComponent.getDocument();
            document.addDocumentListener(new  DocumentListener()
                {
                    public void insertUpdate(DocumentEvent e)
                    {
                        // Each document event revalidates the name and marks it as user-changed;
                        // programmatic text changes fire these events too, which is why
                        // fillSuggestedNames restores the flag afterwards.
                        updateOKButton();
                        _userChangedName = true;
                    }
                    
                    public void removeUpdate(DocumentEvent e)
                    {
                        updateOKButton();
                        _userChangedName = true;
                    }
                    
                    public void changedUpdate(DocumentEvent e)
                    {
                        updateOKButton();
                        _userChangedName = true;
                    }
                });
        }
         
        // When no type combo is returned, grid row 0 stays empty and the layout starts with the
        // name row.
        JComboBox typeComponent = createTypeComponent(); // could be null
        JLabel typeLabel = null;
        if (typeComponent != null)
        {
            typeLabel = new JLabel();
            ResourceUtils.resLabel(typeLabel, typeComponent, RefactoringArb.getString(60));
        }
        
        _finalCheckbox = new JCheckBox();

        ResourceUtils.resButton(_finalCheckbox, RefactoringArb.getString(278));

        int occurenceCount = getOccurenceCount();
        // The replace-all option appears only when there are at least two occurrences; for 3
        // occurrences the label template receives the string "3".
        if (occurenceCount > 1)
        {
            _replaceAll = new JCheckBox();
            String templateText = RefactoringArb.getString(62);
            String labelText = MessageFormat.format(templateText, new String[] { Integer.toString(occurenceCount) });
            ResourceUtils.resButton(_replaceAll, labelText);
        }
        
        JLabel message = new JLabel();
        // Borrowing the checkbox's size makes the message row reserve one line of height even
        // while its text is empty.
        message.setPreferredSize(_finalCheckbox.getPreferredSize()); // trick for GridBagLayout.
        
        setMessageLabel(message);
        
        CopyableInteger data = getSettings();

        // The saved preference decides whether the final checkbox starts checked.
        boolean preferFinal = data.isBitSet(PREF_FINAL);
        _finalCheckbox.setSelected(preferFinal);

        Insets inset = new Insets(2, 2, 2, 2);

        if (typeComponent != null)
        {
            // Labels sit in column 0, aligned right with no stretch; the fields in column 1 take
            // all extra width through weightx 1.0.
            add(typeLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, inset, 0,0));
            add(typeComponent, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, inset, 0,0));
        }
        add(nameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, inset, 0,0));
        add(_nameComponent, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, inset, 0,0));
        // The checkbox and message rows span both columns and share extra height through weighty
        // 1.0, keeping them anchored toward the bottom left.
        add(_finalCheckbox, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, inset, 0,0));
        
        if (_replaceAll != null)
        {
            add(_replaceAll, new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, inset, 0,0));
        }
        
        add(message, new GridBagConstraints(0, 4, 2, 1, 1.0, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, inset, 0,0));

        // Runs last, because it reads the selected type and fills _nameModel and _nameComponent,
        // which are created above.
        fillSuggestedNames();
    }

    /**
     * Fills in list of names suggested for a new variable of the current
     * selected type.
     */
    protected final void
    fillSuggestedNames()
    {
        JavaType selectedType = getSelectedJavaType();
        // Suggestions are based on the element type, so an array of long yields names derived from
        // long.
        if (selectedType.isArray())
        {
            selectedType = selectedType.getComponentType(); // turns long[] to just long
        }

        String typeName = selectedType.getRawName();
        List names = getVariableNames(typeName);
        // The top suggestion becomes the default name; an empty suggestion list leaves the field
        // blank.
        String preferredName = (names.isEmpty()) ? "" : names.get(0).toString();
        
        // The flag is saved because removing elements and calling setItem below change the editor
        // text and fire the document listener, which would otherwise mark the name as
        // user-changed.
        boolean temp = _userChangedName;

        ComboBoxEditor editor = _nameComponent.getEditor();
        Object existingContent = editor.getItem();
        _nameModel.removeAllElements();
        for (int i=0; i<names.size(); i++)
        {
            Object o = names.get(i);
                
            _nameModel.addElement(o);
        }

        // Text the user typed survives a change of type; otherwise the new top suggestion replaces
        // the old name.
        Object valueToSet = (temp == true)?existingContent:preferredName;
        editor.setItem(valueToSet);
        
        _userChangedName = temp;
    }

    /**
     * Must return list of suggested variable names, highest priority
     * item first. An empty list leaves the name empty.
     * 
     * @param suggestedName raw name of the selected type (the component
     * type for arrays), used as the basis for the names.
     */
    protected abstract List getVariableNames(String suggestedName);

    /**
     * @return introduced variable's name
     */
    public final String
    getVariableName()
    {
        ComboBoxEditor cbe = _nameComponent.getEditor();
        Object o = cbe.getItem();
        // Returns the editor's current text, so a typed name counts even when it is not in the
        // suggestion list.
        return o.toString();
    }    
    
    /**
     * @return true when introduced variable is final
     */
    public final boolean 
    isFinal()
    {
        return _finalCheckbox.isSelected();
    }

}
