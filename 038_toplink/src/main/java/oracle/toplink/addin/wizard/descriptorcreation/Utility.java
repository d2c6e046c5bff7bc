/*
 * Works out which types in a project can still get descriptors. It gathers an ExternalType for
 * each non-EJB descriptor already in the project's packages. It then builds a repository that
 * lists the IDE project's available types minus those existing ones, optionally narrowed to
 * selected packages. The public entry points always pass an empty package set, so only the
 * existing-type filter applies.
 */
package oracle.toplink.addin.wizard.descriptorcreation;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import oracle.ide.model.Project;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.model.MWDescriptorChooserMetaClassRepository;
import oracle.toplink.workbench.external.meta.ExternalType;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.ui.meta.MetaClassRepository;

public class Utility 
{
	public static Collection buildExistingTypes(MWProject project) {
		return buildExistingTypes(project.getPackages());
	}
	/**
	 * Flattens the per-package results into one Vector; an empty package collection yields an
	 * empty result.
	 */
	private static Collection buildExistingTypes(Collection mwPackages) {
		
		Vector types = new Vector();
		Iterator packageIter = mwPackages.iterator();
		while(packageIter.hasNext()) {
			types.addAll(buildExistingTypes((MWPackage) packageIter.next()));
		}
		return types;
	}
	private static Collection buildExistingTypes(MWPackage mwPackage) {
		Iterator iter = mwPackage.descriptors();
		Vector types = new Vector();
		while(iter.hasNext()) {
			MWDescriptor descriptor = (MWDescriptor) iter.next();
			// EJB descriptors are skipped, so their classes are not counted as existing and remain
			// offered.
			if(! descriptor.isEjbDescriptor()) {
				MWClass descriptorClass = descriptor.getMWClass();
				// Finds the ExternalType through the class's own repository by name, so types
				// compare by name later.
				ExternalType externalType = descriptorClass.getRepository().externalTypeNamed(descriptorClass.getName());
				types.add(externalType);
			}
		}
		return types;
	}
public static MetaClassRepository buildAvailableTypes(Project project, MWProject mwProject) {	
	return buildAvailableTypes(project, buildExistingTypes(mwProject), Collections.EMPTY_SET);
}
/**
 * A null context gives an empty repository rather than failing.
 */
public static MetaClassRepository buildAvailableTypes(TopLinkProjectContext tlProjectContext) {
	if(tlProjectContext == null) {
		return new NullMetaClassRepository();
	}
	return buildAvailableTypes(tlProjectContext.getJDevProject(), tlProjectContext.getMwProject());
}
private static MetaClassRepository buildAvailableTypes(Project jProject, final Collection existingTypes, final Collection selectedPackages) {
	
	return new MWDescriptorChooserMetaClassRepository(jProject) {
		// An empty package name is treated as the default package and matches only names without a
		// dot. Any other package matches by prefix. For example, "" accepts "Order" but not
		// "a.Order", and "com.acme" accepts "com.acme.Order".
		private boolean isTypeContained(String typeName) {				
			Iterator iter = selectedPackages.iterator();
			while(iter.hasNext()) {
				MWPackage mwPackage = (MWPackage) iter.next();
				String packagageName = mwPackage.getName();
				boolean defaultPackage = packagageName.length() == 0;
				if(
					defaultPackage && typeName.indexOf(".") == -1 // accept ones with no period for the default package
					|| ! defaultPackage && typeName.startsWith(packagageName)
				){
					return true;
				}
			}
			return false;
		}
		public Iterator metaClasses() {

			// Works on a copy, so removing entries leaves the repository's own collection
			// untouched.
			Vector externalTypes = new Vector(getAvailableExternalTypes());
			removeAll(externalTypes);
			return externalTypes.iterator();
		}
		private void removeAll(Vector container)
		{
			Iterator containerIterator = container.iterator();
			// With no selected packages every type goes straight to the existing-type check. For
			// example, available A, B and C with B existing returns A and C.
			boolean filterWithPackages = selectedPackages.size() > 0;			
			while (containerIterator.hasNext()) {
				ExternalType externalType = (ExternalType) containerIterator.next();
				String typeName = externalType.getName();

				if(filterWithPackages && ! isTypeContained(typeName)) {
					containerIterator.remove();
				}
				else {
					Iterator existingTypeIterator = existingTypes.iterator();
					while (existingTypeIterator.hasNext()) {
						ExternalType existingType = (ExternalType) existingTypeIterator.next();
						String existingName = existingType.getName();

						// Matches by name, because existing and available types may be different
						// ExternalType objects.
						if (typeName.equals(existingName)) {
							containerIterator.remove();
						}
					}
				}
			}
		}
	};	
}
}
