/*
 * Menu form of the descriptor type choice: a submenu labeled from the descriptorType entry that
 * holds aggregate and class toggle actions, the same ones the drop-down button offers.
 */
package oracle.toplink.addin.ui.action.descriptor;

import oracle.toplink.tsceditor.ui.action.MenuAction;
import oracle.toplink.utility.ResourceBundle;

public class DescriptorTypeMenuAction extends MenuAction
{

public DescriptorTypeMenuAction() {
	super();
}

protected void initialize()
{
	super.initialize();
	ResourceBundle resourceBundle = Resources.getResourceBundle();
	
	resourceBundle.updateTextAndMnemonic(this, "descriptorType");
	add(new DescriptorTypeAction("aggregate-descriptor"));
	add(new DescriptorTypeAction("class-descriptor"));
}

}
