/*
 * A toggle action that converts each selected mapping descriptor to the type named at
 * construction, and shows as selected when every selected node already has that type. The type
 * string also serves as the resource key for the label and as the icon name. update disables the
 * action when the selection holds an interface or EJB descriptor.
 */
package oracle.toplink.addin.ui.action.descriptor;

import java.util.Iterator;

import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.desc.MWDescriptorEditableObject;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;

public class DescriptorTypeAction extends AbstractAction {
private final String descriptorType;

public DescriptorTypeAction(String descriptorType) {
	super();
	this.descriptorType = descriptorType;			
	// Runs only after descriptorType is assigned, since the label and icon are looked up by it.
	postInitialize();
	
}

public void execute() throws Exception
{
	Iterator iter = this.getTreeView().selectedEditableObjects();	
	while(iter.hasNext())
	{
		MWDescriptorEditableObject editableOject = (MWDescriptorEditableObject)iter.next();
		MWMappingDescriptor descriptor = (MWMappingDescriptor)editableOject.getDescriptor();
		String subType = editableOject.getSubType();

		// Nodes already of the target type are skipped, so no conversion runs on them.
		if(subType == this.descriptorType)
			continue;

		// Only these three type names lead to a conversion; any other name leaves the descriptor
		// unchanged.
		if(this.descriptorType == "aggregate-descriptor")
			descriptor.asMWAggregateDescriptor();
		else if(this.descriptorType == "class-descriptor")
			descriptor.asMWClassDescriptor();
		else if(this.descriptorType == "ejb-descriptor")
			descriptor.asMWEjbDescriptor();
	}
}
protected void postInitialize()
{
	this.setToggle(true);
	ResourceBundle resourceBundle = Resources.getResourceBundle();	
	resourceBundle.updateTextAndMnemonic(this, descriptorType);
	getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon(descriptorType));
}

public void update()
{
	// Only the sub-type strings are needed here, not the descriptors themselves.
	Iterator iter = this.getTreeView().selectedEditableObjectSubTypes();
	boolean enabled = true;
	boolean selected = true;
	
	while(iter.hasNext())
	{
		String subType = iter.next().toString();
		
		// Interface or EJB descriptors disable and unselect the action and end the scan; an empty
		// selection leaves it enabled and selected.
		if (subType == "interface-descriptor" || subType == "ejb-descriptor")
		{
			enabled = false;
			selected = false;		
			break;
		}
		else
		{
			if(subType != this.descriptorType)
				selected = false;
		}
	}
	this.setEnabled(enabled);
	this.setSelected(selected);
}

}
