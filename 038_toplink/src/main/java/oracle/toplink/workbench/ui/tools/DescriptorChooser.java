package oracle.toplink.workbench.ui.tools;

import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.ListModel;
import oracle.toplink.workbench.model.desc.MWDescriptor;

/**
 * This component is used to choose a {@link MWDescriptor} from a list of 
 * available descriptors.
 *
 */
public class DescriptorChooser extends ListChooser
{

	/**
	 * Construct a descriptor chooser.
	 *
	 */
	public DescriptorChooser() {
		// Every constructor only forwards to ListChooser; this class adds nothing beyond the typed
		// getter below.
		super();
	}

	
	/**
	 * Construct a descriptor chooser.
	 * Optionally place a "no selection" item at the top of
	 * the list.
	 *
	 */
	public DescriptorChooser(boolean noneSelectionAllowed) {
		super(noneSelectionAllowed);
	}

	/**
	 * Construct a descriptor chooser.
	 * Allow the user to configure how many lines are displayed at once
	 * in the combo-box.
	 *
	 */
	public DescriptorChooser(int maxComboBoxCount) {
		super(maxComboBoxCount);
	}
	/**
	 * Construct a descriptor chooser.
	 * Allow the user to configure how many lines are displayed at once
	 * in the combo-box.
	 * Optionally place a "no selection" item at the top of
	 * the list.
	 *
	 */
	public DescriptorChooser(int maxComboBoxCount, boolean noneSelectionAllowed) {
		super( maxComboBoxCount, noneSelectionAllowed);
	}

	/**
	 * Construct a descriptor chooser.
	 * Initialize the model to the specified model.
	 *
	 * @param model ListModel - the preconfigured model
	 */
	public DescriptorChooser(ListModel model) {
		super( model);
	}
	
		/**
	 * Construct a descriptor chooser.
	 * Initialize the model to the specified model.
	 * Allow the user to configure how many lines are displayed at once
	 * in the combo-box.
	 *
	 * @param model ListModel - the preconfigured model
	 * @param maxComboBoxCount the max number of items displayed in list
	 */
	public DescriptorChooser(ListModel model, int maxComboBoxCount) {
		super(model,maxComboBoxCount);
	}
	
		/**
	 * Construct a descriptor chooser.
	 * Initialize the model to the specified model.
	 * Allow the user to configure how many lines are displayed at once
	 * in the combo-box.
	 * Optionally place a "no selection" item at the top of
	 * the list.
	 *
	 * @param model ListModel - the preconfigured model
	 * @param maxComboBoxCount the max number of items displayed in list
	 */
	public DescriptorChooser(ListModel model, int maxComboBoxCount, boolean noneSelectionAllowed) {
		super(model,maxComboBoxCount,noneSelectionAllowed);
	}
	
	/**
	 * Return the selected descriptor
	 * 
	 * @return  the selected {@link MWDescriptor}
	 */
	public MWDescriptor getSelectedDescriptor(){
		// The cast assumes every item in the model is an MWDescriptor, and any other item type
		// throws ClassCastException here. A null selection casts to null.
		return (MWDescriptor) getSelectedItem();
	}
}
