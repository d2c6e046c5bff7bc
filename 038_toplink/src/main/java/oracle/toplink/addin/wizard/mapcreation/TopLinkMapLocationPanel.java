/*
 * Backs the single-page create-map dialog. populate fills the name field with a generated unique
 * map name, picks a default connection and platform, and stores the project that the
 * name-uniqueness checks use. Each of the three listeners re-runs inputIsValid on every input
 * change and enables or disables the dialog's OK button to match. The owning dialog has to be
 * attached with setOwningDialog after the dialog is built; until then changes only update the
 * fields. getErrors and topLinkMapNameIsValid add a per-project uniqueness rule on top of the base
 * panel's checks.
 */
package oracle.toplink.addin.wizard.mapcreation;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.toplink.addin.utils.MWJDevUtils;
import oracle.toplink.uitools.DocumentAdapter;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.Utility;

public class TopLinkMapLocationPanel extends AbstractTopLinkMapLocationPanel {
    
    private Project project;
    private JEWTDialog owningDialog; 
    
    public TopLinkMapLocationPanel() {
        super();
    }
    
    /**
     * Must run before any validation, because the uniqueness checks read the project stored here.
     * When there are fewer than two connections, the first item is chosen instead of the second.
     */
    public void populate(Context dataContext) {
        setProject(dataContext.getProject());
        initializeTlMapNameTextField(dataContext);
        //select the second item by default if it is available
        if(connectionPanel.getConnCombo().getItemCount() > 1) {
            connectionPanel.getConnCombo().setSelectedIndex(1);
        } else {
            connectionPanel.getConnCombo().setSelectedIndex(0);
        }
        // Select Oracle10g by default
        databasePlatformChooser.setSelectedItem("Oracle10g");
    }
    
    private void initializeTlMapNameTextField(Context dataContext) {
        // Starts the field with a name the project does not yet use, so the dialog opens with
        // valid input.
        tlMapNameTextField.setText(MWJDevUtils.generateUniqueDefaultTLMapName(dataContext.getProject()));
    }

    protected Component getDefaultFocusComponent() {
        return tlMapNameTextField;
    }
    
    public JEWTDialog getOwningDialog() {
        return owningDialog;
    }
    
    public void setOwningDialog(JEWTDialog owningDialog) {
        this.owningDialog = owningDialog;
    }

    protected ActionListener buildConnectionPanelActionListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Stays null until setOwningDialog runs, so changes made by populate before the
                // dialog exists only update the fields and do not reach an OK button.
                if(getOwningDialog() != null) {
                    getOwningDialog().setOKButtonEnabled(inputIsValid());
                }
            }    
        };
    }
    
    protected ActionListener buildDatabasePlatformChooserActionListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if(getOwningDialog() != null) {
                    getOwningDialog().setOKButtonEnabled(inputIsValid());
                }
            }    
        };
    }
    
    protected DocumentListener buildTlMapNameTextFieldDocumentListener() {
        return new DocumentAdapter() {
            public void documentChanged(DocumentEvent e) {
                if(getOwningDialog() != null) {
                    getOwningDialog().setOKButtonEnabled(inputIsValid());
                }
            }    
        };
    }

    private Project getProject() {
        return project;
    }

    private void setProject(Project project) {
        this.project = project;
    }
    
    public boolean topLinkMapNameIsValid() {
        // The && means the project lookup runs only after the base name checks pass.
        return super.topLinkMapNameIsValid() && MWJDevUtils.topLinkMapNameIsUnique(getTopLinkMapName(), getProject());
    }
    
    public String getErrors() {
        String errors = super.getErrors();
        // Checks uniqueness separately from the base errors. If the base message is empty, the
        // result is just the not-unique text; if it is non-empty, a line break is added between
        // the two.
        if(!MWJDevUtils.topLinkMapNameIsUnique(getTopLinkMapName(), getProject())) {
            if(!StringUtility.isEmptyString(errors)) {
                errors = errors + Utility.NEW_LINE;
            }
            // The rejected name is passed as the message argument, so the text names the map that
            // clashes.
            errors = errors + Resources.getResourceBundle().getString("topLinkMapWizard.error.tlMapNameNotUnique", getTopLinkMapName());
        }
        return errors;
    }
    
    public String getHelpId() {
        return "toplinkmap.location.dialog";
    }
}
