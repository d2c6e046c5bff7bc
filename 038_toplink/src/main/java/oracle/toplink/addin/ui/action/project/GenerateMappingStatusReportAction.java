package oracle.toplink.addin.ui.action.project;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.addin.log.MappingStatusLogPage;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * Generate the mapping status report in the output window based on the current model content.
 *
 */
public class GenerateMappingStatusReportAction extends AbstractAction {
	/**
	 * Prints the report only for the top-most selected objects. Any selected object with a
	 * selected ancestor is skipped.
	 */
	public void execute() throws Exception {
		// Clear the page to remove previously generated content.
		MappingStatusLogPage.getLogPage().clearAll();
		// Iterator objects contain selected EditableObjects
		Iterator selectedIter = getTreeView().selectedEditableObjects();
		// Mutable content that can be managed without affecting the actual selection.
		Collection modelObjects = this.retrieveModelObjects(selectedIter);
		// Print the status report for the selected model objects.
		MappingStatusLogPage.printStatus(modelObjects);
	}
	
	private Collection retrieveModelObjects(Iterator editableObjects) {
		EditableObject editableObject;
		Vector modelObjects = new Vector();
		while (editableObjects.hasNext()) {
			editableObject = (EditableObject)editableObjects.next();
			modelObjects.add(editableObject.getObject());
		}
		if (modelObjects.size() > 0) {
			removeChildren(modelObjects);
		}
		return modelObjects;
	}
	
	protected void initialize() {
		super.initialize();
		setNotifyActionNotifierAllowed(false);
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		setActionID("#project#generateStatusReport");
		resourceBundle.updateTextAndMnemonic(this, "generateMappingStatusReport");
		setToolTipText(resourceBundle.getToolTipText("generateMappingStatusReport"));
		getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("scratchPad"));
	}
	
	/**
	 * Does this object have a parent in the collection?
	 */
	private boolean isParentContained(Collection modelObjects, MWModelObject modelObject) {
		MWModelObject parent = modelObject.getParent();
		// Walks every ancestor, not just the direct parent. An object whose grandparent is
		// selected is dropped even if its parent is not.
		while (parent != null) {
			if (modelObjects.contains(parent)) {
				return true;
			}
			parent = parent.getParent();
		}
		return false;
	}
	
	private void removeChildren(Collection modelObjects) {
		Iterator iter = modelObjects.iterator();
		MWModelObject modelObject;
		while (iter.hasNext()) {
			modelObject = (MWModelObject)iter.next();
			if (isParentContained(modelObjects, modelObject)) {
				// Removed through the iterator while iterating. Top-most objects are never
				// removed, so each removed object still finds a selected ancestor higher up.
				iter.remove();
			}
		}
	}
}
