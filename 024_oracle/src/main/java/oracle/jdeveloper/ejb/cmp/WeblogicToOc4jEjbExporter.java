/*
 * Rebuilds a project's Orion EJB deployment descriptor from its standard ejb-jar and the
 * WeblogicEjbJar and WeblogicRdbmsJar models found in the same project. exportToOc4j finds the
 * three descriptor nodes, clears the Orion assembly descriptor and enterprise beans, and calls
 * addEnterpriseBeans. That method creates one deployment per bean. Entity deployments take their
 * data source, table and CMP column names from the matching WeblogicRdbmsBean. addRelationships
 * then runs, and it needs the primary key mappings built for the entities first. Messages go to
 * System.out or to the generation log writer, chosen at construction, and the Orion node is
 * committed on success or rolled back on IOException.
 */
package oracle.jdeveloper.ejb.cmp;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbFieldInfo;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.ejb.EntityEngine;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.CmrField;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelation;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource;
import oracle.jdeveloper.xml.j2ee.ejb.Relationships;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;
import oracle.jdeveloper.xml.oc4j.ejb.CollectionMapping;
import oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.EntityRef;
import oracle.jdeveloper.xml.oc4j.ejb.Fields;
import oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarUtil;
import oracle.jdeveloper.xml.oc4j.ejb.PrimkeyMapping;
import oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.ValueMapping;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJar;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode;
import oracle.jdeveloper.xml.wl.ejb.cmp.ColumnMap;
import oracle.jdeveloper.xml.wl.ejb.cmp.FieldMap;
import oracle.jdeveloper.xml.wl.ejb.cmp.RelationshipRoleMap;
import oracle.jdeveloper.xml.wl.ejb.cmp.TableMap;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsBean;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJar;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJarNode;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsRelation;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRelationshipRole;

/**
 * Each instance is bound to one project, and each call to exportToOc4j rebuilds that project's
 * Orion enterprise beans.
 */
public class WeblogicToOc4jEjbExporter 
{

  private Project _project;
  /**
   * Chooses the message sink; exactly one of _printStream and _printWriter is set, and print and
   * println read only the one this flag selects.
   */
  private boolean _logToSystemOut;
  private PrintStream _printStream;
  private PrintWriter _printWriter;
  /**
   * Used only to fetch the EntityEngine for an entity name, which supplies the bean's field list
   * and which fields are CMP or primary key fields.
   */
  private EjbModuleEngine _ejbModuleEngine;

  public WeblogicToOc4jEjbExporter(Project project, boolean logToSystemOut)
  {
    _project = project;
    _logToSystemOut = logToSystemOut;
  
    // With true, messages go to standard output; otherwise they go to the shared generation log
    // writer from EjbAppManager.
    if (logToSystemOut)
      _printStream = System.out;
    else
      _printWriter = EjbAppManager.getGenLogPrintWriter();

    _ejbModuleEngine = EjbAppManager.getEjbModuleEngine(project);
  }

  public void exportToOc4j()    
  {
    // The node class is loaded once through loadClass and cached in a static field. The lookup can
    // yield null when the project has no such descriptor, which the null checks further down
    // handle.
    WeblogicEjbJarNode wlEjbJarNode =
      (WeblogicEjbJarNode)WeblogicEjbJarNode.findInElement(_project, 
                              weblogicEjbJarNodeClass != null 
                              ? weblogicEjbJarNodeClass
                              : (weblogicEjbJarNodeClass = loadClass("oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode")));


    WeblogicRdbmsJarNode wlRdbmsJarNode =
      (WeblogicRdbmsJarNode)WeblogicRdbmsJarNode.findInElement(_project, 
                              rdbmsJarNodeClass != null 
                              ? rdbmsJarNodeClass
                              : (rdbmsJarNodeClass = loadClass("oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJarNode")));

    // The Orion node is found or created, so it always exists. The ejb-jar node is only looked up,
    // and it is used below without a null check.
    OrionEjbJarNode orionEjbJarNode = EjbAppManager.findOrCreateOrionEjbJarNode(_project);
    EjbJarNode ejbJarNode = EjbAppManager.findEjbJarNode(_project);

    try
    {
      OrionEjbJar orionEjbJar = orionEjbJarNode.getOrionEjbJar();

      EjbJar ejbJar = ejbJarNode.getEjbJar();

      WeblogicEjbJar wlEjbJar = 
        (wlEjbJarNode != null ? wlEjbJarNode.getWeblogicEjbJar() : null);

      WeblogicRdbmsJar wlRdbmsJar = 
        (wlRdbmsJarNode != null ? wlRdbmsJarNode.getWeblogicRdbmsJar() : null);

      //Remove the assembly descriptor.
      orionEjbJar.setAssemblyDescriptor(null);

      //Everything is recreated from scratch.
      orionEjbJar.setEnterpriseBeans(orionEjbJar.createEnterpriseBeans());

      // wlEjbJar and wlRdbmsJar may be null here. Beans whose mapping data is missing then end up
      // as deployments that carry only their name.
      addEnterpriseBeans(orionEjbJar, ejbJar, wlEjbJar, wlRdbmsJar);

      // Commit runs only after the whole rebuild succeeded; an IOException from any step in this
      // block skips it and leads to the rollback below.
      orionEjbJarNode.commit();
    }
    catch (IOException ioe)
    {
      // On IOException the Orion node is rolled back as a whole, so no partial result is kept.
      // The error is logged.
      orionEjbJarNode.rollback();
      println(ioe.toString());
    }
  }

  private void addEnterpriseBeans(OrionEjbJar orionEjbJar,
                          EjbJar ejbJar, 
                          WeblogicEjbJar wlEjbJar,
                          WeblogicRdbmsJar wlRdbmsJar)
  {
    // exportToOc4j has just set a fresh EnterpriseBeans, so this returns that empty element and
    // the deployments start from nothing.
    EnterpriseBeans entBeans = orionEjbJar.getOrCreateEnterpriseBeans();
    
    ElementList ejbDeps = entBeans.getEjbDeployments();

    // Deployments are appended in the same order as the beans appear in the ejb-jar.
    for (Iterator i = ejbJar.getEnterpriseBeans().getEjbs().iterator(); i.hasNext(); )
    {
      Ejb ejb = (Ejb)i.next();
      // The type codes follow the case comments; any other value produces no deployment for that
      // bean.
      switch (ejb.type())   
      {
        case 1: // session
        {      
          SessionDeployment sessionDep = entBeans.createSessionDeployment();
          sessionDep.setName(ejb.getEjbName());
          ejbDeps.add(sessionDep);
          addSessionDeployment(sessionDep, orionEjbJar, wlEjbJar, wlRdbmsJar);
          break;
        }
              
        case 2: // entity
        {
          EntityDeployment entityDep = entBeans.createEntityDeployment();       
          entityDep.setName(ejb.getEjbName());
          // The deployment is added before it is filled, so an entity with no matching rdbms bean
          // still keeps a deployment holding only its name.
          ejbDeps.add(entityDep);
          addEntityDeployment(entityDep, orionEjbJar, ejbJar, wlEjbJar, wlRdbmsJar);
          break;
        }
          
        case 4: // message driven
        {
          MessageDrivenDeployment mdDep = entBeans.createMessageDrivenDeployment();
          mdDep.setName(ejb.getEjbName());
          ejbDeps.add(mdDep);
          addMessageDrivenDeployment(mdDep, orionEjbJar, wlEjbJar, wlRdbmsJar);
          break;
        }
      }
    }

    // Runs after the loop because ref and collection mappings look up both related deployments and
    // their primkey mappings by name.
    addRelationships(ejbJar, orionEjbJar, wlRdbmsJar);
  }
                                           
  private void addEntityDeployment(EntityDeployment entityDep,
                                   OrionEjbJar orionEjbJar, 
                                   EjbJar ejbJar,     
                                   WeblogicEjbJar wlEjbJar,      
                                   WeblogicRdbmsJar wlRdbmsJar)
  {
    String entityName = entityDep.getName();

    // The lookup is by EJB name. With no rdbms jar or no matching bean, the deployment gets no
    // data source, table or fields.
    WeblogicRdbmsBean wlRdbmsBean = 
      (wlRdbmsJar != null ? wlRdbmsJar.findWeblogicRdbmsBean(entityName) : null);
  
    //No corresponding wl-rdbms bean
    if (wlRdbmsBean == null)
      return;

    entityDep.setDataSource(wlRdbmsBean.getDataSourceName());

    // Only the first table map is converted; message 793 reports that the others are ignored.
    if (wlRdbmsBean.getTableMaps().size() > 1)
    {
      println(EJBArb.format(793, entityName));
    }

    // The code expects at least one table map; get(0) on an empty list would throw.
    TableMap tableMap = (TableMap)wlRdbmsBean.getTableMaps().get(0);
    entityDep.setTable(tableMap.getTableName());

    // The cast assumes the engine registered under an entity's name is an EntityEngine.
    EntityEngine entityEngine = (EntityEngine)_ejbModuleEngine.getEjbEngine(entityName);
     
    EjbFieldInfo[] fields = entityEngine.getFields(); 

    ElementList fieldMaps = tableMap.getFieldMaps();

    // Primary key fields are collected apart from the others, because they go into the
    // primkey-mapping rather than the plain cmp-field-mapping list.
    List pkFields = new ArrayList();

    if (ModelUtil.hasNonNullElement(fields))
    {    
      ElementList cmpFieldMappings = entityDep.getCmpFieldMappings();

      for (int i = 0; i < fields.length; ++i)
      {
        // Only CMP fields are handled here; relationship fields are mapped later by
        // addRelationships.
        if (fields[i].isCmpField()) 
        {
          if (fields[i].isPkField())
          {
            pkFields.add(fields[i]);
          }
          else
          {
            // create cmpFieldMapping element using fields[i] and add to cmpFieldMappings
            CmpFieldMapping cfm = entityDep.createCmpFieldMapping();
            cfm.setName(fields[i].name);
            // The column comes from the first table map only; when no field map matches, the
            // persistence name is null and message 795 is logged.
            cfm.setPersistenceName(getColumnName(fieldMaps, fields[i].name, entityName));
            cmpFieldMappings.add(cfm);
          }
        }
      }
    }

    // The primkey mapping is created even when there are no pk fields. It is therefore missing
    // later only for entities that returned early for lack of an rdbms bean.
    PrimkeyMapping pkMap = entityDep.getOrCreatePrimkeyMapping();

    CmpFieldMapping pkCfm = pkMap.getOrCreateCmpFieldMapping();

    // One pk field, for example id mapped to column ID, sets the name and column directly on the
    // primkey cmp-field-mapping. Several pk fields go into a nested fields list in field order,
    // and zero pk fields log message 794 and leave the mapping empty.
    if (pkFields.size() == 1)
    {
      pkCfm.setName(((EjbFieldInfo)pkFields.get(0)).name);
      pkCfm.setPersistenceName(getColumnName(fieldMaps, pkCfm.getName(), entityName));
    }
    else if (pkFields.size() > 1)
    {
      Fields f = pkCfm.getOrCreateFields();
      ElementList pkCfms = f.getCmpFieldMappings();

      for (Iterator iter = pkFields.iterator(); iter.hasNext(); )
      { 
        EjbFieldInfo efi = (EjbFieldInfo)iter.next();
        CmpFieldMapping cfm = f.createCmpFieldMapping();
        cfm.setName(efi.name);
        cfm.setPersistenceName(getColumnName(fieldMaps, efi.name, entityName));
        pkCfms.add(cfm);
      }
    }
    else println(EJBArb.format(794, entityName));
  }

  /**
   * Linear search in which the first field map whose cmp-field equals fieldName wins. fieldName
   * must be non-null because equals is called on it, and entityName is used only in the not-found
   * message.
   */
  private String getColumnName(ElementList fieldMaps, String fieldName, String entityName)
  {
    for (Iterator iter = fieldMaps.iterator(); iter.hasNext(); )
    {
      FieldMap fieldMap = (FieldMap)iter.next();    
      if (fieldName.equals(fieldMap.getCmpField()))
        return fieldMap.getDbmsColumn();
    }

    println(EJBArb.format(795, fieldName, entityName));
    return null;
  }

  private void addRelationships(EjbJar ejbJar, OrionEjbJar orionEjbJar, WeblogicRdbmsJar wlRdbmsJar)
  {
    Relationships rels = ejbJar.getRelationships();

    // With no relationships element the ejb-jar has no relations to map, so nothing is added.
    if (rels != null)
    {
      for (Iterator iter = rels.getEjbRelations().iterator(); iter.hasNext(); )
      {
        EjbRelation ejbRel = (EjbRelation)iter.next();

        ElementList roles = ejbRel.getEjbRelationshipRoles();

        // A relation must have exactly two roles; any other count logs message 796 and only that
        // relation is skipped.
        if (roles.size() != 2)
        {
          println(EJBArb.format(796, ejbRel.getEjbRelationName()));
          continue;
        }

        // Each relation is processed from both ends: pass 0 treats role 0 as this end and role 1
        // as the other, and pass 1 swaps them. A relation with CMR fields on both sides can
        // therefore add mappings to both beans.
        for (int i = 0; i <= 1; i++)
        {
          int thisEnd = i;
          int otherEnd = (i == 0 ? 1 : 0);

          EjbRelationshipRole role      = (EjbRelationshipRole)roles.get(thisEnd);

          EjbRelationshipRole otherRole = (EjbRelationshipRole)roles.get(otherEnd);

          RelationshipRoleSource roleSrc         = role.getRelationshipRoleSource();
          RelationshipRoleSource otherRoleSrc    = otherRole.getRelationshipRoleSource();

          CmrField cmrField                      = role.getCmrField();
          CmrField otherCmrField                 = otherRole.getCmrField();

          String entityName     = roleSrc.getEjbName();
          String otherEntityName = otherRoleSrc.getEjbName();

          if (cmrField == null || cmrField.getCmrFieldName() == null) 
          {
            //The role's don't need Java getters/setters.
            continue;
          }

          // Multiplicities are compared to "One" and "Many" ignoring case; any other pairing, such
          // as Many:Many, adds no mapping.
          String mult      = role.getMultiplicity();
          String otherMult = otherRole.getMultiplicity(); 

          // x:: Many:One        e:: ref mapping
          // x:: One:One         e:: ref mapping
          // x:: One:One         o:: ref mapping
          // x:: One:Many        o:: collection mapping
    
          if (("Many".equalsIgnoreCase(mult) && "One".equalsIgnoreCase(otherMult)) ||
             ("One".equalsIgnoreCase(mult) && "One".equalsIgnoreCase(otherMult) && otherCmrField == null)) 
          {
            // Many:One always gets a ref mapping on this end. One:One gets one only when the other
            // role has no CMR field. For example, Order (Many) with CMR field customer pointing to
            // Customer (One) adds a customer ref mapping to Order's deployment.
            addRefMapping(
                          cmrField.getCmrFieldName(),
                          entityName, otherEntityName,
                          ejbRel,
                          ejbJar,
                          wlRdbmsJar,
                          orionEjbJar.getEnterpriseBeans());
          }
          else if ("One".equalsIgnoreCase(mult) && "Many".equalsIgnoreCase(otherMult)) 
          {
            // One:Many puts a collection mapping on this (One) end, whose rows live in the other
            // entity's table.
            addCollectionMapping(
                                 cmrField.getCmrFieldName(),
                                 entityName, otherEntityName,
                                 ejbRel,
                                 ejbJar,
                                 wlRdbmsJar,
                                 orionEjbJar.getEnterpriseBeans());
          }              
        }
      }
    }
  }

  private void addRefMapping(
                             String cmrFieldName,
                             String entityName, String otherEntityName,
                             EjbRelation ejbRel,
                             EjbJar ejbJar,
                             WeblogicRdbmsJar wlRdbmsJar,
                             EnterpriseBeans entBeans)
  {
    // Both deployments come from the rebuilt beans by name; only a missing deployment for this
    // entity stops the method.
    EntityDeployment entityDep = 
      (EntityDeployment)OrionEjbJarHelper.findEjbDeployment(entBeans, entityName);

    EntityDeployment otherEntityDep = 
       (EntityDeployment)OrionEjbJarHelper.findEjbDeployment(entBeans, otherEntityName);

    if (entityDep == null)
      return;

    Entity otherEntity = (Entity)EjbJarHelper.findEjb(ejbJar, otherEntityName);

    // The mapping is added before its details are filled, so it stays in the deployment even when
    // the method returns early below.
    CmpFieldMapping cfm = entityDep.createCmpFieldMapping();
    entityDep.getCmpFieldMappings().add(cfm);
    cfm.setName(cmrFieldName);

    //Add an entity-ref.
    EntityRef entityRef = cfm.getOrCreateEntityRef();
    entityRef.setHome(otherEntityName);
    
    // Creates the entity-ref's nested cmp-field-mapping up front; addEntityRef later fetches the
    // same element through getOrCreate.
    entityRef.getOrCreateCmpFieldMapping();

    // The other primkey mapping is null when that entity had no rdbms bean; message 797 is logged
    // and the ref keeps only its home.
    if (otherEntityDep.getPrimkeyMapping() == null)
    {
      println(EJBArb.format(797, ejbRel.getEjbRelationName()));
      return;
    }
    // Passing cfm lets the foreign key column become this field's persistence name, and the other
    // pk mapping supplies the name the ref points at.
    addEntityRef(entityRef, wlRdbmsJar, ejbRel, cfm, otherEntityDep.getPrimkeyMapping().getCmpFieldMapping());
  }

  private void addCollectionMapping(
                                    String cmrFieldName,
                                    String entityName, String otherEntityName,
                                    EjbRelation ejbRel,
                                    EjbJar ejbJar,
                                    WeblogicRdbmsJar wlRdbmsJar,
                                    EnterpriseBeans entBeans)
  {
    EntityDeployment entityDep = 
      (EntityDeployment)OrionEjbJarHelper.findEjbDeployment(entBeans, entityName);

    EntityDeployment otherEntityDep = 
       (EntityDeployment)OrionEjbJarHelper.findEjbDeployment(entBeans, otherEntityName);
   
    if (entityDep == null)
      return;

    Entity otherEntity = (Entity)EjbJarHelper.findEjb(ejbJar, otherEntityName);

    CmpFieldMapping cfm = entityDep.createCmpFieldMapping();
    entityDep.getCmpFieldMappings().add(cfm);
    cfm.setName(cmrFieldName);

    CollectionMapping collMap = cfm.getOrCreateCollectionMapping();
    
    // The collection table is the other entity's table, which may be null if that entity had no
    // rdbms bean.
    collMap.setTable(otherEntityDep.getTable());

    // Both pk mappings are needed: this entity's for the primkey-mapping and the other's for the
    // value-mapping.
    if (entityDep.getPrimkeyMapping() == null || otherEntityDep.getPrimkeyMapping() == null)
    {
      println(EJBArb.format(797, ejbRel.getEjbRelationName()));
      return;
    }

    //Add a primkey mapping using this entity's pk info
    PrimkeyMapping pkMap = collMap.getOrCreatePrimkeyMapping();   

    CmpFieldMapping pkCfm = pkMap.getOrCreateCmpFieldMapping();
    
    EntityRef pkEntRef = pkCfm.getOrCreateEntityRef();
    // The collection's primkey-mapping refers back to the owning entity by its EJB name.
    pkEntRef.setHome(entityName);

    // Passing null for cfm means only the entity-ref gets the foreign key column; the collection
    // field itself gets no persistence name.
    addEntityRef(pkEntRef, wlRdbmsJar, ejbRel, null, entityDep.getPrimkeyMapping().getCmpFieldMapping());

    ValueMapping valMap = collMap.getOrCreateValueMapping();
    // The value type is the other entity's local interface as declared in the ejb-jar.
    valMap.setType(otherEntity.getLocal());

    CmpFieldMapping valCfm = valMap.getOrCreateCmpFieldMapping();

    EntityRef valEntRef = valCfm.getOrCreateEntityRef();
    valEntRef.setHome(otherEntityName);

    // The value-mapping's entity-ref receives a copy, made by OrionEjbJarUtil.copyTo, of the other
    // entity's primkey cmp-field-mapping.
    OrionEjbJarUtil.copyTo(otherEntityDep.getPrimkeyMapping().getCmpFieldMapping(),
                   valEntRef.getOrCreateCmpFieldMapping());
  }

  private void addEntityRef(EntityRef entityRef,         
                           WeblogicRdbmsJar wlRdbmsJar,
                           EjbRelation ejbRel,
                           CmpFieldMapping cfm,
                           CmpFieldMapping otherCfm)
  {
     // The rdbms relation is matched by the ejb-jar relation name; null means there is no jar or
     // no relation with that name.
     WeblogicRdbmsRelation wlRel = findWeblogicRelation(wlRdbmsJar, ejbRel.getEjbRelationName());

     CmpFieldMapping erCfm = entityRef.getOrCreateCmpFieldMapping();

     //We may have relationship mappings for existing entities.
     ElementList wlRoles = (wlRel != null ? wlRel.getWeblogicRelationshipRoles() : null);

     if (wlRoles == null)
     {  
       //Print no mapping info message.
       println(EJBArb.format(797, ejbRel.getEjbRelationName()));
       return;
     }

     // Only the first role map is used; message 798 notes that the other roles are ignored.
     if (wlRoles.size() > 1)
     {
       //Print multiple role maps message
       println(EJBArb.format(798, wlRel.getRelationName()));
     }       
     
     WeblogicRelationshipRole wlRole = (WeblogicRelationshipRole)wlRoles.get(0);
     RelationshipRoleMap wlRoleMap = wlRole.getRelationshipRoleMap();

     // A role without a role map leaves the entity-ref with no column information and logs
     // nothing.
     if (wlRoleMap == null)
       return;

     ElementList wlColMaps = wlRoleMap.getColumnMaps();
     
     // A single column map means a one-column foreign key. For example, column CUSTOMER_ID becomes
     // the persistence name of both cfm, when given, and the ref, and the ref is named after the
     // other entity's pk field, such as id.
     if (wlColMaps.size() == 1)
     {
       ColumnMap wlColMap = (ColumnMap)wlColMaps.get(0);

       //foreignKeyColumn is for the entity being migrated.
       if (cfm != null)
         cfm.setPersistenceName(wlColMap.getForeignKeyColumn());

       //ref gets the field mapping name and persistence name from the other entity
       //(where the WL mapping info for the relation is found).
       erCfm.setPersistenceName(wlColMap.getForeignKeyColumn());
       erCfm.setName(otherCfm.getName());
     }
     else if (wlColMaps.size() > 1)
     {
       // For a multi-column key, the i-th column map is paired by position with the i-th nested pk
       // field of the other entity. For example, columns ORDER_ID and LINE_NO pair with pk fields
       // orderId and lineNo. The other mapping must have nested fields, at least as many as there
       // are column maps.
       Fields fields = erCfm.getOrCreateFields();
       ElementList fieldList = fields.getCmpFieldMappings();

       Fields otherFields = otherCfm.getFields();
       ElementList pkFields = otherFields.getCmpFieldMappings();

       int i = 0;
       for (Iterator iter = wlColMaps.iterator(); iter.hasNext(); )
       {
         ColumnMap wlColMap = (ColumnMap)iter.next();

         CmpFieldMapping field = fields.createCmpFieldMapping();
         fieldList.add(field);

         //The name comes from the corresponding pk field from the other entity.
         field.setName(((CmpFieldMapping)pkFields.get(i++)).getName());          
         field.setPersistenceName(wlColMap.getForeignKeyColumn());
       }
     }
  }

  /**
   * Returns the first relation whose name equals relName; returns null when the jar or relName is
   * null or nothing matches.
   */
  private WeblogicRdbmsRelation findWeblogicRelation(WeblogicRdbmsJar wlRdbmsJar, 
                              String relName)
    {
      if (wlRdbmsJar != null)
      {
        for (Iterator iter = wlRdbmsJar.getWeblogicRdbmsRelations().iterator(); iter.hasNext(); )
        {
          WeblogicRdbmsRelation wlRel = (WeblogicRdbmsRelation)iter.next();
          if (relName != null && relName.equals(wlRel.getRelationName()))
            return wlRel;
        }
      }
     
      return null;
    }

  private void addSessionDeployment(SessionDeployment sessionDep,
                                    OrionEjbJar orionEjbJar, 
                                    WeblogicEjbJar wlEjbJar,      
                                    WeblogicRdbmsJar wlRdbmsJar) 
    {
      //No mapping information is added for session beans.
    }
                           
  private void addMessageDrivenDeployment(MessageDrivenDeployment mdDep,
                                          OrionEjbJar orionEjbJar, 
                                          WeblogicEjbJar wlEjbJar,      
                                          WeblogicRdbmsJar wlRdbmsJar)
    {
      //No mapping information is added for message driven beans.
    }
                                          
  protected void print(String str)
  {
    if (_logToSystemOut)
      _printStream.print(str);
    else
      _printWriter.print(str);
  }

  /**
   * Every message in this class, including the formatted EJBArb ones, goes through here to the
   * sink chosen in the constructor.
   */
  protected void println(String str)
  {
    if (_logToSystemOut)
      _printStream.println(str);
    else
      _printWriter.println(str);
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the inline
   * class lookups in exportToOc4j need no catch clause.
   */
  static Class loadClass(String className) 
  { 
    try
    {
      return Class.forName(className); 
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * These static caches are shared by all instances and filled lazily by the first exportToOc4j
   * call through loadClass.
   */
  private static Class weblogicEjbJarNodeClass;
  private static Class rdbmsJarNodeClass;
}
