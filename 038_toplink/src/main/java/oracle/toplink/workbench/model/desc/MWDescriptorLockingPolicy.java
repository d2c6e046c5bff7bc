/*
 * Stores the locking type, which starts as none, whether the lock value is kept in the cache, and
 * a field handle for the lock field. Setters fire property changes with the old and new values.
 * When the model removes the lock field, the handle is cleared. Only a class descriptor with no
 * locking policy yet takes this one.
 */
package oracle.toplink.workbench.model.desc;

import java.util.Collection;

import oracle.toplink.workbench.model.MWAbstractDescriptorPolicy;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldHandle;

/**
 * Optimistic locking of a class descriptor: none, a version number or a
 * timestamp in the lock field, kept in the object or only in the cache.
 */
public class MWDescriptorLockingPolicy
	extends MWAbstractDescriptorPolicy
{
	private String lockingType;
	private boolean storeInCache;
	private MWFieldHandle fieldHandle;

	public static final String NO_LOCKING = "None";
	public static final String TIMESTAMP_LOCKING = "Timestamp Locking";
	public static final String VERSION_LOCKING = "Version Locking";

	private MWDescriptorLockingPolicy() {
		super();
	}

	public MWDescriptorLockingPolicy(MWMappingDescriptor descriptor) {
		super(descriptor);
	}

	protected void initialize() {
		super.initialize();
		this.lockingType = NO_LOCKING;
		// Cache storage starts as true, so a new policy has it on even while the type is none.
		this.storeInCache = true;
		this.fieldHandle = new MWFieldHandle(this);
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(this.fieldHandle);
	}

	public String getLockingType() {
		return this.lockingType;
	}

	public void setLockingType(String lockingType) {
		Object old = this.lockingType;
		this.lockingType = lockingType;
		this.firePropertyChange("lockingType", old, lockingType);
	}

	public boolean isStoreInCache() {
		return this.storeInCache;
	}

	public void setStoreInCache(boolean storeInCache) {
		boolean old = this.storeInCache;
		this.storeInCache = storeInCache;
		this.firePropertyChange("storeInCache", old, storeInCache);
	}

	public MWDatabaseField getLockField() {
		return this.fieldHandle.getField();
	}

	public void setLockField(MWDatabaseField field) {
		// The old field is read through the handle before it changes so the event can report it.
		Object old = this.getLockField();
		this.fieldHandle.setField(field);
		this.firePropertyChange("lockField", old, field);
	}

	public void removedField(MWDatabaseField field) {
		super.removedField(field);
		// Clearing goes straight to the handle, so this path fires no lockField change.
		if (this.getLockField() == field) {
			this.fieldHandle.setField(null);
		}
	}

	public boolean isLockingPolicy() {
		return true;
	}

	public void applySelfToDescriptor(MWMappingDescriptor descriptor) {
		// An existing locking policy is kept, so applying a second one, or applying one to a
		// descriptor that is not a class descriptor, does nothing.
		if (descriptor.isClassDescriptor() && ((MWClassDescriptor) descriptor).getLockingPolicy() == null) {
			((MWClassDescriptor) descriptor).setLockingPolicy(this);
		}
	}

	public void removeSelfFromDescriptor(MWMappingDescriptor descriptor) {
		((MWClassDescriptor) descriptor).setLockingPolicy(null);
	}
}
