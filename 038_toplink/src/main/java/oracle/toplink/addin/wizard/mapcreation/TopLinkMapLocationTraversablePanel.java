/*
 * Wizard-page version of the map location panel. onEntry restores the name, connection and
 * platform from the traversal context, falling back to the same defaults as the dialog version.
 * onExit validates the input and writes those three values back under the same keys. Because the
 * keys read and written match, going forward and then back shows the user's last entries. Each
 * input listener refreshes the wizard buttons from inputIsValid, and does nothing until onEntry
 * has captured the wizard callbacks.
 */
package oracle.toplink.addin.wizard.mapcreation;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.WizardCallbacks;
import oracle.toplink.uitools.DocumentAdapter;

public class TopLinkMapLocationTraversablePanel extends AbstractTopLinkMapLocationPanel implements Traversable {
    
    private WizardCallbacks wizardCallbacks;
    
    protected ActionListener buildConnectionPanelActionListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if(wizardCallbacks != null) {
                    // The first flag is always TRUE; the other two both follow whether the current
                    // input is valid.
                    wizardCallbacks.wizardEnableButtons(Boolean.TRUE, inputIsValid(), inputIsValid());
                }
            }    
        };
    }

    protected ActionListener buildDatabasePlatformChooserActionListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if(wizardCallbacks != null) {
                    wizardCallbacks.wizardEnableButtons(Boolean.TRUE, inputIsValid(), inputIsValid());
                }
            }    
        };
    }
    
    protected DocumentListener buildTlMapNameTextFieldDocumentListener() {
        return new DocumentAdapter() {
            public void documentChanged(DocumentEvent e) {
                if(wizardCallbacks != null) {
                    wizardCallbacks.wizardEnableButtons(Boolean.TRUE, inputIsValid(), inputIsValid());
                }
            }    
        };
    }
    
    //oracle.ide.panels.Traversable implementation
    public Component getComponent() {
        // The panel itself is the component the wizard shows for this page.
        return this;
    }
    
    public Object getExitTransition() {
        return null;
    }
    
    public String getHelpID() {
        return null;
    }
    
    public void onEntry(TraversableContext dataContext) {
        // Captured before the setText below, because setting the text fires the document listener,
        // which needs the callbacks to update the buttons.
        wizardCallbacks = dataContext.getWizardCallbacks();
        tlMapNameTextField.setText((String) dataContext.get("tlMapName"));
        wizardCallbacks.wizardSetInitialFocus(tlMapNameTextField);
        
        Object selectedConnection = dataContext.get("deploymentConnectionName");
        // A connection saved by an earlier onExit takes precedence over the index-based default.
        if(selectedConnection != null) {
            connectionPanel.getConnCombo().setSelectedItem(selectedConnection);
        } else {
            //select the second item by default if it is available
            if(connectionPanel.getConnCombo().getItemCount() > 1) {
                connectionPanel.getConnCombo().setSelectedIndex(1);
            } else {
                connectionPanel.getConnCombo().setSelectedIndex(0);
            }
        }
    
        Object selectedPlatform = dataContext.get("deploymentPlatformName");
        if(selectedPlatform != null) {
            // A platform saved by an earlier onExit replaces the default.
            databasePlatformChooser.setSelectedItem(selectedPlatform);
        } else {
            // Select Oracle10g by default
            databasePlatformChooser.setSelectedItem("Oracle10g");
        }
    }
    
    public void onExit(TraversableContext dataContext) throws TraversalException {
        // no validation when traversing backward
        if(dataContext.getDirection() == 2) {
            return;
        }
        
        // Throwing keeps the wizard on this page and hands the collected error text to the
        // exception.
        if(!inputIsValid()) {
            throw new TraversalException(getErrors());
        }
        
        // Saved only after validation passes, so onEntry never restores values that failed it.
        dataContext.put("tlMapName", getTopLinkMapName());
        dataContext.put("deploymentConnectionName", getDeploymentConnectionName());
        dataContext.put("deploymentPlatformName", getPlatformName());
    }
}
