/*
 * A checkbox item that adds or removes one named policy on each selected mapping descriptor. The
 * policy name given to the constructor is both the resource key for the item's label and the name
 * passed to the descriptor. update checks the item only if every selected descriptor already has
 * the policy, and disables it if any descriptor disallows the policy or the selection holds an
 * interface descriptor.
 */
package oracle.toplink.addin.ui.action.descriptor;

import java.util.Iterator;

import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.desc.MWDescriptorEditableObject;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;

public class DescriptorPolicyAction extends AbstractAction
{

private final String policyType;

public DescriptorPolicyAction(String policyType)
{
	super();
	this.policyType = policyType;			
	// Runs only after policyType is assigned, because it reads that field for the label.
	postInitialize();
}

public void execute() throws Exception
{
	Iterator iter = this.getTreeView().selectedEditableObjects();
	// The checkbox state is read once and every descriptor is brought to it; descriptors already
	// in that state are left alone.
	boolean selected = this.isSelected();
	
	while (iter.hasNext())
	{
		MWDescriptorEditableObject editableOject = (MWDescriptorEditableObject)iter.next();
		// The cast requires each selected descriptor to be a mapping descriptor.
		MWMappingDescriptor descriptor = (MWMappingDescriptor)editableOject.getDescriptor();
			
		if(selected && !descriptor.isPolicyAdded(policyType))
			descriptor.addPolicy(policyType);
		else if (!selected && descriptor.isPolicyAdded(policyType))
			descriptor.removePolicy(policyType);
	}
}
protected void postInitialize()
{
	this.setActionType("checkBox");
	ResourceBundle resourceBundle = Resources.getResourceBundle();
	resourceBundle.updateTextAndMnemonic(this, policyType);
}

public void update()
{
	Iterator iter = this.getTreeView().selectedEditableObjects();
	boolean enabled = true;
	boolean selected = true;
	
	while(iter.hasNext())
	{
		MWDescriptorEditableObject editableOject = (MWDescriptorEditableObject)iter.next();
		
		// An interface descriptor disables and unchecks the item at once and ends the scan; an
		// empty selection leaves the item enabled and checked.
		if(editableOject.getSubType() == "interface-descriptor")
		{
			enabled = false;
			selected = false;		
			break;
		}
		else
		{
			MWMappingDescriptor descriptor = (MWMappingDescriptor)editableOject.getDescriptor();
			
			if(!descriptor.isPolicyAllowed(this.policyType))
				enabled = false;
		
			if(!descriptor.isPolicyAdded(this.policyType))
				selected = false;
		}
	}
	this.setEnabled(enabled);
	this.setSelected(selected);
}

}
