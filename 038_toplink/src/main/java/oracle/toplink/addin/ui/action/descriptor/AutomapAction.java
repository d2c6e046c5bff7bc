/*
 * Launches the automap wizard for the descriptors reachable from the current tree selection.
 * execute collects the automappable descriptors of every selected object, loads them into an
 * AutomapSuite and shows that suite in a WizardDialogPane. update enables the action as soon as
 * one selected object is automappable.
 */
package oracle.toplink.addin.ui.action.descriptor;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.addin.wizard.WizardDialogPane;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.ui.wizard.automap.AutomapSuite;
import oracle.toplink.workbench.ui.wizard.automap.AutomapUtility;

public class AutomapAction extends AbstractAction {
    
    public void execute() throws Exception {
        Iterator iter = getTreeView().selectedEditableObjects();
        // The node count is only a starting capacity, since one node can yield several descriptors
        // and the Vector grows as needed.
        Vector descriptors = new Vector(getTreeView().getSelectedNodeCount());
        
        while (iter.hasNext()) {
            EditableObject editableObject = (EditableObject) iter.next();
            
            Collection someDescriptors = AutomapUtility.retrieveAutomappableDescriptors(editableObject);
            descriptors.addAll(someDescriptors);
        }
        
        AutomapSuite automapSuite = new AutomapSuite();
        automapSuite.addModelObjects(descriptors);
        
        WizardDialogPane dialogPane = new WizardDialogPane();
        dialogPane.setWizardSuite(automapSuite);
        dialogPane.showDialog();
        // Action listeners may be notified only when the user finished the wizard, so a cancelled
        // wizard triggers no notification.
        setNotifyActionNotifierAllowed(dialogPane.isFinished());
    }
    protected void initialize() {
        super.initialize();
        
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        
        resourceBundle.updateTextAndMnemonic(this, "automap");
        setActionID("#descriptor#automap");
        setToolTipText(resourceBundle.getToolTipText("automap"));
        getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("automap"));
    }
    public void update() {
        Iterator iter = getTreeView().selectedEditableObjects();
        // Starts false and stops at the first automappable object, so an empty selection leaves
        // the action disabled.
        boolean automappable = false;
        
        while (iter.hasNext()) {
            EditableObject editableObject = (EditableObject) iter.next();
            automappable |= AutomapUtility.isAutomappable(editableObject);
            
            if (automappable)
                break;
        }
        setEnabled(automappable);
    }
}
