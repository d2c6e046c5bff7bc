package oracle.toplink.addin.liaison.domwrappers;

import oracle.jdeveloper.xml.j2ee.ejb.CmpField;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.toplink.workbench.model.ejbjar.DomObject;

public class CmpFieldWrapper extends DomWrapper {
	
	/**
	 * to be used only in subclasses
	 */
	protected CmpFieldWrapper() {
		super();
	}
	
	/**
	 * @see DomWrapper#DomWrapper(Object)
	 */
	public CmpFieldWrapper(CmpField cmpFieldDO) {
		super(cmpFieldDO);
	}
	
	/** 
	 * to be used when creating a new CmpField so that it can be
	 * stored in the passed in parent
	 */
	public CmpFieldWrapper(Entity parent, oracle.toplink.workbench.model.ejbjar.CmpField mwCmpField) {
		// The DO is created by the parent Entity and set before initializeFrom, which reads it
		// back through getDomObject.
		setDomObject(parent.createCmpField());
		initializeFrom(mwCmpField);
	}
	
	/**
	 * copies the name and description of the MW CmpField into the wrapped CmpField
	 */
	protected void initializeFrom(oracle.toplink.workbench.model.ejbjar.CmpField mwCmpField) {
		// Only name and description are copied; unlike CmrFieldWrapper, no type is carried.
		CmpField newDO = (CmpField) this.getDomObject();
		newDO.setFieldName(mwCmpField.getName());
		newDO.setDescription(mwCmpField.getDescription());
	}

	/**
	 * @see DomWrapper#asMWDomObject()
	 */
	public DomObject asMWDomObject() {
		oracle.toplink.workbench.model.ejbjar.CmpField mwCmpField;
		// A new MW CmpField is built on every call, so edits to it never reach the wrapped DO.
		mwCmpField = new oracle.toplink.workbench.model.ejbjar.CmpField();
		CmpField thisDO = (CmpField) this.getDomObject();
		mwCmpField.setName(thisDO.getFieldName());
		mwCmpField.setDescription(thisDO.getDescription());
		return mwCmpField;
	}
	
	/**
	 * @see DomWrapper#getName()
	 */
	public String getName() {
		// The DO field name doubles as the wrapper name, so isNamed compares against it.
		return this.getFieldName(); 
	}

	/**
	 * @see DomWrapper#getName()
	 */
	public String getFieldName() {
		CmpField thisDO = (CmpField) this.getDomObject();
		return thisDO.getFieldName();
	}

}
