/*
 * Copies a query's SQL text between the workbench model and a runtime read query; reading it back
 * goes through setQueryString, so listeners of queryString hear of the change.
 */
package oracle.toplink.workbench.model.query;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.queryframework.ObjectLevelReadQuery;

/**
 * A query given as SQL.
 */
public final class MWSQLQueryFormat
	extends MWStringQueryFormat
{
	/**
	 * An aggregate descriptor that names MWStringQueryFormat as its parent; the queryString
	 * mapping is added only in the parent's descriptor.
	 */
	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWSQLQueryFormat.class);
		descriptor.getInheritancePolicy().setParentClass(MWStringQueryFormat.class);
		return descriptor;
	}

	private MWSQLQueryFormat() {
		super();
	}

	MWSQLQueryFormat(MWQuery query) {
		super(query);
	}

	MWSQLQueryFormat(MWQuery query, String queryString) {
		super(query, queryString);
	}

	void convertToRuntime(ObjectLevelReadQuery runtimeQuery) {
		runtimeQuery.setSQLString(this.getQueryString());
	}

	void convertFromRuntime(ObjectLevelReadQuery runtimeQuery) {
		this.setQueryString(runtimeQuery.getSQLString());
	}
}
