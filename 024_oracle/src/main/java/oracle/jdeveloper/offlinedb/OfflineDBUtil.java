/*
 * Static helpers that map offline database projects, schemas and schema objects to file URLs and
 * back, and check whether those files may be changed. A schema lives as "<name>.schema" inside a
 * directory named after the schema, under the first root directory of the project's offline
 * database content set. Object files sit in that same directory, named after the object with a
 * type-specific extension. Browser elements are resolved to schemas through getExistingSchemaURL
 * and the shared NodeCache, and the same cache is consulted when new object file names are chosen.
 * The canUpdate methods throw DBException when a read-only file cannot be checked out, or when an
 * object's file also exists for its schema under another root.
 */
package oracle.jdeveloper.offlinedb;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.ide.vcs.VCSManager;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.View;
import oracle.javatools.db.sql.SQLParseException;
import oracle.javatools.db.sql.SQLQuery;
import oracle.javatools.db.sql.SQLQueryBuilderFactory;
import oracle.jdeveloper.offlinedb.browser.NodeCache;
import oracle.jdeveloper.offlinedb.browser.SchemaNode;
import oracle.jdeveloper.offlinedb.browser.SchemaObjectNode;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;

//--- OfflineDBUtil --------------------------------------------------------
public
class OfflineDBUtil
   implements OfflineDBConstants
{
   // Constants
   public static final String DOT = ".";

   /**
    * Shared cache used both to turn a schema file URL into its loaded object and to detect object
    * URLs already taken by objects not yet written to disk.
    */
   private static final NodeCache s_cache = NodeCache.getInstance();

   // Methods

   private
   OfflineDBUtil()
   {
      // Utility class cannot be instantiated...
   }

   public static
   void ensureTechScope(Project proj)
   {
      // Adds the "Database" technology scope to the project's scope configuration.
      TechnologyScopeConfiguration.getInstance(proj).
              updateTechnologyScope(new String[] { "Database" });
   }

   public static
   URLPath getDatabasePath(Project proj)
   {
      // Stays null when the project has no offline database settings; otherwise it is the whole
      // root-directory path of the settings' content set.
      URLPath retval = null;

      OfflineDBProjectSettings s =
              OfflineDBProjectSettings.getDatabaseSettings(proj);

      if (s != null)
      {
         retval = s.getContentSet().getAllRootDirs();
      }

      return retval;
   }

   public static
   URL getSchemaURL(Project proj, Schema schema)
   {
      OfflineDBProjectSettings s =
              OfflineDBProjectSettings.getDatabaseSettings(proj);

      // Only the first root directory of the content set serves as the base for the schema.
      URL baseURL = s.getContentSet().getAllRootDirs().getFirstEntry();

      return getSchemaURL(baseURL, schema);
   }

   public static
   URL getSchemaURL(URL baseURL, Schema schema)
   {
      schema.getName();

      return getSchemaURL(baseURL, schema.getName());
   }

   public static
   URL getSchemaURL(URL baseURL, String schemaName)
   {

      URL dir = getSchemaDirURL(baseURL, schemaName);

      // For a base of /db and schema HR this gives /db/HR/HR.schema.
      return URLFactory.newURL(dir, schemaName + ".schema");
   }

   public static
   URL getSchemaDirURL(URL baseURL, String schemaName)
   {
      // Built as a directory URL so the schema name becomes a folder under the base.
      return URLFactory.newDirURL(baseURL, schemaName);
   }

   public static
   URL getExistingSchemaURL(Element e)
   {
      // A relative folder is tried first, then any Locatable element; null is returned whenever
      // the derived schema file does not exist on disk.
      if (e instanceof RelativeDirectoryContextFolder)
      {
         String rel = ((RelativeDirectoryContextFolder) e).getRelativePath();
         // An empty relative path cannot name a schema, so such a folder falls through to the
         // Locatable check.
         if (ModelUtil.hasLength(rel))
         {
            URLPath path =
                    ((RelativeDirectoryContextFolder) e).getRootDirectories();
            // The relative path is taken as the schema name, so a folder with relative path HR
            // under root /db maps to /db/HR/HR.schema.
            URL schemaURL = getSchemaURL(path.getFirstEntry(), rel);
            if (URLFileSystem.exists(schemaURL))
            {
               return schemaURL;
            }
         }
      }

      if (e instanceof Locatable)
      {
         URL schemaURL = getSchemaURL(((Locatable) e).getURL());
         if (URLFileSystem.exists(schemaURL))
         {
            return schemaURL;
         }
         else
         {
            return null;
         }
      }

      return null;
   }

   public static
   URL getSchemaURL(URL objectURL)
   {
      // The parent directory's name is the schema name: an object file in /db/HR gives
      // /db/HR/HR.schema.
      URL dir = URLFileSystem.getParent(objectURL);
      String schemaName = URLFileSystem.getName(dir);
      return URLFactory.newURL(dir, schemaName + ".schema");
   }

   public static
   URL createObjectURL(Project proj, SchemaObject obj)
   {
      return createObjectURL(proj, obj.getSchema(), obj.getType(),
              obj.getName());
   }

   public static
   URL createObjectURL(Project proj, Schema schema, String type, String name)
   {
      OfflineDBProjectSettings s =
              OfflineDBProjectSettings.getDatabaseSettings(proj);
      // As in getSchemaURL(Project, Schema), only the first root directory is used.
      URL basePath = s.getContentSet().getAllRootDirs().getFirstEntry();

      return createObjectURL(basePath, schema, type, name);
   }

   public static
   URL createObjectURL(URL baseURL, Schema schema, String type, String name)
   {
      URL dir = getSchemaDirURL(baseURL, schema.getName());

      //--- Now create the object file ------------------------

      return createObjectURL(dir, type, name);
   }

   /**
    * Regex character class; every match is deleted, leaving only characters usable in a file name.
    */
   public static final String ILLEGAL_FILENAME_CHARS = "[/:*?\"<>|%\\\\]";

   public static
   String removeIllegalFileChars(String name)
   {
      return name.replaceAll(ILLEGAL_FILENAME_CHARS, "");
   }

   public static
   URL createObjectURL(URL dir, String type, String name)
   {
      // Set when cleaning changed the name, so the un-numbered first candidate is always skipped
      // in favour of a numbered cleaned one.
      boolean forceDot = false; // if illegal chars were replaced, force dot
      String fname = removeIllegalFileChars(name);
      if (!name.equals(fname))
      {
         forceDot = true;
      }

      // The registry's extension for the type is appended directly to the file name.
      String ext = SchemaObjectRegistry.getInstance().getFileExtension(type);

      // First attempt to name the object after its name. If a file with that
      // name already exists, attempt to name the object after the
      // name concatenated with a numerical increment (e.g. MY_PACKAGE.pck,
      // MY_PACKAGE.1.pck,...). The numerical increment begins at 1
      // Check the file system as well as the cache, because 'new'
      // objects won't have been put out on file yet
      URL retval = URLFactory.newURL(dir, name + ext);

      // The update clause clears forceDot after the first pass, so later passes continue only
      // while the candidate exists on disk or is held by the cache; i is pre-incremented, so
      // numbering starts at 1. Example: "EMP" with EMP+ext taken yields EMP.1+ext, then EMP.2+ext;
      // "A/B" is cleaned to "AB" and goes straight to AB.1+ext.
      for (int i = 0; forceDot || URLFileSystem.exists(retval) || s_cache.
              containsURL(retval); forceDot = false)
      {
         retval = URLFactory.newURL(dir, fname + DOT + ++i + ext);
      }

      return retval;
   }

   //--- getShortLabel() ------------------------------------------------------
  /***
   * getShortLabel() { return label of object }
   ***/

   public static
   String getShortLabel(URL url)
   {
      // Extract the object name from the URL
      String filename = URLFileSystem.getFileName(url);
      // Everything from the last dot is dropped, so a numbered file such as EMP.1 plus extension
      // gives the label "EMP.1".
      return filename.substring(0, filename.lastIndexOf(DOT));
   }


   //--- createDir() ----------------------------------------------------------
 /***
  * createDir(url) { create directory pointed to by URL if it doesn't exist }
  ***/

   private static
   boolean createDir(URL url)
   {
      // Returns true only when this call created the directory; false both when it already existed
      // and when mkdirs failed.
      boolean retval = false;
      File dir = new File(url.getPath());
      if (!dir.exists())
      {
         retval = dir.mkdirs();
      }
      return retval;
   }

   //--- isSchemaFolder() -----------------------------------------------------

   public static
   boolean isSchemaFolder(Element e)
   {
      // A SchemaNode always counts; a relative folder counts only when its schema file exists on
      // disk.
      return e instanceof SchemaNode || (e instanceof RelativeDirectoryContextFolder && getExistingSchemaURL(e) != null);
   }

   //--- OfflineDBUtil.getSchema() --------------------------------------------
 /***
  * OfflineDBUtil.getSchema(Context c) { Return any Schema associated with the
  * selection in the context.  Object selections return the owning Schema }
  ***/

   public static
   Schema getSchema(Context c)
   {
      Element e = c.getElement();
      return getSchema(e);
   }

   //--- OfflineDBUtil.getSchema() --------------------------------------------
 /***
  * OfflineDBUtil.getSchema(Element e) { Return any Schema associated with the
  * selection in the context. Object selections return the owning Schema }
  ***/

   public static
   Schema getSchema(Element e)
   {
      Schema retval = null;
      if (e != null)
      {
         // Schema nodes give their schema directly, object nodes give the owning schema of their
         // object (null when none is loaded), and any other element is resolved to a schema file
         // URL and looked up in the cache, accepted only if the cached object is a Schema.
         if (e instanceof SchemaNode)
            retval = ((SchemaNode) e).getSchema();
         else if (e instanceof SchemaObjectNode)
         {
            SchemaObject so = ((SchemaObjectNode) e).getSchemaObject();
            retval = (so == null) ? null : so.getSchema();
         }
         else
         {
            URL schemaURL = getExistingSchemaURL(e);
            if (schemaURL != null)
            {
               DBObject obj = s_cache.findObject(schemaURL);
               if (obj instanceof Schema)
               {
                  retval = (Schema) obj;
               }
            }
         }
      }
      return retval;
   }

   //--- OfflineDBUtil.loadAllObjects() ---------------------------------------
 /***
  * OfflineDBUtil.loadAllObjects(OfflineDBObjectProvider pro) { Returns a list
  * of all objects in the database }
  ***/

   public static
   List loadAllObjects(OfflineDBObjectProvider pro)
   {
      // Schemas are added first, then every object of every type in each schema; failures are
      // swallowed per level, so a failing getObject skips one object, a failing listObjects skips
      // one type in one schema, and a failing listSchemas returns an empty list.
      List retval = new ArrayList();
      try
      {
         Schema[] schemas = pro.listSchemas(false);

         retval.addAll(Arrays.asList(schemas));

         String[] otypes = pro.listObjectTypes();
         for (int i = 0; i < schemas.length; i++)
         {
            for (int j = 0; j < otypes.length; j++)
            {
               try
               {
                  String[] objs = pro.listObjects(otypes[j], schemas[i]);
                  for (int k = 0; k < objs.length; k++)
                  {
                     try
                     {
                        DBObject obj = pro.getObject(otypes[j], schemas[i],
                                objs[k]);
                        retval.add(obj);
                     }
                     catch (DBException e)
                     {
                        // Do nothing
                     }
                  }
               }
               catch (DBException e)
               {
                  // Do nothing
               }
            }
         }
      }
      catch (DBException e)
      {
         // Do nothing
      }
      return retval;
   }

   //--- OfflineDBUtil.buildView() --------------------------------------------
 /***
  * OfflineDBUtil.buildView(v, DBObjectProvider pro) { Manually build the
  * SQLQuery object for view v }
  ***/

   public static
   void buildView(View view, DBObjectProvider pro)
   {
      // A view without a query is left untouched; otherwise its stored SQL text is parsed again
      // against the provider and the view's schema, and on a parse error the old query is kept.
      SQLQuery query = view.getSQLQuery();
      if (query != null)
      {
         try
         {
            SQLQuery newQuery =
                    SQLQueryBuilderFactory.createQuery(pro, view.getSchema(),
                            query.getSQLText());
            view.setSQLQuery(newQuery);
         }
         catch (SQLParseException e)
         {
            e.printStackTrace();
         }
      }
   }

   public static
   void canUpdateURL(URL url)
           throws DBException
   {
      assert (url != null);
      VCSManager vcsm = VCSManager.getVCSManager();
      // A read-only file still counts as updatable when it is versioned and can be checked out;
      // otherwise the message carries the file name and its display location.
      if (URLFileSystem.isReadOnly(url) && (
              !vcsm.isVersioned(url) || !vcsm.canCheckOut(url)))
      {
         throw new DBException(null,
                 OfflineDBArb.format(OfflineDBArb.UPDATE_OBJ_CANT_WRITE,
                         new String[]
                                 {
                                         URLFileSystem.getName(url),
                                         URLFileSystem.toDisplayString(url)
                                 }));

      }
   }

   public static
   void canUpdateFile(SchemaObject obj, OfflineDBObjectProvider pro)
           throws DBException
   {
      // The object's file is found through the provider's node cache; an object with no cached URL
      // cannot be checked.
      URL url = pro.getNodeCache().findURL(obj);
      if (url == null)
      {
         throw new DBException(obj,
                 OfflineDBArb.format(OfflineDBArb.UPDATE_OBJ_NO_URL,
                         obj.getName()));
      }

      canUpdateFile(obj, url, pro);
   }

   public static
   void canUpdateFile(SchemaObjectNode node, OfflineDBObjectProvider pro)
           throws DBException
   {
      SchemaObject obj = node.getSchemaObject();
      // The node variant takes the URL straight from the node, skipping the cache lookup.
      URL url = node.getURL();
      canUpdateFile(obj, url, pro);
   }

   private static
   void canUpdateFile(SchemaObject obj, URL url, OfflineDBObjectProvider pro)
           throws DBException
   {
      // The read-only check runs for every call; the root scan below runs only when there is an
      // object, not for a bare schema file.
      canUpdateURL(url);

      // Do we have a schema object, or are we altering a schema file?

      if (obj != null)
      {
         // We are talking about an object - now if its schema exists in two roots,
         // we cannot permit a change that makes the objects's owning schema
         // ambiguous

         Schema s = obj.getSchema();
         String name = s.getName();
         ContentSet cs = pro.getSettings().getContentSet();
         URL[] roots = cs.getAllRootDirs().getEntries();
         for (int i = 0; i < roots.length; i++)
         {
            URL schemaURLForRoot = URLFactory.newDirURL(roots[i], name);
            URL testfile = URLFactory.newURL(schemaURLForRoot,
                    URLFileSystem.getFileName(url));
            if (URLFileSystem.exists(testfile))
            {
               if (testfile.sameFile(url))
               {
                  // No problem, same url
                  return;
               }
               else
               {
                  // Not same file - this is bad
                  throw new DBException(obj,
                          OfflineDBArb.format(OfflineDBArb.UPDATE_OBJ_DUP_FILE,
                                  new String[]
                                          {
                                                  URLFileSystem.getName(url),
                                                  URLFileSystem.
                                                          toDisplayString(url),
                                                  URLFileSystem.
                                                          toDisplayString(
                                                                  testfile)
                                          }));
               }
            }
         }

      }
   }

   public static
   boolean hasObjects(OfflineDBObjectProvider provider)
   {
      OfflineDBProjectSettings settings = provider.getSettings();
      // True as soon as the content set yields one node through the registry filter; only the
      // first element is requested.
      Iterator nodes = settings.getContentSet().nodeIterator(null, null,
              SchemaObjectRegistry.getInstance());
      return nodes.hasNext();
   }

}
