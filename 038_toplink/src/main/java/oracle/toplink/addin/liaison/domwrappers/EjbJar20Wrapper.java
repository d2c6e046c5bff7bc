/*
 * Wraps an EJB 2.x ejb-jar and adds handling of its container-managed relationships to the entity
 * handling it inherits. For reading, getEjbRelationsDOIterator finds the Relationships element,
 * getEjbRelations wraps each EjbRelation in an EjbRelationWrapper, and asMWDomObject adds the
 * converted relations to the MW EjbJar built by the superclass. For writing,
 * updateEjbRelationsFrom removes every current relation through the module engine, then builds one
 * EjbRelation per MW Relationship and registers it through the same engine.
 */
package oracle.toplink.addin.liaison.domwrappers;

import java.util.Iterator;
import java.util.List;

import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelation;
import oracle.jdeveloper.xml.j2ee.ejb.Relationships;
import oracle.toplink.workbench.model.ejbjar.DomObject;
import oracle.toplink.workbench.model.ejbjar.Relationship;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.NullIterator;

public class EjbJar20Wrapper extends EjbJarWrapper {
	
	/**
	 * @see EjbRelationWrapper#hasRoleSourceWithCmrNamed(String, String)
	 */
	public boolean hasRoleSourceWithCmrNamed(String entityEjbName, String fieldName) {
		// getEjbRelations builds new wrappers on each call, and the scan stops at the first
		// relation that has a role matching both names.
		for (Iterator itr = this.getEjbRelations().iterator(); itr.hasNext();) {
			EjbRelationWrapper ejbRelation = (EjbRelationWrapper) itr.next();
			if(ejbRelation.hasRoleSourceWithCmrNamed(entityEjbName, fieldName)){
				return true;
			}
		}
		return false;
	}

	/**
     * @see EjbJarWrapper#inspectAndLog(String)
     */
	public void inspectAndLog(String msg) {
		
		// The superclass logs the header and the entities first, so the relations are listed after
		// them.
		super.inspectAndLog(msg);
		
		// check for relations as well.
		List relations = this.getEjbRelations();
        log(relations.size()+" EjbRelation(s)");
        for(Iterator i = relations.iterator() ; i.hasNext() ;) {
     		log(i.next().toString());
		}
	}
	
	/**
	 * to be used only in subclasses
	 */
	protected EjbJar20Wrapper() {
		super();
	}
	
	/**
	 * @see DomWrapper#DomWrapper(Object)
	 */
	public EjbJar20Wrapper(EjbModuleEngine moduleEngine) {
		super(moduleEngine);
	}	
	
	/**
	 * Replaces all existing EjbRelations with ones built from the passed in MW relationships.
	 */
	public void updateEjbRelationsFrom(List newEjbRelations) {
		// Removal must come first, because removeAllEjbRelations walks whatever relations exist at
		// that moment and would also drop the newly added ones.
		this.removeAllEjbRelations();
		this.addAllEjbRelations(newEjbRelations);
	}

	protected void addAllEjbRelations(List newEjbRelations) {
		// The Relationships element is created when the jar has none, so each new EjbRelation has
		// a parent to be created from.
		Relationships relationships = ((EjbJar) getDomObject()).getOrCreateRelationships();
		try {
			for (Iterator itr = newEjbRelations.iterator(); itr.hasNext();) {
				// The wrapper constructor creates and fills the EjbRelation DO with its two roles.
				// Because one try encloses the whole loop, the first exception ends all the
				// remaining additions.
				EjbRelationWrapper relation = new EjbRelationWrapper(relationships, (Relationship) itr.next());
				this.getModuleEngine().addEjbRelation((EjbRelation) relation.getDomObject());
			}
		} catch(Exception e) {
			e.printStackTrace();
		}		
	}

	/**
	 * @see DomWrapper#asMWDomObject()
	 */
	public DomObject asMWDomObject() {
		
		// The superclass result is always an MW EjbJar, since EjbJarWrapper.asMWDomObject creates
		// one, so this cast holds.
		oracle.toplink.workbench.model.ejbjar.EjbJar mwEjbJar = (oracle.toplink.workbench.model.ejbjar.EjbJar) super.asMWDomObject();
		
		mwEjbJar.addAllEjbRelationObjects(this.asMWDomObjects(this.getEjbRelations()));
		
		return mwEjbJar;
	}		

	protected void removeAllEjbRelations() {
		// Each removal has its own try, so a failing relation is printed and the loop goes on to
		// the next one.
		for(Iterator i = CollectionTools.list(this.getEjbRelationsDOIterator()).iterator() ; i.hasNext() ; ) {
			try {
				this.getModuleEngine().removeEjbRelation((EjbRelation) i.next());
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * @see EjbJarWrapper#findEntityWithEjbClass (String)
	 */	
	public EjbRelationWrapper findEjbRelationNamed(String ejbRelationName) {
        
		// Names are compared exactly, and a new wrapper is returned for the first match. Null is
		// returned when no relation has that name or there are no relationships.
		for(Iterator i = this.getEjbRelationsDOIterator() ; i.hasNext() ;) {
			EjbRelation ejbRelationDO = (EjbRelation) i.next();
			if (ejbRelationDO.getEjbRelationName().equals(ejbRelationName)) {
				return new EjbRelationWrapper(ejbRelationDO);
			}
		}
		
		return null;
		
	}
	
	/**
	 * iterates over the EjbRelation DOs, or nothing when there are no relationships
	 */
	protected Iterator getEjbRelationsDOIterator() {
		
		Relationships relationships = 
			EjbJarHelper.findRelationships((EjbJar) getDomObject());
		
		// With no Relationships element, callers get an empty iteration instead of null, and
		// getEjbRelations then returns an empty list.
		return 
			relationships == null 
				?
					NullIterator.instance()
				:
					relationships.getEjbRelations().iterator();
	}

	/**
	 * @see EjbJarWrapper#getCmpVersion()
	 */
	public String getCmpVersion() {
		return "2.x";
	}	

	public List getEjbRelations() {
		// wrapAll uses the class of the first EjbRelation to choose the
		// EjbRelationWrapper(EjbRelation) constructor.
		return wrapAll(getEjbRelationsDOIterator(), EjbRelationWrapper.class);
	}
}
