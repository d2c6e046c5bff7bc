package oracle.toplink.addin.liaison.domwrappers;

import java.util.Iterator;
import java.util.List;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.toplink.workbench.model.ejbjar.DomObject;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

public abstract class EjbJarWrapper extends RootDomWrapper {
	
	/**
	 * to be used only in subclasses
	 */
	protected EjbJarWrapper() {
		super();
	}
	
	/**
	 * @see DomWrapper#DomWrapper(Object)
	 */
	public EjbJarWrapper(EjbModuleEngine moduleEngine) {
		super(moduleEngine);
	}	
	
	public abstract String getCmpVersion();	
	
	/**
	 * considering the domObject to be the ejbJar
	 * 
	 * @see DomWrapper#getDomObject()
	 */
	public java.lang.Object getDomObject() {
		// Always reads the module engine's current EjbJar; the field set by setDomObject is
		// ignored.
		return getModuleEngine().getEjbJar();
	}

	/**
	 * @see EjbJarWrapper#getEntities()
	 */
	public List getEntities() {
		return wrapAll(getEntitiesDOIterator(), EntityWrapper.class);
	}

	/**
	 * @see getEntities()
	 */
	protected Iterator getEntitiesDOIterator() {

		// Reading entities adds an empty enterprise-beans element to a jar that lacks one.
		EnterpriseBeans enterpriseBeans = ((EjbJar)this.getDomObject()).getOrCreateEnterpriseBeans(); 
		ElementList ejbs = enterpriseBeans.getEjbs();
    
		Iterator ejbIterator = ejbs.iterator();
    
		//only entity beans (ejb type 2) with container managed persistence are accepted;
		//the cast to Entity is needed to read the persistence type
		Iterator result = 
			new FilteringIterator(ejbIterator) {
				// && short-circuits, so the Entity casts only run on type-2 beans, and a null
				// persistence type is rejected before equals.
				protected boolean accept(Object next) {
					return 
						((Ejb) next).getEjbType() == 2 &&
						((Entity) next).getPersistenceType() != null &&
						((Entity) next).getPersistenceType().equals("Container");
						
				}
			};
    
		return result;
	}

	/**
	 * @see EjbJarWrapper#isEmpty()
	 */
	public boolean isEmpty() {
		// True when there are no CMP entities, even if other beans exist.
		return (! this.getEntitiesDOIterator().hasNext());
	}

	/**
	 * @see EjbJarWrapper#inspectAndLog(String)
	 */
	public void inspectAndLog(String msg) {      
		List entities = this.getEntities();
    
		log("||||| " + msg + " |||||" );
    
		log(entities.size()+" Entitie(s)");
		for(Iterator i = entities.iterator() ; i.hasNext() ;) {
			log(i.next().toString());
		}
	}
	
	/**
	 * @see EjbJarWrapper#getName()
	 */
	public String getName() {
		// Display name may be null, and isNamed then throws NullPointerException.
		return ((EjbJar) getDomObject()).getDisplayName();
	}
	
	/**
	 * @see EjbJarWrapper#updateEntityFrom(oracle.toplink.workbench.model.ejbjar.Entity)
	 */
	public void updateEntityFrom(oracle.toplink.workbench.model.ejbjar.Entity mwEntity) {
		String name = mwEntity.getEjbName();
		// An MW entity with no bean of that name in the jar is skipped.
		EntityWrapper entity = findEntityNamed(name);
		if (entity == null) {
			return;
		}
		entity.updateFrom(mwEntity);
	}	
	
	/**
	 * @see EjbJarWrapper#asMWDomObject()
	 */
	public DomObject asMWDomObject() {
   
		// A new MW EjbJar is built on every call.
		oracle.toplink.workbench.model.ejbjar.EjbJar mwEjbJar = new oracle.toplink.workbench.model.ejbjar.EjbJar();
   
		EjbJar ejbJar = (EjbJar) getDomObject();
   
		//just assign common attributes for all EjbJars
		//attributes unique to diff versions handled by subclasses
		mwEjbJar.setDescription(ejbJar.getDescription());
		mwEjbJar.setDisplayName(ejbJar.getDisplayName());
		mwEjbJar.setEjbClientJar(ejbJar.getEjbClientJar());
		mwEjbJar.setLargeIcon(ejbJar.getLargeIcon());
		mwEjbJar.setSmallIcon(ejbJar.getSmallIcon());
		// Only the CMP entities passed by the filter are converted.
		mwEjbJar.addEnterpriseObjects(this.asMWDomObjects(this.getEntities()));

		return mwEjbJar;
	}
	
	/**
	 * Updates each Entity already in the EjbJar DO from the MW Entity with
	 * the same ejb name; MW Entities with no matching Entity are skipped.
	 */
	public void updateEntitiesFrom(List mwEntities) {
		
		for(Iterator i = mwEntities.iterator() ; i.hasNext() ;) {
			updateEntityFrom((oracle.toplink.workbench.model.ejbjar.Entity) i.next());
		}
		
	}		
	
	/**
	 * @see EjbJarWrapper#findEntityNamed(String)
	 */
	public EntityWrapper findEntityNamed(String entityName) {
		
		// Unlike findEntityWithEjbClass, this lookup skips the CMP filter; a bean found under that
		// name that is not an Entity fails the cast.
		Entity entityDO = 
			(Entity) EjbJarHelper.findEjb((EjbJar) getDomObject(),
					entityName);
		
		return
			entityDO == null 
				? 
					null
				:
					new EntityWrapper(entityDO);
	}
	
	/**
	 * @see EjbJarWrapper#findEntityWithEjbClass(String)
	 */
	public EntityWrapper findEntityWithEjbClass(String className) {
		// Returns the first CMP entity with that ejb class, or null.
		for(Iterator i = this.getEntities().iterator() ; i.hasNext() ;) {
			EntityWrapper entity = (EntityWrapper) i.next();
			if (entity.hasEjbClassNamed(className)) {
				return entity;
			}
		}
		
		return null;
		
	}

}
