package oracle.toplink.workbench.model.desc;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.external.meta.ExternalClassNotFoundException;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassRefreshPolicy;
import oracle.toplink.workbench.tools.HashBag;

/**
 * Part of the Builder model.
 *
 * An interface descriptor is similar in function to the
 * mapping workbench aggregate descriptor, but instead of containing
 * mappings it provides polymorphic access to the mappings of its
 * implementors.
 *
 */
 
public class MWInterfaceDescriptor extends MWDescriptor {

	/** all the classes that implement this interface */
	private SortedSet implementors;
	public static final String IMPLEMENTORS_COLLECTION = "implementors";
	
	private ResourceBundle resourceBundle;

	private MWInterfaceDescriptor() {
		super();
	}
	
	protected MWInterfaceDescriptor(MWClass bldrClass) {
		super(bldrClass);
	}

	/**
	 * Register the specified class descriptor as an implementor.
	 */
	public void addImplementor(MWClassDescriptor newValue) {
		// The set is sorted, so the event index is the position in sorted order. It is read from a
		// copy made after the add, so the copy must come after it.
		this.implementors.add(newValue);
		int index = new Vector(this.implementors).indexOf(newValue);
		// The project is told about the change before listeners get the add and insert events.
		getProject().implementorsChangedFor(this);
		this.fireItemAdded(IMPLEMENTORS_COLLECTION, newValue);
		this.fireItemInserted(IMPLEMENTORS_COLLECTION, newValue, index);
	}

	protected MWDescriptor createNewDescriptor(MWClass type) {
		return this.getPackage().createMWInterfaceDescriptor(type);
	}

	/**
	 * Interface descriptors have no mappings, so this is a no-op.
	 */
	public void automap() {
		
	}
	
	/**
	 * @see MWDescriptor#allowsMappings()
	 */
	public boolean allowsMappings() {
		return false;
	}

	/**
	 * @see oracle.toplink.workbench.model.desc.MWDescriptor#hasMappings()
	 */
	public boolean hasMappings() {
		return false;
	}

	/**
	 * Answer all the descriptor's polymorphic query keys that the descriptor
	 * has in common with <b>all</b> of the descriptor's implementors.
	 */
	public SortedSet allQueryKeyNames() {
		// The bag counts each name once for every implementor that has it. No implementors gives
		// an empty result.
		HashBag queryKeyNameBag = new HashBag();
		SortedSet commonQueryKeyNames = new TreeSet();

		// gather up the names of all the polymorphic query keys from all the implementors
		Iterator implementors = this.implementors();
		while (implementors.hasNext()) {
			MWClassDescriptor descriptor = (MWClassDescriptor) implementors.next();
			Iterator allQueryKeys = descriptor.getAllQueryKeysIncludingInherited().iterator();
			while (allQueryKeys.hasNext()) {
				queryKeyNameBag.add(((MWQueryKey) allQueryKeys.next()).getName());
			}
		}
		// keep the query key names that occur the same number of times as the number of implementors
		Iterator queryKeyNames = queryKeyNameBag.iterator();
		while (queryKeyNames.hasNext()) {
			String queryKeyName = (String) queryKeyNames.next();
			// A name is common only if its count equals the number of implementors. For example,
			// with 3 implementors, a name found in all 3 (count 3) is kept, and one found in 2 is
			// dropped.
			if (queryKeyNameBag.count(queryKeyName) == this.implementors.size()) {
				commonQueryKeyNames.add(queryKeyName);
			}
		}
		return commonQueryKeyNames;
	}

	/**
	 * Clear all of the descriptor's mappings and related structures.
	 * This method is internal - it does not fire any events.
	 */
	public void clear() {
		super.clear();
		// A new set replaces the old one and no events fire. unmap instead empties the existing
		// set.
		this.implementors = new TreeSet();
	}

	/**
	 * Answer the number of implementors.
	 */
	public int getImplementorsCount() {
		return this.implementors.size();
	}

	protected String getUniqueFilenameExtension() {
		return "InterfaceDescriptor";
	}

	/**
	 * Answer whether the specified descriptor is an implementor.
	 */
	public boolean hasImplementor(MWMappingDescriptor descriptor) {
		return this.implementors.contains(descriptor);
	}

	/**
	 * Answer an iterator on the receiver's implementors.
	 */
	public Iterator implementors() {
		return this.implementors.iterator();
	}

	/**
	 * initialize the new interface descriptor.
	 */
	protected void initialize() {
		super.initialize();
		this.implementors = new TreeSet();
	}
	
	protected void initializeResourceBundle() {
		super.initializeResourceBundle();
		this.resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.model.desc.ModelDescBundle");
	}

	/*
	 * The following methods convert descriptor/project type/names
	 */

	public MWAggregateDescriptor asMWAggregateDescriptor() {
		// While the type is still an interface, conversion to an aggregate, class or EJB
		// descriptor is refused with a RuntimeException.
		if (this.getMWClass().isInterface()) {
			throw new RuntimeException(this.resourceBundle.getString("cant_change_int_desc_to_agg_desc"));
		} else {
			return super.asMWAggregateDescriptor();
		}
	}

	public MWClassDescriptor asMWClassDescriptor() {
		if (this.getMWClass().isInterface()) {
			throw new RuntimeException(this.resourceBundle.getString("cant_change_int_desc_to_class_desc"));
		} else {
			return super.asMWClassDescriptor();
		}
	}

	public MWEjbDescriptor asMWEjbDescriptor() {
		if (this.getMWClass().isInterface()) {
			throw new RuntimeException(this.resourceBundle.getString("cant_change_int_desc_to_ejb_desc"));
		} else {
			return super.asMWEjbDescriptor();
		}
	}

	public void initializeOn(MWDescriptor newDescriptor) {
		newDescriptor.initializeFromMWInterfaceDescriptor(this);
	}

	public boolean isInterfaceDescriptor() {
		return true;
	}

	/**
	 * Refresh the type represented by this descriptor. We're being called
	 * because that class was refreshed somewhere else.
	 * 
	 * Handle the case where we just became a class descriptor.
	 */
	protected void refreshClass(MWClassRefreshPolicy refreshPolicy) throws ExternalClassNotFoundException {
		super.refreshClass(refreshPolicy);
		// If the refreshed type is no longer an interface, the descriptor is converted to a class
		// descriptor. The returned descriptor is not used here.
		if (!this.getMWClass().isInterface()) {
			this.asMWClassDescriptor();
		}
	}

	/**
	 * A descriptor was removed; drop it from the implementors if it is a class descriptor.
	 * This overrides the method in {@link MWDescriptor}
	 */
	protected void removedDescriptor(MWDescriptor descriptor) {
		super.removedDescriptor(descriptor);
		if (descriptor.isClassDescriptor()) {
			this.removeImplementor((MWClassDescriptor) descriptor);
		}
	}

	/**
	 * Unregister the specified class descriptor as an implementor.
	 * Answer whether there was such an implementor.	 */
	public boolean removeImplementor(MWClassDescriptor desc) {
		// The index must be taken before removal, while the element is still in the set. If the
		// descriptor is absent, nothing is notified and false is returned.
		int index = new Vector(this.implementors).indexOf(desc);
		if (this.implementors.remove(desc)) {
			getProject().implementorsChangedFor(this);
			fireItemRemoved(IMPLEMENTORS_COLLECTION, desc);
			fireItemRemoved(IMPLEMENTORS_COLLECTION, index);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * If the old class descriptor was an implementor, replace it with the new one.
	 */
	public void replacedDescriptor(MWDescriptor oldDescriptor, MWDescriptor newDescriptor) {
		super.replacedDescriptor(oldDescriptor, newDescriptor);
		if (oldDescriptor.isClassDescriptor()) {
			// The new descriptor is added only when the old one was an implementor and the new one
			// is a class descriptor. Otherwise the old one is just dropped.
			if (this.removeImplementor((MWClassDescriptor) oldDescriptor) && newDescriptor.isClassDescriptor()) {
				this.addImplementor((MWClassDescriptor) newDescriptor);
			}
		}
	}

	/**
	 * Unmap the descriptor and clear its implementors.
	 */
	public void unmap() {
		super.unmap();
		this.implementors.clear();
	}
}
