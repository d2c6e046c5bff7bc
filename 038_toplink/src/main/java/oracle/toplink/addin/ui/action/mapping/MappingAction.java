package oracle.toplink.addin.ui.action.mapping;

import java.util.Collection;
import java.util.Iterator;

import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.WaitCursor;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWMappingEditableObject;

/**
 * This is the single class used to manage the "Map As" portion of the UI. A
 * mapping type is passed in and then it becomes responsible for retrieving the
 * resources for the new action. The action ID is the mapping type string.
 * <p/>
 * Instances of this class change the selected mappings to the specified mapping
 * type.
 */
public class MappingAction extends AbstractAction {
	/**
	 * One string serves as the action ID, the resource key and the icon key, e.g.
	 * "mapping.oneToOne".
	 */
	private String mappingType;

	/**
	 * Create a new mapping action that manages the "Map As" button drop down
	 * combo. This class is responsible for changing the selected mappings type
	 * to the specified type.
	 * 
	 * @param mappingType String
	 */
	public MappingAction(String mappingType) {
		this.mappingType = mappingType;
		// Called from the constructor, so the mappingType field must already be assigned.
		// Otherwise the ID, text and icon would be built from null.
		postInitialize();
	}

	/**
	 * Change the selected mapping types to the mapping type specified in the
	 * constructor.
	 * 
	 * @throws Exception
	 */
	public void execute() throws Exception {
		// The wait cursor is hidden in finally, so a failing morph does not leave it showing.
		try {
			WaitCursor.show();
			// Every selected editable object must be a mapping. Any other type fails the cast
			// below.
			Iterator iter = getTreeView().selectedEditableObjects();

			while (iter.hasNext()) {
				MWMappingEditableObject editableObject = (MWMappingEditableObject) iter.next();
				MWMapping mapping = editableObject.getMapping();
				// Mappings are morphed one at a time in selection order. An exception stops the
				// loop and leaves earlier mappings already changed.
				mapping.morph(getMappingType());
			}
		} finally {
			WaitCursor.hide();
		}
	}

	/**
	 * Return the mapping type managed by this action.
	 * 
	 * @return String
	 */
	public String getMappingType() {
		return mappingType;
	}

	/**
	 * Retrieve any common resources required by this action. The action ID, text
	 * and icon are all derived from the mapping type string.
	 */
	protected void postInitialize() {
		String mappingType = getMappingType();
		setActionID(mappingType);
		// Toggles
		setActionType("toggle");
		// Menu item label is pulled from the same key.
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		// The same key supplies the label and mnemonic, so each mapping type needs an entry in
		// MappingActionResourceBundle.
		resourceBundle.updateTextAndMnemonic(this, mappingType);
		getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon(mappingType));
	}

	/**
	 * Update the state of this action by both determining if all of the
	 * selected mappings can be changed to this type and if all of the selected
	 * mappings are this mapping type. If a selected mapping cannot be changed
	 * to this type, the action is disabled. If a selected mapping's type does
	 * not equal the mapping type managed by this action then it is not
	 * selected.
	 */
	public void update() {
		Iterator iter = getTreeView().selectedEditableObjects();
		String mappingType = getMappingType();
		// With nothing selected the loop never runs, and the action ends up enabled and selected.
		boolean enabled = true;
		boolean selected = true;

		while (iter.hasNext()) {
			MWMappingEditableObject editableObject = (MWMappingEditableObject) iter.next();
			MWMapping mapping = editableObject.getMapping();
			Collection mappingChoices = mapping.getAllMappingTypes();
			// Must be able to map as every selected mapping type in order
			// to change all selected mapping types at once.
			if (!mappingChoices.contains(mappingType)) {
				enabled = false;
			}

			// Must match every selected mapping type in order to select
			// this menu item.
			if (mapping.getMappingType() != mappingType
					&& (mappingType == null || !mappingType.equals(mapping.getMappingType()))) {
				selected = false;
			}
		}

		setEnabled(enabled);
		setSelected(selected);
	}
}
