/*
 * Finds a descriptor's editable object by first taking the project editable object's child for the
 * descriptor's package, then that package object's child for the descriptor.
 */
package oracle.toplink.workbench.tools;

import oracle.toplink.workbench.model.MWProjectEditableObject;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptorEditableObject;
import oracle.toplink.workbench.model.desc.MWPackageEditableObject;

public class MWEditableObjectTools {

	public static MWDescriptorEditableObject getDescriptorEditableObject(MWDescriptor descriptor, MWProjectEditableObject projectEditableObject) {
		MWPackageEditableObject packageEditableObject = (MWPackageEditableObject) projectEditableObject.getChild(descriptor.getPackage());
		if (packageEditableObject != null) {
			return (MWDescriptorEditableObject)packageEditableObject.getChild(descriptor);		
		}
		// With no editable object for the package there is none for the descriptor either, so null
		// is returned.
		return null;
	}
}
