/*
 * Holds the editable reference descriptor of a reference mapping while it is being configured, and
 * can guess one by name. automapReferenceDescriptor matches a name taken from the mapping's
 * attribute against the short names of the suitable descriptors, which are gathered once from the
 * project and kept sorted. Guessing is allowed only after updateDescription has found the mapping
 * without a reference descriptor, and it stops once a descriptor is set by hand. updateMapping
 * writes the chosen descriptor back to the mapping.
 */
package oracle.toplink.workbench.model.state;

import java.util.Collection;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWReferenceMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;

public abstract class ReferenceMappingDescription extends AbstractMappingDescription {
	
	/**
	 * Set at the end of every automap attempt, whether or not it matched, and cleared by
	 * stateChanged; it stops repeated guessing.
	 */
	private boolean automapExecuted;
	/**
	 * Starts false, so automapping does nothing until updateDescription has run and found no
	 * reference descriptor; setReferenceDescriptor turns it off again.
	 */
	private boolean changeReferenceDescriptorAllowed;
	
	private MWDescriptor referenceDescriptor;
	/**
	 * Built on first request and then kept; nothing in this class clears it, and stateChanged does
	 * not reset it.
	 */
	private Set suitableDescriptors;
	
	protected ReferenceMappingDescription(MappingState mappingState, String mappingType) {
		super(mappingState, mappingType);
	}
	
	public void automap() {
		automapReferenceDescriptor();
	}
	/**
	 * Picks the reference descriptor whose short name best matches
	 * (case-insensitive) a name derived from the attribute:
	 * (a) for primitive, map, collection, number and string types,
	 * the attribute's name;
	 * (b) for value holders, the return type of the attribute's
	 * no-argument get method, or the attribute's name if there is none;
	 * (c) otherwise, the unqualified name of the attribute's type.
	 * Among descriptors sharing the matched short name, one in the
	 * mapping's package is preferred.
	 */
	final void automapReferenceDescriptor() {
		if(referenceDescriptor != null || !changeReferenceDescriptorAllowed || automapExecuted) {
			return;
		}

		MWMapping mapping = getMapping();
		MWClassAttribute attribute = mapping.getInstanceVariable();
		MWClass type = attribute.getType();
		
		String name;
		// numberClass and stringClass are loaded on first use and cached in static fields shared
		// by all instances.
		if(type.isPrimitive() || type.isAssignableToMap() || type.isAssignableToCollection() || type.isAssignableTo(mapping.typeFor(numberClass != null ? numberClass : (numberClass = classForName("java.lang.Number"))))) {		
			name = mapping.getName();
		} else if(type.isAssignableTo(mapping.typeFor(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))))) {
			name = mapping.getName();
		} else if (type.isValueHolder()) {
			name = mapping.getName();
			
			// Use the return type of the attribute's no-argument get method
			String methodName = "get" +  StringUtility.capitalize(name);
			// The no-argument method is looked up on the class of the mapping's own descriptor,
			// not on the attribute's type.
			MWClass mwClass = mapping.getDescriptor().getMWClass();
			MWMethod method = mwClass.methodNamedWithParameters(methodName, new String[0]);
			if ( method != null ) {
				name = method.getReturnTypeDeclaration().getType().shortName();
			}
		}
		else {
			name = type.shortName();
		}
		

		Set descriptors = retrieveSuitableReferenceDescriptors();		
		// Groups descriptors by lowercased short name, so matching ignores case and same-named
		// descriptors from different packages share one key.
		Hashtable multipleDescriptors = new Hashtable(descriptors.size());
		
		Iterator iter = descriptors.iterator();
		
		MWDescriptor mwDescriptor;
		Vector allDescriptors; // used because a project can have multiple descriptors with the same short name
		while(iter.hasNext()) {
			mwDescriptor = (MWDescriptor)iter.next();
			String shortName = mwDescriptor.getShortName().toLowerCase();
			allDescriptors = (Vector)multipleDescriptors.get(shortName);
			if(allDescriptors == null) {
				allDescriptors = new Vector();
				multipleDescriptors.put(shortName, allDescriptors);
			}
			allDescriptors.add(mwDescriptor);
		}
		
	
		name = StringUtility.findHighestMatch(name.toLowerCase(), multipleDescriptors.keySet(), '_');
		
		if(name != null) {
			allDescriptors = (Vector)multipleDescriptors.get(name);
			// Example: with descriptors a.Address and b.Address and the mapping's descriptor in
			// package b, b.Address is picked. With the mapping in package c, neither matches, and
			// the first in the group, by the set's order, is taken.
			if(allDescriptors.size() > 1) {				
				MWDescriptor mappingDescriptor;
				String packageName = mapping.getDescriptor().getPackageName();
				iter = allDescriptors.iterator();
				while(iter.hasNext()) {
					mappingDescriptor = (MWDescriptor)iter.next();
					if(mappingDescriptor.getPackageName().equals(packageName)) {
						referenceDescriptor = mappingDescriptor;
						break;
					}					
				}
			}
			
			if(referenceDescriptor == null) {
				referenceDescriptor = (MWDescriptor)allDescriptors.get(0);
			}
		}
		automapExecuted = true;
	}
	public MWDescriptor getReferenceDescriptor() {
		return referenceDescriptor;
	}
	
	boolean isChangingReferenceDescriptorAllowed() {
		return changeReferenceDescriptorAllowed;
	}

	public boolean isFullyMapped() {
		MWMapping mapping = getMapping();
		if(mapping.isUnmapped()) {
			return false;
		} else if (mapping.isInAggregateDescriptor()) {
			return true;
		} else {
			MWReferenceMapping referenceMapping = (MWReferenceMapping)mapping;
			// This cast needs the mapping to be an MWReferenceMapping whenever it is neither
			// unmapped nor inside an aggregate descriptor.
			return referenceMapping.getReferenceDescriptor() != null; 
		}
	}
	public final boolean isReferenceMapping() {
		return true;
	}
	/**
	 * By default only class descriptors qualify; subclasses can override this test.
	 */
	boolean isSuitableDescriptor(MWDescriptor descriptor) {
		return descriptor.isClassDescriptor();
	}
	private void populateSuitableReferenceDescriptors() {
		MWMapping mapping = getMapping();
		Collection allDescriptors = mapping.getProject().getAllDescriptors();
		suitableDescriptors = new TreeSet(new DescriptorComparator());		
		Iterator iter = allDescriptors.iterator();
		MWDescriptor descriptor;
		while(iter.hasNext()) {
			descriptor = (MWDescriptor)iter.next();
			if(isSuitableDescriptor(descriptor)) {
				suitableDescriptors.add(descriptor);
			}
		}
	}
	public Set retrieveSuitableReferenceDescriptors() {
		if(suitableDescriptors == null) {
			populateSuitableReferenceDescriptors();
		}		
		return suitableDescriptors;
	}

	public void setReferenceDescriptor(MWDescriptor referenceDescriptor) {
		this.referenceDescriptor = referenceDescriptor;
		changeReferenceDescriptorAllowed = false;	
	}

	public void stateChanged () {		
		super.stateChanged();		
		automapExecuted = false;		
	}

	void updateDescription() {
		if(getMapping().isReferenceMapping()) {
			MWReferenceMapping referenceMapping = (MWReferenceMapping)getMapping();
			setReferenceDescriptor(referenceMapping.getReferenceDescriptor());
		}
		// Replaces the false that setReferenceDescriptor just set, so automapping stays allowed
		// only while no reference descriptor exists.
		changeReferenceDescriptorAllowed = (referenceDescriptor == null);
		
	}
	public MWMapping updateMapping() {
		MWReferenceMapping referenceMapping = (MWReferenceMapping)super.updateMapping();		
		// Writes only when the descriptor differs by identity, and leaves the mapping untouched
		// otherwise.
		if(referenceMapping.getReferenceDescriptor() != referenceDescriptor) {
			referenceMapping.setReferenceDescriptor(referenceDescriptor);	
		}
		return referenceMapping;
	}
	
	private class DescriptorComparator implements Comparator {
	
		public int compare(Object object1, Object object2) {
			MWDescriptor descriptor1 = (MWDescriptor)object1;
			MWDescriptor descriptor2 = (MWDescriptor)object2;
	
			int result = StringUtility.getStringComparator().compare(descriptor1.getShortName(), descriptor2.getShortName());
				
			// The package name breaks short-name ties. Two descriptors equal on both compare as 0,
			// and the TreeSet keeps only the first of them.
			if(result == 0) {
				result = StringUtility.getStringComparator().compare(descriptor1.getPackageName(), descriptor2.getPackageName());
			}
				
			return result;	
		}
		
	}
	
	private static Class numberClass;
	private static Class stringClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into an Error, so callers need no throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
