/*
 * Holds the namespace URI of the offline database XML schema, along with string keys for
 * import-source and generate-target name, schema, connection and id, plus keys for built-in-schema
 * and offline-only settings.
 */
package oracle.jdeveloper.offlinedb;

public interface OfflineDBConstants
{
  /**
   * NAMESPACE_CURRENT is assigned this versioned URI, so code that uses the current namespace
   * follows whichever versioned constant it points to.
   */
  String NAMESPACE_10_1_3 =
    "http://xmlns.oracle.com/jdeveloper/10130/offlinedb";

  // The current schema namespace URI
   String NAMESPACE_CURRENT = NAMESPACE_10_1_3;

  /**
   * Every key value begins with "OfflineDBConstants.". Interface fields are implicitly public,
   * static and final, so the explicit modifiers change nothing.
   */
  final public static String IMPORT_SOURCE_NAME   ="OfflineDBConstants.IMPORT_SOURCE_NAME";
  final public static String IMPORT_SOURCE_SCHEMA ="OfflineDBConstants.IMPORT_SOURCE_SCHEMA";
  final public static String IMPORT_SOURCE_CONNECTION =
    "OfflineDBConstants.IMPORT_SOURCE_CONNECTION";
  final public static String IMPORT_SOURCE_ID   =
    "OfflineDBConstants.IMPORT_SOURCE_ID";
  final public static String GENERATE_TARGET_NAME =
    "OfflineDBConstants.GENERATE_TARGET_NAME";
  final public static String GENERATE_TARGET_SCHEMA =
    "OfflineDBConstants.GENERATE_TARGET_SCHEMA";
  final public static String GENERATE_TARGET_CONNECTION =
    "OfflineDBConstants.GENERATE_TARGET_CONECTION";
  final public static String GENERATE_TARGET_ID   =
    "OfflineDBConstants.GENERATE_TARGET_ID";
  final public static String BUILT_IN_SCHEMA        =
    "OfflineDBConstants.BUILT_IN_SCHEMA";
  final public static String OFFLINE_ONLY		=
    "OfflineDBConstants.OFFLINE_ONLY";

}
