package oracle.toplink.addin.liaison.domwrappers;

import oracle.jdeveloper.xml.j2ee.ejb.CmrField;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole;
import oracle.toplink.workbench.model.ejbjar.DomObject;

public class CmrFieldWrapper extends DomWrapper {
	
	/**
	 * Leaves the DO unset; getters throw NullPointerException until setDomObject is called.
	 */
	public CmrFieldWrapper() {
		super();
	}
	
	/**
	 * @see DomWrapper#DomWrapper(Object)
	 */
	public CmrFieldWrapper(CmrField cmrFieldDO) {
		super(cmrFieldDO);
	}
	
	/** 
	 * to be used when creating a new CMR Field so that it can be
	 * stored in the passed in parent
	 */
	public CmrFieldWrapper(EjbRelationshipRole parent, oracle.toplink.workbench.model.ejbjar.CmrField mwCmrField) {
		// The DO is created by the parent role and set before initializeFrom, which reads it
		// through getDomObject.
		setDomObject(parent.createCmrField());
		initializeFrom(mwCmrField);
	}
	
	/**
	 * @see DomWrapper#asMWDomObject()
	 */
	public DomObject asMWDomObject() {
		oracle.toplink.workbench.model.ejbjar.CmrField mwCmrField;
		mwCmrField = new oracle.toplink.workbench.model.ejbjar.CmrField();
		CmrField thisDO = (CmrField) this.getDomObject();
		// Name comes from getCmrFieldName, the same value getName and isNamed use.
		mwCmrField.setName(this.getCmrFieldName());
		mwCmrField.setDescription(thisDO.getDescription());
		// Type is copied in both directions, so a round trip keeps name, description and type.
		mwCmrField.setFieldType(thisDO.getCmrFieldType());
		return mwCmrField;
	}
	
	/**
	 * @see DomWrapper#getName()
	 */
	public String getName() {
		return this.getCmrFieldName(); 
	}

	/**
	 * copies the name, description and type of the MW CmrField into the wrapped CmrField
	 */
	protected void initializeFrom(oracle.toplink.workbench.model.ejbjar.CmrField mwCmrField) {
		CmrField newDO = (CmrField) this.getDomObject();
		newDO.setCmrFieldName(mwCmrField.getName());
		newDO.setDescription(mwCmrField.getDescription());
		newDO.setCmrFieldType(mwCmrField.getFieldType());
	}


	/**
	 * @see DomWrapper#getName()
	 */
	public String getCmrFieldName() {
		CmrField thisDO = (CmrField) this.getDomObject();
		return thisDO.getCmrFieldName();
	}

}
