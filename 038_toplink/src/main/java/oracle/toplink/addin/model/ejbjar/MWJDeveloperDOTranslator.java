/*
 * Translates between the JDeveloper ejb-jar DOM wrapper and the TopLink meta model by overriding
 * hooks of MWEjbXmlTranslator. readAndLoadFrom stores the wrapper in the ejbJar field and then
 * converts it, so it must run before entityIsCmpVersion2 or attributeHasEntryInEjbJar, which read
 * that field. Several checks for whether something has an entry in the ejb jar rely on the model
 * objects' own hasEntryInEjbJarXML flags. Query syncing first drops descriptor queries whose names
 * no longer appear in the entity, then lets the superclass update the rest.
 */
package oracle.toplink.addin.model.ejbjar;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.addin.liaison.domwrappers.EjbJar20Wrapper;
import oracle.toplink.addin.liaison.domwrappers.EjbJarWrapper;
import oracle.toplink.addin.liaison.domwrappers.EntityWrapper;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.ejbjar.EjbJar;
import oracle.toplink.workbench.model.ejbjar.Entity;
import oracle.toplink.workbench.model.ejbjar.MWEjbXmlTranslator;
import oracle.toplink.workbench.model.ejbjar.Query;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryManager;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

/**
 * MWJDeveloperDOTranslator translates between the JDeveloper ejb jar DOM
 * wrappers and the TopLink meta model.
 * 
 */
public class MWJDeveloperDOTranslator extends MWEjbXmlTranslator {
    /**
     * Holds the wrapper passed to readAndLoadFrom and stays null until then, so calling the
     * methods that read it any earlier throws a NullPointerException.
     */
    private EjbJarWrapper ejbJar;

    public MWJDeveloperDOTranslator(MWProject mwProject, MWEjbJarDocument document) {
        super(mwProject, document);
    }

    protected MWMapping buildUmappedMapping(MWEjbDescriptor ejbDescriptor, MWClassAttribute attribute) {
        return super.buildUmappedMapping(ejbDescriptor, attribute);
    }

    /**
     * Check to see if the entity is a cmp version 2.
     * 
     * @param aCmpEntity
     * @return cmp version 2
     */
    protected boolean entityIsCmpVersion2(Entity aCmpEntity) {
        // The entity's own cmp-version takes precedence, and the jar-wide version is used only
        // when the entity has none. For example, entity null with jar "2.x" gives true, while
        // entity "1.x" with jar "2.x" gives false.
        if(aCmpEntity.getCmpVersion() == null) {
            return ("2.x".equals(ejbJar.getCmpVersion()));
        } else {
            if("2.x".equals(aCmpEntity.getCmpVersion())) return true;
        }
        return false;
    } 

    public MWEjbJarDocument getEjbJarDocument() {
        // The constructor accepts only an MWEjbJarDocument as the document, which is the type this
        // cast expects.
        return (MWEjbJarDocument)ejbJarXmlDocument;
    }

    /* 
     * Overridden to use the mapping's own ejb jar entry flag.
     * 
     * @see oracle.toplink.workbench.model.ejbjar.MWEjbXmlTranslator#mappingHasEntryInEjbJar(oracle.toplink.workbench.model.mappings.MWMapping)
     */
    protected boolean mappingHasEntryInEjbJar(MWMapping mapping) {
        return mapping.hasEntryInEjbJarXML();
    }

    public EjbJar readAndLoadFrom(EjbJarWrapper jdevEjbJar) {
        // The wrapper is stored before it is converted so that later entry and version checks
        // consult this same jar.
        setEjbJar(jdevEjbJar);
        return (EjbJar) jdevEjbJar.asMWDomObject();
    }
    
    public boolean attributeHasEntryInEjbJar(MWClassAttribute attribute) {
        boolean hasEntryInEjbJar = false;
        String className = attribute.getDeclaringType().getName();
        // The entity is matched by the fully named class that declares the attribute. If no entity
        // is found, the result stays false.
        EntityWrapper entity = getEjbJar().findEntityWithEjbClass(className);
        if(entity != null) {
            hasEntryInEjbJar = entity.hasCmpFieldNamed(attribute.getName());
            if(!hasEntryInEjbJar) {
                // When no cmp-field matches, the code checks for a CMR role with that name. The
                // cast requires the stored wrapper to be an EjbJar20Wrapper, and any other wrapper
                // type throws a ClassCastException.
                hasEntryInEjbJar = ((EjbJar20Wrapper)getEjbJar()).hasRoleSourceWithCmrNamed(entity.getEjbName(), attribute.getName());
            }
        }
        return hasEntryInEjbJar;
    }
    
    
    /**
     * Additionally requires the table reference mapping itself to have an
     * entry in the ejb jar.
     * 
     * @see oracle.toplink.workbench.model.ejbjar.MWEjbXmlTranslator#tableRefMappingHasEntryInEjbJar(MWTableReferenceMapping)
     */
    protected boolean tableRefMappingHasEntryInEjbJar(MWTableReferenceMapping tableRefMapping) {
        // The superclass condition is evaluated first, and the mapping's own flag is consulted
        // only when that condition passes.
        return super.tableRefMappingHasEntryInEjbJar(tableRefMapping) && tableRefMapping.hasEntryInEjbJarXML();
    }

    /* 
     * Overridden to remove non existent queries.
     * 
     * @see oracle.toplink.workbench.model.ejbjar.MWEjbXmlTranslator#updateQueryManager(oracle.toplink.workbench.model.desc.MWEjbDescriptor, oracle.toplink.workbench.model.ejbjar.Entity)
     */
    public void updateQueryManager(MWEjbDescriptor ejbDescriptor, Entity anEjbClassEntity) {
        // Stale queries are removed before the superclass updates the query manager from the
        // entity, so that update sees only names the entity still declares.
        removeNonExistentQueries(ejbDescriptor, anEjbClassEntity);
        super.updateQueryManager(ejbDescriptor, anEjbClassEntity);
    }

    private void removeNonExistentQueries(MWEjbDescriptor ejbDescriptor, Entity anEjbClassEntity) {
        // Both name sequences are copied into lists so that removeAll yields the set difference.
        // For example, descriptor names {findAll, findByName} against entity names {findAll} leave
        // {findByName}, which is then removed.
        List ejbDescriptorQueryNames = CollectionTools.list(ejbDescriptor.getQueryManager().ejbQueryNames());
        List entityQueryNames = CollectionTools.list(entityQueryNames(anEjbClassEntity));
        
        ejbDescriptorQueryNames.removeAll(entityQueryNames);
        
        Iterator queries = ejbDescriptorQueryNames.iterator();
        while(queries.hasNext()) {
            ejbDescriptor.getQueryManager().removeQueryNamed((String)queries.next());
        }
    }

    /**
     * Return an iterator of entityQueries.
     * 
     * @param anEj20ClassEntity
     * @return TransformationIterator
     */
    private TransformationIterator entityQueryNames(Entity anEj20ClassEntity) {
        return new TransformationIterator(anEj20ClassEntity.getQueries().iterator()) {
            protected Object transform(Object next) {
                // Each entity Query is reduced to its query method name, which is the form
                // compared against the descriptor's ejb query names.
                return ((Query)next).getQueryMethod().getMethodName();
            }
        };
    }

    /**
     * This removes all queries associated with the MWEjbDescriptor which have
     * an entry in the ejb jar and are not find by primary key.
     * 
     * @see oracle.toplink.workbench.model.ejbjar.MWEjbXmlTranslator#removeAllFindersAndSelectors(oracle.toplink.workbench.model.desc.MWEjbDescriptor)
     */

    protected void removeAllFindersAndSelectors(MWEjbDescriptor ejbDescriptor) {
        MWQueryManager queryManager = ejbDescriptor.getQueryManager();
        // Matching queries are first gathered into a separate Vector, so the query manager is not
        // modified while its own iterator is in use.
        Vector queries = getAllFindersAndSelectors(queryManager);
        
        Iterator i = queries.iterator();
        while(i.hasNext()) {
            queryManager.removeQuery((MWQuery)i.next());
        }
    }

    private Vector getAllFindersAndSelectors(MWQueryManager queryManager) {
        Vector queries = new Vector();
        
        Iterator i = queryManager.queries();
        while(i.hasNext()) {
            MWQuery query = (MWQuery)i.next();
            // Queries without an ejb-jar entry are kept, and so are find-by-primary-key queries.
            if(query.hasEntryInEjbJarXML() && !query.isFindByPrimaryKey()) {
                queries.add(query);
            }
        }
        
        return queries;
    }
    
   
    private void setEjbJar(EjbJarWrapper ejbJar) {
        this.ejbJar = ejbJar;
    }


    protected EjbJarWrapper getEjbJar() {
        return ejbJar;
    }
}
