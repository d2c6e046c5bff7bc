/*
 * Reads and edits the server-specific EJB deployment descriptor model of a project: it locates
 * that model through EjbAppManager, finds or creates per-bean deployment entries under its
 * enterprise-beans element, and maintains the CMP field mappings of entity deployments. The
 * relationship helpers turn JDBC foreign-key metadata into mappings. addCmrFieldMappings calls
 * createCollectionMapping or createEntityRef, and these call createFieldsMapping, which asks
 * DatabaseMetaData for column types. The rename and remove operations change the in-memory model.
 * Their node-taking variants then commit the node and ignore any commit failure.
 */
package oracle.jdeveloper.xml.oc4j.ejb;

import java.io.IOException;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.cmp.ForeignKey;
import oracle.jdeveloper.xml.j2ee.ejb.CmrField;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole;
import oracle.jdeveloper.xml.j2ee.ejb.Method;
import oracle.jdeveloper.xml.j2ee.ejb.MethodParams;
import oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource;
import oracle.jdeveloper.xml.j2ee.ejb.RemotableEjb;

/**
 * Holds no fields; every member is static, so calls share only the descriptor objects passed in.
 */
public class OrionEjbJarHelper
{
  /**
   * Returns null when the project has no descriptor node, or when the node-based overload cannot
   * load the model.
   */
  public static OrionEjbJar findOrionEjbJar(Project project)
  {
    OrionEjbJarNode orionEjbJarNode = EjbAppManager.
                                      findOrionEjbJarNode(project);

    return findOrionEjbJar(orionEjbJarNode);
  }

  /**
   * The node is created when missing, but the result can still be null if reading the model throws
   * IOException.
   */
  public static OrionEjbJar findOrCreateOrionEjbJar(Project project)
  {
    OrionEjbJarNode orionEjbJarNode = EjbAppManager.findOrCreateOrionEjbJarNode(project);

    return findOrionEjbJar(orionEjbJarNode);
  }

  /**
   * A null node and a failed load both give null, so callers cannot tell the two cases apart.
   */
  public static OrionEjbJar findOrionEjbJar(OrionEjbJarNode orionEjbJarNode)
  {
    if (orionEjbJarNode != null)
    {
      try
      {
      return orionEjbJarNode.getOrionEjbJar();
      }
      catch (IOException ex)
      {
        // The IOException is only printed; control falls through to the null return below.
        ex.printStackTrace();
      }
    }
    return null;
  }

  public static OrionEjbJarNode findOrionEjbJarNode(Project project)
  {
    return EjbAppManager.findOrionEjbJarNode(project);
  }

  public static OrionEjbJarNode findOrCreateOrionEjbJarNode(Project project)
  {
    return EjbAppManager.findOrCreateOrionEjbJarNode(project);
  }

  /**
   * Null-safe: a null jar gives null rather than throwing.
   */
  public static EnterpriseBeans findEnterpriseBeans(OrionEjbJar orionEjbJar)
  {
    return orionEjbJar != null? orionEjbJar.getEnterpriseBeans() : null;
  }

  /**
   * Returns null when the jar, its enterprise-beans element or its persistence-manager element is
   * missing.
   */
  public static String getPersistenceManagerName(OrionEjbJar orionEjbJar)
  {
    if (orionEjbJar != null)
    {
      EnterpriseBeans eBeans = orionEjbJar.getEnterpriseBeans();

      if (eBeans != null)
      {
        PersistenceManager opm = eBeans.getPersistenceManager();

        return opm != null? opm.getName() : null;
      }
    }
    return null;
  }

  /**
   * Creates the enterprise-beans and persistence-manager elements on demand. A null jar makes the
   * call a no-op; otherwise the name is set on both paths.
   */
  public static void setPersistenceManagerName(OrionEjbJar orionEjbJar, String pmName)
  {
    if (orionEjbJar != null)
    {
      EnterpriseBeans eBeans = (EnterpriseBeans)orionEjbJar.getOrCreateEnterpriseBeans();

      PersistenceManager opm = eBeans.getPersistenceManager();

      if (opm == null)
      {
        // The new element is attached to enterprise-beans before it is named, so the name lands on
        // the attached element.
        opm = eBeans.createPersistenceManager();
        eBeans.setPersistenceManager(opm);
        opm.setName(pmName);
      }
      else
        opm.setName(pmName);
    }
  }

  /**
   * Returns the deployment ElementList itself rather than an array. getEjbDeployment appends new
   * entries to this same list, so edits through it reach the model.
   */
  public static ElementList findEjbDeployments_(OrionEjbJar orionEjbJar)
  {
    return findEjbDeployments_(findEnterpriseBeans(orionEjbJar));
  }

  public static ElementList findEjbDeployments_(EnterpriseBeans enterpriseBeans)
  {
    if (enterpriseBeans != null)
      return (ElementList)enterpriseBeans.getEjbDeployments();

    return null;
  }

  public static EjbDeployment[] findEjbDeployments(OrionEjbJar orionEjbJar)
  {
    return findEjbDeployments(findEnterpriseBeans(orionEjbJar));
  }

  /**
   * Copies the deployments into a new array in iteration order, sized from el.size(). Returns null
   * when the beans element or its list is missing.
   */
  public static EjbDeployment[] findEjbDeployments(EnterpriseBeans enterpriseBeans)
  {
    if (enterpriseBeans != null)
    {
      ElementList el = enterpriseBeans.getEjbDeployments();

      if (el != null)
      {
        EjbDeployment deps[] = new EjbDeployment[el.size()];
        int i = 0;

        for (Iterator iter = el.iterator(); iter.hasNext();)
          deps[i++] = (EjbDeployment)iter.next();

        return deps;
      }
    }
    return null;
  }

  public static EjbDeployment findEjbDeployment(OrionEjbJar orionEjbJar, String ejbName)
  {
    return findEjbDeployment(findEnterpriseBeans(orionEjbJar), ejbName);
  }

  /**
   * Lookup only: the type code matters only when create is true, so passing the entity code here
   * does not restrict the match to entity deployments.
   */
  public static EjbDeployment findEjbDeployment(EnterpriseBeans enterpriseBeans, String ejbName)
  {
    // 2 = entity bean
    return getEjbDeployment(enterpriseBeans, ejbName, 2, false);
  }

  public static EjbDeployment findOrCreateEjbDeployment
    (EnterpriseBeans enterpriseBeans, String ejbName, int ejbType)
  {
    return getEjbDeployment(enterpriseBeans, ejbName, ejbType, true);
  }

  /**
   * Searches the deployments linearly for an exact, case-sensitive name match. If none matches and
   * create is true, it builds a deployment of the requested type, appends it, names it and returns
   * it. An unknown type code returns null and adds nothing. When create is true and no match
   * exists, enterpriseBeans must be non-null, and ejbName must be non-null whenever the list has
   * entries.
   */
  public static EjbDeployment getEjbDeployment
    (EnterpriseBeans enterpriseBeans, String ejbName, int ejbType, boolean create)
  {
    EjbDeployment orionEjbDeployment = null;

    // The labelled block lets the break exit both the loop and the enclosing if in one step, so
    // the first match wins.
    loop_control:
    {
      if (enterpriseBeans != null)
      {
        boolean found = false;
        ElementList el = enterpriseBeans.getEjbDeployments();
        EjbDeployment tmp = null;

        for (Iterator iter = el.iterator(); iter.hasNext();)
        {
          // Null entries in the list are skipped instead of compared.
          if ((tmp = (EjbDeployment)iter.next()) != null && ejbName.equals(tmp.getName()))
          {
            orionEjbDeployment = tmp;
            break loop_control;
          }
        }
      }
    }

    if (orionEjbDeployment == null && create == true)
    {
      // 1 = session, 2 = entity, 4 = message driven
      switch (ejbType)
      {
        case 1:
          orionEjbDeployment = enterpriseBeans.createSessionDeployment();
          break;
        case 2:
          orionEjbDeployment = enterpriseBeans.createEntityDeployment();
          break;
        case 4:
          orionEjbDeployment = enterpriseBeans.createMessageDrivenDeployment();
          break;
        default:
          return null;
      }
      // New deployments always go to the end of the list, after every existing entry.
      enterpriseBeans.getEjbDeployments().add(orionEjbDeployment);
      orionEjbDeployment.setName(ejbName);
    }

    return orionEjbDeployment;
  }

  /**
   * Takes the type code from the source's class: entity gives 2, session gives 1, and anything
   * else is treated as message driven (4). It then finds or creates a same-named deployment in
   * entBeans and copies the source onto it, so an existing entry is overwritten rather than
   * duplicated.
   */
  public static EjbDeployment addEjbDeploymentClone(EnterpriseBeans entBeans,
                              EjbDeployment srcEjbDeployment)
  {
    int ejbType = (srcEjbDeployment instanceof EntityDeployment)?
                    2 : ((srcEjbDeployment instanceof SessionDeployment)?
                        1 : 4);
    EjbDeployment ejbDeployment = getEjbDeployment(entBeans, srcEjbDeployment.getName(),
                                             ejbType, true);

    switch (ejbType)
    {
      case 1:
        OrionEjbJarUtil.copyTo((SessionDeployment)srcEjbDeployment, (SessionDeployment)ejbDeployment);
        break;
      case 2:
        OrionEjbJarUtil.copyTo((EntityDeployment)srcEjbDeployment, (EntityDeployment)ejbDeployment);
        break;
      case 4:
        OrionEjbJarUtil.copyTo((MessageDrivenDeployment)srcEjbDeployment, (MessageDrivenDeployment)ejbDeployment);
    }

    return ejbDeployment;
  }

  /**
   * Returns the entity's own mapping list after merging in its primary-key fields, and it changes
   * that list as a side effect. Each primary-key field whose name is not yet present is copied to
   * the front. Example: a key over id and code, with the list holding [name, code], gives [id,
   * name, code]. Every lookup built on this method triggers the same merge.
   */
  public static ElementList getCmpFieldMappings(EntityDeployment entityDeployment)
  {
    if (entityDeployment != null)
    {
      ElementList el = entityDeployment.getCmpFieldMappings();

      PrimkeyMapping primkeyMapping = entityDeployment.getPrimkeyMapping();

      if (primkeyMapping != null)
      {
        CmpFieldMapping cmpFieldMapping = primkeyMapping.getCmpFieldMapping();

        // 0 = simple mapping, 1 = mapping over several fields
        if (cmpFieldMapping.getMappingType() == 0)
        {
          // The name check keeps repeated calls from inserting the same primary-key mapping again.
          if (findCmpFieldMappingByName(el, cmpFieldMapping.getName()) == null)
          {
            // The element is created by the list and filled by copyTo, so the mapping inside the
            // primary-key element stays where it is.
            CmpFieldMapping cfm = (CmpFieldMapping)el.createElement();
            cmpFieldMapping.copyTo(cfm);
            el.add(0, cfm);
          }
        }
        else if (cmpFieldMapping.getMappingType() == 1)
        {
          Fields fields = cmpFieldMapping.getFields();
          // Missing fields are gathered first, so every name check runs against the list as it was
          // before any insertion.
          List newList = new ArrayList();

          for (Iterator iter = fields.getCmpFieldMappings().iterator(); iter.hasNext();)
          {
            cmpFieldMapping = (CmpFieldMapping)iter.next();
            if (findCmpFieldMappingByName(el, cmpFieldMapping.getName()) == null)
              newList.add(cmpFieldMapping);
          }
          if (newList.size() > 0)
          {
            // The index i grows with each insertion, so the new fields keep their key order at
            // positions 0, 1, 2 and so on.
            int i = 0;
            for (Iterator newIter = newList.iterator(); newIter.hasNext();)
            {
              cmpFieldMapping = (CmpFieldMapping)newIter.next();
              CmpFieldMapping cfm = (CmpFieldMapping)el.createElement();
              cmpFieldMapping.copyTo(cfm);
              el.add(i++, cfm);
            }
          }
        }
      }
      return el;
    }
    return null;
  }

  /**
   * Matches names exactly and case-sensitively, returning the first hit. A null list, or a null or
   * empty name, gives null.
   */
  public static CmpFieldMapping findCmpFieldMappingByName(ElementList el, String name)
  {
    if (el != null && ModelUtil.hasLength(name))
    {
      for (Iterator iter = el.iterator(); iter.hasNext();)
      {
        CmpFieldMapping m = (CmpFieldMapping)iter.next();

        if (name.equals(m.getName()))
          return m;
      }
    }
    return null;
  }

  public static boolean isCmpFieldMapping(EntityDeployment entityDeployment, String name)
  {
    return getCmpFieldMapping(entityDeployment, name) != null;
  }

  /**
   * Goes through getCmpFieldMappings, so even a read can insert primary-key copies into the
   * deployment's list.
   */
  public static CmpFieldMapping getCmpFieldMapping(EntityDeployment entityDeployment, String name)
  {
    if (entityDeployment != null && ModelUtil.hasLength(name))
    {
      return findCmpFieldMappingByName(getCmpFieldMappings(entityDeployment), name);
    }
    return null;
  }

  /**
   * Appends only when no mapping of the same name exists, including merged primary-key copies; a
   * duplicate is silently ignored. cmpFieldMapping must be non-null because its name is read.
   */
  public static void addCmpFieldMapping(EntityDeployment entityDeployment,
                                        CmpFieldMapping cmpFieldMapping)
  {
    if (entityDeployment != null && !isCmpFieldMapping(entityDeployment, cmpFieldMapping.getName()))
    {
      entityDeployment.getCmpFieldMappings().add(cmpFieldMapping);
    }
  }

  /**
   * Unlike the lookups, this matches names ignoring case, and it removes only the first match. The
   * primary-key element is not touched, so a removed primary-key copy is inserted again by the
   * next getCmpFieldMappings call.
   */
  public static CmpFieldMapping removeCmpFieldMapping(EntityDeployment entityDeployment, String name)
  {
    if (entityDeployment != null && name != null)
    {
      ElementList el = entityDeployment.getCmpFieldMappings();

      for (Iterator iter = el.iterator(); iter.hasNext();)
      {
        CmpFieldMapping mapping = (CmpFieldMapping)iter.next();

        if (name.equalsIgnoreCase(mapping.getName()))
        {
          iter.remove();
          return mapping;
        }
      }
    }
    return null;
  }

  /**
   * Renames the field in the plain mapping list and also inside the primary-key mapping. Null
   * names, or identical old and new names, make the call a no-op.
   */
  public static void renameCmpFieldMapping(EntityDeployment entityDeployment, String oldName, String newName)
  {
    if (entityDeployment != null && oldName != null && newName != null && !oldName.equals(newName))
    {
      // This lookup may first insert a primary-key copy, and that copy is renamed here as well.
      CmpFieldMapping mapping = getCmpFieldMapping(entityDeployment, oldName);

      if (mapping != null)
        mapping.setName(newName);

      PrimkeyMapping pkm = entityDeployment.getPrimkeyMapping();

      if (pkm != null)
      {
        CmpFieldMapping cfm = pkm.getCmpFieldMapping();
        if (cfm != null)
        {
          ElementList fms = null;
          Fields fields = cfm.getFields();
          if (fields != null)
            fms = fields.getCmpFieldMappings();
          else
          {
            Properties properties = cfm.getProperties();
            if (properties != null)
              fms = properties.getCmpFieldMappings();
          }
          // A composite key keeps its fields under Fields, or under Properties when Fields is
          // absent. These are matched ignoring case, and only the first match is renamed.
          if (fms != null)
          {
            for (Iterator iter = fms.iterator(); iter.hasNext();)
            {
              mapping = (CmpFieldMapping)iter.next();

              if (oldName.equalsIgnoreCase(mapping.getName()))
              {
                mapping.setName(newName);
                return;
              }
            }
          }
          else
          {
            // With no sub-list, the key is a single mapping, and its name is compared
            // case-sensitively.
            if (oldName.equals(cfm.getName()))
            {
              cfm.setName(newName);
            }
          }
        }
      }
    }
  }

  /**
   * Copies the new mapping over the list entry that has the old mapping's name, then over the
   * matching sub-field of a composite primary key. oldCmpFieldMapping must be non-null.
   */
  public static void updateCmpFieldMapping(EntityDeployment entityDeployment,
                                           CmpFieldMapping oldCmpFieldMapping,
                                           CmpFieldMapping newCmpFieldMapping)
  {
    if (entityDeployment != null)
    {
      CmpFieldMapping mapping = getCmpFieldMapping(entityDeployment,
                                  oldCmpFieldMapping.getName());

      if (mapping != null)
        newCmpFieldMapping.copyTo(mapping);

      PrimkeyMapping pkm = entityDeployment.getPrimkeyMapping();

      if (pkm != null)
      {
        CmpFieldMapping cfm = pkm.getCmpFieldMapping();
        if (cfm != null)
        {
          Fields fields = cfm.getFields();
          if (fields != null)
          {
            ElementList fms = fields.getCmpFieldMappings();
            for (Iterator iter = fms.iterator(); iter.hasNext();)
            {
              mapping = (CmpFieldMapping)iter.next();

              // Here the match uses equals on the mapping objects rather than on their names, and
              // only the Fields sub-list is searched.
              if (oldCmpFieldMapping.equals(mapping))
              {
                newCmpFieldMapping.copyTo(mapping);
                return;
              }
            }
          }
        }
      }
    }
  }

  /**
   * Builds CMR field mappings for a relationship between the bean that owns the referenced key (pk
   * side) and the bean that holds the foreign key (fk side). The fk side is always built; the pk
   * side is built only when pkCmrField is non-null. Both beans are looked up as entity deployments
   * by name. foreignKeys needs at least one element, because element 0 is read. The result lists
   * the fk mapping first and then the pk mapping, if one was built.
   */
  public static CmpFieldMapping[] addCmrFieldMappings
    (EjbJar ejbJar, OrionEjbJar orionEjbJar, DatabaseMetaData metaData,
     ForeignKey foreignKeys[], String pkEjbName, String fkEjbName,
     CmrField pkCmrField, CmrField fkCmrField)
  {
    EntityDeployment pkEntityDeployment = (EntityDeployment)findEjbDeployment(orionEjbJar, pkEjbName);
    EntityDeployment fkEntityDeployment = (EntityDeployment)findEjbDeployment(orionEjbJar, fkEjbName);
    CmpFieldMapping pkCmpFieldMapping;

    if (pkCmrField != null)
    {
      pkCmpFieldMapping = pkEntityDeployment.createCmpFieldMapping();
      pkCmpFieldMapping.setName(pkCmrField.getCmrFieldName());

      // The type names are compared exactly; any other type, such as a bean interface, is handled
      // as a single-valued reference.
      if ("java.util.Collection".equals(pkCmrField.getCmrFieldType()) ||
          "java.util.Set".equals(pkCmrField.getCmrFieldType()))
      {
        // collection cmr field
        RemotableEjb fkEjb = (RemotableEjb)EjbJarHelper.findEjb(ejbJar, fkEjbName);
        PrimkeyMapping fkPrimkeyMapping = fkEntityDeployment.getPrimkeyMapping();

        if (fkPrimkeyMapping != null)
        {
          // A copy of the fk bean's primary-key mapping is passed on, so the original stays in
          // that bean's primkey element.
          CmpFieldMapping mapping = fkEntityDeployment.createCmpFieldMapping();
          fkPrimkeyMapping.getCmpFieldMapping().copyTo(mapping);
          pkCmpFieldMapping.setCollectionMapping
            (createCollectionMapping
              (pkCmpFieldMapping.createCollectionMapping(),
               metaData,
               foreignKeys,
               pkEjbName,
               fkEjbName,
               fkEjb.getLocal(),
               mapping,
               pkCmrField.getCmrFieldName(),
               fkCmrField.getCmrFieldName()));
        }
      }
      else
      {
        // single cmr field
        String primkeyName;

        // For a single-column key, the field name is derived from the referenced column, and that
        // column becomes the persistence name. For a composite key, the constraint name FK_NAME is
        // used as the name instead.
        if (foreignKeys.length == 1)
        {
          primkeyName = EjbUtils.getFieldNameFromColumn(foreignKeys[0].PKCOLUMN_NAME);
          pkCmpFieldMapping.setPersistenceName(foreignKeys[0].PKCOLUMN_NAME);
        }
        else
          primkeyName = foreignKeys[0].FK_NAME;
        pkCmpFieldMapping.setEntityRef
          (createEntityRef
            (pkCmpFieldMapping.createEntityRef(),
             metaData,
             fkEjbName,
             foreignKeys,
             primkeyName));
      }
      // Skipped without error if the pk deployment already has a mapping of this name.
      addCmpFieldMapping(pkEntityDeployment, pkCmpFieldMapping);
    }
    else
      pkCmpFieldMapping = null;

    CmpFieldMapping fkCmpFieldMapping = pkEntityDeployment.createCmpFieldMapping();
    fkCmpFieldMapping.setName(fkCmrField.getCmrFieldName());

    // Mirrors the pk-side branch, with the roles of the two beans swapped.
    if ("java.util.Collection".equals(fkCmrField.getCmrFieldType()) ||
        "java.util.Set".equals(fkCmrField.getCmrFieldType()))
    {
      // collection cmr field
      RemotableEjb pkEjb = (RemotableEjb)EjbJarHelper.findEjb(ejbJar, pkEjbName);
      PrimkeyMapping pkPrimkeyMapping = pkEntityDeployment.getPrimkeyMapping();

      if (pkPrimkeyMapping != null)
      {
        CmpFieldMapping mapping = pkEntityDeployment.createCmpFieldMapping();
        pkPrimkeyMapping.getCmpFieldMapping().copyTo(mapping);
        // When the pk side has no CMR field, the pk bean's name stands in as the other-end name
        // used to build generated field names.
        fkCmpFieldMapping.setCollectionMapping
          (createCollectionMapping
            (fkCmpFieldMapping.createCollectionMapping(),
             metaData,
             foreignKeys,
             fkEjbName,
             pkEjbName,
             pkEjb.getLocal(),
             mapping,
             fkCmrField.getCmrFieldName(),
             (pkCmrField != null)? pkCmrField.getCmrFieldName() : pkEjbName));
      }
    }
    else
    {
      // single cmr field
      String primkeyName = null;

      // For a single column, primkeyName stays null, so createFieldsMapping leaves the mapping's
      // CMR field name in place and only sets the column details.
      if (foreignKeys.length == 1)
        fkCmpFieldMapping.setPersistenceName(foreignKeys[0].FKCOLUMN_NAME);
      else
        primkeyName = foreignKeys[0].FK_NAME;
      fkCmpFieldMapping.setEntityRef
        (createEntityRef
          (fkCmpFieldMapping.createEntityRef(),
           metaData,
           pkEjbName,
           foreignKeys,
           primkeyName));
    }
    addCmpFieldMapping(fkEntityDeployment, fkCmpFieldMapping);

    // The array holds two elements only when the pk-side mapping was built.
    return (pkCmpFieldMapping != null)?
             new CmpFieldMapping[] {fkCmpFieldMapping, pkCmpFieldMapping} :
             new CmpFieldMapping[] {fkCmpFieldMapping};
  }

  /**
   * Fills a collection mapping stored in the fk table named by the first foreign key. Its
   * primary-key part is an entity ref to pkEjbName over the foreign-key columns. Its value part
   * has type fkLocal and refers to fkEjbName through a copy of fkPKMapping. Example: if
   * otherEndCmrFieldName is dept and the column yields field deptNo, the key part is named
   * dept_deptNo.
   */
  public static CollectionMapping createCollectionMapping
    (CollectionMapping collectionMapping,
     DatabaseMetaData metaData,
     ForeignKey foreignKeys[],
     String pkEjbName,
     String fkEjbName,
     String fkLocal,
     CmpFieldMapping fkPKMapping,
     String thisEndCmrFieldName,
     String otherEndCmrFieldName)
  {
    collectionMapping.setTable(foreignKeys[0].FKSCHEMADOTTABLE);

    // Each child is attached to its parent right after it is created, and filled in afterwards.
    PrimkeyMapping primkeyMapping = collectionMapping.createPrimkeyMapping();
    collectionMapping.setPrimkeyMapping(primkeyMapping);

    CmpFieldMapping cmpFieldMapping = primkeyMapping.createCmpFieldMapping();
    primkeyMapping.setCmpFieldMapping(cmpFieldMapping);

    String name;
    // For a composite key, the constraint name replaces the joined name, because no single column
    // can supply one.
    if (foreignKeys.length == 1)
      name = otherEndCmrFieldName + "_" +
             EjbUtils.getFieldNameFromColumn(foreignKeys[0].PKCOLUMN_NAME);
    else
      name = foreignKeys[0].FK_NAME;

    cmpFieldMapping.setEntityRef
      (createEntityRef
        (cmpFieldMapping.createEntityRef(),
         metaData,
         pkEjbName,
         foreignKeys,
         name));

    ValueMapping valueMapping = collectionMapping.createValueMapping();
    collectionMapping.setValueMapping(valueMapping);
    valueMapping.setType(fkLocal);

    CmpFieldMapping fieldMapping = valueMapping.createCmpFieldMapping();
    valueMapping.setCmpFieldMapping(fieldMapping);

    // Working on a copy leaves the caller's mapping unattached and unchanged. createEntityRef then
    // copies it once more into its own element.
    CmpFieldMapping newFkPKMapping = valueMapping.createCmpFieldMapping();
    fkPKMapping.copyTo(newFkPKMapping);
    fieldMapping.setEntityRef(createEntityRef(fieldMapping.createEntityRef(), fkEjbName, newFkPKMapping));

    // This reads the copy that createEntityRef attached, so renaming it does not change
    // newFkPKMapping.
    CmpFieldMapping cfm = fieldMapping.getEntityRef().getCmpFieldMapping();
    // Example: thisEndCmrFieldName emps with a column that yields empNo gives emps_empNo. Without
    // a persistence name, FK_NAME is used as the suffix.
    if (ModelUtil.hasLength(newFkPKMapping.getPersistenceName()))
    {
      cfm.setName(thisEndCmrFieldName + "_" +
                  EjbUtils.getFieldNameFromColumn(newFkPKMapping.getPersistenceName()));
    }
    else
      cfm.setName(thisEndCmrFieldName + "_" + foreignKeys[0].FK_NAME);

    return collectionMapping;
  }

  /**
   * Builds the field mapping from the foreign-key columns and then delegates to the other
   * overload. The intermediate mapping is copied there, so the intermediate itself is never
   * attached.
   */
  public static EntityRef createEntityRef(EntityRef entityRef,
                                DatabaseMetaData metaData,
                                String entityName,
                                ForeignKey foreignKeys[],
                                String primkeyName)
  {
    return createEntityRef(entityRef, entityName,
                           createFieldsMapping(entityRef.createCmpFieldMapping(),
                                               metaData,
                                               foreignKeys,
                                               primkeyName));
  }

  /**
   * Sets the home to entityName and attaches a fresh copy of fieldMapping. The argument itself is
   * not attached.
   */
  public static EntityRef createEntityRef(EntityRef entityRef, String entityName,
                                          CmpFieldMapping fieldMapping)
  {
    entityRef.setHome(entityName);

    CmpFieldMapping mapping = entityRef.createCmpFieldMapping();
    entityRef.setCmpFieldMapping(mapping);
    fieldMapping.copyTo(mapping);

    return entityRef;
  }

  /**
   * For a single foreign key, this sets the persistence name and type on the given mapping, and
   * sets its name only when primkeyName is non-empty. For any other count, including zero, it
   * attaches a Fields child with one mapping per foreign-key column. Any exception is swallowed,
   * and the mapping is returned filled as far as it got.
   */
  public static CmpFieldMapping createFieldsMapping
    (CmpFieldMapping cmpFieldMapping,
     DatabaseMetaData metaData,
     ForeignKey foreignKeys[],
     String primkeyName)
  {
    try
    {
      if (foreignKeys.length != 1)
      {
        Fields fields = cmpFieldMapping.createFields();
        cmpFieldMapping.setFields(fields);
        ElementList mappings = (ElementList)fields.getCmpFieldMappings();

        for (int i = 0; i < foreignKeys.length; i++)
        {
          // Passes a null catalog and the fk schema, table and column, then reads the column
          // description from the first matching row.
          ResultSet resultSet = metaData.getColumns
                                  ( null,
                                    foreignKeys[i].FKTABLE_SCHEM,
                                    foreignKeys[i].FKTABLE_NAME,
                                    foreignKeys[i].FKCOLUMN_NAME);

          // If no row matches, the reads below throw, and the catch at the end returns with only
          // the earlier columns added.
          resultSet.next();
          resultSet.getString("COLUMN_NAME");
          EjbUtils.renderColumn(resultSet);
          CmpFieldMapping mapping = (CmpFieldMapping)fields.createCmpFieldMapping();
          // The sub-field name comes from the referenced pk column, while the persistence name and
          // type come from the fk column.
          String pkFieldName = EjbUtils.getFieldNameFromColumn(foreignKeys[i].PKCOLUMN_NAME);

          mapping.setPersistenceName(foreignKeys[i].FKCOLUMN_NAME);
          mapping.setPersistenceType(EjbUtils.renderColumn(resultSet));
          mapping.setName(pkFieldName);
          mappings.add(mapping);

          resultSet.close();
        }
        return cmpFieldMapping;
      }

      ResultSet resultSet = metaData.getColumns
                              ( null,
                                foreignKeys[0].FKTABLE_SCHEM,
                                foreignKeys[0].FKTABLE_NAME,
                                foreignKeys[0].FKCOLUMN_NAME);
      resultSet.next();
      resultSet.getString("COLUMN_NAME");
      EjbUtils.renderColumn(resultSet);

      cmpFieldMapping.setPersistenceName(foreignKeys[0].FKCOLUMN_NAME);
      cmpFieldMapping.setPersistenceType(EjbUtils.renderColumn(resultSet));

      // Without a name, the mapping keeps the name it already had, which is how the fk-side single
      // mapping keeps its CMR field name.
      if (ModelUtil.hasLength(primkeyName))
        cmpFieldMapping.setName(primkeyName);

      resultSet.close();
    }
    catch (Exception ex)
    {}
    return cmpFieldMapping;
  }

  /**
   * When a relationship becomes unidirectional, this renames this side's mapping for its old CMR
   * field to the other bean's name, an underscore, and the other side's CMR field name. Example:
   * other bean Dept with field emps gives Dept_emps. Nothing happens unless both roles have a
   * source and a CMR field, and exceptions are printed.
   */
  public static void convertCmrFieldMappingToUni(OrionEjbJar orionEjbJar,
                                                 EjbRelationshipRole oldThisRole,
                                                 EjbRelationshipRole newOtherRole)
  {
    if (oldThisRole != null &&  newOtherRole != null)
    {
      try
      {
        RelationshipRoleSource oldThisRoleSource = oldThisRole.getRelationshipRoleSource();
        RelationshipRoleSource newOtherRoleSource = newOtherRole.getRelationshipRoleSource();

        if (oldThisRoleSource != null && newOtherRoleSource != null)
        {
          CmrField oldThisCmrField = oldThisRole.getCmrField();
          CmrField newOtherCmrField = newOtherRole.getCmrField();

          if (newOtherCmrField != null && oldThisCmrField != null)
          {
            EntityDeployment thisEntityDeployment = (EntityDeployment)findEjbDeployment
              (orionEjbJar, oldThisRoleSource.getEjbName());
            CmpFieldMapping cmrFieldMapping = getCmpFieldMapping
              (thisEntityDeployment, oldThisCmrField.getCmrFieldName());

            if (cmrFieldMapping != null)
            {
              StringBuffer strBuf = new StringBuffer();
              strBuf.append(newOtherRoleSource.getEjbName());
              strBuf.append('_');
              strBuf.append(newOtherCmrField.getCmrFieldName());
              cmrFieldMapping.setName(strBuf.toString());
            }
          }
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Reverses convertCmrFieldMappingToUni: it looks for the mapping named after the other bean and
   * its CMR field, joined by an underscore, and renames it to this side's new CMR field name. No
   * matching mapping means no change.
   */
  public static void convertCmrFieldMappingToBi
    (OrionEjbJar orionEjbJar, EjbRelationshipRole newThisRole, EjbRelationshipRole oldOtherRole)
  {
    if (newThisRole != null &&  oldOtherRole != null)
    {
      try
      {
        RelationshipRoleSource newThisRoleSource = newThisRole.getRelationshipRoleSource();
        RelationshipRoleSource oldOtherRoleSource = oldOtherRole.getRelationshipRoleSource();

        if (newThisRoleSource != null && oldOtherRoleSource != null)
        {
          CmrField newThisCmrField = newThisRole.getCmrField();
          CmrField oldOtherCmrField = oldOtherRole.getCmrField();

          if (newThisCmrField != null && oldOtherCmrField != null)
          {
            EntityDeployment thisEntityDeployment = (EntityDeployment)findEjbDeployment
              (orionEjbJar, newThisRoleSource.getEjbName());

            StringBuffer strBuf = new StringBuffer();
            strBuf.append(oldOtherRoleSource.getEjbName());
            strBuf.append('_');
            strBuf.append(oldOtherCmrField.getCmrFieldName());

            CmpFieldMapping cmrFieldMapping = getCmpFieldMapping
              (thisEntityDeployment, strBuf.toString());

            if (cmrFieldMapping != null)
              cmrFieldMapping.setName(newThisCmrField.getCmrFieldName());
          }
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Throws IllegalArgumentException for a null deployment or name. finderParams must be non-null.
   * Returns the first finder whose method name matches and whose parameter types match. An empty
   * finderParams matches the first finder of that name, whatever its parameters.
   */
  public static FinderMethod findFinderMethod
    (EntityDeployment entityDeployment, String finderName,
     List finderParams)
  {
    if (entityDeployment == null || finderName == null)
      throw new IllegalArgumentException();

    FinderMethod finderMethod = null;
    ElementList finderMethods = entityDeployment.getFinderMethods();

    for (Iterator iter = finderMethods.iterator(); iter.hasNext();)
    {
      FinderMethod fm = (FinderMethod)iter.next();
      Method method;

      // Finders without a method element, or with a different name, are skipped.
      if ((method = fm.getMethod()) == null ||
          !finderName.equals(method.getMethodName()))
        continue;

      MethodParams methodParams = method.getMethodParams();
      ElementList strMethodParams = (methodParams == null)? null : methodParams.getMethodParams();

      if (finderParams.size() == 0 || sameParams(finderParams, strMethodParams))
      {
        finderMethod = fm;
        break;
      }
    }
    return finderMethod;
  }

  /**
   * Each element of finderParams is a List whose first item is the type name. The types are
   * compared position by position with exact string equality. Example: [["java.lang.String"]]
   * against ["java.lang.String"] is true, but against ["String"] it is false. Two empty or null
   * inputs match each other.
   */
  private static boolean sameParams(List finderParams, ElementList paramTypes)
  {
    int len1 = finderParams == null? 0 : finderParams.size();
    int len2 = paramTypes == null? 0 : paramTypes.size();

    if (len1 == 0 && len2 == 0)
      return true;

    // A length mismatch returns before either iterator is created, so a null list reaches the loop
    // only when both sides are non-empty.
    if (len1 != len2)
      return false;

    String finderType, paramType;
    Iterator iter = finderParams.iterator();
    Iterator iter2 = paramTypes.iterator();

    while (iter.hasNext())
    {
      finderType = (String)((List)iter.next()).get(0);
      paramType = (String)iter2.next();

      if (!finderType.equals(paramType))
        return false;
    }
    return true;
  }

  /**
   * Collects the distinct, non-empty data source names of entity deployments only. The HashSet
   * leaves the array order unspecified, and a missing deployment list gives an empty array.
   */
  public static String[] getDatasources(OrionEjbJar orionEjbJar)
  {
    final ElementList deps = findEjbDeployments_(orionEjbJar);

    if (deps != null)
    {
      HashSet set = new HashSet(deps.size());
      EjbDeployment dep;
      String ds;

      for (Iterator iter = deps.iterator(); iter.hasNext();)
      {
        dep = (EjbDeployment)iter.next();

        if (dep instanceof EntityDeployment)
        {
          ds = ((EntityDeployment)dep).getDataSource();

          if (ModelUtil.hasLength(ds))
            set.add(ds);
        }
      }

      final String[] dataSources = new String[set.size()];

      set.toArray(dataSources);
      return dataSources;
    }
    return new String[0];
  }

  /**
   * Keeps the text after the last slash and drops a trailing DS. Example: jdbc/HRDS has length 9,
   * start 5 and end 7, giving HR. Because the last two characters are D and S when end is reduced,
   * start never passes end; jdbc/DS gives an empty string.
   */
  public static String datasourceToConnectionName(String datasource)
  {
    final int len = datasource.length();
    final int start = datasource.lastIndexOf('/') + 1;
    final int end = datasource.endsWith("DS")? (len - 2) : len;

    return datasource.substring(start, end);
  }

  public static void renameEjb(OrionEjbJarNode orionEjbJarNode, String oldEjbName, String newEjbName)
  {
    renameEjb(orionEjbJarNode, oldEjbName, newEjbName, null);
  }

  /**
   * Commits by default; use the five-argument form to defer the commit.
   */
  public static void renameEjb(OrionEjbJarNode orionEjbJarNode,
                               String oldEjbName, String newEjbName, Map classMap)
  {
    renameEjb(orionEjbJarNode, oldEjbName, newEjbName, classMap, true);
  }

  public static void renameEjb(OrionEjbJarNode orionEjbJarNode,
                               String oldEjbName, String newEjbName, Map classMap, boolean commit)
  {
    // When the model cannot be found or loaded, nothing is renamed and nothing is committed.
    OrionEjbJar orionEjbJar = findOrionEjbJar(orionEjbJarNode);

    if (orionEjbJar != null)
    {
      renameEjb(orionEjbJar, oldEjbName, newEjbName);

      if (commit)
      {
        try
        {
          // A failed commit is ignored, so the in-memory rename remains even if it was not saved.
          orionEjbJarNode.commit();
        }
        catch (Exception ex)
        {}
      }
    }
  }

  public static void renameEjb(OrionEjbJar orionEjbJar, String oldEjbName, String newEjbName)
  {
    renameEjb(orionEjbJar, oldEjbName, newEjbName, null);
  }

  /**
   * Renames every deployment whose name equals oldEjbName. It also rewrites the entity-ref homes
   * that point at the old name in each entity deployment's mapping list. classMap is passed in but
   * not consulted.
   */
  public static void renameEjb(OrionEjbJar orionEjbJar, String oldEjbName, String newEjbName, Map classMap)
  {
    boolean renamedEjb = false;
    ElementList ejbs = findEjbDeployments_(orionEjbJar);

    if (ejbs != null)
    {
      for (Iterator iter = ejbs.iterator(); iter.hasNext();)
      {
        EjbDeployment ejbDep = (EjbDeployment)iter.next();

        if (renamedEjb == false && oldEjbName.equals(ejbDep.getName()))
          ejbDep.setName(newEjbName);

        if (ejbDep instanceof EntityDeployment)
        {
          // Walks the raw mapping list rather than getCmpFieldMappings, so no primary-key copies
          // are merged in here, and the primkey element itself is not visited.
          for (Iterator cfmIter = ((EntityDeployment)ejbDep).getCmpFieldMappings().iterator(); cfmIter.hasNext();)
            renameEjbInCmpFieldMapping((CmpFieldMapping)cfmIter.next(), oldEjbName, newEjbName);
        }
      }
    }
  }

  /**
   * Follows the entity ref and the collection mapping. The collection's key and value parts lead
   * back here, so nested references are renamed at any depth; Fields sub-lists are not followed.
   */
  private static void renameEjbInCmpFieldMapping(CmpFieldMapping cfm,
                                                 String oldEjbName, String newEjbName)
  {
    if (cfm != null)
    {
      renameEjbInEntityRef(cfm.getEntityRef(), oldEjbName, newEjbName);
      renameEjbInCollectionMapping(cfm.getCollectionMapping(), oldEjbName, newEjbName);
    }
  }

  private static void renameEjbInEntityRef(EntityRef er, String oldEjbName, String newEjbName)
  {
    if (er != null)
    {
      // Only an exact match on the home is replaced.
      if (oldEjbName.equals(er.getHome()))
        er.setHome(newEjbName);
    }
  }

  private static void renameEjbInCollectionMapping
    (CollectionMapping cm, String oldEjbName, String newEjbName)
  {
    if (cm != null)
    {
      renameEjbInPrimkeyMapping(cm.getPrimkeyMapping(), oldEjbName, newEjbName);
      renameEjbInValueMapping(cm.getValueMapping(), oldEjbName, newEjbName);
    }
  }

  private static void renameEjbInValueMapping
    (ValueMapping vm, String oldEjbName, String newEjbName)
  {
    if (vm != null)
      renameEjbInCmpFieldMapping(vm.getCmpFieldMapping(), oldEjbName, newEjbName);
  }

  private static void renameEjbInPrimkeyMapping
    (PrimkeyMapping pm, String oldEjbName, String newEjbName)
  {
    if (pm != null)
      renameEjbInCmpFieldMapping(pm.getCmpFieldMapping(), oldEjbName, newEjbName);
  }

  /**
   * Unlike renameEjb, this always commits, and it ignores commit failures.
   */
  public static void removeEjb(OrionEjbJarNode orionEjbJarNode, String ejbName)
  {
    OrionEjbJar orionEjbJar = findOrionEjbJar(orionEjbJarNode);

    if (orionEjbJar != null)
    {
      removeEjb(orionEjbJar, ejbName);

      try
      {
        orionEjbJarNode.commit();
      }
      catch (Exception ex)
      {}
    }
  }

  /**
   * Removes only the first deployment with exactly this name. Entity refs in other deployments
   * that point at it are left unchanged.
   */
  public static void removeEjb(OrionEjbJar orionEjbJar, String ejbName)
  {
    if (orionEjbJar != null && ejbName != null)
    {
      EnterpriseBeans enterpriseBeans = orionEjbJar.getEnterpriseBeans();

      if (enterpriseBeans != null)
      {
        boolean found = false;
        ElementList deps = enterpriseBeans.getEjbDeployments();

        for (Iterator iter = deps.iterator(); iter.hasNext();)
        {
          EjbDeployment dep = (EjbDeployment)iter.next();

          if (ejbName.equals(dep.getName()))
          {
            iter.remove();
            break;
          }
        }
      }
    }
  }

  /**
   * The argument order is the reverse of copyTo: the destination comes first and is overwritten
   * from src.
   */
  public static void copyToCmpFieldMapping(CmpFieldMapping dst, CmpFieldMapping src)
  {
    src.copyTo(dst);
  }
}
