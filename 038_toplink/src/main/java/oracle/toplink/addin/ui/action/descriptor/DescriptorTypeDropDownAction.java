/*
 * Builds the descriptor type drop-down button, labeled from the descriptorType entries, whose
 * popup holds toggle items that convert the selected descriptors to aggregate or class
 * descriptors.
 */
package oracle.toplink.addin.ui.action.descriptor;

import javax.swing.SwingConstants;

import oracle.toplink.tsceditor.ui.action.DropDownAction;
import oracle.toplink.uitools.DropDownModel;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ResourceBundle;

public class DescriptorTypeDropDownAction extends DropDownAction
{
	
protected void initialize()
{
	super.initialize();
	ResourceBundle resourceBundle = Resources.getResourceBundle();
	resourceBundle.updateTextAndMnemonic(this, "descriptorType");
	
	getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("table"));
	setArrowPainted(true);
	setPopupMenuHorizontalAlignment(SwingConstants.LEFT);
	setToolTipText(resourceBundle.getToolTipText("descriptorType"));
	setVerticalArrowAlignment(SwingConstants.CENTER);
	setVisibleButton(3);
	
	DropDownModel model = getDropDownModel();
	// Only aggregate and class entries are offered, each a DescriptorTypeAction whose update marks
	// the type shared by the whole selection.
	model.add(new DescriptorTypeAction("aggregate-descriptor"));
	model.add(new DescriptorTypeAction("class-descriptor"));
}

}
