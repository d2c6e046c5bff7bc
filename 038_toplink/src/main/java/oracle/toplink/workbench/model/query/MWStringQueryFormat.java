/*
 * Keeps a query's text as one string, persisted through the query-string mapping, while subclasses
 * decide how that text maps to a runtime query.
 */
package oracle.toplink.workbench.model.query;

import oracle.toplink.publicinterface.Descriptor;

/**
 * A query format given as a string (SQL or EJB QL).
 */
public abstract class MWStringQueryFormat
	extends MWQueryFormat
{
	private String queryString;

	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass(MWStringQueryFormat.class);
		descriptor.getInheritancePolicy().setParentClass(MWQueryFormat.class);
		descriptor.addDirectMapping("queryString", "query-string");
		return descriptor;
	}

	protected MWStringQueryFormat() {
		super();
	}

	protected MWStringQueryFormat(MWQuery query) {
		// A format made for a query starts with empty text, not null.
		this(query, "");
	}

	protected MWStringQueryFormat(MWQuery query, String queryString) {
		super(query);
		this.queryString = queryString;
	}

	public String getQueryString() {
		return this.queryString;
	}

	public void setQueryString(String queryString) {
		// The old value is kept so the change event can carry both values.
		Object old = this.queryString;
		this.queryString = queryString;
		this.firePropertyChange("queryString", old, queryString);
	}
}
