/*
 * Represents one step of a queryable argument's path. It holds the step's queryable through an
 * MWQueryableHandle child, plus two boolean flags persisted as "allows-null" and "any-of". The
 * constructor creates the handle with this element as its parent and sets the queryable on it, and
 * getQueryable reads it back through the handle. The flags are plain fields whose setters fire no
 * property change.
 */
package oracle.toplink.workbench.model.query;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.sdk.SDKAggregateObjectMapping;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * One step of a queryable argument's path: a queryable (mapping) and whether
 * the step allows null (an outer join) or is "any of" a collection.
 */
public final class MWQueryableArgumentElement
	extends MWModelObject
{
	/**
	 * Null only in an instance from the private constructor before reading fills it, which
	 * addChildrenTo guards against.
	 */
	private MWQueryableHandle queryableHandle;
	private boolean allowsNull;
	private boolean anyOf;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWQueryableArgumentElement.class);
		descriptor.setTableName("queryable-argument-element");
		descriptor.addDirectMapping("allowsNull", "allows-null");
		descriptor.addDirectMapping("anyOf", "any-of");
		SDKAggregateObjectMapping handleMapping = new SDKAggregateObjectMapping();
		handleMapping.setAttributeName("queryableHandle");
		handleMapping.setReferenceClass(MWQueryableHandle.class);
		handleMapping.setFieldName("queryable-handle");
		descriptor.addMapping(handleMapping);
		return descriptor;
	}

	private MWQueryableArgumentElement() {
		super();
	}

	MWQueryableArgumentElement(MWModelObject parent, MWQueryable queryable) {
		super(parent);
		this.queryableHandle = new MWQueryableHandle(this);
		this.queryableHandle.setQueryable(queryable);
	}

	protected void addChildrenTo(java.util.Collection children) {
		super.addChildrenTo(children);
		// Listing the handle as a child lets it take part in the model walks that reach children.
		if (this.queryableHandle != null) {
			children.add(this.queryableHandle);
		}
	}

	public MWQueryable getQueryable() {
		// Returns whatever the handle currently holds, which may be null.
		return this.queryableHandle.getQueryable();
	}

	public boolean allowsNull() {
		return this.allowsNull;
	}

	public void setAllowsNull(boolean allowsNull) {
		this.allowsNull = allowsNull;
	}

	public boolean isAnyOf() {
		return this.anyOf;
	}

	public void setAnyOf(boolean anyOf) {
		this.anyOf = anyOf;
	}
}
