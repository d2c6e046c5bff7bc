/*
 * Shows the usages dialog for one field; it has no "What" panel, so FindDialog lays out only the
 * "Where" options, the scope chooser and the new-tab option. The constructor stores the field and
 * then runs the shared init(), and the title is built from the field and its owning class.
 */
package oracle.jdevimpl.refactoring.search;

import java.text.MessageFormat;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;

/**
 * Simple dialog for Find Field usages.
 *
 */
public class FindFieldDialog extends FindDialog
{
    public static final String PREFERENCE_KEY = "FIND_FIELD_DLG_DEFAULTS";

    /**
     * Set before init() runs, and read by getTitle for the dialog title.
     */
    private JavaField _javaField;


    public FindFieldDialog(Context context, JavaField javaField) {
        super(PREFERENCE_KEY, context);
        _javaField = javaField;
        init();
    }
    

    protected String getTitle() {
        JavaClass owningClass = _javaField.getOwningClass();
        String className = owningClass.getName();
        String fieldName = _javaField.getName();
        
        // The class prefix is dropped when the owning class's simple name is empty; for example,
        // class "Foo" and field "bar" give "Foo.bar", but an empty class name gives just "bar".
        String fullName = (className.length() > 0 ? className + "." : "") + fieldName;
        return MessageFormat.format(RefactoringArb.getString(44), fullName);
    }
    
    
    /**
     * No preference bits set by default.
     */
    protected int getDefaultPreferences() {
        return 0;
    }
    

    protected void updateSettings(CopyableInteger settings) {
        super.updateSettings(settings);
    }


    protected JPanel createWhatPanel() {
        return null;
    }
    

    protected void updateOKButton() {
    }


    protected JComponent getDefaultFocusedComponent() {
        // This checkbox exists because canSearchComments keeps its default of true in this dialog.
        return _searchComments;
    }


    protected String getHelpTopicID() {
        return "f1_jed_usages_of_field_dlg_html"; // No I18N
    }

}
