/*
 * Enabled only when the active editor shows an object that AutomapUtility reports as automappable.
 * execute collects that object's automappable descriptors into an AutomapSuite and shows the suite
 * in a wizard dialog pane.
 */
package oracle.toplink.addin.ui.action.addin;

import java.util.Collection;

import oracle.toplink.addin.ui.view.MWEditor;
import oracle.toplink.addin.ui.view.MWUIManager;
import oracle.toplink.addin.wizard.WizardDialogPane;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.ui.wizard.automap.AutomapSuite;
import oracle.toplink.workbench.ui.wizard.automap.AutomapUtility;

/**
 * Launches the Automap wizard for the automappable descriptors of the
 * object shown in the active editor.
 */
public class AutomapAction extends AddinAbstractAction {
	
	public AutomapAction()
	{
		super();
	}

	public void execute() throws Exception
	{
		MWEditor editor = MWUIManager.instance().getActiveEditor();
		// execute relies on update having found an active editor; if there is none, editor is null
		// here.
		EditableObject editableObject = editor.getEditableObject();
		
		Collection descriptors = AutomapUtility.retrieveAutomappableDescriptors(editableObject);
		AutomapSuite automapSuite = new AutomapSuite();
		automapSuite.addModelObjects(descriptors);
		WizardDialogPane dialogPane = new WizardDialogPane();
		dialogPane.setWizardSuite(automapSuite);
		dialogPane.showDialog();	
	}
	
	protected void initialize() {
		super.initialize();
		
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		resourceBundle.updateTextAndMnemonic(this, "automap");
		
		// setActionID also sets the numeric command id through AddinAbstractAction.
		setActionID("#addin#automap");
		
		setToolTipText(resourceBundle.getToolTipText("automap"));
		
		getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("automap"));
	}

	public void update() {
		MWEditor editor = MWUIManager.instance().getActiveEditor();
		boolean automappable = false;
		// With no active editor, automappable stays false and the action is disabled.
		if (editor != null) {
			EditableObject editableObject = editor.getEditableObject();
			String type = editableObject.getType();
			// The two listed type strings are excluded from the automap check, which leaves the
			// action disabled for them.
			if (type != "errorObject" && type != "toplinkConfiguration") {
				automappable = AutomapUtility.isAutomappable(editableObject);
			}
		}
		setEnabled(automappable);
	}

}
