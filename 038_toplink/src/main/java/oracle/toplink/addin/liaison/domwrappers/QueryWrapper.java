/*
 * Adapts an EJB query DOM element (description, EJB-QL, query method and result type mapping) to
 * the workbench Query model. The constructor that takes a parent creates the query from an entity,
 * and initializeFrom copies the model in, building the query method through QueryMethodWrapper.
 * updateFrom rewrites an existing query in place; EntityWrapper.updateFrom uses it for queries
 * matched by method name. asMWDomObject builds a fresh model from the DOM on each call.
 */
package oracle.toplink.addin.liaison.domwrappers;

import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.Query;
import oracle.jdeveloper.xml.j2ee.ejb.QueryMethod;
import oracle.toplink.workbench.model.ejbjar.DomObject;

public class QueryWrapper extends DomWrapper {
	protected QueryWrapper() {
	}

	public QueryWrapper(Query queryDO) {
		super(queryDO);
	}

	public QueryWrapper(Entity parent, oracle.toplink.workbench.model.ejbjar.Query mwQuery) {
		setDomObject(parent.createQuery());
		initializeFrom(mwQuery);
	}

	protected void initializeFrom(oracle.toplink.workbench.model.ejbjar.Query mwQuery) {
		Query newDO = (Query) getDomObject();
		newDO.setDescription(mwQuery.getDescription());
		newDO.setEjbQl(mwQuery.getEjbql());
		 if ( mwQuery.getQueryMethod()!= null ) {
	            // Makes sure the query-method element exists. The wrapper's constructor fetches it
	            // through getOrCreateQueryMethod and fills in the name and params, and
	            // setQueryMethod then sets it on the query.
	            newDO.getOrCreateQueryMethod();
	            QueryMethodWrapper queryMethod = new QueryMethodWrapper(newDO, mwQuery.getQueryMethod());
	            newDO.setQueryMethod((QueryMethod) queryMethod.getDomObject());
	        }
 
		String resultTypeMapping = mwQuery.getResultTypeMapping();
		// The result type mapping is written only when the model has one; a null value leaves the
		// DOM value as it was.
		if (resultTypeMapping != null) {
			newDO.setResultTypeMapping(resultTypeMapping);
		}
	}

	/**
	 * Fix-up the existing DO to reflect the changes in the corresponding MW object.
	 */
	public void updateFrom(oracle.toplink.workbench.model.ejbjar.Query mwQuery) {
		this.setDescription(mwQuery.getDescription());
		this.setEjbQl(mwQuery.getEjbql());
		// Delegates to the query-method wrapper, which refreshes the method name and replaces the
		// params.
		this.getQueryMethod().updateFrom(mwQuery.getQueryMethod());

		String resultTypeMapping = mwQuery.getResultTypeMapping();
		// Same rule as initializeFrom: a null mapping keeps the old DOM value instead of clearing
		// it.
		if (resultTypeMapping != null) {
			this.setResultTypeMapping(resultTypeMapping);
		}
	}



	public void setDescription(String description) {
		((Query) getDomObject()).setDescription(description);
	}

	public void setEjbQl(String ejbQl) {
		((Query) getDomObject()).setEjbQl(ejbQl);
	}

	public void setResultTypeMapping(String resultTypeMapping) {
		((Query) getDomObject()).setResultTypeMapping(resultTypeMapping);
	}

	/**
	 * @see DomWrapper.getLogString()
	 */
	protected String getLogString() {
		// Logs as " [ " + method + " ]", so a query with no method gives " [  ]".
		String logString = " [ ";
		QueryMethodWrapper method = this.getQueryMethod();
		if (method != null) {
			logString = logString + method.toString();
		}
		logString = logString + " ]";
		return logString;
	}

	public QueryMethod getQueryMethodDO() {
		return ((Query) getDomObject()).getQueryMethod();
	}

	public QueryMethodWrapper getQueryMethod() {
		QueryMethod queryMethodDO = this.getQueryMethodDO();
		return queryMethodDO == null ? null : new QueryMethodWrapper(queryMethodDO);
	}

	/**
	 * @see DomWrapper.asMWDomObject()
	 */
	public DomObject asMWDomObject() {
		oracle.toplink.workbench.model.ejbjar.Query mwQuery = new oracle.toplink.workbench.model.ejbjar.Query();
		Query thisDO = (Query) getDomObject();
		mwQuery.setDescription(thisDO.getDescription());
		QueryMethodWrapper queryMethod = this.getQueryMethod();
		if (queryMethod != null) {
			mwQuery.setQueryMethod((oracle.toplink.workbench.model.ejbjar.QueryMethod)queryMethod.asMWDomObject());
		}
		mwQuery.setResultTypeMapping(thisDO.getResultTypeMapping());

		// A null EJB-QL becomes an empty string, so the model never receives null here.
		String ejbQl = (thisDO.getEjbQl() == null) ? new String() : thisDO.getEjbQl();
		mwQuery.setEjbql(ejbQl);
		return mwQuery;
	}

	/**
	 * @see ICanName.getName()
	 */
	public String getName() {
		// The name is the query method's name, which is also the key that
		// EntityWrapper.getQueryNamed matches on.
		return this.getQueryMethod().getName();
	}

}
