package oracle.jdeveloper.ejb.cmp;

import java.beans.Introspector;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbClassEngine;
import oracle.jdeveloper.ejb.EjbFieldInfo;
import oracle.jdeveloper.ejb.EjbGenerator;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.EntityEngine;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.db.DBColumn;
import oracle.jdeveloper.engine.db.DBTable;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelation;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole;
import oracle.jdeveloper.xml.j2ee.ejb.Relationships;

/**
 * Generates container-managed entity beans from database tables: one bean state for each chosen
 * table (its name, classes and primary key taken from the table), then the beans with a CMP field
 * for each column and, unless turned off, a relationship for each foreign key between two of the
 * generated tables. A persistence manager's generator maps the beans to their tables through the
 * mapping hooks and writes its own descriptors in generateMappedDescriptors.
 */
public abstract class BaseCmpGenerator implements CmpGenerator
{
  protected Namespace _namespace;
  protected boolean _logToSystemOut;
  protected PrintWriter _printWriter;

  public void setNamespace(Namespace namespace)
  {
    _namespace = namespace;
    _logToSystemOut = Boolean.TRUE.equals(CmpProperties.getLogToSystemOut(namespace));
    _printWriter = _logToSystemOut ? new PrintWriter(System.out, true) : EjbAppManager.getGenLogPrintWriter();
  }

  /** One bean state for each chosen table, in place of the states there were. */
  public void generateEjbStates()
  {
    List states = new ArrayList();
    Object[] tables = CmpProperties.getChosenTables(_namespace);
    for (int i = 0; tables != null && i < tables.length; i++)
      states.add(generateEjbState(tables[i].toString()));
    CmpProperties.setEjbStates(_namespace, states);
  }

  /**
   * The state of the entity bean of table schemaDotTable: named after the table, in the base
   * package (else the project's default package), with remote and local views, a basic key class
   * for a one-column primary key, a key class of its own for a longer one.
   */
  public NewEjbState generateEjbState(String schemaDotTable)
  {
    Project project = CmpProperties.getProject(_namespace);
    NewEjbState state = EjbAppManager.createNewEjbState(new Context(null, project));
    String ejbName = EjbUtils.getEjbNameFromTable(schemaDotTable);
    String pkg = CmpProperties.getBasePackage(_namespace);
    if (pkg == null)
      pkg = JavaProject.getInstance(project).getDefaultPackage();
    String prefix = ModelUtil.hasLength(pkg) ? pkg + '.' + ejbName : ejbName;
    String ejbVersion = CmpProperties.getEjbVersion(_namespace);
    if (ejbVersion != null)
      state.setEjbVersion(ejbVersion);
    state.setEjbName(ejbName);
    state.setEjbType(2);
    state.setEntityPersistenceType("Container");
    String pmName = CmpProperties.getPersistenceManagerName(_namespace);
    state.setPersistenceManager(ModelUtil.hasLength(pmName) ? pmName
      : EjbAppManager.getDefaultPersistenceManager(state.getEjbVersion()));
    state.setTable(schemaDotTable);
    state.setBeanClass(prefix + "Bean");
    state.setRemote(true);
    state.setRemoteInterface(prefix);
    state.setHomeInterface(prefix + "Home");
    state.setLocal(true);
    state.setLocalInterface(prefix + "Local");
    state.setLocalHomeInterface(prefix + "LocalHome");

    DBTable table = new DBTable(CmpProperties.getDatabaseMetaData(_namespace), schemaDotTable);
    if (table.primaryKeyList.size() == 1)
    {
      DBColumn column = (DBColumn) table.columnMap.get(table.primaryKeyList.get(0));
      state.setUseBasicPrimaryKey(true);
      state.setBasicPrimaryKey(new EjbFieldInfo(column).type);
    }
    else
    {
      state.setUseBasicPrimaryKey(false);
      state.setCustomPrimaryKey(prefix + "PK");
    }
    return state;
  }

  public Collection generateEjbs()
  {
    return generateEjbs(CmpProperties.getGenerateRemoteInterfaces(_namespace),
                        CmpProperties.getGenerateLocalInterfaces(_namespace));
  }

  /**
   * Generates the beans of the bean states, with the interfaces asked for; returns their entity
   * engines (none for a bean that could not be generated).
   */
  public Collection generateEjbs(boolean genRemote, boolean genLocal)
  {
    Project project = CmpProperties.getProject(_namespace);
    DatabaseMetaData metaData = CmpProperties.getDatabaseMetaData(_namespace);
    Context context = new Context(null, project);
    List states = CmpProperties.getEjbStates(_namespace);
    List engines = new ArrayList();
    Map tableToEjbName = new LinkedHashMap();
    Map tables = new LinkedHashMap();
    Set fieldNames = new HashSet();
    createMappingCreationStateObject(project);
    for (Iterator it = states.iterator(); it.hasNext(); )
    {
      NewEjbState state = (NewEjbState) it.next();
      println(EJBArb.format(769, state.getEjbName()));
      state.setNamespace(_namespace);
      // the views the summary listed (the state's), and those the wizard asked for besides
      state.setRemote(genRemote || state.isRemote());
      state.setLocal(genLocal || state.isLocal());
      if (!new EjbGenerator(context, state).saveToParent(null))
        continue;
      EntityEngine engine = (EntityEngine) EjbAppManager.getEjbModuleEngine(project).getEjbEngine(state.getEjbName());
      DBTable table = new DBTable(metaData, state.getTable());
      tableToEjbName.put(table.schemaDotTable, state.getEjbName());
      tables.put(table.schemaDotTable, table);
      createMappingState(state.getEjbName());
      addMappingState(table.schemaDotTable);
      for (Iterator columns = table.columnMap.values().iterator(); columns.hasNext(); )
      {
        DBColumn column = (DBColumn) columns.next();
        EjbFieldInfo efi = new EjbFieldInfo(column);
        try
        {
          engine.addField(efi);
          fieldNames.add(state.getEjbName() + '.' + efi.name);
          addDirectMapping(efi.name, column.COLUMN_NAME);
        }
        catch (EngineException e)
        {
          println(e.getMessage());
        }
      }
      engines.add(engine);
    }

    EjbModuleEngine moduleEngine = EjbAppManager.getEjbModuleEngine(project);
    if (CmpProperties.getGenerateDefaultRelationships(_namespace))
    {
      for (Iterator it = tables.values().iterator(); it.hasNext(); )
        generateRelationships(moduleEngine, (DBTable) it.next(), tableToEjbName, tables, fieldNames);
    }
    moduleEngine.commitTrans();
    try
    {
      for (Iterator it = engines.iterator(); it.hasNext(); )
      {
        // the bean class and its interfaces (their CMP fields' accessors among them)
        EntityEngine engine = (EntityEngine) it.next();
        EjbClassEngine[] classes = { engine.getBeanEngine(), engine.getHomeEngine(), engine.getRemoteEngine(),
                                     engine.getLocalHomeEngine(), engine.getLocalEngine() };
        for (int i = 0; i < classes.length; i++)
          if (classes[i] != null)
            classes[i].getJavaSourceNode().save();
      }
      EjbJarNode ejbJarNode = moduleEngine.getEjbJarNode();
      ejbJarNode.commit();
      ejbJarNode.save();
    }
    catch (IOException e)
    {
      println(e.getMessage());
    }
    generateMappedDescriptors();
    return engines;
  }

  /**
   * A relationship for each foreign key of fkTable whose referenced table is generated too: the
   * referencing bean holds the one bean it refers to, the referenced bean the collection of its
   * referencing beans (one bean, when the key columns are the referencing table's primary key).
   */
  private void generateRelationships(EjbModuleEngine moduleEngine, DBTable fkTable, Map tableToEjbName,
                                     Map tables, Set fieldNames)
  {
    Map keys = new LinkedHashMap();
    Map keyColumns = new LinkedHashMap();
    Set relationNames = new HashSet();
    ResultSet rs = null;
    try
    {
      rs = fkTable.metaData.getImportedKeys(null, fkTable.schema, fkTable.table);
      while (rs.next())
      {
        ForeignKey fk = new ForeignKey(rs);
        if (!keys.containsKey(fk.FK_NAME))
        {
          keys.put(fk.FK_NAME, fk);
          keyColumns.put(fk.FK_NAME, new HashSet());
        }
        ((Set) keyColumns.get(fk.FK_NAME)).add(fk.FKCOLUMN_NAME);
      }
      rs.close();
    }
    catch (SQLException e)
    {
      println(e.getMessage());
      try
      {
        if (rs != null)
          rs.close();
      }
      catch (SQLException ex)
      {
        // already reported above; nothing more to release
      }
      return;
    }
    EjbJar ejbJar = moduleEngine.getEjbJar();
    for (Iterator it = keys.values().iterator(); it.hasNext(); )
    {
      ForeignKey fk = (ForeignKey) it.next();
      String pkEjbName = (String) tableToEjbName.get(fk.PKSCHEMADOTTABLE);
      if (pkEjbName == null)
        continue;
      String fkEjbName = (String) tableToEjbName.get(fkTable.schemaDotTable);
      boolean oneToOne = fkTable.primaryKeySet.equals(keyColumns.get(fk.FK_NAME));
      String fkCmrField = uniqueFieldName(fieldNames, fkEjbName, Introspector.decapitalize(pkEjbName));
      String pkCmrField = uniqueFieldName(fieldNames, pkEjbName,
        Introspector.decapitalize(fkEjbName) + (oneToOne ? "" : "Collection"));

      Relationships rels = ejbJar.getOrCreateRelationships();
      EjbRelation relation = rels.createEjbRelation();
      relation.setEjbRelationName(fkEjbName + " - " + uniqueFieldName(relationNames, fkEjbName, pkEjbName));
      relation.getEjbRelationshipRoles().add(role(relation, fkEjbName + " may have one " + pkEjbName,
                                                  oneToOne ? "One" : "Many", fkEjbName, fkCmrField, null));
      relation.getEjbRelationshipRoles().add(role(relation, pkEjbName + (oneToOne ? " may have one " : " may have many ") + fkEjbName,
                                                  "One", pkEjbName, pkCmrField, oneToOne ? null : "java.util.Collection"));
      try
      {
        moduleEngine.addEjbRelation(relation);
      }
      catch (EngineException e)
      {
        println(e.getMessage());
        continue;
      }
      addOneToOneReferenceMapping(fk, fkCmrField);
      if (!oneToOne)
        addOneToManyReferenceMapping(fk, pkCmrField);
    }
  }

  private static EjbRelationshipRole role(EjbRelation relation, String name, String multiplicity,
                                          String ejbName, String cmrField, String cmrFieldType)
  {
    EjbRelationshipRole role = relation.createEjbRelationshipRole();
    role.setEjbRelationshipRoleName(name);
    role.setMultiplicity(multiplicity);
    role.setRelationshipRoleSource(role.createRelationshipRoleSource());
    role.getRelationshipRoleSource().setEjbName(ejbName);
    role.setCmrField(role.createCmrField());
    role.getCmrField().setCmrFieldName(cmrField);
    if (cmrFieldType != null)
      role.getCmrField().setCmrFieldType(cmrFieldType);
    return role;
  }

  /** name, or name with the first number that makes it a new field of bean ejbName. */
  private static String uniqueFieldName(Set fieldNames, String ejbName, String name)
  {
    String unique = name;
    for (int i = 1; fieldNames.contains(ejbName + '.' + unique); i++)
      unique = name + i;
    fieldNames.add(ejbName + '.' + unique);
    return unique;
  }

  protected void println(String s)
  {
    _printWriter.println(s);
    _printWriter.flush();
  }

  // The persistence manager's mapping of the beans to their tables, told bean by bean: a state
  // for the generation, a state for each bean with its table, its columns and its references.

  protected void createMappingCreationStateObject(Project project)
  {
  }

  protected void createMappingState(String ejbName)
  {
  }

  protected void addMappingState(String schemaDotTable)
  {
  }

  protected void addDirectMapping(String cmpFieldName, String colName)
  {
  }

  protected void addOneToOneReferenceMapping(ForeignKey foreignKey, String fkCmrFieldName)
  {
  }

  protected void addOneToManyReferenceMapping(ForeignKey foreignKey, String pkCmrFieldName)
  {
  }

  /** Writes the persistence manager's descriptors of the generated beans. */
  protected abstract void generateMappedDescriptors();
}
