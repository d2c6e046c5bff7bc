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
                     ConnectionArb.getString(496),
                     ConnectionArb.getIcon(409),
                     ConnectionArb.getIcon(408));
        registerType("COLUMN",
                     ConnectionArb.getString(510),
                     null,
                     ConnectionArb.getIcon(423));
        registerType("INDEX",
                     ConnectionArb.getString(506),
                     null,
                     ConnectionArb.getIcon(422));
        registerType("CONSTRAINT",
                     ConnectionArb.getString(511),
                     null, null);
        registerType("SCHEMA",
                     ConnectionArb.getString(504),
                     ConnectionArb.getIcon(402),
                     ConnectionArb.getIcon(401));
        registerType("FUNCTION",
                     ConnectionArb.getString(493),
                     ConnectionArb.getIcon(395),
                     ConnectionArb.getIcon(394));
        registerType("PROCEDURE",
                     ConnectionArb.getString(494),
                     ConnectionArb.getIcon(399),
                     ConnectionArb.getIcon(398));
        registerType("PACKAGE",
                     ConnectionArb.getString(492),
                     ConnectionArb.getIcon(397),
                     ConnectionArb.getIcon(396));
        registerType("TYPE",
                     ConnectionArb.getString(495),
                     ConnectionArb.getIcon(393),
                     ConnectionArb.getIcon(392));
        registerType("JAVA CLASS",
                     ConnectionArb.getString(499),
                     ConnectionArb.getIcon(389),
                     JavaIcons.getIcon(0));
        registerType("JAVA SOURCE",
                     ConnectionArb.getString(501),
                     ConnectionArb.getIcon(389),
                     JavaIcons.getIcon(0));
        registerType("JAVA RESOURCE",
                     ConnectionArb.getString(500),
                     ConnectionArb.getIcon(389),
                     ConnectionArb.getIcon(400));
        registerType("JAVA",
                     ConnectionArb.getString(499),
                     ConnectionArb.getIcon(389),
                     ConnectionArb.getIcon(400));
        registerType("SEQUENCE",
                     ConnectionArb.getString(502),
                     ConnectionArb.getIcon(404),
                     ConnectionArb.getIcon(403));
        registerType("SYNONYM",
                     ConnectionArb.getString(503),
                     ConnectionArb.getIcon(407),
                     ConnectionArb.getIcon(406));
        registerType("TRIGGER",
                     ConnectionArb.getString(498),
                     ConnectionArb.getIcon(411),
                     ConnectionArb.getIcon(410));
        registerType("BLOCK",
                     ConnectionArb.getString(509),
                     ConnectionArb.getIcon(413),
                     ConnectionArb.getIcon(412));
        registerType("VIEW",
                     ConnectionArb.getString(497),
                     ConnectionArb.getIcon(418),
                     ConnectionArb.getIcon(417));
        registerType("MATERIALIZED VIEW",
                     ConnectionArb.getString(513),
                     ConnectionArb.getIcon(418),
                     ConnectionArb.getIcon(417));
        registerType("MATERIALIZED VIEW LOG",
                     ConnectionArb.getString(514),
                     ConnectionArb.getIcon(418),
                     ConnectionArb.getIcon(417));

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
