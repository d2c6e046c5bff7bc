/*
 * The inverse of the activate action: a checkbox that marks the descriptor behind each selected
 * node inactive and shows as checked when all of them already are. Each selected object is cast to
 * MWDescriptorEditableObject, so the selection must hold only descriptor nodes.
 */
package oracle.toplink.addin.ui.action.descriptor;

import java.util.Iterator;

import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptorEditableObject;

public class DeactivateDescriptorAction extends AbstractAction
{

public void execute() throws Exception
{
	Iterator iter = this.getTreeView().selectedEditableObjects();
	while(iter.hasNext())
	{
		MWDescriptorEditableObject editableOject = (MWDescriptorEditableObject)iter.next();
		MWDescriptor descriptor = editableOject.getDescriptor();
		descriptor.setActive(false);
	}
}

protected void initialize()
{
	super.initialize();
	Resources.getResourceBundle().updateTextAndMnemonic(this, "deactivateDescriptor");
	this.setActionType("checkBox");
}

public void update()
{
	Iterator iter = this.getTreeView().selectedEditableObjects();
	boolean active = true;
	while(iter.hasNext())
	{
		MWDescriptorEditableObject editableOject = (MWDescriptorEditableObject)iter.next();
		MWDescriptor descriptor = editableOject.getDescriptor();
		// Stays true only if every selected descriptor is inactive; one active descriptor unchecks
		// the item, and an empty selection leaves it checked.
		active &= !descriptor.isActive();
	}
	this.setSelected(active);
	// Under either Plastic look and feel the small icon shows the checked state, the checked icon
	// or none.
	if(SwingUtility.isPlastic3DLookAndFeel() || SwingUtility.isPlasticXPLookAndFeel())
	{
		if(active)
			getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("checked"));
		else
			getIconResource().setSmallIcon(null);
	}
}

}
