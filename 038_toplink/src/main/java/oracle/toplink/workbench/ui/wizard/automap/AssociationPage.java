/*
 * Automap page for association settings. It is shown only when the updatable model states warrant
 * it, and its view class is loaded by name and cached across instances.
 */
package oracle.toplink.workbench.ui.wizard.automap;

import java.util.Iterator;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.state.DescriptorState;
import oracle.toplink.workbench.model.state.ModelObjectState;

public class AssociationPage extends AbstractAutomapPage
{   
	public static final String PAGE_ID = "association";

	private static Class associationViewClass;
	
	public boolean canBeDisplayed(boolean next, boolean visited) {
		Iterator states = this.getModelObjectStates().iterator();
		return this.canBeDisplayed(states);

	}

	/**
	 * Skips states whose update flag is false. It returns true at the first qualifying descriptor
	 * state, or at a non-descriptor state whose children qualify when checked recursively.
	 * Otherwise it returns true only when more than one updatable state was counted at this level.
	 * For example, two updatable descriptor states that both have primary tables give count 2 and
	 * true, while one such state gives false.
	 */
	protected boolean canBeDisplayed(Iterator states) {
		int count = 0;
		while (states.hasNext()) {
			ModelObjectState modelObjectState = (ModelObjectState) states.next();
			if (modelObjectState.isUpdateAllowed().isFalse()) { continue; }
			
			if (modelObjectState instanceof DescriptorState) {
				DescriptorState descriptorState = (DescriptorState) modelObjectState;
				if (this.isAssociationComplete(descriptorState)) {
					return true;
				}
			}
			else {
				if (this.canBeDisplayed(modelObjectState.children())) {
					return true;
				}
			}
			count++;
		}
		return (count > 1);
	}
	
	protected void initialize()
	{
		super.initialize();

		ResourceBundle resourceBundle = Resources.getResourceBundle();
		setDescription(resourceBundle.getMessage("associationPage"));
		setDescriptionTitle(resourceBundle.getTitle("associationPage"));

		this.setName(PAGE_ID);
		this.setPageId(PAGE_ID);

		this.setTopicID("wizard.automap.databaseTable");

		Class viewClass;
		// The class is looked up once and stored in the static field, so later pages reuse it.
		if ((viewClass = associationViewClass) == null)
		{
			viewClass = loadClass("oracle.toplink.workbench.ui.wizard.automap.AssociationView");
			associationViewClass = viewClass;
		}
		this.setViewFactory(viewClass);
	}

	protected boolean isAssociationComplete(DescriptorState descriptorState) {
		MWDescriptor descriptor = descriptorState.getDescriptor();
		// Only class descriptors can qualify here; any other descriptor kind returns false.
		if (! descriptor.isClassDescriptor()) {
			return false;
		}
		MWClassDescriptor classDescriptor = (MWClassDescriptor) descriptor;
		return (classDescriptor.getPrimaryTable() == null);
	}

	static Class loadClass(String className)
	{
		// A ClassNotFoundException becomes a NoClassDefFoundError, so callers need no
		// checked-exception handling.
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
