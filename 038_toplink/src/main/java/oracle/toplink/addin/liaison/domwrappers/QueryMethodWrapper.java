/*
 * Adapts an EJB query-method DOM element, a method name plus its params, to the workbench
 * QueryMethod model. Building from a parent Query and a model sets the name and creates the params
 * child through MethodParamsWrapper. updateFrom reuses an existing params child when there is one
 * and creates one otherwise, while asMWDomObject builds a fresh model. getMethodParams wraps
 * whatever the DOM holds at the time of the call.
 */
package oracle.toplink.addin.liaison.domwrappers;

import oracle.jdeveloper.xml.j2ee.ejb.Query;
import oracle.jdeveloper.xml.j2ee.ejb.QueryMethod;
import oracle.toplink.workbench.model.ejbjar.DomObject;
import oracle.toplink.workbench.model.ejbjar.MethodParams;

public class QueryMethodWrapper extends DomWrapper {
	protected QueryMethodWrapper() {
	}

	public QueryMethodWrapper(QueryMethod queryMethodDO) {
		super(queryMethodDO);
	}

	public QueryMethodWrapper(Query parent, oracle.toplink.workbench.model.ejbjar.QueryMethod mwQueryMethod) {
		setDomObject(parent.getOrCreateQueryMethod());
		initializeFrom(mwQueryMethod);
	}

	protected void initializeFrom(oracle.toplink.workbench.model.ejbjar.QueryMethod mwQueryMethod) {
		QueryMethod newDO = (QueryMethod) getDomObject();
		newDO.setMethodName(mwQueryMethod.getMethodName());
		// Created only for its constructor's side effect, which gets or creates the params element
		// on newDO and fills it; the wrapper itself is discarded.
		new MethodParamsWrapper(newDO, mwQueryMethod.getMethodParams());
	}

	/**
	 * Fix-up the existing DO to reflect the changes in the corresponding MW object.
	 */
	public void updateFrom(oracle.toplink.workbench.model.ejbjar.QueryMethod mwQueryMethod) {
		// A null model leaves the DOM method untouched.
		if (mwQueryMethod == null) {
			return;
		}
		this.setMethodName(mwQueryMethod.getMethodName());

		// Without a params element, one is created and filled; otherwise the existing element is
		// emptied and refilled by its own updateFrom.
		if (this.getMethodParams() == null) {
			new MethodParamsWrapper((QueryMethod)getDomObject(), mwQueryMethod.getMethodParams());
		} else {
			this.getMethodParams().updateFrom(mwQueryMethod.getMethodParams());
		}
	}

	public void setMethodName(String methodName) {
		((QueryMethod) getDomObject()).setMethodName(methodName);
	}

	/**
	 * @see DomWrapper.getLogString()
	 */
	protected String getLogString() {
		String logString = this.getName() + " [ ";
		MethodParamsWrapper methodParams = this.getMethodParams();
        // A method with no params element logs as "name [  ]".
        if (methodParams != null) {
            logString = logString + methodParams.toString();
        }
		logString = logString + " ]";
		return logString;
	}

	/**
	 * @see DomWrapper.asMWDomObject()
	 */
	public DomObject asMWDomObject() {
		oracle.toplink.workbench.model.ejbjar.QueryMethod mwQueryMethod = new oracle.toplink.workbench.model.ejbjar.QueryMethod();
		QueryMethod thisDO = (QueryMethod) getDomObject();
		mwQueryMethod.setMethodName(thisDO.getMethodName());
		MethodParamsWrapper methodParams = this.getMethodParams();
		// When the DOM has no params element, the model's params are left unset.
		if (methodParams != null) {
			mwQueryMethod.setMethodParams((MethodParams)methodParams.asMWDomObject());
		}
		return mwQueryMethod;
	}

	public oracle.jdeveloper.xml.j2ee.ejb.MethodParams getMethodParamsDO() {
		return ( (QueryMethod)getDomObject()).getMethodParams();
	}

	public MethodParamsWrapper getMethodParams() {
		oracle.jdeveloper.xml.j2ee.ejb.MethodParams methodParamsDO = this.getMethodParamsDO();
		// Returns null when the method has no params element, which updateFrom, getLogString and
		// asMWDomObject check for.
		return methodParamsDO == null ? null : new MethodParamsWrapper(methodParamsDO);
	}

	/**
	 * @see ICanName.getName()
	 */
	public String getName() {
		return ((QueryMethod) getDomObject()).getMethodName();
	}

}
