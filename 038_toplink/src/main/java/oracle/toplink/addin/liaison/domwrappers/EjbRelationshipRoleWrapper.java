/*
 * Adapts one EJB relationship-role DOM element to the workbench RelationshipRole model in both
 * directions. The constructor that takes a parent relation creates a new DOM role from it and
 * copies the workbench role in through initializeFrom, which builds the CMR-field and role-source
 * children with their own wrappers. asMWDomObject goes the other way, building a fresh workbench
 * role and its children from the DOM. Getters read straight from the wrapped DOM object on each
 * call, so child wrappers are new objects every time and hold no state of their own.
 */
package oracle.toplink.addin.liaison.domwrappers;

import java.util.NoSuchElementException;

import oracle.jdeveloper.xml.j2ee.ejb.CmrField;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelation;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole;
import oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource;
import oracle.toplink.workbench.model.ejbjar.DomObject;
import oracle.toplink.workbench.model.ejbjar.RelationshipRole;

public class EjbRelationshipRoleWrapper extends DomWrapper {

	public EjbRelationshipRoleWrapper() {
	}

	public EjbRelationshipRoleWrapper(EjbRelationshipRole ejbRelationshipRoleDO) {
		super(ejbRelationshipRoleDO);
	}

	public EjbRelationshipRoleWrapper(EjbRelation parent, RelationshipRole mwRole) {
		// The DOM object must be set before initializeFrom runs, because initializeFrom reads it
		// back through getDomObject and casts it to EjbRelationshipRole.
		setDomObject(parent.createEjbRelationshipRole());
		initializeFrom(mwRole);
	}

	protected void initializeFrom(RelationshipRole mwRole) {
		EjbRelationshipRole newDO = (EjbRelationshipRole)getDomObject();
		newDO.setEjbRelationshipRoleName(mwRole.getRoleName());
		newDO.setDescription(mwRole.getDescription());
		newDO.setMultiplicity(mwRole.getMultiplicity());
		newDO.markCascadeDelete(mwRole.getCascadeDelete());

		// The CMR field is optional: when the workbench role has none, the DOM role gets none. The
		// role source below is written in every case.
		if (mwRole.getCmrField() != null) {
			// The child wrapper builds its DOM node from newDO; setCmrField then puts that node on
			// the role.
			CmrFieldWrapper cmrField = new CmrFieldWrapper(newDO, mwRole.getCmrField());
			newDO.setCmrField((CmrField) cmrField.getDomObject());
		}

		RelationshipRoleSourceWrapper source = new RelationshipRoleSourceWrapper(newDO, mwRole.getRelationshipRoleSource());
		newDO.setRelationshipRoleSource((RelationshipRoleSource) source.getDomObject());
	}

	/**
	 * @see DomWrapper.asMWDomObject()
	 */
	public DomObject asMWDomObject() {
		RelationshipRole mwRole = new RelationshipRole();
		EjbRelationshipRole thisDO = (EjbRelationshipRole)getDomObject();
		mwRole.setRoleName(thisDO.getEjbRelationshipRoleName());
		mwRole.setMultiplicity(thisDO.getMultiplicity());
		// The source is converted through its own wrapper and cast to the workbench type, and
		// unlike the CMR field it is not null-checked here.
		mwRole.setRelationshipRoleSource((oracle.toplink.workbench.model.ejbjar.RelationshipRoleSource)this.getRelationshipRoleSource().asMWDomObject());
		mwRole.setCascadeDelete(thisDO.isCascadeDelete());
		CmrFieldWrapper cmr = this.getCmrField();
		if (cmr != null) {
			mwRole.setCmrField((oracle.toplink.workbench.model.ejbjar.CmrField)cmr.asMWDomObject());
		}
		mwRole.setDescription(thisDO.getDescription());
		return mwRole;
	}

	/**
	 * @see ICanName.getName()
	 */
	public String getName() {
		// The description is appended after " - " only when present. Role "employee" with
		// description "owner" gives "employee - owner"; with no description it gives just
		// "employee".
		String desc = getDescription() == null ? "" : " - " + getDescription();
		return (getEjbRelationshipRoleName() + desc);
	}

	public String getEjbRelationshipRoleName() {
		return ((EjbRelationshipRole)getDomObject()).getEjbRelationshipRoleName();
	}

	public String getDescription() {
		return ((EjbRelationshipRole)getDomObject()).getDescription();
	}

	/**
	 * @see DomWrapper.getLogString()
	 */
	protected String getLogString() {
		// String concatenation prints a missing CMR field as "null" instead of failing.
		return " \n\t\t\t" + getRelationshipRoleSource() + " \n\t\t\t" + getCmrField();
	}

	public String getMultiplicity() {
		return ((EjbRelationshipRole)getDomObject()).getMultiplicity();
	}

	public CmrField getCmrFieldDO() {
		return ((EjbRelationshipRole)getDomObject()).getCmrField();
	}

	public CmrFieldWrapper getCmrField() {
		CmrField cmr = getCmrFieldDO();
		// Returns null when the role has no CMR field, and hasCmrFieldNamed and asMWDomObject test
		// for that.
		return cmr == null ? null : new CmrFieldWrapper(cmr);
	}

	public RelationshipRoleSource getRelationshipRoleSourceDO() {
		return ((EjbRelationshipRole)getDomObject()).getRelationshipRoleSource();
	}

	public boolean hasCmrFieldNamed(String fieldName) {
		CmrFieldWrapper cmr = this.getCmrField();
		if (cmr == null) {
			return false;
		}
		return cmr.isNamed(fieldName);
	}

	public boolean hasRoleSourceNamed(String entityEjbName) {
		RelationshipRoleSourceWrapper source = this.getRelationshipRoleSource();
		if (source == null) {
			throw new NoSuchElementException("RelationshipRoleSource not found in:\n" + this.toString());
		}
		return source.isNamed(entityEjbName);
	}

	public RelationshipRoleSourceWrapper getRelationshipRoleSource() {
		// Each call makes a new wrapper over the current DOM source, so nothing is cached between
		// calls.
		return new RelationshipRoleSourceWrapper(this.getRelationshipRoleSourceDO());
	}

}
