/*
 * Stores which database class supplies data types for a project, as a class name in a
 * HashStructure, and answers data-type queries through DataTypeRegistry for that class. The known
 * classes are loaded by name at class initialisation, and a lazily built map gives each a display
 * name. The stored class is resolved lazily and cached. When it is missing or cannot be loaded,
 * the default class is used instead. Upgrade paths between the known classes follow their class
 * hierarchy.
 */
package oracle.jdeveloper.offlinedb.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * Wrapper for HashStructure representation of a data type source preference.
 */
public class DataTypeSettings extends HashStructureAdapter
{
  /**
   * Key in the wrapped HashStructure under which the source class name is stored.
   */
  private static final String SOURCE_KEY = "sourceKey";

  /**
   * Cache of the resolved source class. It stays null until a stored name loads or setSource is
   * called.
   */
  private Class m_source;

  /**
   * Set in the static block to the Oracle10gR2 class. It is non-null once the class initialises,
   * because loadClass never returns null.
   */
  private static final Class DEFAULT_SOURCE;

  /**
   * Map from known source class to display name, built on first use by initialiseTypes.
   */
  private static Map s_types = null;

  DataTypeSettings(HashStructure hash)
  {
    super(hash);
  }

  /**
   * Retrieve metadata class which represents the current type source.
   *
   * @return type source class
   */
  public Class getSource()
  {
    // A stored name that loads is cached in m_source, so later calls skip the lookup. An empty
    // name or an unloadable class returns DEFAULT_SOURCE without caching it, so the next call
    // tries again.
    if (m_source == null)
    {
      String clz = _hash.getString(SOURCE_KEY);
      if (ModelUtil.hasLength(clz))
      {
        try
        {
          m_source = Class.forName(clz);
        }
        catch (ClassNotFoundException e)
        {
          e.printStackTrace();
        }
      }
      if (m_source == null)
        return DEFAULT_SOURCE;
    }
    return m_source;
  }

  /**
   * Set metadata class which represents the current type source.
   *
   * @param clz type source class
   */
  public void setSource(Class clz)
  {
    // The name is written to the hash and the cache is set together, so a later getSource returns
    // clz without loading it again. A null clz throws before either is changed.
    _hash.putString(SOURCE_KEY, clz.getName());
    m_source = clz;
  }
  
  /**
   * The type name is looked up in the registry under the current source class.
   */
  public DataType getDataType(String typeName)
  {
    Class clz = getSource();
    if (clz == null)
      return null;
    return DataTypeRegistry.getInstance().findDataType(typeName, clz);
  }

  public DataType[] listDataTypes()
  {
    Class clz = getSource();
    if(clz == null)
      return new DataType[0];
    DataTypeRegistry dtr = DataTypeRegistry.getInstance();
    // Generic JDBC lists the registry's ANSI types; every other source lists its own types.
    if(clz == jdbcDatabaseClass)
      return dtr.getAnsiTypes();
    else
       return dtr.listDataTypes(clz);
  }

  public String[] listComplexTypeSchemas()
  {
    Class clz = getSource();
    if(clz == null)
      return new String[0];
    DataTypeRegistry dtr = DataTypeRegistry.getInstance();
    return dtr.listComplexTypeSchemas(clz);
  }

  public ComplexType[] listComplexTypes(String schemaName)
  {
    Class clz = getSource();
    if(clz == null)
      return new ComplexType[0];
    DataTypeRegistry dtr = DataTypeRegistry.getInstance();
    return dtr.listComplexTypes(schemaName, clz);
  }
  
  public ComplexType findBuiltInComplexType(String name, String schemaName)
  {
    Class clz = getSource();
    if(clz == null)
      return null;
    DataTypeRegistry dtr = DataTypeRegistry.getInstance();
    return dtr.findComplexType(name, schemaName, clz);
  }

  /**
   * Fills s_types on the first call only; later calls return at once.
   */
  private static void initialiseTypes()
  {
    if (s_types == null)
    {
      s_types = new HashMap();
      s_types.put(jdbcDatabaseClass, ConnectionArb.getString(ConnectionArb.DB_GENERIC_JDBC));
      s_types.put(oracle10gR2XEClass,  ConnectionArb.getString(ConnectionArb.DB_ORACLE_10gR2XE));
      s_types.put(oracle10gR2Class, ConnectionArb.getString(ConnectionArb.DB_ORACLE_10gR2));
      s_types.put(oracle10gClass, ConnectionArb.getString(ConnectionArb.DB_ORACLE_10g));
      s_types.put(oracle9iR2Class, ConnectionArb.getString(ConnectionArb.DB_ORACLE_9i2));
      s_types.put(oracle8iClass, ConnectionArb.getString(ConnectionArb.DB_ORACLE_8i));
      s_types.put(oracleLiteClass, ConnectionArb.getString(ConnectionArb.DB_ORACLE_LITE_10g));
      s_types.put(timesTenDatabaseImplClass, ConnectionArb.getString(ConnectionArb.DB_TIMESTEN_6));
      s_types.put(mySQLDatabaseImplClass, ConnectionArb.getString(ConnectionArb.DB_MYSQL_4));
      s_types.put(mySQL5Class, ConnectionArb.getString(ConnectionArb.DB_MYSQL_5));
      s_types.put(sqlServerDatabaseImplClass, ConnectionArb.getString(ConnectionArb.DB_SQL_SERVER_2k));
      s_types.put(db2UniversalDatabaseImplClass, ConnectionArb.getString(ConnectionArb.DB_DB2_8));
      s_types.put(informixDynamicServerImplClass, ConnectionArb.getString(ConnectionArb.DB_INFORMIX_10));
      s_types.put(adaptiveServerEnterpriseDatabaseImplClass,
        ConnectionArb.getString(ConnectionArb.DB_SYBASE_ENTERPRISE_12));
    }
  }

  public static Class[] getSourceClasses()
  {
    initialiseTypes();
    // The array's order follows the HashMap key set, so it is not fixed.
    return (Class[]) s_types.keySet().toArray(new Class[s_types.size()]);
  }

  public static Class getDefaultSourceClass()
  {
    return DEFAULT_SOURCE;
  }

  /**
   * Classes not in the map are named by their fully qualified class name.
   */
  public static String getSourceName(Class clz)
  {
    initialiseTypes();
    if (s_types.containsKey(clz))
    {
      return (String) s_types.get(clz);
    }
    return clz.getName();
  }

  /**
   * Generic JDBC has no upgrade paths. XE upgrades only to Oracle10gR2. Any other class upgrades
   * to every known class assignable to it, except itself and XE. For example, if known class B
   * extends known class A, the result for A contains B, while the result for B leaves A out.
   */
  public static final Collection getUpgradePaths(Class dbClass)
  {
    Collection retval = new ArrayList();
    if (dbClass != jdbcDatabaseClass) {
      // XE upgrades only to the full Oracle10gR2
      if (dbClass == oracle10gR2XEClass) {
        retval.add(oracle10gR2Class);
        return retval;
      }
      Class clz[] = getSourceClasses();
      for (int i = 0; i < clz.length; i++) {
        if(dbClass != clz[i] && dbClass.isAssignableFrom(clz[i])) {
          if(clz[i]!=oracle10gR2XEClass) {
            retval.add(clz[i]);
          }
        }
      }
    }
    return retval;
  }
  
  static Class jdbcDatabaseClass, oracle10gR2XEClass, oracle10gR2Class, 
        oracle10gClass, oracle9iR2Class, oracle8iClass, oracleLiteClass,
        timesTenDatabaseImplClass, mySQLDatabaseImplClass, mySQL5Class,
        sqlServerDatabaseImplClass, db2UniversalDatabaseImplClass,
        informixDynamicServerImplClass, adaptiveServerEnterpriseDatabaseImplClass;
  /**
   * Loads all known source classes at class initialisation. If any one is missing, loadClass
   * throws an Error and the whole class fails to initialise.
   */
  static
  {
    jdbcDatabaseClass =
      loadClass("oracle.javatools.db.JdbcDatabase");
    oracle10gR2XEClass =
      loadClass("oracle.javatools.db.ora.Oracle10gR2XE");
    oracle10gR2Class =
      loadClass("oracle.javatools.db.ora.Oracle10gR2");
    oracle10gClass =
      loadClass("oracle.javatools.db.ora.Oracle10g");
    oracle9iR2Class =
      loadClass("oracle.javatools.db.ora.Oracle9iR2");
    oracle8iClass =
      loadClass("oracle.javatools.db.ora.Oracle8i");
    oracleLiteClass =
      loadClass("oracle.javatools.db.ora.OracleLite");
    timesTenDatabaseImplClass =
      loadClass("oracle.javatools.db.timesten.TimesTenDatabaseImpl");
    mySQLDatabaseImplClass =
      loadClass("oracle.javatools.db.mysql.MySQLDatabaseImpl");
    mySQL5Class =
      loadClass("oracle.javatools.db.mysql.MySQL5");
    sqlServerDatabaseImplClass =
      loadClass("oracle.javatools.db.SQLServer.SQLServerDatabaseImpl");
    db2UniversalDatabaseImplClass =
      loadClass("oracle.javatools.db.db2.DB2UniversalDatabaseImpl");
    informixDynamicServerImplClass =
      loadClass("oracle.javatools.db.informix.InformixDynamicServerImpl");
    adaptiveServerEnterpriseDatabaseImplClass =
      loadClass("oracle.javatools.db.sybase.AdaptiveServerEnterpriseDatabaseImpl");
    
    DEFAULT_SOURCE = oracle10gR2Class;
  }

  /**
   * Turns a ClassNotFoundException into a NoClassDefFoundError carrying the same message, so a
   * missing class stops static initialisation instead of leaving a null field.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
