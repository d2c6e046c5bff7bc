/*
 * Adapts an EJB method-params DOM element to the workbench MethodParams model, whose params are a
 * Vector of entries copied one by one into and out of the DOM element list. The constructor that
 * takes a parent attaches to the query method's params element through getOrCreateMethodParams and
 * appends the model's params. updateFrom empties the list first, so applying the same model twice
 * leaves one copy of its params, not two.
 */
package oracle.toplink.addin.liaison.domwrappers;

import java.util.Iterator;
import java.util.Vector;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.ejb.MethodParams;
import oracle.jdeveloper.xml.j2ee.ejb.QueryMethod;
import oracle.toplink.workbench.model.ejbjar.DomObject;

public class MethodParamsWrapper extends DomWrapper {

	public MethodParamsWrapper() {
	}

	public MethodParamsWrapper(MethodParams methodParamsDO) {
		super(methodParamsDO);
	}

	public MethodParamsWrapper(QueryMethod parent, oracle.toplink.workbench.model.ejbjar.MethodParams mwMethodParams) {
		// getOrCreateMethodParams gives back the params element the query method already has, if
		// any, and initializeFrom appends to whatever that element holds.
		setDomObject(parent.getOrCreateMethodParams());
		initializeFrom(mwMethodParams);
	}

	protected void initializeFrom(oracle.toplink.workbench.model.ejbjar.MethodParams mwMethodParams) {
		MethodParams newDO = (MethodParams)getDomObject();
		// A null model leaves the DOM element as obtained, with no params added.
		if (mwMethodParams == null) {
			return;
		} else {
			Vector mwParams = mwMethodParams.getParams();
			ElementList methodParamsDO = newDO.getMethodParams();
			for (Iterator iter = mwParams.iterator(); iter.hasNext(); ) {
				// Params are added in Vector order, which keeps the parameter order of the method
				// signature.
				methodParamsDO.add(iter.next());
			}
		}
	}

	/**
	 * @see DomWrapper.asMWDomObject()
	 */
	public DomObject asMWDomObject() {
		oracle.toplink.workbench.model.ejbjar.MethodParams mwMethodParams = new oracle.toplink.workbench.model.ejbjar.MethodParams();
		MethodParams thisDO = (MethodParams)getDomObject();
		ElementList paramsDO = thisDO.getMethodParams();
		// Sized to the DOM list and filled in DOM order, so the workbench params match the DOM
		// order.
		java.util.Vector mwParams = new java.util.Vector(paramsDO.size());
		for (java.util.Iterator i = paramsDO.iterator(); i.hasNext(); ) {
			mwParams.add(i.next());
		}
		mwMethodParams.setParams(mwParams);
		return mwMethodParams;
	}

	/**
	 * Fix-up the existing DO to reflect the changes in the corresponding MW object.
	 */
	public void updateFrom(oracle.toplink.workbench.model.ejbjar.MethodParams mwMethodParams) {
		Vector mwParams = mwMethodParams.getParams();
		// Clearing first makes the DOM list equal the model's params, instead of the old params
		// followed by the new ones.
		this.removeAllParams();
		ElementList params = this.params();
		for (java.util.Iterator i = mwParams.iterator(); i.hasNext(); ) {
			params.add(i.next());
		}
	}

	protected ElementList params() {
		return ((MethodParams)getDomObject()).getMethodParams();
	}

	protected void removeAllParams() {
		ElementList params = this.params();
		// The size is read once because each remove(0) shrinks the list: with 3 params, index 0 is
		// removed three times, leaving the list empty.
		int size = params.size();
		for (int i = 0; i < size; i++) {
			params.remove(0);
		}
	}

	/**
	 * @see DomWrapper.getLogString()
	 */
	protected String getLogString() {
		String logString = "";
		ElementList params = ((MethodParams)getDomObject()).getMethodParams();
		boolean first = true;
		for (java.util.Iterator i = params.iterator(); i.hasNext(); ) {
			// The separator goes before every item except the first, giving for example "int,
			// String".
			if (! first) {
				logString = logString + ", ";
			}
			logString = logString + i.next().toString();
			first = false;
		}
		return logString;
	}

	/**
	 * @see ICanName.getName()
	 */
	public String getName() {
		return "MethodParams";
	}

}
