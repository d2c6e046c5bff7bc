/*
 * Holds a query's selection as an EJBQL string, using the storage and mappings of
 * MWStringQueryFormat, which is registered as its parent class. convertToRuntime copies the string
 * into the runtime query, and convertFromRuntime copies the runtime query's EJBQL string back in.
 */
package oracle.toplink.workbench.model.query;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.queryframework.ObjectLevelReadQuery;

/**
 * A query given as EJBQL.
 */
public final class MWEJBQLQueryFormat
	extends MWStringQueryFormat
{
	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWEJBQLQueryFormat.class);
		descriptor.getInheritancePolicy().setParentClass(MWStringQueryFormat.class);
		return descriptor;
	}

	private MWEJBQLQueryFormat() {
		super();
	}

	MWEJBQLQueryFormat(MWQuery query) {
		super(query);
	}

	MWEJBQLQueryFormat(MWQuery query, String queryString) {
		super(query, queryString);
	}

	void convertToRuntime(ObjectLevelReadQuery runtimeQuery) {
		runtimeQuery.setEJBQLString(this.getQueryString());
	}

	void convertFromRuntime(ObjectLevelReadQuery runtimeQuery) {
		this.setQueryString(runtimeQuery.getEJBQLString());
	}
}
