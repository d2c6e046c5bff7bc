package oracle.toplink.workbench.model.desc;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.toplink.publicinterface.DescriptorEvent;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.external.meta.ExternalClassNotFoundException;
import oracle.toplink.workbench.model.Automappable;
import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.Unmappable;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.generation.MWSourceCodeGenerator;
import oracle.toplink.workbench.model.meta.DefaultMWClassRefreshPolicy;
import oracle.toplink.workbench.model.meta.ExternalClassLoadFailureContainer;
import oracle.toplink.workbench.model.meta.ExternalClassLoadFailureEvent;
import oracle.toplink.workbench.model.meta.MWBasicClassCodeGenPolicy;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassHandle;
import oracle.toplink.workbench.model.meta.MWClassRefreshPolicy;
import oracle.toplink.workbench.tools.ClassTools;
import oracle.toplink.workbench.tools.iterators.NullIterator;

/**
 * Wrapper for runtime Descriptors.
 */
public abstract class MWDescriptor
	extends MWPersistentObject
	implements Unmappable, Automappable
{
	// handle to the descriptor's class
	private MWClassHandle mwClassHandle;

	// whether this descriptor is active in the runtime session it builds
	private boolean active;

	// collection of user-defined query keys
	private SortedSet userDefinedQueryKeys;
	public static final String  QUERY_KEY_COLLECTION = "userDefinedQueryKeys";   //$NON-NLS-1$

	private ResourceBundle resBundle;

	public static final String ID_BLDR_CLASS = "bldrClass";   //$NON-NLS-1$
	public static final String DESCRIPTOR_ACTIVE_PROPERTY = "active";   //$NON-NLS-1$
	public static final String DESCRIPTOR_REPLACED_PROPERTY = "descriptorMorphed";   //$NON-NLS-1$

	// ********** factory methods **********

	public static MWDescriptor forClass(MWClass newClass) {
		// Interfaces get an interface descriptor and everything else gets a class descriptor, so
		// the interface check in setMWClass passes.
		if (newClass.isInterface()) {
			return new MWInterfaceDescriptor(newClass);
		} else {
			return new MWClassDescriptor(newClass);
		}
	}


	// ********** constructors **********

	/**
	 * Default constructor.
	 */
	protected MWDescriptor() {
		super();
	}

	protected MWDescriptor(MWClass bldrClass) {
		this();
		this.initialize(bldrClass);
	}


	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.addAll(this.userDefinedQueryKeys);
	}

	// ********** defined query keys **********

	/**
	 * Add a user-defined query key to the descriptor.
	 */
	public MWUserDefinedQueryKey addQueryKey(String name, MWDatabaseField field) {
		// A name already used by any query key returns null; nothing is added and no event fires.
		if (this.getQueryKeyNamed(name) != null) {
			return null;
		}
		
		MWUserDefinedQueryKey queryKey = new MWUserDefinedQueryKey(name, this, field);
		
		this.addQueryKey(queryKey);
		
		return queryKey;
	}

	/**
	 * The set is a TreeSet, so the new key must be comparable with the ones already held.
	 */
	private void addQueryKey(MWUserDefinedQueryKey newQueryKey) {
		this.userDefinedQueryKeys.add(newQueryKey);
		fireItemAdded(QUERY_KEY_COLLECTION, newQueryKey);
	}
	
	/**
	 * Return all the query keys for this descriptor.
	 */
	public Iterator allQueryKeys() {
		return this.getAllQueryKeys().iterator();
	}


	// ********** morphing **********

	/**
	 * Create a new mapping descriptor from the receiver and
	 * add the new descriptor to the model.
	 */
	public MWAggregateDescriptor asMWAggregateDescriptor() {
		MWAggregateDescriptor newDescriptor = this.getPackage().createMWAggregateDescriptor(this.getMWClass());
		this.initializeDescriptorAfterMorphingOrRenaming(newDescriptor);
		return newDescriptor;
	}

	/**
	 * Create a new mapping descriptor from the receiver and
	 * add the new descriptor to the model.
	 */
	public MWClassDescriptor asMWClassDescriptor() {
		MWClassDescriptor newDescriptor = this.getPackage().createMWClassDescriptor(this.getMWClass());
		this.initializeDescriptorAfterMorphingOrRenaming(newDescriptor);
		return newDescriptor;
	}

	/**
	 * Create a new mapping descriptor from the receiver and
	 * add the new descriptor to the model.
	 */
	public MWEjbDescriptor asMWEjbDescriptor() {
		MWEjbDescriptor newDescriptor = this.getPackage().createMWEjbDescriptor(this.getMWClass());
		this.initializeDescriptorAfterMorphingOrRenaming(newDescriptor);
		return newDescriptor;
	}

	/**
	 * Create a new interface descriptor from the receiver and
	 * add the new descriptor to the model.
	 */
	protected MWInterfaceDescriptor asMWInterfaceDescriptor() {
		MWInterfaceDescriptor newDescriptor = this.getPackage().createMWInterfaceDescriptor(this.getMWClass());
		this.initializeDescriptorAfterMorphingOrRenaming(newDescriptor);
		return newDescriptor;
	}

	/**
	 * State is copied before the backpointers are reset, so the copied query keys are re-parented
	 * too. The package swap comes last, so it only ever sees a fully initialized descriptor.
	 */
	protected void initializeDescriptorAfterMorphingOrRenaming(MWDescriptor newDescriptor) {
		this.initializeOn(newDescriptor);
		newDescriptor.setChildBackpointers();
		this.getPackage().replaceDescriptor(this, newDescriptor);
	}

	// ********** Unmappable and Automappable implementation **********

	public abstract void automap();


	// ********** MWModel implementation **********
	/**
	 * Answer a string that is appropriate for display in the UI.
	 */
	public String displayString() {
		return this.getMWClass().displayString();
	}


	// ********** source code generation **********

	public void generateSourceCode(MWSourceCodeGenerator generator, MWSourceCodeGenerator.OutputStreamDelegate osDelegate) {
		generator.writeClassDefinition(new MWBasicClassCodeGenPolicy(this.getMWClass()).classDefinition(), osDelegate);
	}

	/**
	 * Answer the receiver's query keys.
	 */
	public SortedSet getAllQueryKeys() {
		return this.userDefinedQueryKeys;
	}

	/**
	 * If we are unable to resolve the class name in the descriptor
	 * we return null.
	 */
	public MWClass getMWClass() {
		return this.mwClassHandle.getMWClass();
	}

	public String getName() {
		if (this.getMWClass() == null) {
			return null;
		}
		return this.getMWClass().getName();
	}
	
	/**
	 * Sorts by the handle's class name rather than the resolved MWClass, so ordering still works
	 * while the class is unresolved.
	 */
	protected Comparable getComparableDelegate() {
		return this.mwClassHandle.getMWClassName();
	}

	public MWPackage getPackage() {
		return (MWPackage) this.getParent();
	}

	public String getPackageName() {
		return this.getMWClass().packageName();
	}

	public MWQueryKey getQueryKeyNamed(String name) {
		Iterator stream = this.allQueryKeys();
		while (stream.hasNext()) {
			MWQueryKey queryKey = (MWQueryKey) stream.next();
			if (queryKey.getName().equals(name)) {
				return queryKey;
			}
		}
		return null;
	}

	public String getShortName() {
		return this.getMWClass().shortName();
	}

	/**
	 * The result is the class name, a dot, then the subclass-specific extension.
	 */
	private String getUniqueFilename() {
		return (new StringBuffer()).append(this.mwClassHandle.getMWClassName()).append(".").append(this.getUniqueFilenameExtension()).toString();   //$NON-NLS-1$
	}
	protected abstract String getUniqueFilenameExtension();

	// *********** user-defined query keys **********
	SortedSet getUserDefinedQueryKeys() {
		return this.userDefinedQueryKeys;
	}


	/**
	 * Combines the kind with the active flag, e.g. an inactive class descriptor gives
	 * "descriptor.class.inactive". Aggregate is tested first, so a subclass answering true to
	 * several kinds takes the earliest match.
	 */
	public String iconKey(){
		StringBuffer sb = new StringBuffer();
		if (this.isAggregateDescriptor()) {
			sb.append("descriptor.aggregate");   //$NON-NLS-1$
		} else if (this.isEjbDescriptor()) {
			sb.append("descriptor.bean");   //$NON-NLS-1$
		} else if (this.isClassDescriptor()) {
			sb.append("descriptor.class");   //$NON-NLS-1$
		} else if (this.isInterfaceDescriptor()) {
			sb.append("descriptor.interface");   //$NON-NLS-1$
		} else {
			sb.append("descriptor");   //$NON-NLS-1$
		}
		if (this.isActive() == false) {
			sb.append(".inactive");   //$NON-NLS-1$
		}
		return sb.toString();
	}

	protected void initialize() {
		super.initialize();
		this.mwClassHandle = new MWClassHandle(this);
		this.userDefinedQueryKeys = new TreeSet();

		this.active = true;
	}


	protected void initialize(MWClass bldrClass) {
		this.setMWClass(bldrClass);
	}

	/**
	 * The new descriptor takes the old one's SortedSet instance itself, not a copy, so both share
	 * the same query-key collection.
	 */
	protected void initializeFromMWDescriptor(MWDescriptor oldDescriptor) {
		this.setPackage(oldDescriptor.getPackage());
		this.setMWClass_protected(oldDescriptor.getMWClass());
		this.setActive(oldDescriptor.isActive());
		this.setUserDefinedQueryKeys(oldDescriptor.getUserDefinedQueryKeys());
	}

	protected void initializeFromMWAggregateDescriptor(MWAggregateDescriptor oldDescriptor) {
		this.initializeFromMWMappingDescriptor(oldDescriptor);
	}

	protected void initializeFromMWClassDescriptor(MWClassDescriptor oldDescriptor) {
		this.initializeFromMWMappingDescriptor(oldDescriptor);
	}

	protected void initializeFromMWEjbDescriptor(MWEjbDescriptor oldDescriptor) {
		this.initializeFromMWClassDescriptor(oldDescriptor);
	}

	protected void initializeFromMWInterfaceDescriptor(MWInterfaceDescriptor oldDescriptor) {
		this.initializeFromMWDescriptor(oldDescriptor);
	}
	protected void initializeFromMWMappingDescriptor(MWMappingDescriptor oldDescriptor) {
		this.initializeFromMWDescriptor(oldDescriptor);
	}

	/**
	 * Initialize the specified new descriptor with this descriptor's state.
	 */
	public abstract void initializeOn(MWDescriptor newDescriptor);	

	protected void initializeResourceBundle() {
		super.initializeResourceBundle();
		this.resBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.model.desc.ModelDescBundle");   //$NON-NLS-1$
	}

	/**
	 * Answer whether the descriptor is active.
	 * A descriptor is inactive if the user does not
	 * want the descriptor to be included in the runtime session.
	 */
	public boolean isActive() {
		return this.active;
	}
	
	public boolean isAggregateDescriptor() {
		return false;
	}

	public boolean isClassDescriptor() {
		return false;
	}
	/**
	 * Answer true if this descriptor is for an EJB 1.1 specification bean class.
	 */
	public boolean isEjbDescriptor() {
		return false; // default is false
	}
	/**
	 * Answer true if this descriptor is for an EJB 2.0 specification bean class.
	 */
	public boolean isEjb20Descriptor() {
		return false;
	}
	/**
	 * Answer whether the descriptor is for an interface.
	 */
	public boolean isInterfaceDescriptor() {
		return false;
	}
	/**
	 * Answer whether the receiver represents a Java object for which TopLink
	 * can directly manage persistence.
	 */
	public abstract boolean allowsMappings();
	
	/**
	 * This method is specifically added to support polymorphism between MWDescriptor 
	 * and MWMappingDescriptor
	 */
	public boolean isMappingDescriptor() {
		return false;
	}

	/**
	 * Answer whether the descriptor has any mappings.
	 */
	public abstract boolean hasMappings();

	protected void fireDescriptorReplacedEvent(MWDescriptor newDescriptor) {
		this.firePropertyChange(DESCRIPTOR_REPLACED_PROPERTY, this, newDescriptor);
	}

	/**
	 * Descriptors take their name from their class, so any stored name is cleared; setName only
	 * accepts null.
	 */
	protected void postBuild(DescriptorEvent event) {
		super.postBuild(event);
		// clear the name; the descriptor's name comes from its class
		this.setName(null);
	}
	/**
	 * Do any necessary post-processing when the receiver descriptor is built
	 * into a metamodel project.
	 */
	protected void postProjectBuild() {
		// The handle is resolved before the superclass post-build runs. After reading from XML it
		// holds only a class name.
		this.prePostProjectDescriptorBuild();
		super.postProjectBuild();
	}

	void prePostProjectDescriptorBuild() {
		this.mwClassHandle.postProjectBuild();
	}

	public void refreshClass(ExternalClassLoadFailureContainer failures) {
		refreshClass(failures, this.buildMWClassRefreshPolicy());
	}
	public void refreshClass() throws ExternalClassNotFoundException {
		refreshClass(this.buildMWClassRefreshPolicy());
	}
	protected MWClassRefreshPolicy buildMWClassRefreshPolicy() {
		return new DefaultMWClassRefreshPolicy();
	}
	/**
	 * A missing class becomes a failure event instead of an exception, so a caller refreshing many
	 * descriptors can carry on. The name passed may be null when the class is unresolved.
	 */
	protected void refreshClass(ExternalClassLoadFailureContainer failures, MWClassRefreshPolicy refreshPolicy) {
		try {
			this.refreshClass(refreshPolicy);
		} catch (ExternalClassNotFoundException e) {
			failures.externalClassLoadFailure(new ExternalClassLoadFailureEvent(this, this.getName(), e.getCause()));
		}
	}
	protected void refreshClass(MWClassRefreshPolicy refreshPolicy) throws ExternalClassNotFoundException {
		this.getMWClass().refresh(refreshPolicy);
	}

	public void refreshEjb20Information() {
		// clear the class's EJB 2.0 attributes
		this.getMWClass().clearEjb20Attributes();
	}

	public void removedField(MWDatabaseField removedField) {
		super.removedField(removedField);

		Iterator stream = this.userDefinedQueryKeys();
		while (stream.hasNext()) {
			((MWUserDefinedQueryKey) stream.next()).removedField(removedField);
		}
	}


	public void removedTable(MWTable removedTable) {
		super.removedTable(removedTable);

		Iterator stream = this.userDefinedQueryKeys();
		while (stream.hasNext()) {
			((MWUserDefinedQueryKey) stream.next()).removedTable(removedTable);
		}
	}


	// ********** defined query keys **********

	/**
	 * Remove the user-defined query key with the specified name.
	 * It is okay if there is no such query key.
	 */
	public void removeQueryKeyNamed(String name) {
		MWQueryKey qk = this.getQueryKeyNamed(name);
		if (qk != null) {
			this.removeQueryKey(qk);
		}
	}

	/**
	 * Remove a user-defined query key from the descriptor.
	 * It is okay if the query key is not actually in the
	 * descriptor's list of user-defined query keys.
	 */
	public void removeQueryKey(MWQueryKey qk) {
		// The project is told only when the key was actually held. The removal event fires either
		// way.
		if (this.userDefinedQueryKeys.remove(qk)) {
			this.getProject().removedQueryKey(qk);
		}
		this.fireItemRemoved(QUERY_KEY_COLLECTION, qk);
	}


	// ********** unmappable **********
	public void clear() {
		// Replaces the set without firing collection events or notifying the project, unlike
		// removeQueryKey.
		this.userDefinedQueryKeys = new TreeSet();
	}


	// ********** cloning **********
	public MWPersistentObject cloneFor(MWClass newMWClass) {
		// The class is set through the protected setter, which skips the interface check made by
		// setMWClass.
		MWDescriptor clone = (MWDescriptor) this.clone();
		clone.setMWClass_protected(newMWClass);
		return clone;
	}
	public MWPersistentObject cloneNamed(String newName) {
		// Descriptors are identified by their class, so cloning under a new name is refused.
		throw new UnsupportedOperationException(this.getClass().getName() + ".cloneNamed(java.lang.String)");   //$NON-NLS-1$
	}
	protected abstract MWDescriptor createNewDescriptor(MWClass mwClass);


	// ********** model change listener **********
	public void replacedType(MWClass oldType, MWClass newType)
	{
		super.replacedType(oldType, newType);
	}


	// ********** public accessors **********
	public void setActive(boolean newValue) {
		boolean oldValue = this.active;
		this.active = newValue;
		this.firePropertyChange(DESCRIPTOR_ACTIVE_PROPERTY, oldValue, newValue);
	}

	/**
	 * newValue must not be null; its interface flag must match isInterfaceDescriptor(), otherwise
	 * an IllegalArgumentException with a bundled message is thrown.
	 */
	public void setMWClass(MWClass newValue) {
		//do not allow an interface class to be assigned to a non-interface descriptor
		// or vice versa
		if (newValue.isInterface() != this.isInterfaceDescriptor())
			throw new IllegalArgumentException(this.resBundle.getString("classMismatchMustBeInterface"));   //$NON-NLS-1$
		this.setMWClass_protected(newValue);
	}

	protected void setMWClass_protected(MWClass newValue) {
		Object oldValue = this.getMWClass();
		this.mwClassHandle.setMWClass(newValue);
		this.firePropertyChange(ID_BLDR_CLASS, oldValue, newValue);
	}

	public void setName(String newValue) {
		// Only null is accepted, as used by postBuild; any other value throws.
		if (newValue == null) {
			super.setName(newValue);
		} else {
			throw new UnsupportedOperationException(this.getClass().getName() + ".setName(java.lang.String)");   //$NON-NLS-1$
		}
	}

	public void setPackage(MWPackage bldrPackage) {
		this.setParent(bldrPackage);
	}

	/**
	 * <b>No Op</b>.
	 */
	private void setUniqueFilename(String newFilename) {
	}
	private void setUserDefinedQueryKeys(SortedSet newValue) {
		this.userDefinedQueryKeys =newValue;
	}
	// ********** printing **********

	/** Each problem its rules find, a line each after the descriptor's name; then its children's. */
	protected void printStatus(oracle.toplink.workbench.tools.IndentingPrintWriter ipw) {
		ipw.incrementIndentLevel();
		for (Iterator errors = this.allErrors(); errors.hasNext(); ) {
			ipw.write(this.resBundle.getString("descriptor", this.getName()));
			ipw.write(((oracle.toplink.workbench.rules.Rule) errors.next()).message());
			ipw.println();
		}
		super.printStatus(ipw);
		ipw.decrementIndentLevel();
	}

	protected void toString(PrintWriter pw) {
		pw.print(this.mwClassHandle.getMWClassName());
	}
	// **************** oracle.toplink.workbench.model.Unmappable implementation ********************

	public void unmap() {
		// The count is taken up front and first() is read on each pass, rather than using an
		// iterator. Removing from a TreeSet while iterating over it would throw
		// ConcurrentModificationException.
		int queryKeyCount = this.userDefinedQueryKeys.size();
		for (int i = 0; i < queryKeyCount; i++) {
			MWUserDefinedQueryKey queryKey = (MWUserDefinedQueryKey) userDefinedQueryKeys.first();
			this.removeQueryKey(queryKey);
			userDefinedQueryKeys.remove(queryKey);
		}
	}

	public Iterator userDefinedQueryKeys() {
		return userDefinedQueryKeys.iterator();
	}
	
	// no mappings by default
	public Iterator mappings() {
		return NullIterator.instance();
	}
	
	/*the TopLink ObjectBuilder will not instantiate MWClass instances when it is reading them from XML
	  it will store them as strings and then fix them during the PostProjectBuild */
	private void setMWClassNameForTopLink(String mwClassName){
		// Used when reading from XML: only the class name is stored here, and the handle is
		// resolved later in postProjectBuild.
		mwClassHandle.setMWClassName(mwClassName);
	}
	private String getMWClassNameForTopLink(){
		return mwClassHandle.getMWClassName();
	}
	public String getPackageNameFromTypeName() {
		// Works from the stored class name, so it answers even when the class cannot be resolved.
		return ClassTools.packageNameForClassNamed(this.mwClassHandle.getMWClassName());
	}
}
