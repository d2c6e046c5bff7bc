/*
 * Holds one query element: the query method, an optional result-type mapping and the EJB QL.
 * loadFromElement reads them, toElement writes them back in the same order, and isFinder and
 * isSelector classify the query by the prefix of the method name.
 */
package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A query of an entity bean in ejb-jar.xml: the query method (a finder
 * "find..." or a select "ejbSelect...") and its EJB QL.
 */
public class Query extends Description
{
	QueryMethod queryMethod = new QueryMethod();
	String resultTypeMapping;
	/**
	 * Starts empty rather than null, so getEjbql on a query that has not been loaded does not
	 * answer null.
	 */
	String ejbql = "";

	public QueryMethod getQueryMethod() {
		return this.queryMethod;
	}

	public void setQueryMethod(QueryMethod queryMethod) {
		this.queryMethod = queryMethod;
	}

	public String getEjbql() {
		return this.ejbql;
	}

	public void setEjbql(String ejbql) {
		this.ejbql = ejbql;
	}

	/**
	 * The prefix test is case-sensitive: "findByName" is a finder, "FindByName" is neither. A name
	 * that matches neither prefix makes both isFinder and isSelector answer false.
	 */
	public boolean isFinder() {
		return this.queryMethod.getMethodName().startsWith("find");
	}

	public boolean isSelector() {
		return this.queryMethod.getMethodName().startsWith("ejbSelect");
	}

	public void loadFromElement(Element e) {
		super.loadFromElement(e);
		this.queryMethod = (QueryMethod) this.objectFromElement(e, "query-method", new QueryMethod());
		this.resultTypeMapping = this.optionalStringFromElement(e, "result-type-mapping");
		this.ejbql = this.stringFromElement(e, "ejb-ql");
	}

	public Element toElement(Document doc) {
		Element e = doc.createElement("query");
		this.inheritedFields(doc, e);
		// Writes the query method unconditionally, so queryMethod must not be null by this point.
		e.appendChild(this.queryMethod.toElement(doc));
		this.optionallyAddText(doc, e, "result-type-mapping", this.resultTypeMapping);
		this.addText(doc, e, "ejb-ql", this.ejbql);
		return e;
	}

	public String getResultTypeMapping() {
		return this.resultTypeMapping;
	}

	public void setResultTypeMapping(String resultTypeMapping) {
		this.resultTypeMapping = resultTypeMapping;
	}
}
