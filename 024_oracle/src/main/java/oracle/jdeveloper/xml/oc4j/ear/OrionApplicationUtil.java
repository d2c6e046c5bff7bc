/*
 * Static helpers that edit an orion-application descriptor through its bound interfaces. Library,
 * import-shared-library and remove-inherited entries are added by key without creating duplicates.
 * Libraries marked jdev-generated can be regenerated from a URL path. Other helpers link or unlink
 * the data-sources and jazn-data files and set a default data source name. url2Local turns URLs
 * into platform paths, relative to the descriptor when both share a tree. isPathFoundAt compares
 * paths after canonicalizing through an optional TimedCache, and caches directory checks privately
 * for three minutes.
 */
package oracle.jdeveloper.xml.oc4j.ear;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.TimedCache;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.oc4j.Oc4jUtil;

public final class OrionApplicationUtil
{
  /**
   * Sets the path on a newly created library, without the duplicate check or list add that
   * addLibrary performs.
   */
  public static Library createLibrary(OrionApplication orionApp,
                                      String pathValue)
  {
    Library lib = orionApp.createLibrary();
    lib.setPath(pathValue);
    return lib;
  }

  /**
   * Scans the list linearly and returns the first library whose path equals pathValue, or null if
   * none does.
   */
  private static Library findLibrary(OrionApplication orionApp,
                                     String pathValue)
  {
    ElementList libs = orionApp.getLibraries();
    Iterator iter = libs.iterator();
    while (iter.hasNext())
    {
      Library lib = (Library)iter.next();
      if (ModelUtil.areEqual(pathValue, lib.getPath()))
        return lib;
    }
    return null;
  }

  /**
   * Append a library to the current orionApp descriptor
   * @param orionApp descriptor
   * @param pathValue value to be appended
   * @return the appended library
   */
  public static Library addLibrary(OrionApplication orionApp,
                                   String pathValue)
  {
    // The add is idempotent: repeating a path returns the existing element instead of a duplicate.
    // For example, adding lib/a.jar twice leaves one entry.
    Library lib = findLibrary(orionApp, pathValue);
    if (lib == null)
    {
      lib = orionApp.createLibrary(pathValue);
      orionApp.getLibraries().add(lib);
    }
    return lib;
  }

  /**
   * Scans the list linearly and returns the first entry whose name matches, or null.
   */
  private static ImportSharedLibrary findImportSharedLibrary
                                        (ImportedSharedLibraries isl,
                                         String name)
  {
    ElementList libs = isl.getImportSharedLibraries();
    Iterator iter = libs.iterator();
    while (iter.hasNext())
    {
      ImportSharedLibrary lib = (ImportSharedLibrary)iter.next();
      if (ModelUtil.areEqual(name, lib.getName()))
        return lib;
    }
    return null;
  }

  public static ImportSharedLibrary createImportSharedLibrary
                                          (ImportedSharedLibraries isl,
                                           String name)
  {
    // Sets only the name; the version bounds stay unset and nothing is added to the list.
    ImportSharedLibrary lib = isl.createImportSharedLibrary();
    lib.setName(name);
    return lib;
  }

  /**
   * Append a import-shared-library to the current isl descriptor
   * @param isl imported-shared-libraries descriptor
   * @param name value to be appended
   * @return the appended import-shared-library
   */
  public static ImportSharedLibrary addImportSharedLibrary
                                          (ImportedSharedLibraries isl,
                                           String name)
  {
    // Same find-then-add pattern as addLibrary, keyed by name. An existing entry's version bounds
    // are left as they are.
    ImportSharedLibrary lib = findImportSharedLibrary(isl, name);
    if (lib == null)
    {
      lib = isl.createImportSharedLibrary(name);
      isl.getImportSharedLibraries().add(lib);
    }
    return lib;
  }

  public static RemoveInherited createRemoveInherited
                                   (ImportedSharedLibraries isl,
                                    String name)
  {
    // Sets only the name; nothing is added to the remove-inherited list.
    RemoveInherited ri = isl.createRemoveInherited();
    ri.setName(name);
    return ri;
  }

  private static RemoveInherited findRemoveInherited
                                   (ImportedSharedLibraries isl,
                                    String name)
  {
    // Scans the list linearly and returns the first entry with a matching name, or null.
    ElementList ris = isl.getRemoveInheriteds();
    Iterator iter = ris.iterator();
    while (iter.hasNext())
    {
      RemoveInherited ri = (RemoveInherited)iter.next();
      if (ModelUtil.areEqual(name, ri.getName()))
        return ri;
    }
    return null;
  }

  /**
   * Append a remove-inherited to the current isl descriptor
   * @param isl imported-shared-libraries descriptor
   * @param name value to be appended
   * @return the appended remove-inherited
   */
  public static RemoveInherited addRemoveInherited
                                   (ImportedSharedLibraries isl,
                                    String name)
  {
    // Keyed by name, so repeated calls keep one remove-inherited entry per name.
    RemoveInherited ri = findRemoveInherited(isl, name);
    if (ri == null)
    {
      ri = isl.createRemoveInherited(name);
      isl.getRemoveInheriteds().add(ri);
    }
    return ri;
  }

  public static void addJdevGeneratedLibraries
                           (
                             OrionApplication oc4jApp,
                             URLPath urlPath
                           )
  {
    // Each entry is converted with url2Local and entries that convert to null are dropped. A null
    // path becomes an empty list, which still strips the generated libraries.
    addJdevGeneratedLibraries(oc4jApp, urls2strings(urlPath));
  }

  public static void addJdevGeneratedLibraries
                           (
                             OrionApplication oc4jApp,
                             List             pathStrs
                           )
  {
    // A null descriptor returns before even the strip step.
    if ( (oc4jApp == null) )
      return;

    // first delete any existing jdev-generated <library> elements

    Oc4jUtil.stripJdevGenerated(oc4jApp.getLibraries());

    // now add <library>'s for the current Paths

    if ( pathStrs == null )
      return;

    // Each item's toString is used, so list items need not be Strings. Entries are appended in
    // list order, with no duplicate check against libraries already present.
    ElementList libraries = oc4jApp.getLibraries();
    Iterator iter = pathStrs.iterator();
    while (iter.hasNext())
    {
      Library lib = createJdevGeneratedLibrary(oc4jApp, iter.next().toString());
      libraries.add(lib);
    }
  }

  public static Library createJdevGeneratedLibrary
                           (
                             final OrionApplication oc4jApp,
                             final URL              dir
                           )
  {
    // For file and jar URLs this is a platform path; for any other protocol it is the URL text.
    String pathStr = url2Local(dir);
    return createJdevGeneratedLibrary(oc4jApp, pathStr);
  }

  public static Library createJdevGeneratedLibrary
                           (
                             final OrionApplication oc4jApp,
                             final String           pathStr
                           )
  {
    Library library = oc4jApp.createLibrary(pathStr);
    // Gives the entry the text jdev-generated, the same kind of entry addJdevGeneratedLibraries
    // creates after stripping.
    library.setPcdata("jdev-generated");
    return library;
  }

  /**
   * A null descriptor does nothing. A null dataSourcesURL removes both the data-sources child and
   * the default-data-source attribute. Otherwise the child is reused or created, and its path is
   * set relative to the descriptor URL, or made absolute when the two lie in different trees.
   */
  public static void setDataSources
                           (
                             OrionApplication oc4jApp,
                             URL              oc4jAppURL, 
                             URL              dataSourcesURL
                           )
  {
    if (oc4jApp == null)
      return;

    if (dataSourcesURL == null)
    {
      // data source has been removed.  Remove configuration element
      oc4jApp.setDataSources(null);
      oc4jApp.setDefaultDataSource(null);
    }
    else
    {
      DataSources ds = oc4jApp.getOrCreateDataSources();
      ds.setPath(url2Local(oc4jAppURL, dataSourcesURL));
    }
  }

  public static void maybeSetDefaultDataSource(
                       OrionApplication      oc4j,
                       oracle.jdeveloper.xml.oc4j.ds.DataSources dataSources,
                       String                dbConnection)
  {
    // Same as the overload below without logging.
    maybeSetDefaultDataSource(oc4j, dataSources, dbConnection, null);
  }

  public static void maybeSetDefaultDataSource(
                       OrionApplication      oc4j,
                       oracle.jdeveloper.xml.oc4j.ds.DataSources dataSources,
                       String                dbConnection,
                       PrintWriter           logWriter)
  {
    // The descriptor and dataSources must both be non-null and the connection name must have
    // length; otherwise nothing changes. The dataSources argument is only null-checked here.
    if (dataSources != null && oc4j != null &&
        ModelUtil.hasLength(dbConnection))
    {
      String val = "jdbc/" + dbConnection
                   + "DS";
      // Logs the name before setting it, and only when a writer is supplied.
      if (logWriter != null)
        logWriter.print(DeployArb.format(DeployArb.OC4J_APP_UTIL_EJB30_DEF_DS_MSG, val));
      oc4j.setDefaultDataSource(val);
    }
  }
  
  public static Jazn setJaznData
                           (
                             OrionApplication oc4jApp,
                             URL              oc4jAppURL,
                             URL              jaznDataURL
                           )
  {
    // Returns null in two cases: when the descriptor is missing, and when jaznDataURL is null, in
    // which case any existing jazn child is also removed. Otherwise it returns the updated child.
    if (oc4jApp == null)
      return null; // don't create jazn-data.xml if descriptor not present

    if (jaznDataURL != null)
    {
      Jazn jazn = oc4jApp.getOrCreateJazn();

      // Provider XML goes with a file location, made relative to the descriptor when possible.
      jazn.setProvider("XML");
      jazn.setLocation(url2Local(oc4jAppURL, jaznDataURL));

      return jazn;
    }

    oc4jApp.setJazn(null); // remove jazn-data.xml if there is one
    return null; // no jazn-data.xml, nothing to return
  }

  private static String url2Local(URL oc4jAppURL, URL url)
  {
    // toRelativeSpec gives null when url is outside the descriptor's tree, and then the absolute
    // form from url2Local is used.
    String local = URLFileSystem.toRelativeSpec(url, oc4jAppURL);
    if (local == null)
      local = url2Local(url);  //not in same tree.  Need absolute path
    return local;
  }


  /**
   * A null URL gives null. file URLs become platform paths, and jar URLs resolve to the enclosing
   * archive's path, dropping the entry part. Any other protocol keeps the URL text.
   */
  public static String url2Local(URL url)
  {
    if (url == null)
      return null;
    if ("file".equalsIgnoreCase(url.getProtocol()))
      return URLFileSystem.getPlatformPathName(url);
    if ("jar".equalsIgnoreCase(url.getProtocol())) // check for jar file URL
      return URLFileSystem.getPlatformPathName(JarUtil.getJarFileURL(url));
    return url.toString();
  }

  /**
   * The returned list is non-null even for a null or empty path, and entries url2Local maps to
   * null are skipped.
   */
  public static ArrayList urls2strings (URLPath path)
  {
    ArrayList strPath = new ArrayList();
    if ( path != null && path.size() > 0 )
    {
      int n = path.size();
      URL urls[] = path.getEntries();
      for (int i = 0; i < n; i++)
      {
        String str = OrionApplicationUtil.url2Local(urls[i]);
        if (str != null)
          strPath.add(str);
      }
    }
    return strPath;
  }

  /**
   * Caches isDirectory answers per File for three minutes and is shared by all callers, so a
   * directory created or removed within that window goes unnoticed.
   */
  private static final TimedCache _isDirCache = new TimedCache(3 * 60 /*seconds*/);

  /**
   * Get the canonical form of file using an optional path cache.
   * @param file the original file
   * @param pathCache optional path cache (use null if file system is not to be hit)
   * @return the canonical file, or the original file if it cannot be resolved
   */
  public static File getCanonicalFile(File file, TimedCache pathCache)
  {
    File canonicalFile = file;
    try
    {
      if (pathCache != null)
      {
        // The cache is keyed by the file as passed, so lookups of the same uncanonical file reuse
        // one canonical result.
        File cachedFile = (File)pathCache.get(file);
        if (cachedFile != null)
        {
          canonicalFile = cachedFile;
        }
        else
        {
          File nonCanonicalFile = file;
          canonicalFile = getCanonicalFile(file);
          pathCache.put(nonCanonicalFile, canonicalFile);
        }
      }
      else
      {
        canonicalFile = getCanonicalFile(file);
      }
    }
    catch (IOException e)
    {
      // ignore
    }
    return canonicalFile;
  }

  /**
   * Checks whether path names otherPath, resolved against otherBasePath when relative. For a .jar
   * or .zip path, the directory containing it also counts. Two nulls count as a match; exactly one
   * null does not. Only otherFile is canonicalized, so path must already be canonical to match.
   * Example: path /lib/a.jar, base / and otherPath lib match when /lib is a directory.
   */
  public static boolean isPathFoundAt
                                  (String path,
                                   File   otherBasePath,
                                   String otherPath,
                                   TimedCache pathCache)
  {
    if (path == null || otherPath == null)
      return (path == otherPath);

    File file = new File(path);
    File otherFile = new File(otherPath);
    if (!otherFile.isAbsolute())
      otherFile = new File(otherBasePath, otherPath);

    otherFile = getCanonicalFile(otherFile, pathCache);

    if (file.equals(otherFile))
      return true;

    // An archive target can only match exactly, so the parent-directory fallback is skipped.
    if (otherPath.endsWith(".jar") || otherPath.endsWith(".zip"))
      return false;

    if (   path.endsWith(".jar")
        || path.endsWith(".zip"))
    {
      // The directory test goes through the three-minute cache.
      return (isDirectory(otherFile)
           && otherFile.equals(file.getParentFile()));
    }

    return false;
  }

  /**
   * Enabled by setting the system property of this name to true; it is read once when the class
   * loads.
   */
  private static final boolean _debug = 
    Boolean.getBoolean("jdev.debug.OrionApplicationUtil.isPathFoundAt");

  /**
   * Every real canonicalization goes through this method, so the debug flag can trace file-system
   * hits.
   */
  private static File getCanonicalFile(File f)throws IOException
  {
    if (_debug)
      System.out.println("File.getCanonicalFile(): " + f.getPath());
    return f.getCanonicalFile();
  }

  private static boolean isDirectory(File f)
  {
    Boolean isDir = (Boolean)_isDirCache.get(f);
    if (isDir == null)
    {
      if (_debug)
        System.out.println("File.isDirectory(): " + f.getPath());
      // Stores the shared Boolean constants, so each File costs one file-system call per expiry
      // window.
      isDir = f.isDirectory() ? Boolean.TRUE : Boolean.FALSE;
      _isDirCache.put(f, isDir);
    }
    return isDir;
  }

  /**
   * The private constructor prevents instances; every member is static.
   */
  private OrionApplicationUtil()
  {
  }
}
