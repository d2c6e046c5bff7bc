/*
 * Builds and parses two URL families used for connection browsing. Connection-manager URLs use the
 * jdev.cm protocol with a file part of the form catalog/user@connection:type[/subtype]:name, where
 * the trailing pieces appear only for deeper nodes, and the getters cut that string at the first
 * slash, the '@' and the colons. Repository URLs use the protocol jdev.rc. followed by a provider
 * type, with a path [catalog:]mountPoint!/catalogPath; for the DatabaseProvider type the catalog
 * path is split further as schema/type/name. Helpers that serve both families check the protocol
 * first and return null or false for any other URL.
 */
package oracle.jdeveloper.cm.dt;

import java.net.URL;
import java.util.StringTokenizer;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFileSystemHelper;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ds.db.DBUtil;

public final class CmUtil 
{
    private CmUtil() { }
    /**
     * Protocol of connection-manager URLs; newCmURL builds each such URL with it and the file part
     * exactly as given.
     */
    public final static String CM_PROTOCOL = "jdev.cm"; 

    /**
     * First dot-separated token that an Argus string must carry before makeArgusStringParser
     * accepts it.
     */
    private final static String ARGUS_HEADER = "$Oracle";

    /**
     * Indexes into the three-element array returned by parsePath.
     */
    private static final int CATALOG_PART = 0;
    private static final int MP_PART = 1;
    private static final int CAT_PATH_PART = 2;

    /**
     * Prefix of repository URL protocols; the provider type is appended directly, so a database
     * URL uses jdev.rc.DatabaseProvider.
     */
    public final static String RC_PROTOCOL = "jdev.rc.";

    public final static String RC_DB_PROVIDER_TYPE = "DatabaseProvider";

    /**
     * Positions of the segments within a database catalog path schema/type/name, as read by
     * getRcDatabaseURLPart.
     */
    private static final int RC_SCHEMA_PART = 0;
    private static final int RC_TYPE_PART   = 1;
    private static final int RC_NAME_PART   = 2;
    
    /**
     * Joins catalog and user with a slash, or gives the user alone when there is no catalog, so
     * the result is null when both are null.
     */
    public final static String getCatAndUser(String catalog, String userName)
    {
        try {
            return (catalog == null) ? userName 
                : (catalog + "/" + userName);
        }
        catch (Exception ex) {
        }
        return "/";
    }


    public final static URL getSchemaURL(String connName, 
                                         String catalog,
                                         String userName
                                         )
    {
	// For example no catalog, user SCOTT and connection conn1 give the file part SCOTT@conn1,
	// which getFullObjectType reports as SCHEMA.
	return newCmURL(getCatAndUser(catalog, userName) + "@" + connName);
    }
    
    public final static URL getFolderURL(String connName, 
                                         String catalog,
                                         String userName,
                                         String dbFolderType
                                         )
    {
	String catUsr = getCatAndUser(catalog, userName);
	// A null user without catalog collapses to an empty prefix; conn1, no catalog, SCOTT and TABLE
	// give SCOTT@conn1:TABLE.
	return newCmURL((catUsr != null ? catUsr : "") 
			       + "@" + connName + ":" + dbFolderType);
    }
    
    public final static URL getNodeURL(String connName, 
                                       String catalog,
                                       String userName,
                                       String dbFolderType,
                                       String name
                                       )
    {
        // An empty subtype leaves the type part as the folder type alone.
        return getNodeURL(connName, catalog, userName, dbFolderType, name, "");
    }

    public final static URL getNodeURL(String connName, 
                                       String catalog,
                                       String userName,
                                       String dbFolderType,
                                       String name,
                                       String subtype
                                       )
    {
	String catUsr = getCatAndUser(catalog, userName);
        String type = dbFolderType;
        // A subtype is attached with a slash, so PACKAGE and BODY become PACKAGE/BODY, which
        // getDbObjectType and getSubType split apart again.
        if ((subtype != null) && (subtype.length() > 0))
        {
          type = type + "/" + subtype;
        }
	// For example catalog CAT, user SCOTT, connection conn1, type TABLE and name EMP give
	// CAT/SCOTT@conn1:TABLE:EMP.
	return newCmURL((catUsr != null ? catUsr : "") 
			       + "@" + connName + ":" + type + ":" + name);
    }

    public final static String getCatalog(URL url)
    {
	String catalog = null;
	if (isCMUrl(url)) {
	    String file = url.getFile();
	    int first = file.indexOf('/');
	    // A slash counts as the catalog separator only before the '@'; a slash after it belongs to
	    // a type/subtype, so SCOTT@conn1:PACKAGE/BODY:X has no catalog.
	    if (first >= 0 && first < file.indexOf('@')) 
                catalog = file.substring(0, first);
	}
	return catalog;
    }

    public final static String getUserName(URL url)
    {
	String user = null;
	if (isCMUrl(url)) {
	    String file = url.getFile();
	    int last  = file.indexOf('@');
	    int first = file.indexOf('/');
	    // A slash after the '@' is no catalog separator, so the user then starts at index 0;
	    // CAT/SCOTT@conn1 and SCOTT@conn1:PACKAGE/BODY:X both give SCOTT, and without an '@' the
	    // result stays null.
	    if (first > last)
		first = -1;
	    if (last > first)
		user = file.substring(first + 1, last);
	} else if (isRcDatabaseURL(url)) {
	    // Database repository URLs keep the schema as the first segment of the catalog path.
	    user = getRcDatabaseURLPart(url, RC_SCHEMA_PART);
	}
	return user;
    }

    public final static String getSchema(URL url)
    {
        // delegate to get user name
	return getUserName(url);
    }

    public final static String getName(URL url)
    {
	String name = null;
	if (isCMUrl(url)) {
	    String file = url.getFile();
	    // The name is whatever follows the last colon; with no colon the index is -1 and the whole
	    // file part comes back, and a folder URL such as SCOTT@conn1:TABLE yields TABLE.
	    int l = file.lastIndexOf(':');
            // +1 so we skip the colon
	    name = file.substring(l + 1);
	} else if (isRcDatabaseURL(url)) {
	    name = getRcDatabaseURLPart(url, RC_NAME_PART);
	}
	return name;
    }


    public final static String getConnName(URL url)
    {
        // Delegates to CmJavaUtil, where isCMUrl also delegates.
        return CmJavaUtil.getConnName(url);
    }

    public final static URL renameConnection(URL url,
                                             String newName
                                             )
    {
        URL result = null;

        if (url != null)
        {
            String file = url.getFile();

            // Returns null when the URL, its file part or the new name is missing or empty.
            if (ModelUtil.hasLength(file) &&
                ModelUtil.hasLength(newName))
            {
                int origLen = file.length();
                int newLen = newName.length();
                // The connection name runs from just after the first '@' up to the next colon or
                // the end; with no '@' the start becomes 0, so a bare connection URL such as old
                // is replaced whole.
                int first = file.indexOf('@')+1;
                int last = file.indexOf(':', first);
                if (last == -1)
                {
                    last = origLen;
                }
                char[] origChars = file.toCharArray();
                char[] newChars = newName.toCharArray();
                // Sized as the original minus the old name plus the new one: renaming
                // SCOTT@old:TABLE:EMP to prod gives first 6, last 9 and 19 - 3 + 4 = 20
                // characters, SCOTT@prod:TABLE:EMP.
                char[] chars = new char[origLen-(last-first)+newLen];

                // Fill up the output array.
                System.arraycopy(origChars, 0, chars, 0, first);
                System.arraycopy(newChars, 0, chars, first, newLen);
                // The tail, starting at the colon, is copied only when something follows the
                // connection name.
                if (last != origLen)
                {
                    System.arraycopy(origChars, last,
                        chars, first + newLen, origLen-last);
                }

                // The result always uses the jdev.cm protocol, whatever protocol the input URL
                // had.
                result = CmUtil.newCmURL(new String(chars));
            }
        }

        return result;
    }

    /**
     * Get the connection node for the cmurl
     */
    public static final ConnectionNode getConnectionNode(URL url)
    {
	// Returns null when no connection name can be read; otherwise the provider loads its
	// connections on first use before the lookup.
	String connName = getConnName(url);
        if (connName == null)
            return null;
	return ConnectionsProvider.getInstance().getConnectionNode(connName);
    }
    
    public static final ConnectionNode getConnectionNode(Context ctx)
    {
	Element elem = ctx.getElement();
	// Only locatable elements carry a URL to resolve; any other element gives null.
	return ((elem instanceof Locatable)
		? getConnectionNode(((Locatable)elem).getURL())
		: null);
    }

    /**
     * Get the object type for the URL
     */    
    public final static String getDbObjectType(URL url)
    {
	String type = getFullObjectType(url);
        if (type != null)
        {
          // Drops a /subtype suffix, so PACKAGE/BODY yields PACKAGE, while a plain type or SCHEMA
          // passes through unchanged.
          int i = type.indexOf("/");
          if (i != -1)
            type = type.substring(0, i);
        }
        return type;
    }
    
    /**
     * Get the subtype for the URL
     */
    public final static String getSubType(URL url)
    {
      String subtype = null;
      String type = getFullObjectType(url);
      // The subtype is everything after the first slash of the full type, or null when the type
      // has no slash.
      int i = (type != null) ? type.indexOf("/") : -1;
      if ((i != -1) && (i < type.length()))
        subtype = type.substring(i+1);
      return subtype;
    }


    /*
     * Return if the URL is a folder. Returns false if the url 
     * points to an object.
     */
    public final static boolean isFolder(URL url)
    {
    	boolean result = false;
        if (isCMUrl(url))
        {
            String file = url.getFile();
    	    // With no colon the index is -1 and rest is the whole file, so connection and schema
    	    // URLs also count as folders; only a second colon, as in SCOTT@conn1:TABLE:EMP, marks
    	    // an object.
    	    int first = file.indexOf(':');
            String rest = file.substring(first + 1);
            int second = rest.indexOf(':');
            result = (second == -1);
        }
        else if(isRcDatabaseURL(url))
        {
            // A database repository URL is a folder when its catalog path has no third segment, as
            // in SCOTT/TABLE.
            result = getRcDatabaseURLPart(url, RC_NAME_PART) == null;
        }
	return result;
    }
    
    /**
     * Return true if the url is a connection manager url else return false
     */
    public final static boolean isCMUrl(URL url)
    {
        return CmJavaUtil.isCMUrl(url);
    }
    
    public final static URL newCmURL(String filePath)
    {
	return URLFactory.newURL(CM_PROTOCOL, filePath);
    }

    public final static URL argusStringToUrl(String argusString, 
                                             String connName)
    {
        // Returns null when the string does not parse; the node URL is built without a catalog.
        ArgusStringParser asp = 
            ArgusStringParser.makeArgusStringParser(argusString);
        return ((asp != null) ? getNodeURL(connName, 
                                           null,            // catalog
                                           asp.schema,
                                           asp.type,
                                           asp.programUnitName,
                                           asp.subtype) 
                : null);
    }
    
    /**
     * Holds the pieces of a dot-separated Argus string; type and subtype are both mapped through
     * DBUtil from the one program unit type token.
     */
    private static class ArgusStringParser
    {
        String type;
        String subtype;
        String programUnitType;
        String programUnitName;
        String schema;

        ArgusStringParser(String type, 
                          String subtype,
                          String programUnitType, 
                          String programUnitName,
                          String schema)
        {
            this.type = type;
            this.subtype = subtype;
            this.programUnitType = programUnitType;
            this.programUnitName = programUnitName;
            this.schema = schema;
        }
        
        static ArgusStringParser makeArgusStringParser(String argusURL)
        {
            StringTokenizer st = new StringTokenizer(argusURL, ".");
            
            // The array holds at most four tokens while i counts how many were read; an empty
            // string gives a zero-length array and then null.
            int size = Math.min(st.countTokens(), 4);
            String[] tokens = new String[size];
            int i = 0;
            
            try
            {
                while (st.hasMoreTokens())
                {
                    tokens[i++] = st.nextToken();
                }
            }
            catch (Exception ex)
            {
                // tokens beyond the fourth are ignored
            }

            // Needs the header plus at least two more tokens: $Oracle.PACKAGE.SCOTT.EMP_PKG gives
            // schema SCOTT and name EMP_PKG, while $Oracle.PACKAGE.EMP_PKG gives an empty schema
            // and name EMP_PKG.
            if (i >= 3 && tokens[0].equals(ARGUS_HEADER)) 
            {
                String programUnitType = tokens[1];
                String schema;
                String programUnitName; 
                if (i > 3) 
                {
                    schema = tokens[2];
                    programUnitName = tokens[3];
                }
                else
                {
                    schema = "";
                    programUnitName = tokens[2];
                }
                
                String type    = DBUtil.getArgusTypeForName(programUnitType);
                String subtype = DBUtil.getArgusSubTypeForName(programUnitType);
                
                return new ArgusStringParser(type, subtype,
                    programUnitType, programUnitName, schema);
            }
            return null;
        }
    }

    public static final String getConnectionTypeForConnName(String connName)
    {
        try
        {
            ConnectionManager cm = ConnectionManager.getInstance();
            ConnectionDescriptor desc = cm.getConnectionDescriptor(connName);
            // Yields an empty string, never null, both when no descriptor exists and when the
            // lookup throws.
            return (desc != null) ? desc.getConnectionType() : "";
        }
        catch (Exception ex)
        {    
        }
        return "";
    }

    private static final String getFullObjectType(URL url)
    {
    	String type = null;
        if (isCMUrl(url))
        {
            String file = url.getFile();
    	    int first = file.indexOf(':');
            if (first == -1)
            {
                // A URL without colons is a schema when it has an '@' (user@connection); a bare
                // connection name has no type.
                type = (file.indexOf('@') != -1) ? "SCHEMA" : null;
            }
            else
            {
                String rest = file.substring(first + 1);
                int second = rest.indexOf(':');
                // The type is the text between the first and second colons, for example TABLE in
                // SCOTT@conn1:TABLE:EMP.
                type = (second == -1) ? rest : rest.substring(0, second);
            }
        }
        else if(isRcDatabaseURL(url))
        {
            type = getRcDatabaseURLPart(url, RC_TYPE_PART);
            // A catalog path holding only a schema segment is reported as SCHEMA, matching the
            // connection-manager case.
            if (type == null && (getRcDatabaseURLPart(url, RC_SCHEMA_PART)
                                 != null))
            {
                type = "SCHEMA";
            }
        }
	return type;
    }

    public static void registerConnectionType(String providerType,
                                              URLFileSystemHelper helper)
    {
        // The helper is keyed by the full protocol, the same one newRcURL builds for this provider
        // type.
        URLFileSystem.registerHelper(RC_PROTOCOL + providerType,
                                     helper);
    }

    public final static URL newRcURL(String providerType,
                                     String catalog,
                                     String mountPointName,
                                     String path)
    {
        String protocol = RC_PROTOCOL + providerType;
        // Catalog cat, mount point mp and path SCOTT/TABLE/EMP give cat:mp!/SCOTT/TABLE/EMP; a
        // null catalog drops the colon and a null path leaves just mp!/.
        StringBuffer buf = new StringBuffer();
        if (catalog != null)
        {
            buf.append(catalog).append(':');
        }
        buf.append(mountPointName).append("!/");
        if (path != null)
        {
            buf.append(path);
        }
        
        return URLFactory.newURL(protocol, buf.toString());
    }

    public final static boolean isRcURL(URL url)
    {
        // Matches any provider type, not only the database one.
        return (url != null && url.getProtocol().startsWith(RC_PROTOCOL));
    }

    public final static String getRcProviderType(URL url)
    {
        String type = null;
        if (url != null)
        {
            String protocol = url.getProtocol();
            // The provider type is the protocol with the jdev.rc. prefix removed; any other
            // protocol gives null.
            if (protocol.startsWith(RC_PROTOCOL))
                type = protocol.substring(RC_PROTOCOL.length());
        }
        return type;
    }

    public final static String getMountPointID(URL url)
    {
        String mp = null;
        if(isRcURL(url))
            mp = parsePath(url.getPath())[MP_PART];
        return mp;
    }

    public final static String getRcCatalogPath(URL url)
    {
        String cPath = null;
        if(isRcURL(url))
            cPath = parsePath(url.getPath())[CAT_PATH_PART];
        return cPath;
    }

    private static String[] parsePath(String path)
    {
        String catalog, mp, cPath;
        int idxColon, idxBang;
        // A catalog is read only when a colon at index 1 or later comes before the !/; without a
        // colon the mount point starts at index 0, and without !/ all three parts are null.
        // cat:mp!/SCOTT/TABLE/EMP yields cat, mp and SCOTT/TABLE/EMP.
        idxColon = path.indexOf(':');
        idxBang = path.indexOf("!/");
        catalog = (idxColon > 0 && idxBang > idxColon) ?
            path.substring(0, idxColon) : null;
        mp = (idxBang > 0 && idxBang > idxColon) ?
            path.substring(idxColon+1, idxBang) : null;
        cPath = (idxBang > 0) ? path.substring(idxBang+2) : null;
        return new String[] { catalog, mp, cPath };
    }

    public final static boolean isRcDatabaseURL(URL url)
    {
        return ModelUtil.areEqual(RC_DB_PROVIDER_TYPE, getRcProviderType(url));
    }

    /**
     * Expects a URL whose path contains !/, since the catalog path is used directly. Splits it at
     * the first two slashes: SCOTT/TABLE/EMP gives schema SCOTT, type TABLE and name EMP; SCOTT
     * alone gives null type and name; SCOTT/TABLE gives a null name.
     */
    private static String getRcDatabaseURLPart(URL url, int code)
    {
        String part = null;
        String catalogPath = CmUtil.getRcCatalogPath(url);
        int idx = catalogPath.indexOf('/');
        if(code == RC_SCHEMA_PART)
            part = (idx > 0) ? catalogPath.substring(0, idx) : catalogPath;
        else
        {
            int idx2 = catalogPath.indexOf('/', idx+1);
            if(code == RC_TYPE_PART)
                part = (idx < 0) ? null : (idx2 > 0) ?
                    catalogPath.substring(idx+1, idx2) :
                    catalogPath.substring(idx+1);
            else
                part = (idx2 > 0) ? catalogPath.substring(idx2+1) : null;
        }
        return part;
    }
}
