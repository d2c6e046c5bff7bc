/*
 * Builds the advanced properties drop-down button, whose popup lists one checkbox
 * DescriptorPolicyAction per descriptor policy. The button takes its icon, label, mnemonic and
 * tooltip from the advancedProperties entries of the package resource bundle.
 */
package oracle.toplink.addin.ui.action.descriptor;

import javax.swing.SwingConstants;

import oracle.toplink.tsceditor.ui.action.DropDownAction;
import oracle.toplink.uitools.DropDownModel;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ResourceBundle;

public class AdvancedPropertiesDropDownAction extends DropDownAction {

protected void initialize()
{
	super.initialize();
	ResourceBundle resourceBundle = Resources.getResourceBundle();
	
	getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("descriptor.advancedProperties"));
	resourceBundle.updateTextAndMnemonic(this, "advancedProperties");
	setToolTipText(resourceBundle.getToolTipText("advancedProperties"));
	setArrowPainted(true);
	setPopupMenuHorizontalAlignment(SwingConstants.LEFT);
	setVerticalArrowAlignment(SwingConstants.CENTER);
	setVisibleButton(3);
	DropDownModel model = getDropDownModel();
	// Items appear in this order, and each key must exist in the bundle, because it supplies the
	// item's label and mnemonic and is also the policy name handed to the descriptor.
	model.add(new DescriptorPolicyAction("afterLoadingPolicy"));
	model.add(new DescriptorPolicyAction("copyPolicy"));		
	model.add(new DescriptorPolicyAction("eventsPolicy"));		
	model.add(new DescriptorPolicyAction("identityPolicy"));	
	model.add(new DescriptorPolicyAction("inheritancePolicy"));		
	model.add(new DescriptorPolicyAction("instantiationPolicy"));		
	model.add(new DescriptorPolicyAction("lockingPolicy"));		
	model.add(new DescriptorPolicyAction("interfaceAliasPolicy"));	
	model.add(new DescriptorPolicyAction("multiTableInfoPolicy"));		
}

}
