package oracle.toplink.addin.ui.action.mapping;

import oracle.toplink.tsceditor.ui.action.ActionManager;
import oracle.toplink.tsceditor.ui.action.DropDownAction;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ResourceBundle;

/**
 * Drop-down toolbar button whose entries are the "Map As" actions, one per mapping type. Each
 * entry is resolved to its action by identifier through the ActionManager.
 */
public class MapAsDropDownAction extends DropDownAction {
	
	
	/**
	 *  Construct a drop down button to change the mapping type of one or  more
	 *  mappings.
	 */
	public MapAsDropDownAction() {
		super();
	}

	/**
	 *  Helper method that adds the action identifier for the given mapping type
	 *  to the drop down menu model.
	 */
	private void addMappingAction(String mappingType) {
		// Identifiers are "#mw#mapping#mapAs#" plus the type, e.g.
		// "#mw#mapping#mapAs#mapping.oneToOne". The factory must recognize that exact string.
		getDropDownModel().add("#mw#mapping#mapAs#" + mappingType);
	}
	
	/**
	 *  Initialize this drop down button to allow the retrieval of actions using their
	 *  action identifier string ("#mw#mapping#mapAs#mapping.xyz"). Each possible
	 *  mapping type will  have their actions added to the action table and then
	 *  inserted into the drop down combo entries now.
	 */
	@Override
	protected void initialize() {
		super.initialize();

		ResourceBundle resourceBundle = Resources.getResourceBundle();
		resourceBundle.updateTextAndMnemonic(this, "mapAs");

		getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("mapping.aggregate"));
		// This factory turns the identifiers added by registerMappingActionIds into actions.
		getDropDownModel().setActionFactory(ActionManager.getManager());
		setActionID("#mapping#mapAs");
		setPopupMenuHorizontalAlignment(2);
		setToolTipText(resourceBundle.getToolTipText("mapAs"));
		setVerticalArrowAlignment(0);
		setVisibleButton(3);
		// Keep this last, since it fills the drop-down model configured above.
		registerMappingActionIds();
	}
	
	/**
	 * Registers the action ids of all the mapping types with the drop down.
	 */
	protected void registerMappingActionIds() {
		// Add the action identifiers to the combo so it will appear in the
		// drop down list. These actions will be executed in response to the
		// menu selection.
		addMappingAction("mapping.aggregate");
		addMappingAction("mapping.directCollection");
		addMappingAction("mapping.directToField");
		addMappingAction("mapping.objectType");
		addMappingAction("mapping.oneToMany");
		addMappingAction("mapping.oneToOne");
		addMappingAction("mapping.manyToMany");
		addMappingAction("mapping.serialized");
		addMappingAction("mapping.transformation");
		addMappingAction("mapping.typeConversion");
		addMappingAction("mapping.variableOneToOne");
		addMappingAction("mapping.unmapped");
	}
}
