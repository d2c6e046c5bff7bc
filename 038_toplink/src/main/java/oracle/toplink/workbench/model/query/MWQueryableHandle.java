/*
 * Holds a reference to one queryable that lives inside a parent model object, and keeps that
 * reference current as mappings and query keys are removed or replaced. It is stored as an
 * aggregate under two derived values: the queryable's parent mapping descriptor and its name. When
 * read back, those values land in temporary fields, and postProjectBuild turns them back into the
 * queryable and then clears them. The lookup therefore runs only after the project build. Until
 * then getQueryable returns whatever was last set.
 */
package oracle.toplink.workbench.model.query;

import java.io.PrintWriter;

import oracle.toplink.mappings.OneToOneMapping;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.mappings.MWMapping;

/**
 * MWQueryableHandle is an aggregate holding a reference to a queryable.
 */
public final class MWQueryableHandle extends MWModelObject {

	/**
	 * the queryable being referenced; the mapping descriptor and
	 * queryable name are only used while reading and are resolved
	 * into the queryable in the post-project build
	 */
	private MWQueryable queryable;
	/**
	 * Filled only by the reader through setMappingDescriptor, and non-null only between reading
	 * and postProjectBuild.
	 */
	private MWMappingDescriptor mappingDescriptor;
	private String queryableName;

	/**
	 * Class objects are loaded by name with loadClass on first use and then reused from these
	 * fields.
	 */
	private static Class handleClass;
	private static Class mappingDescriptorClass;
	private static Class queryableClass;

	private MWQueryableHandle() {
		super();
	}

	// ********** constructors/initialization **********

	MWQueryableHandle(MWModelObject parent) {
		this();
		this.setParent(parent);
	}

	// ********** public API **********

	public MWQueryable getQueryable() {
		return queryable;
	}

	public void setQueryable(MWQueryable arg) {
		queryable = arg;
	}

	// ********** MWModelObject implementation **********

	/**
	 * @see MWModelObject#removedMapping(MWMapping)
	 */
	public void removedMapping(MWMapping mapping) {
		super.removedMapping(mapping);

		// Compared by identity, so only the very mapping object held here clears the reference.
		if (queryable == mapping) {
			queryable = null;
		}
	}

	/**
	 * @see MWModelObject#removedQueryKey(MWQueryKey)
	 */
	public void removedQueryKey(MWQueryKey queryKey) {
		super.removedQueryKey(queryKey);

		if (queryable == queryKey) {
			queryable = null;
		}
	}

	/**
	 * @see MWModelObject#replacedMapping(MWMapping, MWMapping)
	 */
	public void replacedMapping(MWMapping oldMapping, MWMapping newMapping) {
		super.replacedMapping(oldMapping, newMapping);

		if (queryable == oldMapping) {
			if (newMapping != null) {
				
				// The replacement is kept only if its runtime class implements MWQueryable; a null
				// replacement, or one that does not implement it, drops the reference.
				Class type = queryableClass;
				if (type == null) {
					type = loadClass("oracle.toplink.workbench.model.query.MWQueryable");
					queryableClass = type;
				}
				
				if (type.isAssignableFrom(newMapping.getClass())) {
					queryable = (MWQueryable) newMapping;
					return;
				}
			}
			queryable = null;
		}
	}

	// ********** descriptor-required methods **********

	private MWMappingDescriptor getMappingDescriptor() {
		// While a read is pending, the stored descriptor wins; otherwise it is derived from the
		// live queryable. This lets writing emit the current owner, or null when no queryable is
		// set.
		if (mappingDescriptor != null) {
			return mappingDescriptor;
		}
		if (queryable == null) {
			return null;
		}
		return queryable.getParentDescriptor();
	}

	private void setMappingDescriptor(MWMappingDescriptor arg) {
		mappingDescriptor = arg;
	}

	/**
	 * Same precedence as getMappingDescriptor: the pending read value first, then the live
	 * queryable's name.
	 */
	private String getQueryableName() {
		if (queryableName != null) {
			return queryableName;
		}
		if (queryable == null) {
			return null;
		}
		return queryable.getName();
	}

	private void setQueryableName(String name) {
		queryableName = name;
	}

	// ********** Behavior **********

	/**
	 * @see MWModelObject#postProjectBuild()
	 */
	protected void postProjectBuild() {

		super.postProjectBuild();
		// if there are both a mappingDescriptor and a queryableName
		// then find the corresponding queryable
		if((mappingDescriptor != null) && (queryableName != null)) {
			queryable = mappingDescriptor.getQueryableNamed(queryableName);
		}
		// Clearing makes later getters derive from the resolved queryable instead of the stale
		// values that were read.
		this.mappingDescriptor = null;
		this.queryableName = null;
	}

	/**
	 * @see MWModelObject#toString(PrintWriter)
	 */
	protected void toString(PrintWriter pw) {
		// PrintWriter.print(Object) writes "null" when no queryable is set.
		pw.print(this.getQueryable());
	}

	// ********** descriptor **********

	/**
	 * Return a descriptor that can be used to read and write objects
	 * of this class using TopLink.
	 */
	public static Descriptor buildDescriptor() {

		Descriptor descriptor = buildStandardDescriptor();
		// As an aggregate, this handle is stored within its parent's record instead of under its
		// own identity.
		descriptor.descriptorIsAggregate();

		Class type = handleClass;
		if (type  == null) {
			type  = loadClass("oracle.toplink.workbench.model.query.MWQueryableHandle");
			handleClass = type;
		}
		
		descriptor.setJavaClass(type);
		descriptor.setTableName("queryable-handle");

		// The descriptor reference is written as the "mapping-descriptor" foreign key field,
		// without indirection, so the resolved descriptor object is already present when
		// postProjectBuild calls getQueryableNamed on it.
		OneToOneMapping nameMapping = new OneToOneMapping();
		nameMapping.setAttributeName("mappingDescriptor");
		nameMapping.setGetMethodName("getMappingDescriptor");
		nameMapping.setSetMethodName("setMappingDescriptor");
		nameMapping.dontUseIndirection();
		
		type = mappingDescriptorClass;
		if (type  == null) {
			type  = loadClass("oracle.toplink.workbench.model.desc.MWMappingDescriptor");
			mappingDescriptorClass = type;
		}		
		
		nameMapping.setReferenceClass(type);
		nameMapping.setForeignKeyFieldName("mapping-descriptor");
		descriptor.addMapping(nameMapping);
		
		// The name goes through the private accessors, so writing uses the derived name and
		// reading fills queryableName.
		descriptor.addDirectMapping("queryableName", "getQueryableName", "setQueryableName", "queryable-name");

		return descriptor;
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
	 * need no throws clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	

}
