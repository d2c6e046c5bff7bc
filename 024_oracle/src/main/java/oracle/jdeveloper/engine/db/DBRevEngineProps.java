/*
 * Defines the Namespace keys for the reverse-engineering settings, with typed static getters and
 * setters over them. Each getter casts what ns.get returns, so a value of another type stored
 * under a key fails with ClassCastException when read.
 */
package oracle.jdeveloper.engine.db;

import java.sql.DatabaseMetaData;

import oracle.ide.model.Project;
import oracle.ide.util.Namespace;

public class DBRevEngineProps { 
  public static final String DATABASE_METADATA = "databaseMetadata";
  public static final String CHOSEN_TABLES = "chosenTables";
  public static final String CURR_CONN_NAME = "currConnName";
  public static final String PROJECT = "PROJECT";
  public static final String BASE_PACKAGE = "BASE_PACKAGE";
  public static final String USE_SUB_PACKAGE = "USE_SUB_PACKAGE";
  public static final String LOG_TO_SYSTEM_OUT = "LOG_TO_SYSTEM_OUT";
  
  public static DatabaseMetaData getDatabaseMetaData(Namespace ns) {
    return (DatabaseMetaData)ns.get(DATABASE_METADATA);
  }

  public static void setDatabaseMetaData(Namespace ns, DatabaseMetaData value) {
    ns.put(DATABASE_METADATA, value);
  }

  public static Object[] getChosenTables(Namespace ns) {
    return (Object[])ns.get(CHOSEN_TABLES);
  }

  public static void setChosenTables(Namespace ns, Object[] value) {
    ns.put(CHOSEN_TABLES, value);
  }

  public static String getCurrConnName(Namespace ns) {
    return (String)ns.get(CURR_CONN_NAME);
  }

  public static void setCurrConnName(Namespace ns, String value) {
    ns.put(CURR_CONN_NAME, value);
  }

  /**
   * DBRevEngine.initializeFromNamespace reads the project through this getter.
   */
  public static Project getProject(Namespace ns) {
    return (Project)ns.get(PROJECT);
  }

  public static void setProject(Namespace ns, Project value) {
    ns.put(PROJECT, value);
  }

  public static String getBasePackage(Namespace ns) {
    return (String)ns.get(BASE_PACKAGE);
  }

  public static void setBasePackage(Namespace ns, String value) {
    ns.put(BASE_PACKAGE, value);
  }

  public static Boolean getUseSubPackage(Namespace ns) {
    return (Boolean)ns.get(USE_SUB_PACKAGE);
  }

  public static void setUseSubPackage(Namespace ns, Boolean value) {
    ns.put(USE_SUB_PACKAGE, value);
  }

  public static Boolean getLogToSystemOut(Namespace ns) {
    return (Boolean)ns.get(LOG_TO_SYSTEM_OUT);
  }

  public static void setLogToSystemOut(Namespace ns, Boolean value) {
    ns.put(LOG_TO_SYSTEM_OUT, value);
  }
}
