package oracle.toplink.workbench.model.desc;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.Automappable;
import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.Unmappable;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.rules.Rule;
import oracle.toplink.workbench.tools.IndentingPrintWriter;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

/**
 * Represents a package that can have a set of persistable descriptors.
 */
public class MWPackage extends MWPersistentObject implements Unmappable, Automappable {

    private ResourceBundle resourceBundle;

    /**
     * Holds the MWDescriptors for this package.
     */
    protected SortedSet descriptors;
    public final static String ID_DESCRIPTORS = "descriptors";
    public final static String ID_REMOVE_DESCRIPTOR = "remove descriptor";

	/**
	 * Descriptors that have been removed from this package. They are kept so
	 * they can be reused when a descriptor of the same kind for the same type
	 * is created again.
	 */
	private List zombieDescriptors;

	private boolean bpel;
	public static final String BPEL_PROPERTY = "bpel";

/**
 * Needed for TopLink internal use only.
 */
@SuppressWarnings("unused")
private MWPackage() { 
}

public MWPackage(MWProject project, String packageName) {
	super(project, packageName); 
}

/**
 * Return the children: the descriptors.
 */
@Override
@SuppressWarnings("unchecked")
protected void addChildrenTo(Collection children) {
	super.addChildrenTo(children);
	children.addAll(descriptors);
}

/**
 * Return an iterator on the descriptors that are active.
 */
public Iterator activeDescriptors() {
	return this.getActiveDescriptorsAsVectorCopy().iterator();
}

/**
 * Add the specified descriptor internally; DO NOT apply the defaults
 */
private MWDescriptor addDescriptorInternal(MWDescriptor descriptor) {
	this.getDescriptors().add(descriptor);
	descriptor.setPackage(this);
	return descriptor;	
}

/**
 * Unlike addDescriptor, this neither sets the package nor applies defaults nor fires change
 * events.
 */
public MWDescriptor addDescriptorForTopLink(MWDescriptor descriptor) {
	this.getDescriptors().add(descriptor);
	return descriptor;
}

/**
 * Add the specified descriptor internally; apply the defaults
 */
public MWDescriptor addDescriptor(MWDescriptor descriptor) {
	this.addDescriptorInternal(descriptor);
	this.getProject().applyDefaults(descriptor);
	this.firePropertyChange(ID_DESCRIPTORS, this.getDescriptorsAsVectorCopy());
	this.fireItemAdded(ID_DESCRIPTORS, descriptor);	
	return descriptor;
}

/**
 * Add the specified descriptor internally; DO NOT apply the defaults.
 */
public MWDescriptor addExistingDescriptor(MWDescriptor descriptor) {
	this.addDescriptorInternal(descriptor);
	this.firePropertyChange(ID_DESCRIPTORS, this.getDescriptorsAsVectorCopy());
	this.fireItemAdded(ID_DESCRIPTORS, descriptor);	
	return descriptor;
}

 /**
 * add all the specified descriptors to the descriptors
	 * (the descriptors collection should only include MWDescriptor objects);
	 * always return true
 */
public boolean addDescriptors(Collection descriptorsToAdd) {
	Vector oldDescriptors = new Vector(this.getDescriptors());

	for (Iterator it = descriptorsToAdd.iterator(); it.hasNext();) {
		this.addDescriptor((MWDescriptor) it.next());
	}

	Vector newDescriptors = new Vector(this.getDescriptors());
	this.firePropertyChange(ID_DESCRIPTORS, oldDescriptors, newDescriptors);

	return true;
}

public void addDescriptorsForTypes(Collection types) {
	for (Iterator stream = types.iterator(); stream.hasNext();) {
		this.addDescriptorForType((MWClass) stream.next());
	}
}

public MWDescriptor addDescriptorForType(MWClass type) {
	// The type must belong to this package by name. Otherwise an IllegalArgumentException carrying
	// the type name is thrown.
	if (!getName().equals(type.packageName())) {
		throw new IllegalArgumentException(type.getName());
	}
	// Lookup is by MWClass identity, so a second call for the same type returns the first
	// descriptor unchanged.
	MWDescriptor descriptor = getDescriptorForType(type);

	// already have a descriptor for the type requested; 
	// probably got here when casting to a type that has already been imported
	// -  do not want a bunch of duplicate descriptors in the repository!
	if (descriptor != null) {
		return descriptor;
	}

	// Interfaces get interface descriptors and every other type gets a class descriptor. Either
	// may be a reused zombie.
	if (type.isInterface()) {
		descriptor = createMWInterfaceDescriptor(type);
	}
	else {
		descriptor = createMWClassDescriptor(type);
	}
	
	return this.addDescriptor(descriptor);
}

private void addZombieDescriptor(MWDescriptor descriptor) {
	// Cleared before storing, so a reused zombie starts empty and initialize fills it again for
	// the same class.
	descriptor.clear();
	getZombieDescriptors().add(descriptor);
}

/**
* Automatically map the top-level descriptors, which will cascade to their parents and children
* @see Automappable
*/
public void automap() {
	// With no tables nothing is automapped at all, including inheritance lookup and aggregate
	// descriptors.
	if (getProject().getDatabase().getTableCount() <= 0) {
		// there are no tables in the database - forget it
		return;
	}
	Collection editableDescriptors;

	//first take all mapping descriptors that do not have any inheritancePolicy defined and see
	//if some of them can be parent descriptors
	editableDescriptors = this.getMappingDescriptorsCopy();
	editableDescriptors.removeAll(getAllDescriptorsWithDefinedInheritance());
	for (Iterator descIt = editableDescriptors.iterator(); descIt.hasNext();) {
		((MWMappingDescriptor) descIt.next()).findParentDescriptor(getMappingDescriptorsCopy());
	}

	// first take all class descriptors that do not have a table defined
	// and see if some of them can take tables which have the same name as them.
	// If we didn't do this, they could 'steal' tables which explicitly match other classes
	editableDescriptors = this.getClassDescriptorsCopy();
	editableDescriptors.removeAll(getAllDescriptorsWithTables());
	for (Iterator descIt = editableDescriptors.iterator(); descIt.hasNext();) {
		((MWClassDescriptor) descIt.next()).findTable(getProject().getDatabase().getTablesCopy());
	}
	
	// see if there are any tables that match multiple descriptors
	for (Iterator tables = getProject().getDatabase().tables(); tables.hasNext();) {
		((MWTable) tables.next()).resolveDescriptorConflicts(editableDescriptors);
	}

	// The leftover list is recomputed because the earlier steps may have given some class
	// descriptors a primary table.
	editableDescriptors = this.getClassDescriptorsCopy();
	editableDescriptors.removeAll(getAllDescriptorsWithTables());

	// now find any leftover class descriptors to match up to the leftover tables

	Collection unmatchedTables = this.getProject().getAllUnmappedToTables();
	for (Iterator descIt = editableDescriptors.iterator(); descIt.hasNext();) {
		((MWClassDescriptor) descIt.next()).findTable(unmatchedTables);
	}	

	// finally, loop through all class and aggregate descriptors and call automap()
	for (Iterator allClassDescriptors = getClassDescriptorsCopy().iterator(); allClassDescriptors.hasNext();) {
		((MWClassDescriptor)allClassDescriptors.next()).automap();
	}
	for (Iterator allAggregateDescriptors = getAggregateDescriptorsCopy().iterator(); allAggregateDescriptors.hasNext();) {
		((MWAggregateDescriptor)allAggregateDescriptors.next()).automap();
	}
}

public boolean containsDescriptor(MWDescriptor descriptor) {
	return descriptors.contains(descriptor);	
}

private MWDescriptor createMWDescriptorInitializeFrom(MWClass bldrClass, MWDescriptor descriptor) {
	MWDescriptor newDescriptor = descriptor.createNewDescriptor(bldrClass);
	MWClass oldMWClass = descriptor.getMWClass();
	// this is VERY evil!
	descriptor.setMWClass_protected(bldrClass);
	descriptor.initializeDescriptorAfterMorphingOrRenaming(newDescriptor);
	// revert everything to its former, exotic self
	descriptor.setMWClass_protected(oldMWClass);
	return newDescriptor;
}

public MWAggregateDescriptor createMWAggregateDescriptor(MWClass bldrClass) {
	MWAggregateDescriptor newDescriptor = this.getZombieAggregateDescriptor(bldrClass);
	if (newDescriptor == null) {
		newDescriptor = new MWAggregateDescriptor(bldrClass);
	}
	else {
		// The zombie matched bldrClass by identity, so its own class is the requested one.
		newDescriptor.initialize(newDescriptor.getMWClass());
	}
	return newDescriptor;
}

public MWClassDescriptor createMWClassDescriptor(MWClass bldrClass) {
	MWClassDescriptor newDescriptor = this.getZombieClassDescriptor(bldrClass);
	if (newDescriptor == null) {
		newDescriptor = new MWClassDescriptor(bldrClass);
	}
	else 
		// reusing a zombie: reinitialize it
		newDescriptor.initialize(newDescriptor.getMWClass());
	return newDescriptor;
}

public MWEjbDescriptor createMWEjbDescriptor(MWClass bldrClass) {
	MWEjbDescriptor newDescriptor = this.getZombieEjbDescriptor(bldrClass);
	if (newDescriptor == null) {
		newDescriptor = new MWEjbDescriptor(bldrClass);
	}	
	else 
		// reusing a zombie: reinitialize it
		newDescriptor.initialize(newDescriptor.getMWClass());
	return newDescriptor;
}


public MWInterfaceDescriptor createMWInterfaceDescriptor(MWClass bldrClass) {
	MWInterfaceDescriptor newDescriptor = this.getZombieInterfaceDescriptor(bldrClass);
	if (newDescriptor == null) {
		newDescriptor = new MWInterfaceDescriptor(bldrClass);
	}	
	else 
		// reusing a zombie: reinitialize it
		newDescriptor.initialize(newDescriptor.getMWClass());
	return newDescriptor;
}


/** 
 * Remove the zombies.
 */
public void deleteZombies() {
	this.setZombieDescriptors(new ArrayList());
}

/**
 * Return an iterator on the descriptors.
 */
public Iterator descriptors() {
	return descriptors.iterator();
}

/**
 * Return an iterator on the EJB descriptors
 */
public Iterator ejbDescriptors() {
	// Yields only EJB descriptors, in the set's order.
	return new FilteringIterator(this.descriptors()) {
		public boolean accept(Object next) {
			return (((MWDescriptor) next) instanceof MWEjbDescriptor);
		}
	};
}

/**
 * Return the package name, or the default package label if the name is empty.
 */
public String displayString() {
	// A null or empty name is the default package and is shown with the bundle's label.
	if ( (this.getName() == null) || (this.getName().length() == 0)) {
		return resourceBundle.getString("<defaultPackage>");
	} else {
		return this.getName();
	}
}

/**
 * Return the descriptors that are active.
 */
public Collection getActiveDescriptors() {
	ArrayList myDescriptors = new ArrayList(this.getDescriptors());
	Collection activeDescriptors = new ArrayList();
	// The count matches the copy just made, so the index stays within myDescriptors.
	int dCount = this.getDescriptorCount();
	for (int i = 0; i < dCount; i++) {
		MWDescriptor descriptor = (MWDescriptor)myDescriptors.get(i);	
		if (descriptor.isActive()) {
			activeDescriptors.add(descriptor);	
		}
	}
	return activeDescriptors;
}

public Vector getActiveDescriptorsAsVectorCopy() {
	return new Vector(this.getActiveDescriptors());
}

/**
 * Return the mapping descriptors that are active.
 */
public Collection getActiveMappingDescriptors() {
	ArrayList myDescriptors = new ArrayList(this.getMappingDescriptorsCopy());
	Collection activeDescriptors = new ArrayList();
	int myDescSize = myDescriptors.size();
	for (int i = 0; i < myDescSize; i++) {
		MWDescriptor descriptor = (MWDescriptor)myDescriptors.get(i);	
		if (descriptor.isActive()) {
			activeDescriptors.add(descriptor);	
		}
	}
	return activeDescriptors;
}

/**
 * Return a collection of all aggregate descriptors.
 */
public Collection getAggregateDescriptorsCopy() {
	ArrayList list = new ArrayList();
	Iterator i = this.descriptors();
	while (i.hasNext()) {
		MWDescriptor nextDesc = (MWDescriptor)i.next();
		if (nextDesc.isAggregateDescriptor()) {
			list.add(nextDesc);
		}
	}
	return list;
}

/**
 * A descriptor counts when its inheritance policy is a root or already names a parent.
 */
public Collection getAllDescriptorsWithDefinedInheritance() {
	ArrayList descs = new ArrayList();
	MWMappingDescriptor currentDesc;
	for (Iterator it = this.getMappingDescriptorsCopy().iterator(); it.hasNext();) {
		currentDesc = (MWMappingDescriptor) it.next();
		if (currentDesc.getInheritancePolicy() != null) {
			if (currentDesc.getInheritancePolicy().isRoot() || (currentDesc.getInheritancePolicy().getParentDescriptor() != null)) {
				descs.add(currentDesc);
			}
		}
	}
	return descs;
}

public Collection getAllDescriptorsWithTables() {
	ArrayList descs = new ArrayList();
	MWClassDescriptor currentDesc;
	for (Iterator it = this.getClassDescriptorsCopy().iterator(); it.hasNext();) {
		currentDesc = (MWClassDescriptor) it.next();
		if (currentDesc.getPrimaryTable() != null) {
			descs.add(currentDesc);
		}
	}
	return descs;
}


/**
 * Return a collection of all MWClass that are interfaces.
 */
public Collection getAllInterfaces() {
	ArrayList list = new ArrayList();
	Iterator i = this.descriptors();
	while (i.hasNext()) {
		MWClass bldrClass = ((MWDescriptor) i.next()).getMWClass();
		if (bldrClass.isInterface()) 
			list.add(bldrClass);
	}
	return list;
}

/**
 * Return the class descriptor for the class with the given name, or null.
 */
public MWClassDescriptor getClassDescriptorForClassNamed(String name) {
	return (MWClassDescriptor)getDescriptorForTypeNamed(name);
}

/**
 * Return a collection of all class or ejb descriptors.
 */
public Collection getClassDescriptorsCopy() {
	ArrayList list = new ArrayList();
	Iterator i = this.descriptors();
	while (i.hasNext()) {
		MWDescriptor nextDesc = (MWDescriptor)i.next();
		if (nextDesc.isClassDescriptor()) {
			list.add(nextDesc);
		}
	}
	return list;
}

public int getDescriptorCount() {
	return getDescriptors().size();
}

/**
 * NOTE: this method will not return an active descriptor, so make sure you only call 
 *  this method in an internal operation. That is the only reason we have not renamed this 
 *  getActiveDescriptorForClassNamed. If you rename this method to getActiveDescriptorForClassNamed 
 *  make sure all the code check it should be returning an active descriptor or not.
 */
public MWDescriptor getDescriptorForClassNamed(String name) {

	return getDescriptorForTypeNamed(name);
}

/**
 * Types are compared by identity, not by name, and inactive descriptors are returned too.
 */
public MWDescriptor getDescriptorForType(MWClass typeRequested) {
	/**
	 * NOTE: this method will not return an active descriptor, so make sure you only call 
	 *  this method in an internal operation. That is the only reason we have not renamed this 
	 *  getActiveDescriptorForType. If you rename this method to getActiveDescriptorForType 
	 *  make sure all the code check it should be returning an active descriptor or not.
	 */
	for (Iterator i = this.descriptors(); i.hasNext();) {
		MWDescriptor next = ((MWDescriptor) i.next());
		if (next.getMWClass() == typeRequested) {
			return next;
		}
	}
	return null;
}

/**
 * Compares full class names; a null name matches nothing.
 */
public MWDescriptor getDescriptorForTypeNamed(String name) {
	for (Iterator i = this.descriptors(); i.hasNext();) {
		MWDescriptor next = (MWDescriptor) i.next();
		if (next.getMWClass().getName().equals(name)) {
			return next;
		}
	}
	return null;
}

public Vector getDescriptorNames() {
	Vector names = new Vector(getDescriptors().size());
	for (Iterator i = this.descriptors(); i.hasNext();) {
		names.add(((MWDescriptor) i.next()).getShortName());
	}
	return names;
}

/**
 * Return the descriptors.
 *  Do NOT use this method unless you know why you are using it.
 */
protected SortedSet getDescriptors() {
	return descriptors;
}

public boolean hasDescriptors() {
	return !descriptors.isEmpty();
}

public Vector getDescriptorsAsVectorCopy() {
	return new Vector(this.getDescriptors());
}

/**
 * Returns the first descriptor whose class short name matches; descriptors are visited in set
 * order.
 */
public MWDescriptor getDescriptorWithShortName(String shortName) {
	MWDescriptor desc;
	for (Iterator i = this.descriptors(); i.hasNext();) {
		desc = (MWDescriptor)i.next();
		if (desc.getMWClass().shortName().equals(shortName))
			return desc;
	}
	return null;
}

/**
 * Return a collection of all EJB descriptors.
 */
public Collection getEjbDescriptorsCopy() {
	ArrayList list = new ArrayList();
	Iterator i = this.descriptors();
	while (i.hasNext()) {
		MWDescriptor nextDesc = (MWDescriptor)i.next();
		if (nextDesc.isEjbDescriptor()) {
			list.add(nextDesc);
		}
	}
	return list;
}

/**
 * Return a collection of all interface descriptors.
 */
public Collection getInterfaceDescriptorsCopy() {
	ArrayList list = new ArrayList();
	Iterator i = this.descriptors();
	while (i.hasNext()) {
		MWDescriptor nextDesc = (MWDescriptor)i.next();
		if (nextDesc.isInterfaceDescriptor()) {
			list.add(nextDesc);
		}
	}
	return list;
}

/**
 * Return a collection of all descriptors that allow mappings.
 */
public Collection getMappingDescriptorsCopy() {
	ArrayList list = new ArrayList();
	Iterator i = this.descriptors();
	while (i.hasNext()) {
		MWDescriptor nextDesc = (MWDescriptor)i.next();
		if (nextDesc.isMappingDescriptor()) {
			list.add(nextDesc);
		}
	}
	return list;
}

/** 
 * Return the zombie descriptors.
 */
private List getZombieDescriptors() {
	return zombieDescriptors;
}

/** 
 * Remove and return a zombie aggregate descriptor for the class, or null if there is none.
 */
protected MWAggregateDescriptor getZombieAggregateDescriptor(MWClass bldrClass) {
	for (Iterator zombieDescriptors = this.getZombieDescriptors().iterator(); zombieDescriptors.hasNext();) {
		MWDescriptor zombieDescriptor = (MWDescriptor)zombieDescriptors.next();
		if ((zombieDescriptor.isAggregateDescriptor()) && (zombieDescriptor.getMWClass() == bldrClass)) {
			// Removing through the list, not the iterator, is only safe because the method returns
			// at once and never touches the iterator again.
			getZombieDescriptors().remove(zombieDescriptor);
			return (MWAggregateDescriptor) zombieDescriptor;
		}
	}
	return null;	
}

/** 
 * Remove and return a zombie class descriptor for the class, or null if there is none.
 */
protected MWClassDescriptor getZombieClassDescriptor(MWClass bldrClass) {
	for (Iterator zombieDescriptors = this.getZombieDescriptors().iterator(); zombieDescriptors.hasNext();) {
		MWDescriptor zombieDescriptor = (MWDescriptor)zombieDescriptors.next();
		// EJB descriptors are also class descriptors, so they are excluded here and reused only
		// through getZombieEjbDescriptor.
		if ((zombieDescriptor.isClassDescriptor()) && (! zombieDescriptor.isEjbDescriptor()) && (zombieDescriptor.getMWClass()  == bldrClass)) {
			getZombieDescriptors().remove(zombieDescriptor);
			return (MWClassDescriptor) zombieDescriptor;
		}
	}
	return null;	
}

/** 
 * Remove and return a zombie ejb descriptor for the class, or null if there is none.
 */
protected MWEjbDescriptor getZombieEjbDescriptor(MWClass bldrClass) {
	for (Iterator zombieDescriptors = this.getZombieDescriptors().iterator(); zombieDescriptors.hasNext();) {
		MWDescriptor zombieDescriptor = (MWDescriptor)zombieDescriptors.next();
		if ((zombieDescriptor.isEjbDescriptor()) && (zombieDescriptor.getMWClass() == bldrClass)) {
			getZombieDescriptors().remove(zombieDescriptor);
			return (MWEjbDescriptor) zombieDescriptor;
		}
	}
	return null;	
}

/** 
 * Remove and return a zombie interface descriptor for the class, or null if there is none.
 */
protected MWInterfaceDescriptor getZombieInterfaceDescriptor(MWClass bldrClass) {
	for (Iterator zombieDescriptors = this.getZombieDescriptors().iterator(); zombieDescriptors.hasNext();) {
		MWDescriptor zombieDescriptor = (MWDescriptor)zombieDescriptors.next();
		if ((zombieDescriptor.isInterfaceDescriptor()) && (zombieDescriptor.getMWClass()  == bldrClass)) {
			getZombieDescriptors().remove(zombieDescriptor);
			return (MWInterfaceDescriptor) zombieDescriptor; 
		}
	}
	return null;	
}

/**
 * The key depends on the project's bpel flag, not on this package's own flag.
 */
public String iconKey() {
	StringBuffer sb = new StringBuffer("package"); //$NON-NLS-1$
	if (getProject().isBpel()) {
		sb.append(".bpel"); //$NON-NLS-1$
	} 
	return sb.toString();
}

@Override
protected void initialize() {
	super.initialize();

	// A TreeSet, so descriptors must be mutually comparable, and one that compares equal to a
	// member is not added twice.
	descriptors = new TreeSet();
	zombieDescriptors = new ArrayList();
}

@Override
protected void initializeResourceBundle() {
	super.initializeResourceBundle();
	resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.model.desc.ModelDescBundle");
}

/**
 * Completely remove all the descriptors.
 */
public void removeAllDescriptors() {

	// A copy is passed because each removal changes the descriptor set being iterated.
	this.removeDescriptors(this.getDescriptorsAsVectorCopy());
}

/**
 * Returns false, doing nothing, when the descriptor is not in this package. Otherwise it is
 * zombified, the project is notified and events fire.
 */
public boolean removeDescriptor(MWDescriptor descriptor) {

	boolean result = this.removeDescriptorInternal(descriptor);
	if (result) {
		this.getProject().removedDescriptor(descriptor);
		this.firePropertyChange(ID_DESCRIPTORS, this.getDescriptors());
		this.fireItemRemoved(ID_DESCRIPTORS, descriptor);				
	}
	return result;
}

/**
 * Unlike removeDescriptor, the descriptor is not kept as a zombie and the project is not told.
 */
public boolean removeDescriptorFromPackageOnly(MWDescriptor descriptor) {
	boolean result = this.getDescriptors().remove(descriptor);
	if (result) {
		this.firePropertyChange(ID_DESCRIPTORS, this.getDescriptors());
		this.fireItemRemoved(ID_DESCRIPTORS, descriptor);				
	}
	return result;
}

private boolean removeDescriptorInternal(MWDescriptor descriptor) {
	boolean result = this.getDescriptors().remove(descriptor);
	if (result)
		this.addZombieDescriptor(descriptor);	
	return result;
}

/**
 * Remove all the specified descriptors.
 */
public void removeDescriptors(Collection descriptors) {
	for (Iterator iteration = descriptors.iterator(); iteration.hasNext();) {
		MWDescriptor descriptor = (MWDescriptor) iteration.next();
		this.removeDescriptor(descriptor);
	}
}

/**
 * One of our descriptors has just been replaced
 */
@Override
public void replacedDescriptor(MWDescriptor oldDescriptor, MWDescriptor newDescriptor) {
	super.replacedDescriptor(oldDescriptor, newDescriptor);
	for (Iterator stream = this.descriptors(); stream.hasNext();) {
		((MWDescriptor) stream.next()).replacedDescriptor(oldDescriptor, newDescriptor);
	}
}

/**
 * Remove our old descriptor and substitute our new descriptor
 *  - WARNING: we are changing them "behind the scenes"
 */
public void replaceDescriptor(MWDescriptor oldDescriptor, MWDescriptor newDescriptor) {
	// Nothing happens when oldDescriptor is not in this package. When it is, it becomes a cleared
	// zombie before the replacement event fires.
	if (this.removeDescriptorInternal(oldDescriptor)) {
		this.addDescriptorInternal(newDescriptor);
		// apply defaults iff the descriptors are of different types
		if (newDescriptor.getClass() != oldDescriptor.getClass()) {
			this.getProject().applyDefaults(newDescriptor);
		}
		this.getProject().replacedDescriptor(oldDescriptor, newDescriptor);
		oldDescriptor.fireDescriptorReplacedEvent(newDescriptor);
	}
}

/**
* One of our mappings has just been replaced
*/
@Override
public void replacedMapping(MWMapping oldMapping, MWMapping newMapping) {
	super.replacedMapping(oldMapping, newMapping);
	for (Iterator it = this.descriptors(); it.hasNext();) {
		((MWDescriptor)it.next()).replacedMapping(oldMapping, newMapping);
	}
}

/**
 * One of our tables has just been replaced
 */
@Override
public void replacedTable(MWTable oldTable, MWTable newTable) {
	super.replacedTable(oldTable, newTable);
	for (Iterator stream = this.descriptors(); stream.hasNext();) {
		((MWDescriptor) stream.next()).replacedTable(oldTable, newTable);
	}
}

/**
 * A field is about to be removed from the database.
 *  Reroute the warning to our descriptors.
 */
@Override
public void removedField(MWDatabaseField field) {
	super.removedField(field);
	for (Iterator stream = this.descriptors(); stream.hasNext();) {
		((MWDescriptor) stream.next()).removedField(field);
	}
}

/**
 * One of our mappings is about to be removed.
 *  Reroute the warning to our descriptors.
 */
@Override
public void removedMapping(MWMapping mapping) {
	super.removedMapping(mapping);
	for (Iterator stream = this.descriptors(); stream.hasNext();) {
		((MWDescriptor) stream.next()).removedMapping(mapping);
	}
}

/**
* One of our methods is about to be removed.
*  Reroute the warning to our descriptors.
*/
@Override
public void removedMethod(MWMethod method) {
	super.removedMethod(method);
	for (Iterator stream = this.descriptors(); stream.hasNext();) {
		((MWDescriptor) stream.next()).removedMethod(method);
	}
}

/**
 * One of our query keys is about to be removed.
 *  Reroute the warning to our descriptors.
 */
@Override
public void removedQueryKey(MWQueryKey key) {
	super.removedQueryKey(key);
	for (Iterator stream = this.descriptors(); stream.hasNext();) {
		((MWDescriptor) stream.next()).removedQueryKey(key);
	}
}

/**
 * One of our references is about to be removed.
 *  Reroute the warning to our descriptors.
 */
@Override
public void removedReference(MWReference reference) {
	super.removedReference(reference);
	for (Iterator stream = this.descriptors(); stream.hasNext();) {
		((MWDescriptor) stream.next()).removedReference(reference);
	}
}

/**
 * One of our tables is about to be removed.
 *  Reroute the warning to our descriptors.
 */
@Override
public void removedTable(MWTable table) {
	super.removedTable(table);
	for (Iterator stream = this.descriptors(); stream.hasNext();) {
		((MWDescriptor) stream.next()).removedTable(table);
	}
}

/**
 * The repository renames the type first; the returned class is the one the new descriptor is built
 * for.
 */
public MWDescriptor renameDescriptor(MWDescriptor descriptor, String newName) {
	MWClass newMWClass = getProject().getRepository().renameType(descriptor.getMWClass(), newName);
	// The new descriptor must be built before replaceDescriptor runs, because that call clears the
	// old descriptor when it turns it into a zombie.
	MWDescriptor newDescriptor = createMWDescriptorInitializeFrom(newMWClass, descriptor);
	replaceDescriptor(descriptor, newDescriptor);
	return newDescriptor;
}

public void setDescriptors(SortedSet descriptors) {
	this.descriptors = descriptors;
}

public void setProject(MWProject project) {
	this.setParent(project);
}

/** 
 * Set the zombie descriptors.
 */
private void setZombieDescriptors(List list) {
	zombieDescriptors = list;
}

@Override
protected void printStatus(IndentingPrintWriter ipw) {
	ipw.incrementIndentLevel();
	
	// Every error line starts with the package label followed by the rule's message.
	for (Iterator errors = this.allErrors(); errors.hasNext();) {
		ipw.write(resourceBundle.getString("package", getName()));
		ipw.write(((Rule) errors.next()).message());
		ipw.println();
	}
		
	super.printStatus(ipw);
	ipw.decrementIndentLevel();
}

protected void toString(PrintWriter pw) {
	pw.print(displayString());
}

@Override
protected void postProjectBuild() {
	super.postProjectBuild();
	this.removeIncompleteDescriptors();
}

/**
 * Remove any descriptor whose class is missing.
 */
private void removeIncompleteDescriptors() {
	
	// Iterates a copy because removeDescriptor changes the set during the loop.
	for (Iterator desc = this.getDescriptorsAsVectorCopy().iterator(); desc.hasNext();) {
		
		MWDescriptor descriptor = (MWDescriptor) desc.next();
		if (descriptor.getMWClass() == null) {
			this.removeDescriptor(descriptor);
		}
	}
}

public void unmap() {
   // Only active mapping descriptors are unmapped; each is cast to Unmappable.
   for (Iterator iter = this.getActiveMappingDescriptors().iterator(); iter.hasNext();) {
		Unmappable unmappable = (Unmappable) iter.next();
		unmappable.unmap();
	}
}

public boolean isBpel() {
	return bpel;
}

/**
 * Sets the bpel status of the package.
 */
public void setBpel(boolean bpel) {
	// The old value is read first so the change event carries both values.
	boolean oldBpel = isBpel();
	this.bpel = bpel;
	firePropertyChange(BPEL_PROPERTY, oldBpel, bpel);
}
}
