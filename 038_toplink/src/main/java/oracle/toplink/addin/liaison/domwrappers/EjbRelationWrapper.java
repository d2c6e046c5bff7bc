/*
 * Adapts one EjbRelation element and converts it in both directions with the MW Relationship.
 * asMWDomObject copies the name and description and converts each role through
 * EjbRelationshipRoleWrapper. The parent-taking constructor creates a new EjbRelation, and
 * initializeFrom fills it from the MW Relationship, including two role elements. Role access goes
 * through getEjbRelationshipRolesDO, which throws when the relation has no roles. getLogString
 * checks for that case itself, so toString still works on such a relation.
 */
package oracle.toplink.addin.liaison.domwrappers;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelation;
import oracle.jdeveloper.xml.j2ee.ejb.Relationships;
import oracle.toplink.workbench.model.ejbjar.DomObject;
import oracle.toplink.workbench.model.ejbjar.Relationship;

public class EjbRelationWrapper extends DomWrapper {

	/**
	 * to be used only in subclasses
	 */
	protected EjbRelationWrapper() {
		super();
	}

	/**
	 * @see DomWrapper#DomWrapper(Object)
	 */
	public EjbRelationWrapper(EjbRelation ejbRelationDO) {
		super(ejbRelationDO);
	}

	/**
	 * to be used when creating a new EjbRelation so that it can be stored in the passed in parent
	 */
	public EjbRelationWrapper(Relationships parent, Relationship mwEjbRelation) {
		// The DO has to be set before initializeFrom runs, because that method casts and fills
		// getDomObject().
		setDomObject(parent.createEjbRelation());
		initializeFrom(mwEjbRelation);
	}

	/**
	 * @see DomWrapper#asMWDomObject()
	 */
	public DomObject asMWDomObject() {

		Relationship mwEjbRelation = new Relationship();

		EjbRelation thisDO = (EjbRelation) getDomObject();

		mwEjbRelation.setDescription(thisDO.getDescription());
		mwEjbRelation.setRelationshipName(thisDO.getEjbRelationName());
		// This throws NoSuchElementException if the relation has no roles.
		mwEjbRelation.setEjbRelationshipRoles(asMWDomObjects(this.getEjbRelationshipRoles()));

		return mwEjbRelation;

	}

	/**
	 * @see EjbRelationWrapper#getEjbRelationshipRoles
	 */
	public List getEjbRelationshipRoles() {
		// A new list of new wrappers is built on each call, so changes to the returned list do not
		// reach the DOM.
		return wrapAll(this.getEjbRelationshipRolesDO(), EjbRelationshipRoleWrapper.class);
	}
	
	/**
	 * @see EjbRelationWrapper#getEjbRelationshipRoles
	 */
	public EjbRelationshipRoleWrapper getEjbRelationshipRole(int number) {
		//-1 b/c a list is 0-based, it is more intuitive to ask for
		//a role as 1,2,3 ...
		return (EjbRelationshipRoleWrapper) this.getEjbRelationshipRoles().get(number - 1);
	}	

	/**
	 * @see EjbRelationWrapper#getName()
	 */
	public String getEjbRelationName() {
		return ((EjbRelation) getDomObject()).getEjbRelationName();
	}	
	
	/**
	 * @see EjbRelation#getDescription()
	 */
	public String getDescription() {
		return ((EjbRelation) getDomObject()).getDescription(); 
	}	

	/**
	 * @see EjbRelationWrapper#getName()
	 */
	public String getName() {
		
		// For example, name "A-B" with description "x" gives "A-B - x", and a null description
		// gives just "A-B".
		String desc = 
			this.getDescription() == null 
				?
					""
				:
					" - " + this.getDescription();
					
		return this.getEjbRelationName() + desc;
		
	}	
	
	/**
	 * true if one of the roles has the named entity as its source and the named cmr field
	 */
	public boolean hasRoleSourceWithCmrNamed(String entityEjbName, String cmrName) {
		
		for (Iterator itr = this.getEjbRelationshipRoles().iterator();
			itr.hasNext();
		) {
			EjbRelationshipRoleWrapper role = (EjbRelationshipRoleWrapper) itr.next();
			// Both tests must pass on the same role. A source match on one role and a CMR match on
			// the other does not count.
			if(role.hasRoleSourceNamed(entityEjbName) && role.hasCmrFieldNamed(cmrName)) {
				return true;
			}
		}
		return false;
	}	

	/**
	 * @see EjbRelationWrapper#getEjbRelationshipRoles
	 */
	public ElementList getEjbRelationshipRolesDO() {
		
		ElementList rolesDO = ((EjbRelation) getDomObject()).getEjbRelationshipRoles();
		
		if(rolesDO.isEmpty()) {
			// toString goes through getLogString, which checks for empty roles on its own, so
			// building this message does not throw again.
			throw new NoSuchElementException("EjbRelationshipRole not found in:\n" + this.toString());
		}
		
		return rolesDO;
	}	
	
	protected String getLogString() {
		
		ElementList rolesDO = ((EjbRelation) getDomObject()).getEjbRelationshipRoles();

		// This emptiness check runs before getEjbRelationshipRoles, so the no-role exception is
		// not triggered while logging.
		if(rolesDO.isEmpty()){
			return "\"" + getName() + "\" - [No EjbRelationshipRole found]";
		}
			
		List roles = getEjbRelationshipRoles();
		// At least two roles are needed here. Only the first two are shown, for example "One:Many"
		// followed by each role on its own indented line.
		EjbRelationshipRoleWrapper role1 = (EjbRelationshipRoleWrapper) roles.get(0);
		EjbRelationshipRoleWrapper role2 = (EjbRelationshipRoleWrapper) roles.get(1);
		
		String logString = 
			role1.getMultiplicity() 
			+ ":" 
			+ role2.getMultiplicity() 
			+ " \n\t["
			+ role1
			+ "] , \n\t["
			+ role2
			+ "] "
			;
			
		return logString;
	}

	/**
	 * @see EjbRelationWrapper#initializeFrom(Relationship)
	 */
	protected void initializeFrom(Relationship mwEjbRelation) {

		EjbRelation newDO = (EjbRelation) this.getDomObject();
		newDO.setEjbRelationName(mwEjbRelation.getRelationshipName());
		newDO.setDescription(mwEjbRelation.getDescription());
		// The role DOs are added to the list explicitly in this order, so role1 is at index 0 and
		// role2 at index 1, and getEjbRelationshipRole(1 or 2) and getLogString rely on that.
		EjbRelationshipRoleWrapper role1 = new EjbRelationshipRoleWrapper(newDO , mwEjbRelation.getRole1());
		EjbRelationshipRoleWrapper role2 = new EjbRelationshipRoleWrapper(newDO, mwEjbRelation.getRole2());
		ElementList roles = newDO.getEjbRelationshipRoles();
		roles.add(role1.getDomObject());
		roles.add(role2.getDomObject());

	}

}
