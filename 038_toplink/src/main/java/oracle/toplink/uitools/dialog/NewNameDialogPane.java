/*
 * Option dialog that asks for a single name in a text field and serves both creating and renaming.
 * initialize builds the field and attaches a document listener that reruns updateDialog on every
 * edit while the dialog is visible. prepareDialog runs the same check once and fills any unset
 * title, description and icon from the resource bundle, depending on create or rename mode.
 * updateDialog trims the text and rejects, in order, an empty name, the original name when reuse
 * is off, a name already in the existing-names list, and text that validate refuses; each
 * rejection disables the confirm action and sets an error message. The firstTime flag suppresses
 * the first two messages on the opening check, so an untouched dialog shows no error.
 */
package oracle.toplink.uitools.dialog;

import java.text.Collator;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.toplink.uitools.DocumentAdapter;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;

public class NewNameDialogPane extends OptionDialogPane
{
    private boolean canReuseOriginalName;
    private Collection existingNames;
    /**
     * prepareDialog sets this true so the opening check disables confirm for an empty or unchanged
     * name without showing an error. It is cleared once the text passes those two checks.
     */
    private boolean firstTime;
    private String originalName;
    private OTextField textField;
    private boolean createDialog;
    
    /**
     * When true, a name that matches the original name ignoring case is not reported as already
     * used. It is set by setOriginalName with a non-null name, or by setIsRename.
     */
    private boolean isRename;


    public NewNameDialogPane() {
        super();
    }
    public NewNameDialogPane(String title) {
        super(title);
    }

    
    public boolean canReuseOriginalName() {
        return canReuseOriginalName;
    }
    
    protected DocumentListener createDocumentListener() {
        return new TextFieldDocumentHandler();
    }
    protected OTextField createTextField() {
        return new OTextField();
    }
    
    protected Collection getExistingNames() {
        return existingNames;
    }
    protected String getOriginalName() {
        return originalName;
    }
    /**
     * Surrounding whitespace is dropped, so a field holding only spaces counts as empty.
     */
    public String getNewName() {
        return getTextField().getText().trim();
    }
    protected OTextField getTextField() {
        return textField;
    }
    
    protected void initialize() {
        super.initialize();
        // The defaults are create mode, a reusable original name, and this help topic. Callers can
        // change any of them before the dialog is prepared.
        setTopicID("dialog.rename");
        setCreateDialog(true);
        setAction("ok space cancel", 4);
        setCanReuseOriginalName(true);
        setMinimumWidth(450);
        
        textField = createTextField();
        textField.addDocumentListener(createDocumentListener());
        setOptionPanel(textField, true);
    }
    public boolean isCreateDialog() {
        return createDialog;
    }
    public void setCanReuseOriginalName(boolean canReuseOriginalName) {
        this.canReuseOriginalName = canReuseOriginalName;
    }
    public void setCreateDialog(boolean createDialog) {
        this.createDialog = createDialog;
    }
    public void setExistingNames(Collection existingNames) {
        this.existingNames = existingNames;
    }
    
    /**
     * Copies the names into a new Vector. Each element is cast to String, so any other type throws
     * ClassCastException, and a null iterator clears the list.
     */
    public void setExistingNames(Iterator existingNames) {
        if (existingNames == null) {
            this.existingNames = null;
            return;
        }
        
        Vector names = new Vector();
        
        while (existingNames.hasNext()) {
            String name = (String) existingNames.next();
            names.add(name);
        }
        
        setExistingNames(names);
    }
    public void setOriginalName(String originalName) {
        this.originalName = originalName;
        
        OTextField textField = getTextField();
        textField.setText(originalName);
        
        // A null name leaves firstTime and isRename unchanged, so clearing the original name does
        // not switch off rename mode.
        if (originalName != null) {
            firstTime = false;
            isRename = true;
        }
    }
    /**
     * Set the regular expression type used for validating the current content of the text field.
     *
     * @param regularExpressionType regular expression type
     */
    public void setRegularExpression(int regularExpressionType) {
        getTextField().setRegularExpression(regularExpressionType);
    }

    /**
     * Set the regular expression pattern used for validating the current content of the text field.
     *
     * @param regularExpression regular expression pattern
     */
    public void setRegularExpression(Pattern regularExpression) {
        getTextField().setRegularExpression(regularExpression);
    }

    protected void updateDialog() {
        ResourceBundle resourceBundle = UIToolsCore.getCore().getResourceBundle();
        String text = getNewName();
        
        if (text.length() == 0) {
            if (! firstTime) {
                firstTime = false;
                setErrorMessage(resourceBundle.getString("value.empty"));
            }
            
            getDefaultConfirmedAction().setEnabled(false);
            return;
        }
                    
        // Uses exact, case-sensitive equality. With original "Dept" and reuse off, "Dept" is
        // rejected here, but "dept" passes on to the existing-names check.
        if (! canReuseOriginalName() && text.equals(getOriginalName())) {
            if (! firstTime) {
                firstTime = false;
                setErrorMessage(resourceBundle.getString("value.original"));
            }
            
            getDefaultConfirmedAction().setEnabled(false);
            return;
        }
        
        firstTime = false;
        
        if (getExistingNames() != null) {
            Collection existingNames = getExistingNames();
            Iterator iter = existingNames.iterator();
            String existingName;

            while (iter.hasNext()) {
                existingName = (String) iter.next();
                // PRIMARY strength makes the comparison ignore case differences in the default
                // locale, so "Employee" and "employee" compare as equal.
                Collator ignoreCaseCollator = Collator.getInstance();
                ignoreCaseCollator.setStrength(Collator.PRIMARY);

                // Determine if the name is already used by another entry
                boolean alreadyExist = (ignoreCaseCollator.compare(text, existingName) == 0);
                boolean isNotOriginalName = true;
                // In rename mode, text that equals the original ignoring case is never reported as
                // used, even if the original appears in the existing names. For example, renaming
                // "employee" to "EMPLOYEE" is accepted.
                if(isRename()){
                    isNotOriginalName = (ignoreCaseCollator.compare(text, getOriginalName()) != 0);
                }

                if (alreadyExist && isNotOriginalName) {
                    setErrorMessage(resourceBundle.getString("value.used"));
                    getDefaultConfirmedAction().setEnabled(false);
                    return;
                }
            }
        }
        
        // Subclasses override validate to add their own rules. It runs only after the empty,
        // original-name and duplicate checks pass.
        boolean valid = validate(text);
        
        if (valid) {
            clearErrorMessage();
            getDefaultConfirmedAction().setEnabled(true);
        }
        else {
            setErrorMessage(resourceBundle.getString("value.invalid"));
            getDefaultConfirmedAction().setEnabled(false);
        }
    }
    protected boolean validate(String text) {
        return true;
    }
    
    protected void prepareDialog(JDialog dialog) {
        // Resetting firstTime before the check keeps an empty or unchanged name from showing an
        // error when the dialog first opens.
        firstTime = true;
        updateDialog();
        
        UIToolsCore core = UIToolsCore.getCore();
        ResourceBundle resourceBundle = core.getResourceBundle();
        
        // Defaults fill only values that are still null, so a title or description set by the
        // caller takes precedence. Only rename mode supplies a default icon, and its description
        // title is built from the original name.
        if (isCreateDialog()) {
            if (getTitle() == null) {
                setTitle(resourceBundle.getTitle("newName.new"));
            }
            
            if (getDescription() == null) {
                setDescription(resourceBundle.getDescription("newName.new"));
            }
            
            if (getDescriptionTitle() == null) {
                setDescriptionTitle(resourceBundle.getTitle("newName.new.description"));
            }
        }
        else {
            if (getTitle() == null) {
                setTitle(resourceBundle.getTitle("newName.rename"));
            }
            
            if (getDescription() == null) {
                setDescription(resourceBundle.getDescription("newName.rename"));
            }
            
            if (getDescriptionIcon() == null) {
                setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("rename.large"));
            }
            
            if (getDescriptionTitle() == null) {
                setDescriptionTitle(resourceBundle.getTitle("newName.rename.description", getOriginalName()));
            }
        }
            
        // Called after the defaults are filled, so they are already set when the base preparation
        // runs.
        super.prepareDialog(dialog);
    }
    
    private class TextFieldDocumentHandler extends DocumentAdapter
    {
        public void documentChanged(DocumentEvent event) {
            JDialog dialog = getDialog();
                        
            // Edits made while the dialog is hidden, such as setOriginalName before showing, are
            // not checked here; prepareDialog checks them when the dialog is prepared.
            if (dialog != null && dialog.isVisible()) {
                updateDialog();
            } 
        }
    }
    
    public boolean isRename() {
        return isRename;
    }
    
    public void setIsRename(boolean isRename) {
        this.isRename = isRename;
    }
}
