/*
 * Static helpers that flatten package or database states into one collection of descriptor or
 * table states, look up one descriptor's state, and order classes by short name.
 */
package oracle.toplink.workbench.model.state;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;

public final class ModelObjectStateUtility {
private ModelObjectStateUtility() {
	super();
	
}
/**
 * Each Collection overload simply feeds its argument's iterator to the matching Iterator overload.
 */
public static Collection classDescriptorStates(Collection packageStates) {
	
	return classDescriptorStates(packageStates.iterator());
}
/**
 * Results follow package order, then each package's own order, and duplicates are kept.
 */
public static Collection classDescriptorStates(Iterator packageStates) {
	
	Vector descriptorStates = new Vector();
	while (packageStates.hasNext()) {
		PackageState packageState = (PackageState) packageStates.next();
		descriptorStates.addAll(packageState.getClassDescriptorStates());
	}
	
	return descriptorStates;
}
public static Collection descriptorStates(Collection packageStates) {
	
	return descriptorStates(packageStates.iterator());
}
public static Collection descriptorStates(Iterator packageStates) {
	
	Vector descriptorStates = new Vector();
	while (packageStates.hasNext()) {
		PackageState packageState = (PackageState) packageStates.next();
		descriptorStates.addAll(packageState.getDescriptorStates());
	}
	
	return descriptorStates;
}
/**
 * Returns null when the project has no state for the descriptor's package; otherwise the package
 * state decides.
 */
public static DescriptorState getDescriptorState(MWDescriptor descriptor, ProjectState projectState) {
	
	
	PackageState packageState = projectState.getPackageState(descriptor.getPackage());
	if (packageState == null)
		return null;
		
	return packageState.getDescriptorState(descriptor);
}
public static Collection mappingDescriptorStates(Collection packageStates) {
	
	return mappingDescriptorStates(packageStates.iterator());
}
public static Collection mappingDescriptorStates(Iterator packageStates) {
	
	Vector descriptorStates = new Vector();
	while (packageStates.hasNext()) {
		PackageState packageState = (PackageState) packageStates.next();
		descriptorStates.addAll(packageState.getMappingDescriptorStates());
	}
	
	return descriptorStates;
}
public static Collection tableStates(Collection databaseStates) {
	
	return tableStates(databaseStates.iterator());
}
public static Collection tableStates(Iterator databaseStates) {
	
	Vector tables = new Vector();
	while (databaseStates.hasNext()) {
		DatabaseState databaseState = (DatabaseState) databaseStates.next();
		tables.addAll(databaseState.getTableStates());
	}
	
	return tables;
}
public static class MWClassComparator implements Comparator {
	

	
	public int compare(Object object1, Object object2) {
		
		MWClass class1 = (MWClass)object1;
		MWClass class2 = (MWClass)object2;
		
		String className1 = class1.getName();
		String className2 = class2.getName();
		
		// lastIndexOf gives -1 for an unqualified name, so the whole name is used.
		String name1 = className1.substring(className1.lastIndexOf('.') + 1);
		String name2 = className2.substring(className2.lastIndexOf('.') + 1);
		
		// compare the short names first, then the fully qualified names on a tie
		
		int result = StringUtility.getStringComparator().compare(name1, name2);
		// E.g. a.Foo and b.Foo tie on Foo and are then ordered by full name, so zero needs the
		// full names to compare equal too.
		if (result == 0)
			result = StringUtility.getStringComparator().compare(className1, className2);
			
		return result;
	}
}
}
