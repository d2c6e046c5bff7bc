package oracle.jdeveloper.cm.ds.db;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.icons.JavaIcons;

/**
 * Holds display names and icons per DB object type, and a two-way mapping between DB types and
 * Argus names.
 */
public class DBUtil extends oracle.javatools.db.DBUtil
{
    private static final Map _argusNames = new HashMap();
    private static final Map _argusTypes = new HashMap();
    /**
     * Not final, and registerType is public. A later registration replaces the entry for the same
     * type name.
     */
    private static Map typeEntries = new HashMap();
    
    /**
     * Runs once when the class loads. COLUMN, INDEX and CONSTRAINT get no folder icon, and
     * CONSTRAINT also gets no node icon, so the icon getters return null for those types.
     */
    static 
    {
        registerType("TABLE",
                     ConnectionArb.getString(ConnectionArb.TABLES_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.TABLE_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.TABLE_GIF));
        registerType("COLUMN",
                     ConnectionArb.getString(ConnectionArb.COLUMNS_TYPE),
                     null,
                     ConnectionArb.getIcon(ConnectionArb.COLUMN_GIF));
        registerType("INDEX",
                     ConnectionArb.getString(ConnectionArb.INDEXES_TYPE),
                     null,
                     ConnectionArb.getIcon(ConnectionArb.INDEX_GIF));
        registerType("CONSTRAINT",
                     ConnectionArb.getString(ConnectionArb.CONSTRAINTS_TYPE),
                     null, null);
        registerType("SCHEMA",
                     ConnectionArb.getString(ConnectionArb.SCHEMAS_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.SCHEMA_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.SCHEMA_GIF));
        registerType("FUNCTION",
                     ConnectionArb.getString(ConnectionArb.FUNCTIONS_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.PLSQL_FUNCTION_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.PLSQL_FUNCTION_GIF));
        registerType("PROCEDURE",
                     ConnectionArb.getString(ConnectionArb.PROCEDURES_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.PLSQL_PROCEDURE_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.PLSQL_PROCEDURE_GIF));
        registerType("PACKAGE",
                     ConnectionArb.getString(ConnectionArb.PACKAGE_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.PLSQL_PACKAGE_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.PLSQL_PACKAGE_GIF));
        registerType("TYPE",
                     ConnectionArb.getString(ConnectionArb.OBJECT_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.OBJECT_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.OBJECT_GIF));
        registerType("JAVA CLASS",
                     ConnectionArb.getString(ConnectionArb.JAVA_CLASSES_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.JAVA_FOLDER_GIF),
                     JavaIcons.getIcon(JavaIcons.CLASS_ICON));
        registerType("JAVA SOURCE",
                     ConnectionArb.getString(ConnectionArb.JAVA_SOURCES_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.JAVA_FOLDER_GIF),
                     JavaIcons.getIcon(JavaIcons.CLASS_ICON));
        registerType("JAVA RESOURCE",
                     ConnectionArb.getString(ConnectionArb.JAVA_RESOURCES_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.JAVA_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.JAVA_RESOURCE_GIF));
        registerType("JAVA",
                     ConnectionArb.getString(ConnectionArb.JAVA_CLASSES_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.JAVA_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.JAVA_RESOURCE_GIF));
        registerType("SEQUENCE",
                     ConnectionArb.getString(ConnectionArb.SEQUENCES_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.SEQUENCE_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.SEQUENCE_GIF));
        registerType("SYNONYM",
                     ConnectionArb.getString(ConnectionArb.SYNONYMS_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.SYNONYM_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.SYNONYM_GIF));
        registerType("TRIGGER",
                     ConnectionArb.getString(ConnectionArb.TRIGGERS_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.TRIGGER_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.TRIGGER_GIF));
        registerType("BLOCK",
                     ConnectionArb.getString(ConnectionArb.BLOCKS_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.BLOCK_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.BLOCK_GIF));
        registerType("VIEW",
                     ConnectionArb.getString(ConnectionArb.VIEWS_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.VIEW_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.VIEW_GIF));
        registerType("MATERIALIZED VIEW",
                     ConnectionArb.getString(ConnectionArb.MATERIALIZED_VIEWS_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.VIEW_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.VIEW_GIF));
        registerType("MATERIALIZED VIEW LOG",
                     ConnectionArb.getString(ConnectionArb.MATERIALIZED_VIEW_LOGS_TYPE),
                     ConnectionArb.getIcon(ConnectionArb.VIEW_FOLDER_GIF),
                     ConnectionArb.getIcon(ConnectionArb.VIEW_GIF));

       // Argus names for some of the above types, including body subtypes
       registerArgusTypeAndName("PACKAGE",null,"Package");
       // A subtype is stored under the key "PACKAGE/Body". getArgusNameForType("PACKAGE", "Body")
       // returns "PackageBody". getArgusTypeForName("PackageBody") returns "PACKAGE", and the
       // subtype lookup returns "Body".
       registerArgusTypeAndName("PACKAGE","Body","PackageBody");
       registerArgusTypeAndName("PROCEDURE",null,"Procedure");
       registerArgusTypeAndName("FUNCTION",null,"Function");
       registerArgusTypeAndName("TYPE",null,"Type");
       registerArgusTypeAndName("TYPE","Body","TypeBody");
       registerArgusTypeAndName("TRIGGER",null,"Trigger");
       registerArgusTypeAndName("BLOCK",null,"Block");
     }
    
    private boolean compareByType;
    
    /**
     * Not instantiable since this class has all static methods
     */
    private DBUtil()
    {
        super();
    }

    /**
     * Translates a DB object type into an argus peer type.  If the type
     * cannot be translated, null is returned.
     *  
     * @param   type    The DB object type.
     * @return          The Argus peer type.
     */
    public static String getArgusNameForType(String type)
    {
      return getArgusNameForType(type, null);    
    }
    
    /**
     * A null or empty subtype is treated as no subtype. Returns null for an unregistered pair.
     * Keys are case-sensitive.
     */
    public static String getArgusNameForType(String type, String subtype)
    {
        if (subtype != null && subtype.length() > 0)
          type += "/" + subtype;
        return (String)_argusNames.get(type);
    }
    
    /**
     * Drops the "/subtype" part of the stored key, so "TypeBody" gives "TYPE". Returns null for an
     * unknown name.
     */
    public static String getArgusTypeForName(String name)
    {
        String ret = (String)_argusTypes.get(name);
        if (ret != null)
        {
            String type;
            int i = ret.indexOf('/');
            if (i >= 0)
              type = ret.substring(0,i);
            else
              type = ret;
            ret = type;
        }
        return ret;
    }
    
    /**
     * Returns the text after the first '/'. Returns null when the name is unknown or was
     * registered without a subtype.
     */
    public static String getArgusSubTypeForName(String name)
    {
        String subtype = null;
        String ret = (String)_argusTypes.get(name);
        if (ret != null)
        {
            int i = ret.indexOf('/');
            if (i >= 0)
              subtype = ret.substring(i+1);
        }
        return subtype;
    }
    
    /**
     * Both maps are updated together so each stays the inverse of the other. A DB type containing
     * '/' would be split wrongly by the reverse lookups. Reusing an Argus name keeps only the last
     * DB type for the reverse lookup.
     */
    private static void registerArgusTypeAndName(String dbType, String subtype, String argusType)
    {
      if (subtype != null)
        dbType = dbType + "/" + subtype;
      _argusNames.put(dbType,argusType);
      _argusTypes.put(argusType, dbType);
    }


  /**
   * Obtains the icon to be used for DB containers of a given type. See
   * {@link oracle.javatools.db.Database#getObjectTypes()
   * Database.getObjectTypes()} for a list of valid types.
   * 
   * @param typeName
   *                   The name of the DB type to check.
   * @return The icon for a database folder of the given type, or null if none
   *         has been established via {@link #registerType} or an icon is not
   *         applicable for the given type (i.e. columns and constraints).
   */
  public static Icon getFolderIcon(String typeName) {
    TypeEntry entry = (TypeEntry) typeEntries.get(typeName);
    return entry != null ? entry.folderIcon : null;
  }
  
  /**
   * Obtains the icon to be used for DB objects of a given type. See
   * {@link oracle.javatools.db.Database#getObjectTypes()
   * Database.getObjectTypes()} for a list of valid types.
   */
  public static Icon getNodeIcon(String typeName) {
    TypeEntry entry = (TypeEntry) typeEntries.get(typeName);
    return entry != null ? entry.nodeIcon : null;
  }  

  /**
   * Obtains the display name for DB objects of a given type.
   * @param typeName The type name to get formal display name for
   * @return The display name of the type, defaults to the type name
   */
  public static String getDisplayName(String typeName) {
    TypeEntry entry = (TypeEntry) typeEntries.get(typeName);
    // Unlike the icon getters, an unknown type falls back to the type name itself instead of null.
    return entry != null ? entry.displayName : typeName;
  }
  
  /**
   * Obtains the display name for a given DB object (based on type string).
   * @param url The URL to create display name for
   * @return The display name of the DB object
   */
  public static String getDisplayName(URL url) {
    // The type is taken from the URL by CmUtil. An unrecognized type gets the fallback described
    // above.
    return getDisplayName(CmUtil.getDbObjectType(url));
  }
    
  /**
   * This method updates the type data associated with a particular object type,
   * such as the icons used for objects of that type and display names.
   */
  public static void registerType(String typeName, String displayName, 
                        Icon folderIcon, Icon nodeIcon) {
      // Replaces any entry already registered under typeName.
      typeEntries.put(typeName, new TypeEntry(displayName, folderIcon, nodeIcon));
  }

  /** 
   * Simple container class holding the data known about a particular DB object
   * type known to us by name.
   */
  private static class TypeEntry {
    String displayName;
    Icon folderIcon, nodeIcon;
    TypeEntry(String displayName, Icon folderIcon, Icon nodeIcon) {
      this.displayName = displayName;
      this.folderIcon = folderIcon;
      this.nodeIcon = nodeIcon;
    }
  }
}
