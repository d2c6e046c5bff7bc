package oracle.jdevimpl.refactoring.oprs.move;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.util.NameValidation;

/**
 * Ui for gathering information asked when a secondary top level class is moved to its own file.
 */
public class MoveSecondaryClassDialog extends BaseDialog
{
    /**
     * The prefernces key used to cache information.
     */
    private static final String PREFERENCE_KEY = "MOVE_SEC_DEFAULTS";
    /**
     * The class to move.
     */
    private SourceClass _sourceClass;
    /**
     * The component for gathering the class name. 
     */
    private JTextField _classNameComponent;

    /**
     * Returns the dialog title.
     */
    protected String getTitle()
    {
        // The same resource as the operation name, so the dialog title and the command name match.
        return RefactoringArb.getString(237);
    }    
    
    /**
     * Constructor.
     * @param context The contect for the selected class.
     * @param secondaryClass  The class to be mvoed.
     */
    public MoveSecondaryClassDialog(Context context, SourceClass secondaryClass)
    {
        super(PREFERENCE_KEY, context);
        _sourceClass = secondaryClass;        
        init();
    }
    
    /**
     * Returns a component to give focus to after the dialog is shown.
     */
    protected JComponent getDefaultFocusedComponent()
    {
        return _classNameComponent;
    }    
    /**
     * Get default preferences that are set on this dialog.
     */
    protected int getDefaultPreferences()
    {
        // This dialog has no checkboxes, so it has no preference bits.
        return 0;
    }
    
    protected String getHelpTopicID()
    {
        return "f1_jrf_dmovesecondaryclass_html";
    }
    
    /**
     * Emables or disable OK based on the inputs.
     */
    protected void updateOKButton() 
    {
        if (isInitialized()) 
        {
            String className = getClassName();
            Project project = getContext().getProject();
            String packageName = _sourceClass.getPackageName();
            // The name is checked in the class's current package, because the new file is created
            // next to the old one and keeps its package.
            NameValidation classNameValidation = NameValidation.validateClassName(project, packageName, className, false);      
            boolean isValid = classNameValidation.isValid();
            setMessage(classNameValidation.getMessage(), isValid);
            setOKButtonEnabled(isValid);            
        }
    }

    /**
     * With no preference bits there is nothing to store.
     */
    protected void updateSettings(CopyableInteger settings)
    {
        // nothing to do here
    }
    
    protected void init()
    {                
        setLayout(new GridBagLayout());

        // Output some text above the field.
        JLabel classNameLabel = new JLabel();
        _classNameComponent = new JTextField();

        // Associate the label with the text field.
        ResourceUtils.resLabel(classNameLabel,
                               _classNameComponent,
                               RefactoringArb.getString(238));

        // Make the OK button enabled in response to user changes.
        updateOnChanges(_classNameComponent);
        
        // Set the message label.
        JLabel message = new JLabel();
        // The message label is sized like the field label, so its row has a height even while
        // empty.
        message.setPreferredSize(classNameLabel.getPreferredSize());
        setMessageLabel(message);
        
        Insets insets = new Insets(2, 2, 2, 2);
        
        // Add everything to the dialog.
        add(classNameLabel,
          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
                                 GridBagConstraints.NONE, insets, 0, 0));
        add(_classNameComponent,
          new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.HORIZONTAL, insets, 0, 0));                                                        
        // Row 4, two columns wide, with weights of 1.0: the message sits below the field and takes
        // the leftover space.
        add(message,
          new GridBagConstraints(0, 4, 2, 1, 1.0, 1.0,
                                 GridBagConstraints.SOUTHWEST,
                                 GridBagConstraints.HORIZONTAL, insets, 0, 0));    
        // Set the default class name to the class's current name.
        _classNameComponent.setText(_sourceClass.getName());
    }

    public String getClassName()
    {
        return _classNameComponent.getText();
    }
}
