/*
 * Copies deployment data from a project's OrionEjbJar and standard EjbJar descriptors into its
 * WeblogicEjbJar and WeblogicRdbmsJar descriptors, then commits both. exportToWeblogic finds or
 * creates all four descriptor nodes and empties the target bean and relation lists, so each run
 * rebuilds them. It then runs three passes in order: enterprise beans (JNDI names and entity
 * persistence settings), RDBMS beans (data source, table and plain field columns), and relations
 * (foreign key and key columns for one role per relation). An IOException rolls both target nodes
 * back. Messages go to System.out or to the generation log writer, as chosen at construction.
 */
package oracle.jdeveloper.ejb.cmp;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Iterator;

import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.CmrField;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelation;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole;
import oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource;
import oracle.jdeveloper.xml.j2ee.ejb.Relationships;
import oracle.jdeveloper.xml.j2ee.ejb.RemotableEjb;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;
import oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.EntityRef;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.PrimkeyMapping;
import oracle.jdeveloper.xml.wl.ejb.EntityDescriptor;
import oracle.jdeveloper.xml.wl.ejb.Persistence;
import oracle.jdeveloper.xml.wl.ejb.PersistenceUse;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJar;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEnterpriseBean;
import oracle.jdeveloper.xml.wl.ejb.cmp.ColumnMap;
import oracle.jdeveloper.xml.wl.ejb.cmp.FieldMap;
import oracle.jdeveloper.xml.wl.ejb.cmp.RelationshipRoleMap;
import oracle.jdeveloper.xml.wl.ejb.cmp.TableMap;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsBean;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJar;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJarNode;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsRelation;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRelationshipRole;

public class Oc4jToWeblogicEjbExporter
{
    /**
     * Picks the sink for print and println; only the stream or the writer matching this flag is
     * set, and the other stays null.
     */
    private boolean _logToSystemOut;
    private PrintStream _printStream;
    private PrintWriter _printWriter;

    /**
     * Sets exactly one output sink, so the logging methods must branch on _logToSystemOut rather
     * than test the fields for null.
     */
    public Oc4jToWeblogicEjbExporter(boolean logToSystemOut)
    {
        _logToSystemOut = logToSystemOut;
        if (logToSystemOut) _printStream = System.out;
        else _printWriter = EjbAppManager.getGenLogPrintWriter();
    }

    public void exportToWeblogic(Project project)
    {
        try {
            // A DeployException from any of these lookups ends the export quietly through the
            // return below, before any descriptor is changed.
            WeblogicEjbJarNode wlEjbJarNode = WeblogicEjbJarNode.findOrCreateIn(project, true, false);
            WeblogicRdbmsJarNode wlRdbmsJarNode = WeblogicRdbmsJarNode.findOrCreateIn(project, true, false);
            OrionEjbJarNode orionEjbJarNode = OrionEjbJarNode.findOrCreateIn(project, true, false);
            EjbJarNode ejbJarNode = EjbJarNode.findOrCreateIn(project, true, false);
                                    
            try {
                OrionEjbJar orionEjbJar = orionEjbJarNode.getOrionEjbJar();
                EjbJar ejbJar = ejbJarNode.getEjbJar();
                WeblogicEjbJar wlEjbJar = wlEjbJarNode.getWeblogicEjbJar();
                WeblogicRdbmsJar wlRdbmsJar = wlRdbmsJarNode.getWeblogicRdbmsJar();
                // Emptying the lists first keeps entries removed from the source from lingering,
                // so the find calls in later passes only see entries added during this run.
                wlEjbJar.getWeblogicEnterpriseBeans().clear();
                wlRdbmsJar.getWeblogicRdbmsBeans().clear();
                wlRdbmsJar.getWeblogicRdbmsRelations().clear();
                // The two source descriptors are read together: EjbJar supplies bean names, homes
                // and relationships, and OrionEjbJar supplies data sources, tables and column
                // mappings.
                addEnterpriseBeans(wlEjbJar, orionEjbJar.getEnterpriseBeans(), ejbJar.getEnterpriseBeans());
                addRdbmsBeans(wlRdbmsJar, orionEjbJar.getEnterpriseBeans());
                addRdbmsRelations(wlRdbmsJar, orionEjbJar.getEnterpriseBeans(), ejbJar);
                // Both targets are committed only after all three passes finish without an
                // IOException.
                wlEjbJarNode.commit();
                wlRdbmsJarNode.commit();
            } catch (IOException e) {
                // Rolls back both target nodes so that an IOException in any pass leaves neither
                // descriptor committed.
                wlEjbJarNode.rollback();
                wlRdbmsJarNode.rollback();
                println(e.toString());
            }                        
        } catch(DeployException e) {
            return;
        }
    }

    /**
     * Walks the standard bean list, skipping null entries and beans whose getEjbType is 4, and
     * casts the rest to RemotableEjb. Find-or-create keeps one WeblogicEnterpriseBean per name
     * even if a name repeats.
     */
    private void addEnterpriseBeans(WeblogicEjbJar wlEjbJar, EnterpriseBeans orionEntBeans, 
                                    oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans entBeans)
    {                
        for (java.util.Iterator iter = entBeans.getEjbs().iterator(); iter.hasNext();) {
            Ejb ejb = (Ejb) iter.next();
            if (ejb == null || ejb.getEjbType() == 4) continue;
            String ejbName = ejb.getEjbName();
            RemotableEjb rEjb = (RemotableEjb)ejb;
            // The result of this lookup is not used by the code below.
            OrionEjbJarHelper.findEjbDeployment(orionEntBeans, ejbName);
            WeblogicEnterpriseBean bean = wlEjbJar.findWeblogicEnterpriseBean(ejbName);
            if (bean == null) {
                bean = wlEjbJar.createWeblogicEnterpriseBean();
                wlEjbJar.getWeblogicEnterpriseBeans().add(bean);
                bean.setEjbName(ejbName);
            }
            if (ModelUtil.hasLength(rEjb.getLocalHome())) {
                // JNDI name is the bean name, a dot, then the short name of the home; for bean
                // Order, if getShortName gives OrderLocalHome, the result is Order.OrderLocalHome.
                bean.setLocalJndiName(ejbName + '.' + EngineUtils.getShortName(rEjb.getLocalHome()));
            }
            if (ModelUtil.hasLength(rEjb.getHome())) {
                bean.setJndiName(ejbName + '.' + EngineUtils.getShortName(rEjb.getHome()));
            }
            // Uses type() rather than the getEjbType test above; only beans with type() 2 get a
            // persistence entry.
            if (ejb.type() == 2) addEntityDescriptor(bean);
        }   
    }
    
    /**
     * Finds or creates each level of the chain (entity descriptor, persistence, persistence use),
     * so repeated calls reuse existing elements. It then always overwrites the three type values,
     * pointing storage at the RDBMS descriptor filled by addRdbmsBeans.
     */
    private void addEntityDescriptor(WeblogicEnterpriseBean bean)
    {   
        EntityDescriptor desc = bean.getEntityDescriptor();
        if (desc == null) {
            desc = bean.createEntityDescriptor();
            bean.setEntityDescriptor(desc);
        }
        Persistence pers = desc.getPersistence();
        if (pers == null) {
            pers = desc.createPersistence();
            desc.setPersistence(pers);
        }
        PersistenceUse persUse = pers.getPersistenceUse();
        if (persUse == null) {
            persUse = pers.createPersistenceUse();
            pers.setPersistenceUse(persUse);
        }
        persUse.setTypeIdentifier("WebLogic_CMP_RDBMS");
        persUse.setTypeVersion("6.0");
        persUse.setTypeStorage("META-INF/weblogic-cmp-rdbms-jar.xml");
    }
            
    /**
     * Only EntityDeployment entries become RDBMS beans, keyed by the deployment name; session and
     * other deployments are skipped.
     */
    private void addRdbmsBeans(WeblogicRdbmsJar wlRdbmsJar, EnterpriseBeans orionEntBeans)
    {
        for (Iterator iter = orionEntBeans.getEjbDeployments().iterator(); iter.hasNext();) {
            EjbDeployment ejbDep = (EjbDeployment) iter.next();
            if (ejbDep instanceof EntityDeployment) {
                String ejbName = ejbDep.getName();
                WeblogicRdbmsBean bean = wlRdbmsJar.findWeblogicRdbmsBean(ejbName);
                if (bean == null) {
                    bean = wlRdbmsJar.createWeblogicRdbmsBean();
                    wlRdbmsJar.getWeblogicRdbmsBeans().add(bean);
                    bean.setEjbName(ejbName);
                }
                addRdbmsBean(bean, (EntityDeployment)ejbDep);
            }
        }
    }
    
    /**
     * Appends a new TableMap on every call instead of reusing one, so a bean name repeated among
     * the deployments ends up with several table maps.
     */
    private void addRdbmsBean(WeblogicRdbmsBean bean, EntityDeployment orionEntity)
    {
        bean.setDataSourceName(orionEntity.getDataSource());
        ElementList tableMaps = bean.getTableMaps();
        TableMap tableMap = bean.createTableMap();
        tableMaps.add(tableMap);
        tableMap.setTableName(orionEntity.getTable());
        ElementList fieldMaps = tableMap.getFieldMaps();        
        for (Iterator iter = orionEntity.getCmpFieldMappings().iterator(); iter.hasNext();) {
            CmpFieldMapping cfm = (CmpFieldMapping) iter.next();
            // Only mappings of type 0 become field maps. Other mapping types are left out here,
            // and relationship columns are written by addRole instead.
            if (cfm.getMappingType() != 0) continue;
            FieldMap fieldMap = tableMap.createFieldMap();
            fieldMaps.add(fieldMap);
            fieldMap.setCmpField(cfm.getName());
            fieldMap.setDbmsColumn(cfm.getPersistenceName());
        }       
    }
    
    /**
     * Creates one relation per EjbRelation and adds it before addRdbmsRelation runs, so a relation
     * that fails validation stays in the list, named but without roles. A missing Relationships
     * element adds nothing.
     */
    private void addRdbmsRelations(WeblogicRdbmsJar wlRdbmsJar, EnterpriseBeans orionEntBeans, 
                                   EjbJar ejbJar)
    {
        ElementList wlRels = wlRdbmsJar.getWeblogicRdbmsRelations();
        Relationships relationships = ejbJar.getRelationships();
        if (relationships == null) return;
        for (Iterator iter = relationships.getEjbRelations().iterator(); iter.hasNext();) {
            EjbRelation rel = (EjbRelation) iter.next();
            WeblogicRdbmsRelation wlRel = wlRdbmsJar.createWeblogicRdbmsRelation();
            wlRels.add(wlRel);
            wlRel.setRelationName(rel.getEjbRelationName());
            addRdbmsRelation(wlRel, orionEntBeans, rel);
        }
    }   
    
    /**
     * Needs at least two roles and ignores any beyond the second. It writes a single
     * WeblogicRelationshipRole for the side chosen to hold the foreign key.
     */
    private void addRdbmsRelation(WeblogicRdbmsRelation wlRel, EnterpriseBeans orionEntBeans, 
                                  EjbRelation rel)                              
    { 
        Iterator iter = rel.getEjbRelationshipRoles().iterator();
        if (!iter.hasNext()) {
            println(EJBArb.getString(789));
            return;
        }
        EjbRelationshipRole role0 = (EjbRelationshipRole) iter.next(); 
        if (!iter.hasNext()) {
            println(EJBArb.getString(790));
            return;
        }
        EjbRelationshipRole role1 = (EjbRelationshipRole) iter.next();
        WeblogicRelationshipRole wlRole0 = wlRel.createWeblogicRelationshipRole();
        wlRel.getWeblogicRelationshipRoles().add(wlRole0);
        
        String mult0 = role0.getMultiplicity(); 
        String mult1 = role1.getMultiplicity();
        // For one-to-one, the side with a CMR field holds the foreign key: role0 if it has one,
        // otherwise role1.
        if ("One".equals(mult0) && "One".equals(mult1)) {
            if (role0.getCmrField() != null) {
                wlRole0.setRelationshipRoleName(role0.getEjbRelationshipRoleName());
                addRole(wlRole0, orionEntBeans, role0, role1); 
            } else {
                wlRole0.setRelationshipRoleName(role1.getEjbRelationshipRoleName());
                addRole(wlRole0, orionEntBeans, role1, role0); 
            }
        } else if ("Many".equals(mult0) && "Many".equals(mult1)) {
            // Many-to-many only logs a message; the role added above stays in the relation with no
            // name and no role map.
            println(EJBArb.getString(791));
        } else if ("Many".equals(mult0)) {
            wlRole0.setRelationshipRoleName(role0.getEjbRelationshipRoleName());
            addRole(wlRole0, orionEntBeans, role0, role1);
        } else {
            wlRole0.setRelationshipRoleName(role1.getEjbRelationshipRoleName());
            addRole(wlRole0, orionEntBeans, role1, role0);
        }        
    } 
     
    /**
     * Checks that the foreign key role has a source and a CMR field and that the primary key role
     * has a source, logging the role name if not. It finds the foreign key bean's Orion mapping
     * for the CMR field by name, whose entity reference gives the foreign key columns. It then
     * fills key columns from the primary key bean's primary key mapping. Both deployments are cast
     * to EntityDeployment.
     */
    private void addRole(WeblogicRelationshipRole wlRole, EnterpriseBeans orionEntBeans, 
                         EjbRelationshipRole fkRole, EjbRelationshipRole pkRole)
    {    
        RelationshipRoleSource fkSrc = fkRole.getRelationshipRoleSource();
        CmrField fkCmrField = fkRole.getCmrField();
        if (fkSrc == null || fkCmrField == null) {
            println(EJBArb.format(792, fkRole.getEjbRelationshipRoleName()));
            return;
        }        
        RelationshipRoleSource pkSrc = pkRole.getRelationshipRoleSource();
        if (pkSrc == null) {
            println(EJBArb.format(792, pkRole.getEjbRelationshipRoleName()));
            return;
        }      
        EjbDeployment fkEjbDep = OrionEjbJarHelper.findEjbDeployment(orionEntBeans, fkSrc.getEjbName());
                
        CmpFieldMapping cmrMap = 
            OrionEjbJarHelper.findCmpFieldMappingByName(((EntityDeployment)fkEjbDep).getCmpFieldMappings(), 
                                                        fkCmrField.getCmrFieldName()); 
        if (cmrMap == null) {
            println(EJBArb.format(792, fkRole.getEjbRelationshipRoleName()));
            return;
        }
        // The role map is attached before the entity reference checks, so the early returns below
        // leave an empty role map on the role.
        RelationshipRoleMap wlRoleMap = wlRole.createRelationshipRoleMap();
        wlRole.setRelationshipRoleMap(wlRoleMap);
        ElementList colMaps = wlRoleMap.getColumnMaps();
        EntityRef entityRef;
        if ((entityRef = cmrMap.getEntityRef()) == null) return;
        CmpFieldMapping cmpMap;
        if ((cmpMap = entityRef.getCmpFieldMapping()) == null) return;
        ColumnMap colMap;
        // Foreign key columns come from the referencing mapping
        switch (cmpMap.getMappingType()) {
            // A type 0 mapping yields exactly one column map.
            case 0:
                colMap = wlRoleMap.createColumnMap();
                colMaps.add(colMap);
                colMap.setForeignKeyColumn(cmpMap.getPersistenceName());
                break;
            // Type 1 yields one column map per nested field, in the iteration order that the key
            // pass below relies on.
            case 1:
                for (Iterator iter = cmpMap.getFields().getCmpFieldMappings().iterator(); iter.hasNext();) {
                    CmpFieldMapping fieldMap = (CmpFieldMapping) iter.next();
                    colMap = wlRoleMap.createColumnMap();
                    colMaps.add(colMap);
                    colMap.setForeignKeyColumn(fieldMap.getPersistenceName());
                }
                break;
            // Type 2 does the same over the nested properties.
            case 2:
                for (Iterator iter = cmpMap.getProperties().getCmpFieldMappings().iterator(); iter.hasNext();) {
                    CmpFieldMapping propMap = (CmpFieldMapping) iter.next();
                    colMap = wlRoleMap.createColumnMap();
                    colMaps.add(colMap);
                    colMap.setForeignKeyColumn(propMap.getPersistenceName());
                }
                break;
        } 
        // Key columns come from the target bean's primary key mapping, matched by position
        EjbDeployment pkEjbDep = OrionEjbJarHelper.findEjbDeployment(orionEntBeans, pkSrc.getEjbName());    
        PrimkeyMapping pkMapping = ((EntityDeployment)pkEjbDep).getPrimkeyMapping(); 
        CmpFieldMapping pkMap = pkMapping.getCmpFieldMapping();
        // Key columns fill the existing column maps by index. For example, foreign key fields a
        // and b create maps 0 and 1, and primary key fields x and y then set x on map 0 and y on
        // map 1.
        switch (pkMap.getMappingType()) {
            case 0:
                // A single-column primary key sets only the first column map.
                colMap = (ColumnMap)colMaps.get(0);
                colMap.setKeyColumn(pkMap.getPersistenceName());
                break;
            case 1: {
                    int i = 0;
                    for (Iterator iter = pkMap.getFields().getCmpFieldMappings().iterator(); iter.hasNext();) {
                        CmpFieldMapping fieldMap = (CmpFieldMapping) iter.next();
                        colMap = (ColumnMap)colMaps.get(i++);
                        colMap.setKeyColumn(fieldMap.getPersistenceName());
                    }
                }
                break;
            case 2: {
                int i = 0;
                for (Iterator iter = pkMap.getProperties().getCmpFieldMappings().iterator(); iter.hasNext();) {
                    CmpFieldMapping propMap = (CmpFieldMapping) iter.next();
                    colMap = (ColumnMap)colMaps.get(i++);
                    colMap.setKeyColumn(propMap.getPersistenceName());
                }
            }
            break;
        }
    } 
    
    /**
     * Writes text with no line break to the sink chosen in the constructor.
     */
    protected void print(String text)
    {
        if (_logToSystemOut) _printStream.print(text);
        else _printWriter.print(text);
    }
    
    /**
     * Same as print but ends the line; every message in this class goes through here.
     */
    protected void println(String text)
    {
        if (_logToSystemOut) _printStream.println(text);
        else _printWriter.println(text);
    }

}
