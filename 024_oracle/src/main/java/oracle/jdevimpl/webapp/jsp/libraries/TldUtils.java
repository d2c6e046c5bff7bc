package oracle.jdevimpl.webapp.jsp.libraries;

import static oracle.ide.util.ModelUtil.areDifferent;
import static oracle.ide.util.ModelUtil.areEqual;
import static oracle.ide.util.ModelUtil.hasLength;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.schema.OracleSchema;
import oracle.bali.xml.grammar.schema.OracleSchemaFactory;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.SimpleXmlMetadataProvider;
import oracle.bali.xml.metadata.XmlMetadataConstants;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.share.PropertyChange;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.JarIndex;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.macro.StringMacroConverter;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.library.AddinLibraryList;
import oracle.jdeveloper.library.ExternalLibrary;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryList;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.JProjectLibraryList;
import oracle.jdeveloper.library.LibraryList;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.xml.j2ee.Icon;
import oracle.jdeveloper.xml.j2ee.tld.Attribute;
import oracle.jdeveloper.xml.j2ee.tld.Listener;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.TagFile;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.webapp.jsp.libraries.grammar.TldGrammarFactory;
import oracle.jdevimpl.webapp.jsp.libraries.metadata.TldMetadataProvider;
import oracle.jdevimpl.webapp.metadata.MetadataItemNames;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.util.WebAppUtils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Utilities for JSP Tag Libraries
 */
public class TldUtils {
    /**
     * Returns the supplied URL with the Oracle Home part replaced by "@oracle.home@"
     * used when necessary for search in Oracle Home
     *
     * @param url The url to check
     * @return <code>String</code> containing a string prepended with "@oracle.home@"
     */
    public static String relativeToOracleHome(String url) {
        // Both paths get forward slashes and lose one leading "/" before the prefix test, so
        // Windows and Unix spellings compare alike. Home "C:\jdev" with url "C:\jdev\lib\a.jar"
        // gives "@oracle.home@/lib/a.jar". Home "/opt/oh" with url "/opt/oh/lib/a.jar" gives the
        // same.
        url = url.replace('\\','/');
        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        String oracleHome = Ide.getOracleHomeDirectory();
        oracleHome = oracleHome.replace('\\','/');
        if (oracleHome.startsWith("/")) {
            oracleHome = oracleHome.substring(1);
        }

        if (url.startsWith(oracleHome)) {
            String macro = url.substring(oracleHome.length());
            macro = "@oracle.home@" + macro;
            return  macro;
        }

        // A url outside the home comes back normalized, not as passed: "/x\a.jar" is returned as
        // "x/a.jar".
        return url;
    }

    public static String toRelativeTagLibSpec(String fullPath, Project prj) {
        // Without a project there is no HTML root, so the path is returned unchanged.
        if (prj == null) {
            return fullPath;
        }
        URL htmlRoot = J2eeSettings.getInstance(prj).getHtmlRootDirectory();
        // Three forms are handled: an archive with an entry, a tag file directory (anything not
        // ending in ".tld"), and a plain TLD file. In the archive form, index + 5 lands just past
        // "!", so "/w/WEB-INF/lib/a.jar!/META-INF/c.tld" splits into "/w/WEB-INF/lib/a.jar" and
        // "/META-INF/c.tld". Only the archive part is made relative to the HTML root; the entry is
        // appended unchanged.
        if (fullPath.indexOf(".jar!")!=-1) {
            // add taglib URL relative to htmlRoot
            int entryStartIndex =
                fullPath.indexOf(".jar!") + 5;
            String jarPath = fullPath.substring(0, entryStartIndex-1);
            String jarEntry = fullPath.substring(entryStartIndex);
            URL jarFileURL = URLFactory.newFileURL(jarPath);
            String relPath = URLFileSystem.toRelativeSpec(jarFileURL, htmlRoot, true);
            relPath = (relPath != null ? relPath : jarPath)+"!"+jarEntry;
            return relPath;
        } else if (!fullPath.endsWith(".tld")) {
            URL tagFilesDirURL = URLFactory.newDirURL(fullPath);
            return URLFileSystem.toRelativeSpec(tagFilesDirURL, htmlRoot, true);
        } else {
            URL tldFileURL = URLFactory.newFileURL(fullPath);
            return URLFileSystem.toRelativeSpec(tldFileURL, htmlRoot, true);
        }
    }

    /**
     * Get full path of taglib location (including archive and entry, if applicable).
     * Calling <code>getTaglibDescriptorArchiveURL()</code> or <code>getTaglibDescriptorURL()</code>,
     * defined in <code>JSPTagUtils</code> on the return value
     * produces a URL that can be used in an opener.
     * @param relativePath the relative path of a taglib
     * @param prj the project context
     * @return <code>String</code> as described above
     */
    public static String getFullTagLibPath(String relativePath, Project prj) {
        // This reverses toRelativeTagLibSpec using the same three forms. The archive part is
        // resolved against the HTML root and the entry is kept as it is.
        if (prj == null) {
            return relativePath;
        }
        URL htmlRoot = J2eeSettings.getInstance(prj).getHtmlRootDirectory();
        if (relativePath.indexOf(".jar!")!=-1) {
            int entryStartIndex =
                relativePath.indexOf(".jar!") + 5;
            String relJarPath = relativePath.substring(0, entryStartIndex-1);
            String jarEntry = relativePath.substring(entryStartIndex);
            URL jarFileURL = URLFactory.newURL(htmlRoot, relJarPath);
            return URLFileSystem.getPath(jarFileURL)+"!"+jarEntry;
        } else if (!relativePath.endsWith(".tld")) {
            URL tagFilesDirURL = URLFactory.newDirURL(htmlRoot, relativePath);
            return URLFileSystem.getPath(tagFilesDirURL);
        } else {
            URL tldFileURL = URLFactory.newURL(htmlRoot, relativePath);
            return URLFileSystem.getPath(tldFileURL);
        }
    }

    public static URL getTagLibURL(String absolutePath) {
        // Anything not ending in ".tld" is taken as a tag file directory.
        if (absolutePath.endsWith(".tld")) {
            return JSPTagUtils.getTaglibDescriptorURL(absolutePath);
        } else {
            return URLFactory.newDirURL(absolutePath);
        }
    }

    /**
     * Creates a URL object from path (which could be macro based)
     * @param location
     * @return URL based in location
     */
    public static URL stringToURL(String location) {
        // Macros are expanded first so locations written with @oracle.home@ resolve.
        location = convertMacros(location);
        return JSPTagUtils.getTaglibDescriptorURL(location);
    }

    /**
     * Converts a string containing the location of a TLD resource
     * into a URL object
     * @param tldResourcePath
     * @return URL for TLD resource path
     */
    public static URL getTldUrlFromResource(String tldResourcePath) {
        if (!hasLength(tldResourcePath)) {
            return null;
        }

        // A resource that is not a .tld is taken as an archive and pointed at its
        // META-INF/taglib.tld: "a.jar" becomes "a.jar!/META-INF/taglib.tld".
        if (!tldResourcePath.endsWith(".tld")) {
            tldResourcePath = tldResourcePath + "!/META-INF/taglib.tld";
        }

        return JSPTagUtils.getTaglibDescriptorURL(tldResourcePath);
    }

    /**
     * Calculate the TLD Resource URL from a TLD URL,
     * @param tldURL the TLD URL
     * @return the resource URL
     */
    public static URL getTldResourceURL(URL tldURL) {
        if (tldURL == null)
            return null;
        
        // For a TLD inside an archive, the resource is the archive file; otherwise it is the TLD
        // itself.
        if (JarUtil.isJarURL(tldURL)) {
            return JarUtil.getJarFileURL(tldURL);
        } else {
            return tldURL;
        }
    }

    /**
     * Get the name of the resource (archive or tag file dir) from a TLD URL.
     * @param tldURL the url
     * @return the resource name
     */
    public static String getTldResourceName(String tldURL) {
        if (!hasLength(tldURL)) {
            return null;
        }

        URL tldArchive = JSPTagUtils.getTaglibDescriptorArchiveURL(tldURL);
        
        // If the passed in TLD URL is an archive, then return the archive's name
        if (tldArchive != null) {
            return URLFileSystem.getFileName(tldArchive);
        }
        
        // If the passed in TLD URL is an tld file then return the resource name(can be a tag library dir).
        URL tldLocation = JSPTagUtils.getTaglibDescriptorURL(tldURL);
        return URLFileSystem.getFileName(tldLocation);
    }

    /**
     * Get the URL of the TLD file from a TLD URL
     * @param tldURLPath for the tld (including possibly a jar section)
     * @return the TLD location as a path string, with the jar entry if any
     */
    public static String getTldURL(URL tldURLPath) {

        // The jar case recurses on the archive file URL, which takes the plain branch. The result
        // is the archive path, then "!/", then the entry.
        if (JarUtil.isJarURL(tldURLPath)) {
            URL jarURL = JarUtil.getJarFileURL(tldURLPath);
            String entry = JarUtil.getJarEntry(tldURLPath);
            return getTldURL(jarURL)+"!/"+entry;
        } else {
            // The path without its extension plus the suffix gives the full path of a plain URL.
            return URLFileSystem.getPathNoExt(tldURLPath) + URLFileSystem.getSuffix(tldURLPath);
        }
    }

    /**
     * Retrieves the TLD model from the supplied TLD location
     * @param tldLocation the location of the desired TLD
     * @return TLD model from TLD location
     */
    public static Taglib getTaglibModel(String tldLocation) {
        if (tldLocation == null) {
            return null;
        }
        return getTaglibModel(JSPTagUtils.getTaglibDescriptorURL(tldLocation));
    }

    /**
     * Retrieves the Tag Library Model from the supplied URL
     * @param tldURL TLD URL to get model from
     * @return tag library model for TLD URL
     */
    public static Taglib getTaglibModel(URL tldURL) {
        if (tldURL == null) {
            return null;
        } else {
            try {
                // Missing files, directories, and read or deploy failures all give null; nothing
                // is thrown.
                if (URLFileSystem.exists(tldURL) &&
                        !URLFileSystem.isDirectory(tldURL)) {
                    TaglibNode tldNode = TaglibNode.findOrCreateIn(null, tldURL, false, false);
                    try {
                        return tldNode.getTaglib();
                    } catch (IOException exception) {
                        return null;
                    }
                } else {
                    return null;
                }
            } catch (DeployException deployExc) {
                return null;
            }
        }
    }

    /**
     * Finds or creates a JspLibrary from a TLD URL
     * @param tldURLPath The URL path of TLD to find library for
     * @param libraryLookupMap The map to use for look up
     * @param uri2libName map of library URI to library name
     * @return A <code>JspLibrary</code> from the TLD URL
     */
    private static JspLibrary findOrCreateLibrary(URL tldURLPath, Map libraryLookupMap, Map uri2libName) {
        // The lookup map holds libraries already registered for this archive, plus extra
        // registered locations, keyed by TLD URL. A hit is never returned as it is; it is wrapped
        // in a DerivedJspLibrary so the registered instance stays unchanged.
        JspLibrary foundLib = (JspLibrary)libraryLookupMap.get(tldURLPath);
        if (foundLib == null) {
            Taglib taglib = getTaglibModel(tldURLPath);
            if (taglib != null) {
              // A miss parses the TLD at this URL. Passing true lets a registered library with the
              // same URI and tlib version be reused as a derived copy.
              foundLib = findOrCreateLibrary (taglib, tldURLPath, true);
              if (foundLib != null) {
                // Derived libraries keep the name of the library they wrap; only newly built ones
                // are renamed.
                if (!(foundLib instanceof DerivedJspLibrary)) {
                  // A URI already known keeps its known name, so one taglib has one name. Known
                  // URIs are seeded from all global libraries and from earlier finds in the same
                  // scan.
                  String name = (String)uri2libName.get(foundLib.getURI());
                  if (name == null) {
                    // get suitable name
                    Collection names = uri2libName.values();
                    name = foundLib.getName();
                    String baseName = name;
                    int tryCount = 1;
                    // Otherwise the name is made unique against every name seen so far by
                    // appending a counter that starts at 1. If "Foo" and "Foo1" are taken, the
                    // result is "Foo2".
                    while (names.contains(name)) {
                      name = baseName+Integer.toString(tryCount++);
                    }
                  }
                  foundLib.setName(name);
                }
                // The URI and name are recorded so later TLDs in the same scan see them, which is
                // why one map is shared across calls.
                uri2libName.put(foundLib.getURI(),foundLib.getName());
            }
            }
        } else {
            foundLib = new DerivedJspLibrary(foundLib);
            // The registered TLD URL can differ from the scanned one, for example for a library
            // registered through registerAdditionalLocation under another location. The derived
            // copy is then pointed at the scanned location.
            if (!JSPTagUtils.getTaglibDescriptorURL(foundLib.getTldURL()).equals(tldURLPath)) {
              foundLib.setTldURL(getTldURL(tldURLPath));
            }
        }
        return foundLib;
    }
    /**
     * Returns a JspLibrary from a TLD model
     * @param tldModel
     * @param tldURLPath
     * @return createLibrary
     */
    public static JspLibrary createLibrary(Taglib tldModel, URL tldURLPath) {
      return findOrCreateLibrary (tldModel, tldURLPath, false);
    }
    /**
     * Returns a JspLibrary from a TLD model
     * @param tldModel
     * @param tldURLPath
     * @return JspLibrary
     */
    public static JspLibrary findOrCreateLibrary(Taglib tldModel, URL tldURLPath) {
      return findOrCreateLibrary (tldModel, tldURLPath, true);
    }

    /**
     * Returns a JspLibrary from a TLD model
     * @param tldModel
     * @param tldURLPath
     * @param findFirst if true, then we first look for an existing library so we can use properties of an existing library
     * @return JspLibrary
     */
    private static JspLibrary findOrCreateLibrary(Taglib tldModel,
                                                  URL tldURLPath,
                                                  boolean findFirst) {
        // Returns null only for a null model; otherwise a new JspLibrary or a DerivedJspLibrary is
        // always returned.
        if (tldModel == null) {
            return null;
        }
        String tldURL = TldUtils.getTldURL(tldURLPath);

        // A missing tlib-version becomes "" so it compares equal to registered libraries whose
        // version is empty.
        String version = tldModel.getTlibVersion();
        if (!hasLength(version)) {
            version = "";
        }

        String uri = tldModel.getUri();
        // Reuse happens only when the TLD declares a URI and the caller asked for it. The first
        // registered library with the same URI and version wins, re-pointed at this TLD.
        if (hasLength(uri) && findFirst) {
            JspLibrary sameUriLib;
            Collection libs = JspLibraryManager.getInstance().getLibrariesFromURI(uri);
            for (Iterator iter = libs.iterator(); iter.hasNext();) {
                sameUriLib = (JspLibrary)iter.next();
                if (areEqual(sameUriLib.getVersion(), version)) {
                    DerivedJspLibrary derivedJspLib =
                        new DerivedJspLibrary(sameUriLib);
                    derivedJspLib.setTldURL(tldURL);
                    return derivedJspLib;
                }
            }
        }

        // Without a URI, one is made up from the resource that holds the TLD. An archive "a.jar"
        // gives "/WEB-INF/lib/a.jar"; any other resource "x" gives "/WEB-INF/x".
        if (!hasLength(uri)) {
            String resource = getTldResourceName(tldURL);
            if (resource.endsWith(".jar"))
                uri = "/WEB-INF/lib/"+resource;
            else
                uri = "/WEB-INF/"+resource;
        }

        // The name falls back from display-name to short-name to a file name.
        String name = tldModel.getDisplayName();

        if (!hasLength(name)) {
            name = tldModel.getShortName();
        }
        if (! hasLength(name)) {
            String file;
            // The fixed descriptor names say nothing about the library, so the archive's file name
            // is used instead: "/x/struts.jar!/META-INF/taglib.tld" leads to "struts".
            if (tldURL.endsWith("!/META-INF/taglib.tld") ||
                tldURL.endsWith("!/taglib.tld")) {
                file = URLFileSystem.getFileName(JSPTagUtils.getTaglibDescriptorArchiveURL(tldURL));
            } else {
                file = URLFileSystem.getFileName(tldURLPath);
            }
            // Dropping four characters strips ".tld" or ".jar", so "c.tld" becomes "c".
            if (file.endsWith(".tld") || file.endsWith(".jar"))
                file = file.substring(0,file.length()-4);
            name = file;
        }
        // A library already registered for the resulting URI supplies the name whatever its
        // version, so all versions of one URI share a name. This step runs even when findFirst is
        // false.
        JspLibrary lib = JspLibraryManager.getInstance().getLibraryFromURI(uri);
        if (lib != null)
          name = lib.getName();

        // The prefix prefers short-name and falls back to the name of the TLD file.
        String prefix = tldModel.getShortName();
        if (!hasLength(prefix)) {
          prefix = URLFileSystem.getName(tldURLPath);
        }
        JspLibrary library = new JspLibrary(tldURL, uri, name, null);
        library.setPrefix(prefix);
        return library;
    }


    /**
     * Finds all existing libraries in a JAR URL
     *
     * @param jarFileURL The URL of the jar, e.g. jar:file:/archive.jar!/
     *
     * @param librariesToSearch The libraries to search for ones packaged in the URL
     *
     * @return <code>Collection</code> of <code>JspLibrary</code> objects
     */
    public static Collection findAllLibsInJar(URL jarFileURL, Collection librariesToSearch) {

        Collection libsFound = new ArrayList();

        for (Iterator allLibs = librariesToSearch.iterator(); allLibs.hasNext();) {

            JspLibrary lib = (JspLibrary)allLibs.next();

            String tldURL = lib.getTldURL();

            // Libraries without a TLD URL, or with a TLD outside any archive, are skipped.
            // Archives are compared with URLFileSystem.equals, not URL.equals.
            if (tldURL != null) {

                URL libArchive = JSPTagUtils.getTaglibDescriptorArchiveURL(tldURL);
                if (libArchive != null && URLFileSystem.equals(libArchive, jarFileURL)) {
                    libsFound.add(lib);
                }
            }
        }

        return libsFound;
    }

    private static final Map ADDITIONAL_LOCATION_MAP = new HashMap();

    public static void registerAdditionalLocation(JspLibrary library, String tldURL) {
        // Macros are expanded before the URL is built so it matches the keys used when scanning.
        tldURL = convertMacros(tldURL);
        registerAdditionalLocation(library, JSPTagUtils.getTaglibDescriptorURL(tldURL));
    }
    public static void registerAdditionalLocation(JspLibrary library, URL tldLocation) {
        // The map is static and keyed by TLD URL. A second registration for the same URL replaces
        // the first, and entries are used only by scans with matchGlobal.
        ADDITIONAL_LOCATION_MAP.put(tldLocation, library);
    }

    /**
     * Finds all tld-based libraries that might be defined in the given archive.
     * The function looks for certain filenames, for example, taglib.tld; if they
     * match known URIs, related properties are returned. The calling process can
     * use these defaults when applying the new Jar.
     *
     * @param archiveURL The URL of the Jar/Zip file to scan
     * @return <code>Collection</code> of <code>JspLibrary</code> objects
     *   with properties defaulted from similar ones from JspLibraryManager.getAllLibraries
     */
    public static Collection findLibraries(URL archiveURL) {
        // 516 is not below either scan threshold (514 and 515), so all three locations are
        // scanned.
        return findLibraries(archiveURL, 516, false);
    }
    
    public static Collection findLibraries(URL archiveURL, Project project) {
        return findLibraries(archiveURL, project, false);
    }
    
    public static Collection findLibraries(URL archiveURL, Project project, boolean matchGlobal) {
        // Derived results are re-pointed at the same resource name under the project's
        // WEB-INF/lib.
        Collection foundLibs = findLibraries(archiveURL, WebAppUtils.getWebAppVersion(project), matchGlobal);
        Iterator libs = foundLibs.iterator();
        while(libs.hasNext()) {
            Object lib = libs.next();
            if (lib instanceof DerivedJspLibrary)
                TldUtils.updateTldURL((DerivedJspLibrary)lib, project);
        }
        return foundLibs;
    }

    /**
     * Finds all tld-based libraries that might be defined in the given archive.
     * The function looks for certain filenames, for example, taglib.tld; if they
     * match known URIs, related properties are returned. The calling process can
     * use these defaults when applying the new Jar.
     *
     * @param archiveURL The URL of the Jar/Zip file to scan.
     * @param version the version of the webapp
     * @param matchGlobal
     * @return <code>Collection</code> of <code>JspLibrary</code> objects
     *   with properties defaulted from similar ones from JspLibraryManager.getAllLibraries
     */
    public static Collection findLibraries(URL archiveURL, int version, boolean matchGlobal) {

        String archivePath = URLFileSystem.getPath(archiveURL);

        // A non-archive gives Collections.EMPTY_LIST, which is immutable, so callers must not add
        // to it.
        if (!JarUtil.isArchive(archivePath)) {
            return Collections.EMPTY_LIST;
        }

        Map libraryLookupMap = new HashMap();

        // Only with matchGlobal are libraries already registered for this archive, and all extra
        // locations, reused as derived copies instead of being rebuilt from the TLD.
        if (matchGlobal) {
            // Build a map of all the already registered libraries
            for (Iterator lookupLibs = JspLibraryManager.getInstance().
                                       getPackagedLibraries(archiveURL).iterator();lookupLibs.hasNext();) {
                JspLibrary lookupLib = (JspLibrary)lookupLibs.next();
                libraryLookupMap.put(JSPTagUtils.getTaglibDescriptorURL(lookupLib.getTldURL()),
                                     lookupLib);
            }
            // Extra locations are added after the packaged ones, so for the same TLD URL they
            // replace the packaged entry.
            libraryLookupMap.putAll(ADDITIONAL_LOCATION_MAP);
        }

        Collection libraries = new ArrayList();

        // Names of the global libraries by URI, used when naming new libraries
        HashMap uri2libName = new HashMap();
        // Seeding with every global library keeps new names from clashing with registered ones and
        // lets a known URI keep its registered name.
        for (Iterator globalLibs = JspLibraryManager.getInstance().
                                   getAllLibraries().iterator();
             globalLibs.hasNext(); ) {
            JspLibrary globalLib = (JspLibrary)globalLibs.next();
            uri2libName.put(globalLib.getURI(),globalLib.getName());
        }
        // taglib.tld at the archive root
        URL defaultJarTld = URLFactory.newJarURL(archiveURL, "taglib.tld");
        // The scan order fixes the order of the result: root taglib.tld first, then
        // META-INF/taglib.tld, then the other META-INF TLDs in index order.
        if (URLFileSystem.exists(defaultJarTld)) {
            JspLibrary defaultLib = findOrCreateLibrary(defaultJarTld, libraryLookupMap, uri2libName);
            if (defaultLib != null) {
                libraries.add(defaultLib);
            }
        }
        // META-INF/taglib.tld
        if (version >= 514) {
            // No existence check is needed here: getTaglibModel returns null for a missing file,
            // so nothing is added.
            defaultJarTld =
                    URLFactory.newJarURL(archiveURL, "META-INF/taglib.tld");
            JspLibrary defaultLib = findOrCreateLibrary(defaultJarTld, libraryLookupMap, uri2libName);
            if (defaultLib != null) {
                libraries.add(defaultLib);
            }
         }
        // With version 515 or higher, every .tld under META-INF, including subdirectories, is
        // scanned as well.
        if (version >= 515) {
            // scan for every tld file under the META-INF directory of the archive
            URL jarURL = URLFactory.newJarURL(archiveURL, "");
            try {

                JarIndex index = JarUtil.getJarIndex(jarURL);

                String[] entries = index.getEntries();

                for (int i = 0; i < entries.length; i++) {
                    String entry = entries[i];
                    // META-INF/taglib.tld is left out because the previous step already handled
                    // it; without this test it would be added twice.
                    if (entry.startsWith("META-INF/") &&
                        entry.endsWith(".tld") &&
                        !entry.equals("META-INF/taglib.tld")) {

                        URL jarTldURL =
                                URLFactory.newJarURL(archiveURL, entry);
                        if (URLFileSystem.exists(jarTldURL)) {
                            JspLibrary newLibrary = findOrCreateLibrary(jarTldURL, libraryLookupMap, uri2libName);
                            if (newLibrary != null) {
                                libraries.add(newLibrary);
                            }
                        }
                    }
                }

            } catch (IOException ioExc) {
                // archive could not be indexed; keep what was found so far
                return libraries;
            }
        }
        return libraries;
    }

    public static DerivedJspLibrary createDerivedLibrary(JspLibrary baseLibrary, Project project) {
        DerivedJspLibrary derivedJspLib = new DerivedJspLibrary(baseLibrary);
        updateTldURL(derivedJspLib, project);
        return derivedJspLib;
    }

    public static void updateTldURL(DerivedJspLibrary derivedLibrary, Project project) {
        URL tldArchiveURL = JSPTagUtils.getTaglibDescriptorArchiveURL(derivedLibrary.getTldURL());
        URL tldURL = JSPTagUtils.getTaglibDescriptorURL(derivedLibrary.getTldURL());
        URL tldResourceURL = (tldArchiveURL == null) ? tldURL : tldArchiveURL;
        // Point the tld to the WEB-INF/lib directory
        String resourceName = getTldResourceName(derivedLibrary.getTldURL());
        URL newLoc = URLFactory.newURL(JSPTagUtils.getWebInfLibURL(project), resourceName);
        // need to use the same jar entry if any
        if (tldArchiveURL != null) {
            String jarEntry = JarUtil.getJarEntry(tldURL);
            newLoc = URLFactory.newJarURL(newLoc, jarEntry);
        }
        derivedLibrary.setTldURL(getTldURL(newLoc));
    }

    /**
     * Adds library of type archive or library to project
     * @param libraries
     * @param project
     */
    public static void updatePrjLibs(DerivedJspLibrary[] libraries,
                                     Project project) {
        for (int i = 0; i < libraries.length; i++) {
            // Null entries are skipped.
            if (libraries[i]!=null) {
                updatePrjLibs(libraries[i], project);
            }
        }
    }

    /**
     * Ensure a library is referenced by the project.
     *
     * If the library names java libraries, they are added to the project
     * libraries list.
     *
     * Otherwise a project library for the archive containing the library
     * TLD is created (or the archive is added to an existing one of the same
     * name) and added to the project libraries list.
     *
     * if library not of type Jar or Zip then NO-OP
     *
     * @param library
     * @param project
     */
    public static void updatePrjLibs( DerivedJspLibrary library,
                                      Project project) {
        Context context = new Context(null, project);
        // Java library ids take precedence; the archive-based project library is used only when
        // the library names none.
        Object[] libraries = library.getLibraryIds(context);
        if(libraries.length > 0) {
            // the library names java libraries; add them to the project
            JProjectUtil.addLibraries(project, libraries);
        } else {
            // get library archive from library tld url
            URL tldArchiveURL =
                JSPTagUtils.getTaglibDescriptorArchiveURL(library.getTldURL());

            if(tldArchiveURL != null) {
                // library TLD from of type JAR or ZIP

                // get/create project library
                String jlibName =
                    library.getShortLabel() + " Tag Libraries";
                JLibraryManager.getInstance();
                JProjectLibraries settings = JProjectLibraries.getInstance(project);
                JProjectLibraryList libs = settings.getProjectLibraryList();
                // When createLibrary gives null, an existing project library of that name is
                // looked up and the archive is appended to its class path.
                JLibrary lib = JLibraryManager.createLibrary(jlibName, libs);
                if (lib!=null) {
                    URLPath path = new URLPath();
                    path.add(tldArchiveURL);
                    lib.setClassPath(path);
                } else {
                    lib = libs.findLibrary(jlibName);
                    if (lib!=null) {
                        URLPath path = lib.getClassPath();
                        path.add(tldArchiveURL);
                        lib.setClassPath(path);
                    }
                }
                // The JSP library is tied to this name even when neither step produced a library.
                library.setLibraries(jlibName);

                // add library usage to the project library list
                String[] oneLib = new String[] { jlibName };
                JProjectUtil.addLibraries(project, oneLib);
            }
        }
    }

    public static URL copyTldResource(DerivedJspLibrary library, Project project) {
        // The source is the base library's resource, while the target name comes from this
        // library's own TLD URL.
        URL tldArchiveURL = JSPTagUtils.getTaglibDescriptorArchiveURL(library.getBaseLibrary().getTldURL());
        URL tldURL = JSPTagUtils.getTaglibDescriptorURL(library.getBaseLibrary().getTldURL());
        URL tldResourceURL = (tldArchiveURL == null) ? tldURL : tldArchiveURL;
        if (tldResourceURL == null) {
            return null;
        }
        // Copy tld to the WEB-INF/lib directory
        String resourceName = getTldResourceName(library.getTldURL());
        URL newLoc = URLFactory.newURL(JSPTagUtils.getWebInfLibURL(project), resourceName);
        long libraryResourceTimeStamp = URLFileSystem.lastModified(tldResourceURL);
        long existingResourceTimeStamp = URLFileSystem.lastModified(newLoc);
        // Copies only when the source is newer than the file already in WEB-INF/lib. A failed copy
        // gives null.
        if ( libraryResourceTimeStamp > existingResourceTimeStamp ) {
            try {
                URLFileSystem.copy(tldResourceURL, newLoc);
            } catch (IOException ioExc) {
                // under lying library not accessible
                return null;
            }
        }
        return newLoc;
    }

    /**
     * Creates a new JspLibrary instance for tag files in the specified directory
     * (or inside the JAR file).  There will be a library for each directory
     * containing tag files (recursive is not supported).<p>
     * 
     * The URI for the library will be a URN with the format
     * <code>urn:jsptagdir:</code> followed by the directory with the
     * tag files, relative to the HTML root.  The directory ends with a '/'.<p>
     * 
     * Examples for an archive: urn:jsptagdir:META-INF/tags/local/ <p>
     * Examples for directory: urn:jsptagdir:/WEB-INF/tags/local/ <p>
     * 
     * @param tagFileDir directory URL of directory with the tag files (can be in
     *                   an archive)
     * @param prj        project containing the tag files
     * @return JspLibrary for this directory
     */
    public static JspLibrary createTagFileLibrary(URL tagFileDir, Project prj) {
        String uri  = getTagFileDirNamespace(tagFileDir, prj);
        String name = getTagFileLibraryName(uri);
        JspLibrary tagFileLibrary = new JspLibrary(URLFileSystem.getPath(tagFileDir), uri, name, null);
        URL htmlRoot = J2eeSettings.getInstance(prj).getHtmlRootDirectory();
        // Prefix example: directory "<html root>/WEB-INF/tags/local/" gives the relative path
        // "WEB-INF/tags/local/", then "WEB-INF/tags/local", then "tags/local" once the 8
        // characters of "WEB-INF/" are removed, and finally the prefix "tags-local".
        String relPath = URLFileSystem.toRelativeSpec(tagFileDir, htmlRoot, true);
        if (relPath.endsWith("/")) { 
            relPath = relPath.substring(0, relPath.length() - 1);
        }
        if (relPath.startsWith("WEB-INF/")) { 
            relPath = relPath.substring(8);
        }
        // the tag library prefix
        String prefix = relPath.replace('/', '-');
        tagFileLibrary.setPrefix(prefix);
        tagFileLibrary.setVersion(""); // no version
        // Tag files need JSP 2.0, which getMinWebAppVersion maps to 516.
        tagFileLibrary.setJspVersion("2.0");
        tagFileLibrary.setRunInEditor(true);

        return tagFileLibrary;
    }

    /**
     * Generates a library name for the given XML namespace
     * 
     * @param   ns  namespace (since tag dir locations are part of a tld they
     *              have an xmlns)
     * @return  name for library containing tag files in this namespace
     */
    public static String getTagFileLibraryName(String ns) {
        String xmlNsPrefix = "urn:jsptagdir:";
        // "urn:jsptagdir:/WEB-INF/tags/local/" gives "Local Tag Files: /WEB-INF/tags/local/"; any
        // other namespace is used whole.
        if (ns.startsWith(xmlNsPrefix)) {
            ns = ns.substring(xmlNsPrefix.length());
        }
        return "Local Tag Files: " + ns;
    }

    /**
     * Returns the Namespace for the tag file specified by the URL.<p>
     * @see    #createTagFileLibrary
     * 
     * @param tagFileURL the tag file URL
     * @param project    the project
     * @return the namespace
     */
    public static String getTagFileNamespace(URL tagFileURL, Project project) {
        // Get the tag library URI
        URL tagFileDirURL = URLFileSystem.getParent(tagFileURL);
        return TldUtils.getTagFileDirNamespace(tagFileDirURL, project);
    }

    /**
     * Returns the Namespace for the tag file specified by the container for the tag files.<p>
     * @see #createTagFileLibrary
     * @param tagFileDirURL the tag file container
     * @param project the project
     * @return the namespace
     */
    public static String getTagFileDirNamespace(URL tagFileDirURL, Project project) {
        String uri =
            URLFileSystem.toRelativeSpec(tagFileDirURL, J2eeSettings.getInstance(project).getHtmlRootDirectory());

        if (!hasLength(uri)) {
            return "/WEB-INF/tags/";
        } else if (uri.startsWith("WEB-INF/tags/")) {
            uri = "/" + uri;
        }

        // A trailing "/" is always present, so "WEB-INF/tags/local" and "WEB-INF/tags/local/" give
        // the same namespace.
        if (!uri.endsWith("/")) {
            uri += "/";
        }
        return "urn:jsptagdir:" + uri;
    }
    
    /**
     * Returns the URL to the tag file specified from the tag file reference
     * path, relative to the supplied tag file library.
     * 
     * @param tldURL
     * @param tagFilePath
     * @return URL to the given tag file
     */
    public static URL getTagFileURL(URL tldURL, String tagFilePath) {
        URL tagFileURL = null;
        // The path is absolute, like "/META-INF/tags/a.tag", while jar entries are relative to the
        // archive root, so the first character is dropped. The path must start with "/" here.
        if ( JarUtil.isJarURL(tldURL)) {
            // Adjust tag file path
            tagFilePath = tagFilePath.substring(1);
            tagFileURL = URLFactory.newJarURL
                (JarUtil.getJarFileURL(tldURL), tagFilePath);
        } else {
            tagFileURL = URLFileSystem.getBaseParent (URLFileSystem.getParent(tldURL), tagFilePath);
        }
        return tagFileURL;
    }
    
    /**
     * Returns the tag file XML model.
     * 
     * @param tldURL the URL of the tld declaring the tag file
     * @param path   path to the tag file (the path is from /WEB-INF/tags or
     *               META-INF/tags and prepended with '/')
     * 
     * @return tag file XML model
     * @throws oracle.bali.xml.grammar.GrammarException
     */
    public static XmlModel getTagFileXmlModel(URL tldURL, 
                                      String path) throws GrammarException {
        // A null or empty path fails here rather than later, when the URL is built.
        if (!hasLength(path)) {
            throw new GrammarException("Tag file \"" + path + "\" path not specified.");
        }

        String tldUrlPath = URLFileSystem.getPath(tldURL);
        // The check depends only on substrings of the TLD path, and META-INF is tested first.
        // "/app/WEB-INF/lib/a.jar!/META-INF/t.tld" contains both and so requires "/META-INF/tags".
        // A TLD path with neither gets no prefix check.
        if (tldUrlPath.indexOf("META-INF") != -1) {
            if (!path.startsWith("/META-INF/tags"))
                throw new GrammarException("Tag file \"" + path +
                                           "\" path not starting with /META-INF/tags.");

        } else if (tldUrlPath.indexOf("WEB-INF") != -1) {
            if (!path.startsWith("/WEB-INF/tags"))
                throw new GrammarException("Tag file \"" + path +
                                           "\" path not starting with /WEB-INF/tags.");
        }
        
        URL tagFileDefLocation = getTagFileURL(tldURL, path);

        // A missing file is reported here, so callers never get a model for an absent tag file.
        if (!URLFileSystem.exists(tagFileDefLocation)) {
            throw new GrammarException("Tag file at path " + path + " in " + tldURL + 
                                       "does not exist");
        }
        XMLSourceNode tagFileModelNode;
        try {
            // Every failure, including a node of the wrong type, ends as a GrammarException. The
            // InstantiationException only serves to reach the catch below.
            Node tagFileNode = NodeFactory.findOrCreate(tagFileDefLocation);
            if (!(tagFileNode instanceof XMLSourceNode)) {
                throw new InstantiationException("Created node is not XML source node");
            }
            tagFileModelNode = (XMLSourceNode)tagFileNode;
        }
        catch (Exception exc) {
            throw new GrammarException("Problem creating node from tag file.", exc);
        }

        return tagFileModelNode.getModel(null);
    }


    /**
     * Returns List of String technology scopes
     * @param lib
     * @return List of String technology scopes
     */
    public static List getTechScopes(JspLibrary lib) {
        String techScopes = lib.getTechnologyScope();
        if (techScopes != null && techScopes.length() > 0) {
            // The list is ";"-separated and each token is trimmed. StringTokenizer drops empty
            // tokens, so "a;;b" gives [a, b], but "a; ;b" gives [a, "", b]. Null or empty input
            // gives the immutable empty list.
            StringTokenizer tkn = new StringTokenizer(techScopes, ";");
            List techScopesList = new ArrayList();
            while (tkn.hasMoreTokens()) {
                final String techScope = tkn.nextToken().trim();
                techScopesList.add(techScope);
            }
            return techScopesList;
        }
        return Collections.EMPTY_LIST;
    }


    /**
     * Returns the minimum web app version required for the specified library
     * @param library
     * @return min web app version
     */
    public static int getMinWebAppVersion(JspLibrary library) {
        String jspVer = library.getJspVersion();
        return getMinWebAppVersion(jspVer);
    }

    /**
     * Returns the minimum web app version required for the specified jsp version
     * @param jspVer
     * @return min web app version
     */
    public static int getMinWebAppVersion(String jspVer) {
        // A missing JSP version is treated like 1.0 and 1.1.
        if (!hasLength(jspVer)) {
            return 514;
        }
        if ("1.0".equals(jspVer)) {
            return 514;
        } else if ("1.1".equals(jspVer)) {
            return 514;
        } else if ("1.2".equals(jspVer)) {
            return 515;
        } else if ("2.0".equals(jspVer)) {
            return 516;
        }
        // Any other JSP version gives -1, which every web app version meets, so isCompatible
        // accepts it.
        return -1;
    }


    /**
     * Compares the TLD model with the webApp modules to determine whether the
     * TLD is compatible with the Web App
     * @param tldModel
     * @param project
     * @return true is TLD model is compatible with Web App
     */
    public static boolean isCompatible(Taglib tldModel,
                                       Project project) {
        int webAppVersion = WebAppUtils.getWebAppVersion(project);
        // The JSP version falls back from jsp-version to version to "1.1".
        String jspVersion = tldModel.getJspVersion();
        if (!hasLength(jspVersion)) {
            jspVersion = tldModel.getVersion();
        }
        if (!hasLength(jspVersion)) {
            jspVersion = "1.1";
        }

        return isCompatible(jspVersion, webAppVersion);
    }

    /**
     * Determines if specified web app and jsp versions are compatible
     * @param jspVersion
     * @param webAppVersion
     * @return true is jsp and web app versions are compatible
     */
    public static boolean isCompatible(String jspVersion,
                                       int webAppVersion) {
        // -1 marks an unknown web app version, and every library is then accepted.
        if (webAppVersion == -1) {
            return true;
        }

        int minWebAppVersion = getMinWebAppVersion(jspVersion);
        return (webAppVersion >= minWebAppVersion);
    }

    /**
     * Returns true if all libraries are compatible with the web app version and
     * no two libraries (including the others packaged in the same archives)
     * share a name or URI
     * @param libraries
     * @param webAppVersion
     * @param librariesToSearch
     * @return true if list of libraries is valid
     */
    public static boolean isLibraryListValid(JspLibrary[] libraries,
                                             int webAppVersion,
                                             Collection librariesToSearch) {
        // Null entries are skipped in both passes. Any incompatible library fails the list before
        // names are compared.
        for (int i = 0; i < libraries.length; i++) {
            if (libraries[i] != null &&
                !isCompatible(libraries[i].getJspVersion(), webAppVersion)) {
                return false;
            }
        }
        // This is a HashSet, so the same library reached twice counts once.
        HashSet expandedLibraries = new HashSet();
        Collection searchedJarURLs = new HashSet();
        for (int i = 0; i < libraries.length; i++) {
            if (libraries[i] != null) {
                // An archive-based library is replaced by all libraries in librariesToSearch from
                // the same archive, so siblings packaged with it are checked too. The library
                // itself counts only if it is among them. Loose libraries, and all libraries when
                // librariesToSearch is empty, are taken as they are.
                URL jarURL = JSPTagUtils.getTaglibDescriptorArchiveURL(libraries[i].getTldURL());
                if (jarURL == null || librariesToSearch.isEmpty()) {
                    expandedLibraries.add(libraries[i]);
                } else if (searchedJarURLs.add(jarURL)) {
                    expandedLibraries.addAll(findAllLibsInJar(jarURL, librariesToSearch));
                }
            }
        }
        HashSet names = new HashSet();
        HashSet uris = new HashSet();
        for (Iterator iter = expandedLibraries.iterator(); iter.hasNext();) {
            JspLibrary lib = (JspLibrary)(iter.next());
            // Two libraries sharing a name or a URI make the list invalid; null names or null URIs
            // also collide with each other.
            if (names.contains(lib.getName()) || uris.contains(lib.getURI())) {
                return false;
            }
            names.add(lib.getName());
            uris.add(lib.getURI());
        }
        return true;
    }

    /**
     * Returns list of applicable JspLibrary instances
     * @param libraryName
     * @param webAppVersion
     * @return List of JspLibrary instances matching the libraryName
     */
    public static Collection getApplicableVersions(String libraryName,
                                                   int webAppVersion) {
        Iterator allLibs =
            JspLibraryManager.getInstance().getLibraries(libraryName).iterator();
        Collection applicable = new ArrayList();
        JspLibrary lib;
        while (allLibs.hasNext()) {
            lib = (JspLibrary)allLibs.next();
            // Libraries with an unrecognized JSP version, whose minimum is -1, are always
            // applicable.
            if (webAppVersion >= TldUtils.getMinWebAppVersion(lib)) {
                applicable.add(lib);
            }
        }
        return applicable;
    }


    /**
     * Returns an array of libraries depended upon by the specified library
     * @param library
     * @param project
     * @return an array of JspLibrary dependencies
     */
    public static JspLibrary[] getAllDependencies (JspLibrary library, Project project) {
        return getAllDependencies(new JspLibrary[] { library }, project);
    }    

    /**
     * Returns an array of libraries depended upon by the specified libraries
     * @param libraries
     * @param project
     * @return array of dependent libraries
     */
    public static JspLibrary[] getAllDependencies(JspLibrary[] libraries,
                                                  Project project) {
        // Worklist over dependency references. A library moves to checkedLibraries before its
        // dependencies are read, so cycles end.
        Set librariesToCheck = new HashSet(libraries.length);
        Set checkedLibraries = new HashSet();
        for(int i = 0; i < libraries.length; i++) {
            if(libraries[i] != null) {
                librariesToCheck.add(libraries[i]);
            }
        }
        while(!librariesToCheck.isEmpty()) {
            JspLibrary libraryToCheck = (JspLibrary)librariesToCheck.iterator().next();
            checkedLibraries.add(libraryToCheck);
            librariesToCheck.remove(libraryToCheck);
            JspLibrary[] currentDependencies = getDependencies(libraryToCheck, project);
            for(int i = 0; i < currentDependencies.length; i++) {
                if(!checkedLibraries.contains(currentDependencies[i])) {
                    librariesToCheck.add(currentDependencies[i]);
                }
            }
        }
        // The starting libraries are removed from the result even when one depends on another.
        // Only libraries reached through dependencies are returned, in no set order.
        for(int i = 0; i < libraries.length; i++) {
            if(libraries[i] != null) {
                checkedLibraries.remove(libraries[i]);
            }
        }
        return (JspLibrary[])checkedLibraries.toArray(new JspLibrary[checkedLibraries.size()]);
    }

    /**
     * Helper method for the <code>getAllDependencies</code> method
     * @see #getAllDependencies
     * @param library
     * @param project
     * @return array of dependent libraries for the specified library
     */
    private static JspLibrary[] getDependencies(JspLibrary library,
                                                Project project) {
        int webAppVersion = WebAppUtils.getWebAppVersion(project);
        Collection dependencies = new ArrayList();
        // The list is ";"-separated. Each reference is "name,version" for an exact match, or
        // "name" for the highest version compatible with the project's web app version.
        // "Foo,1.1;Bar" asks for Foo 1.1 and the best Bar.
        String jspLibraryList = library.getJspLibraries();
        if( hasLength(jspLibraryList)) {
            StringTokenizer tkn = new StringTokenizer(jspLibraryList, ";");
            List libraryReferenceList = new ArrayList();
            while (tkn.hasMoreTokens()) {
                String libraryReference = tkn.nextToken();
                JspLibrary jspLibrary = null;
                // a reference is either "name" or "name,version"
                int versionIndex = libraryReference.indexOf(',');
                if (versionIndex != -1) {
                    String libVersion = libraryReference.substring(versionIndex+1, libraryReference.length());
                    String libName = libraryReference.substring(0, versionIndex);
                    jspLibrary = TldUtils.findLibrary(libName, libVersion);
                } else {
                    jspLibrary = TldUtils.findLibrary(libraryReference, webAppVersion);
                }

                // References that resolve to no library are dropped silently.
                if (jspLibrary != null) {
                    dependencies.add(jspLibrary);
                }
            }
        }
        return (JspLibrary[])dependencies.toArray
                            (new JspLibrary[dependencies.size()]);
    }
    
    public static JspLibrary findLibrary (String libraryName, String libVersion, Project jpr) {
        // Now check for local reference
        if (jpr != null) {
            // Project libraries win when both name and version match exactly; otherwise the global
            // registry is asked.
            LocalJspLibraryManager prjMngr = LocalJspLibraryManager.getManager(jpr);
            for (Iterator allPrjLibs = prjMngr.getAllLibraries().iterator(); allPrjLibs.hasNext();) {
                JspLibrary prjLib = (JspLibrary)allPrjLibs.next();
                if (prjLib.getName().equals(libraryName) &&
                    prjLib.getVersion().equals(libVersion)) {
                    return prjLib;
                }
            }
            return findLibrary(libraryName, libVersion);
        } else {
            return findLibrary(libraryName, libVersion);
        }
    }

    public static JspLibrary findLibrary(String libraryName, String libVersion) {
        JspLibraryManager jspLibraryManager = JspLibraryManager.getInstance();
        return jspLibraryManager.getLibrary(libraryName, libVersion);
    }


    /**
     * Finds a library that has a matching name and is compatible with the
     * specified web application version
     * @param libraryName
     * @param webApppVersion
     * @return matching and compatible library
     */
    public static JspLibrary findLibrary(String libraryName, int webApppVersion) {
        Iterator libs =
            JspLibraryManager.getInstance().getLibraries(libraryName).iterator();
        JspLibrary lib;
        JspLibrary foundLibrary = null;
        while (libs.hasNext()) {
            lib = (JspLibrary)libs.next();
            // Among compatible libraries with this name, the greatest version string wins by
            // String.compareTo, so "2.0" beats "1.2". Returns null when none is compatible.
            if (isCompatible(lib.getJspVersion(), webApppVersion)) {
                if (foundLibrary == null || lib.getVersion().
                        compareTo(foundLibrary.getVersion()) > 0) {
                    foundLibrary = lib;
                }
            }
        }
        return foundLibrary;
    }

    /**
     * Finds library having specified uri that is compatible with the specified 
     * web application version
     * @param uri
     * @param webApppVersion
     * @return JspLibrary
     */
    public static JspLibrary findLibraryFromURI(String uri, int webApppVersion) {
        Iterator libs =
            JspLibraryManager.getInstance().getLibrariesFromURI(uri).iterator();
        JspLibrary lib;

        // The first compatible library in the manager's order is returned, not the highest
        // version.
        while (libs.hasNext()) {
            lib = (JspLibrary)libs.next();
            if (isCompatible(lib.getJspVersion(), webApppVersion)) {
                return lib;
            }
        }
        return null;
    }


    // Returns an array of all the ide defined and specified project specific Jsp Libraries
    public static final JspLibrary[] getAvailableJspLibraries(Project project) {

        // With no project the result is empty, unlike getJspLibraries, which falls back to global
        // libraries.
        if (project == null) {
            return new JspLibrary[0]; // no project, no libs
        }

        int webAppVersion = WebAppUtils.getWebAppVersion(project);

        return getAvailableJspLibraries(project, webAppVersion);
    }

    // Returns an array of all the ide defined and specified project specific Jsp Libraries
    public static final  JspLibrary[] getAvailableJspLibraries(Project project, int webAppVersion) {


        // Now build a list of all available libraries
        // We want to see project settings. If there is conflict we want
        // to use the project setting.
        TreeSet availableLibs = new TreeSet(new JSPTagUtils.JspLibraryComparator(true));

        // Library URI's that are already codified in the project
        ArrayList prjURIs = new ArrayList();

        // Library Names that are already codified in the project
        ArrayList prjLibNames = new ArrayList();

        // Look for a project specific libraries.
        if( project != null ) {
            // Project libraries are added first and without a compatibility check. A TreeSet keeps
            // the first of two elements its comparator ties, so on such a tie the project library
            // stays.
            LocalJspLibraryManager prjMngr = LocalJspLibraryManager.getManager(project);
            Collection prjLibs = prjMngr.getAllLibraries();

            // Save uri's so we can remove matching jsp libraries below
            for (Iterator prjLibIter = prjLibs.iterator(); prjLibIter.hasNext();) {
                JspLibrary lib = (JspLibrary)prjLibIter.next();
                prjURIs.add(lib.getURI());
                prjLibNames.add(lib.getName());
            }
            availableLibs.addAll(prjLibs);
        }
        Collection globalLibs = JspLibraryManager.getInstance().getAllLibraries();


        // Archives of global libraries that are overridden by project definitions
        HashSet excludedJars = new HashSet();

        JspLibrary globalLib = null;
        for( Iterator globalLibsIter = globalLibs.iterator();
             globalLibsIter.hasNext(); ) {
             globalLib = (JspLibrary)globalLibsIter.next();


            // Use global library only if its URI is not already defined in the project.
             // Project definitions get preference over global definitions.
            if(!prjURIs.contains(globalLib.getURI()) &&
               !prjLibNames.contains(globalLib.getName()) ) {
                // Also check for libraries defined in archives.
                // If an archive that a library is in has another library defined in it
                // that is in the project definition list we will not add the global
                // defined library from that archive.
                URL jarURL = JSPTagUtils.getTaglibDescriptorArchiveURL(globalLib.getTldURL());
                if(jarURL != null && excludedJars.contains(jarURL)) {
                    // archive already excluded, so don't add
                    continue;
                }
                // Global libraries must also be compatible with webAppVersion; project libraries
                // are never filtered this way.
                if (isCompatible(globalLib.getJspVersion(), webAppVersion)) {
                  availableLibs.add(globalLib);
                }
            } else {
                URL jarURL = JSPTagUtils.getTaglibDescriptorArchiveURL(globalLib.getTldURL());
                if(jarURL != null) {
                    excludedJars.add(jarURL);
                }
            }
        }

        return (JspLibrary[])availableLibs.toArray(new JspLibrary[availableLibs.size()]);
    }



    /**
     * Returns the collection of jsp library definitions available.
     *
     * These libraries are specific to the provided project, however if the project is null
     * the latest versions of the globally defined libraries are returned.
     *
     * @param jpr
     * @return the collection of JspLibrary
     */
    public static Collection getJspLibraries(Project jpr) {
        if( jpr != null ) {
            LocalJspLibraryManager prjManager = LocalJspLibraryManager.getManager(jpr);
            return prjManager.getAllLibraries();
        } else {
            return JspLibraryManager.getInstance().getLatestLibraryVersions();
        }
    }

    public static JspLibrary findLibraryFromURI(String uri, Project jpr) {
      // -1 makes the project's own web app version apply.
      return findLibraryFromURI(uri, jpr, -1);
    }

    /**
     * Returns the JspLibrary instance for the specified namespace URI
     * @param uri
     * @param jpr
     * @param webApppVersion
     * @return <code>JspLibrary</code> instance for namespace uri
     */
    public static JspLibrary findLibraryFromURI(String uri, Project jpr,
                                                int webApppVersion)
    {
        if (jpr != null) {
          // A project library with this URI wins regardless of version.
          LocalJspLibraryManager libMngr = LocalJspLibraryManager.getManager(jpr);
          JspLibrary lib = libMngr.getLibraryFromURI(uri);
          if (lib != null) {
            return lib;
          }
      }
      // -1 means the project's web app version is used; any other value is used as given.
      int ver = webApppVersion == -1 ? WebAppUtils.getWebAppVersion(jpr) : webApppVersion;
      return findLibraryFromURI(uri, ver);
    }


    /**
     * Returns the collection of JspLibrary definitions available.
     *
     *
     * @param libraryName
     * @param jpr
     * @return the collection of JspLibrary definitions available
     */
    public static Collection findLibraries(String libraryName, Project jpr) {

        if( jpr != null ) {
            // With a project, only its libraries are searched and there is no fallback to the
            // global registry, so the result can be empty.
            Collection libraries = new ArrayList();
            LocalJspLibraryManager prjMngr = LocalJspLibraryManager.getManager(jpr);
            for (Iterator allPrjLibs = prjMngr.getAllLibraries().iterator();
                 allPrjLibs.hasNext();) {
                JspLibrary prjLib = (JspLibrary)allPrjLibs.next();
                if (prjLib.getName().equals(libraryName)) {
                    libraries.add(prjLib);
                }
            }
            return libraries;
        } else {
            return JspLibraryManager.getInstance().getLibraries(libraryName);
        }
    }


    /**
     * Constructs a classloader from the library
     *
     * @param lib
     * @param jpr
     */
    public static ClassLoader getLibraryClassLoader(JspLibrary lib, Project jpr) {
      if (lib instanceof DerivedJspLibrary) {
        if (!((DerivedJspLibrary)lib).isDerived()) {
        }
      }
      ArrayList urls = new ArrayList();

      // JSP Runtime classes come first on the path, ahead of the tag library's own classes.
      JLibrary jspRtLib =
          JLibraryManager.findLibrary("JSP Runtime");
      if (jspRtLib != null) {
          URLPath classPath = jspRtLib.getClassPath();
          URL[] libUrls = classPath.getEntries();
          for (int i = 0; i < libUrls.length; i++) {
              urls.add(libUrls[i]);
          }
      }
      Context context = new Context (null, jpr);
      Object[] javaLibs = lib.getLibraryIds(context);
      if( javaLibs.length > 0 ) {

          // Each Java library id is looked up in the project's library list first, then among IDE
          // libraries. An id found in neither adds nothing.
          for (int i = 0; i < javaLibs.length; i++) {
              JLibrary jLib = null;
              if( jpr != null ) {
                  LibraryList libList = JProjectLibraries.getInstance(jpr).getProjectLibraryList();
                  if (libList != null) {
                      jLib = libList.findLibrary(javaLibs[i]);
                  }
              }
              if (jLib == null) {
                  // now check IDE shared libraries
                  jLib = JLibraryManager.findLibrary(javaLibs[i]);
              }
              if (jLib != null) {
                  URLPath classPath = jLib.getClassPath();
                  URL[] libUrls = classPath.getEntries();
                  for (int j = 0; j < libUrls.length; j++) {
                      urls.add(libUrls[j]);
                  }
              }
          }
      } else {
          // get library archive from library tld url
          URL tldURL =
              JSPTagUtils.getTaglibDescriptorURL(lib.getTldURL());
          // compute the taglib archive url from tldURL
          int tldIndex = tldURL.getPath().indexOf("!");
          // The archive is the part of the path before "!". For
          // "jar:file:/x/a.jar!/META-INF/t.tld", URL.getPath() is "file:/x/a.jar!/META-INF/t.tld",
          // which gives "file:/x/a.jar"; that is turned back into a jar URL for the archive root.
          // A TLD outside an archive adds nothing.
          URL tldArchiveURL = null;
          if (tldIndex > 0) {
              String archiveName = tldURL.getPath().substring(0, tldIndex);
              URL newURL = URLFactory.newURL(archiveName);
              tldArchiveURL = URLFactory.newJarURL(newURL, "");
          }
          if (tldArchiveURL != null) {
              urls.add(tldArchiveURL);
          }
      }

      URL[] urlArray = (URL[])urls.toArray(new URL[urls.size()]);

      // With a project, the project class loader is the parent; without one, URLClassLoader uses
      // the system class loader. A new loader is built on every call.
      if( jpr != null ) {
          JavaManager javaManager = JavaManager.getJavaManager(jpr);
          ClassLoader prjClassLoader = javaManager.getClassLoader();
          URLClassLoader classLoader = new URLClassLoader(urlArray,prjClassLoader);
          return classLoader;
      } else {
          URLClassLoader classLoader = new URLClassLoader(urlArray);
          return classLoader;
      }
    }


    /**
     * Synchronizes two versions of a library. The changes in the second are
     * applied to the first and returned in a collection of PropertyChange
     * instances.
     *
     * @param originalLib
     * @param newLib
     * @return List of Property changes
     */
    public static List syncPropeties(JspLibrary originalLib, JspLibrary newLib) {

        // Each differing property is recorded old-to-new before the original is overwritten, so
        // the PropertyChange holds the previous value. Name, URI and version are not synced.
        List changes = new ArrayList();

        if( areDifferent(originalLib.getPrefix(), newLib.getPrefix()) ) {
            changes.add( new PropertyChange( "prefix",
                                             originalLib.getPrefix(),
                                             newLib.getPrefix()));
            originalLib.setPrefix( newLib.getPrefix() );
        }

        if( areDifferent(originalLib.getLibraries(), newLib.getLibraries()) ) {
            changes.add( new PropertyChange( "libraries",
                                             originalLib.getLibraries(),
                                             newLib.getLibraries()));
            originalLib.setLibraries( newLib.getLibraries() );
        }

        // Read once so the same array is both recorded and applied.
        String[] customized = newLib.getCustomizedRunInEditorTagNames();
        // A runInEditor change always records the customized tag names as well, even when they are
        // equal. Otherwise the names are recorded only if the arrays differ element by element.
        if( originalLib.getRunInEditor() != newLib.getRunInEditor() ) {
            changes.add( new PropertyChange( "runInEditor",
                                             originalLib.getRunInEditor(),
                                             newLib.getRunInEditor()));
            originalLib.setRunInEditor( newLib.getRunInEditor() );
            changes.add( new PropertyChange( "customizedRunInEditorTags",
                                             originalLib.
                                             getCustomizedRunInEditorTagNames(),
                                             customized));
            originalLib.setCustomizedRunInEditorTagNames( customized );
        }
        else if(! Arrays.equals(originalLib.getCustomizedRunInEditorTagNames(),
                                customized))
        {
            changes.add( new PropertyChange( "customizedRunInEditorTags",
                                             originalLib.
                                             getCustomizedRunInEditorTagNames(),
                                             customized ));
            originalLib.setCustomizedRunInEditorTagNames( customized );
        }

        if( originalLib.getShowInPalette() != newLib.getShowInPalette() ) {
            changes.add( new PropertyChange( "showInPalette",
                                             originalLib.getShowInPalette(),
                                             newLib.getShowInPalette()));
            originalLib.setShowInPalette( newLib.getShowInPalette() );
        }

        return changes;
    }

    /**
     * Returns a <code>JLibrary</code> instance for the specified name and TLD
     * URL
     * @param libraryName
     * @param tldURL
     * @return JLibrary instance for the archive of the specified tldURL
     */
    public static JLibrary getJavaLibrary (String libraryName, String tldURL) {
        // compute the taglib archive url from tldURL
        URL tldLocation = JSPTagUtils.getTaglibDescriptorURL(tldURL);
        if (tldLocation == null) {
          return null;
        }
        // Only TLDs inside an archive have a Java library. A plain TLD path has no "!" and gives
        // null.
        int tldIndex = tldLocation.getPath().indexOf("!");
        if (tldIndex == -1) {
            return null;
        }
        String archiveName = tldLocation.getPath().substring(0, tldIndex);
        URL newURL = URLFactory.newURL(archiveName);
        URL tldArchiveURL = URLFactory.newJarURL(newURL, "");

        return getJavaLibrary(libraryName, tldArchiveURL, null, JLibraryManager.getUserLibraries());
    }

    public static JLibrary getJavaLibrary (String libraryName, String tldURL, Project project) {
        // compute the taglib archive url from tldURL
        URL tldLocation = JSPTagUtils.getTaglibDescriptorURL(tldURL);
        if (tldLocation == null) {
          return null;
        }
        int tldIndex = tldLocation.getPath().indexOf("!");
        if (tldIndex == -1) {
            return null;
        }
        String archiveName = tldLocation.getPath().substring(0, tldIndex);
        URL newURL = URLFactory.newURL(archiveName);
        URL tldArchiveURL = URLFactory.newJarURL(newURL, "");

        return getJavaLibrary(libraryName, tldArchiveURL, null, project);
    }

    public static JLibrary getJavaLibrary (String libraryName, URL tldArchiveURL, URLPath archivesPath,  JLibraryList libList) {
      // The library id is a file in the list's directory, named after the library with spaces
      // turned into underscores. "JSTL" gives "JSTL Tag Libraries" and
      // "JSTL_Tag_Libraries.library".
      String jlibName = libraryName + " Tag Libraries";
      String jLibDefName = jlibName.replace(' ', '_') + ".library";
      URL id = URLFactory.newURL(libList.getURL(), jLibDefName);
      JLibrary jlib = libList.findLibrary(id);
      if (jlib == null) {
          jlib = libList.addLibrary(jlibName, id);
          if (jlib != null) {
              jlib.setName(jlibName);
              URLPath path = new URLPath();
              // When archivesPath is given, it takes the place of tldArchiveURL on the class path.
              if (archivesPath == null) {
                path.add(tldArchiveURL);
              } else {
                path.add(archivesPath);
              }
              jlib.setClassPath(path);
              // New libraries are deployed by default and locked. An external one is saved at
              // once, and a failed save gives null.
              jlib.setDeployedByDefault(Boolean.TRUE);
              jlib.setLocked(true);
              if( jlib instanceof ExternalLibrary ) {
                  try {
                      ((ExternalLibrary)jlib).save();
                  }
                  catch (IOException ioExc) {
                      ioExc.printStackTrace();
                      return null;
                  }
              }
          }
      } else {
        // An existing library keeps its class path and gets the archive appended; it is not locked
        // again here.
        URLPath path = jlib.getClassPath();
        if (path == null) {
            path = new URLPath();
        }
        if (archivesPath == null) {
          path.add(tldArchiveURL);
        } else  {
          path.add(archivesPath);
        }
        jlib.setClassPath(path);
        jlib.setDeployedByDefault(Boolean.TRUE);
      }
      return jlib;
    }
    public static JLibrary getJavaLibrary (String libraryName, URL tldArchiveURL, URLPath archivesPath, Project project) {
      if( tldArchiveURL == null ) {
          return null;
      }
      String jlibName = libraryName + " Tag Libraries";
      if( project != null ) {
          JProjectLibraries prjLibs = JProjectLibraries.getInstance(project);
          // A project library named "<library> Tag Libraries" is reused and extended first.
          JLibrary jlib = prjLibs.resolveLibrary(jlibName);
          if (jlib != null) {
              URLPath path = jlib.getClassPath();
              if (archivesPath == null) {
                path.add(tldArchiveURL);
              } else {
                path.add(archivesPath);
              }
              jlib.setClassPath(path);
              jlib.setDeployedByDefault(Boolean.TRUE);
              return jlib;
          }

          // Otherwise a new one named after the web app, "<web app> <library> Tag Libraries", is
          // added. The result is null if it cannot be resolved after adding.
          String prjJlibName =
              J2eeSettings.getInstance(project).getJ2eeWebAppName() + " " +
              jlibName;
          prjLibs.addLibrary(prjJlibName);
          JLibrary prjJlib = prjLibs.resolveLibrary(prjJlibName);
          if (prjJlib != null) {
              URLPath path = new URLPath();
              if (archivesPath == null) {
                path.add(tldArchiveURL);
              } else  {
                path.add(archivesPath);
              }
            prjJlib.setClassPath(path);
            prjJlib.setDeployedByDefault(Boolean.TRUE);
            prjJlib.setLocked(true);
          }
          return prjJlib;
      }
      // Without a project, the user library list is used.
      return getJavaLibrary(libraryName, tldArchiveURL, archivesPath, JLibraryManager.getUserLibraries());
    }




    public static String getJavaLibraryName (String jspLibraryName, String tldURL, String classesURL,
                                             AddinLibraryList list) {
      String jlibName = jspLibraryName + " Tag Libraries";

      tldURL = convertMacros(tldURL);
      URL tldArchiveURL = JSPTagUtils.getTaglibDescriptorArchiveURL(tldURL);

      classesURL = convertMacros(classesURL);
      URL classes = URLFactory.newURL(classesURL);
      if (classes != null) {
        classes = URLFactory.newJarURL(classes,"");
      }


      // With a classes archive, the class path is the classes archive followed by the TLD archive;
      // otherwise it is just the TLD archive.
      URLPath archivesPath = (classes == null) ? null : new URLPath(new URL[] {classes, tldArchiveURL});


      URLPath clsPath = new URLPath();
      if (archivesPath == null) {
        clsPath.add(tldArchiveURL);
      } else  {
        clsPath.add(archivesPath);
      }
      JLibrary jLib = list.loadLibrary(jlibName, clsPath, null, null, Boolean.TRUE);
      if (jLib != null) {
        return jLib.getName();
      }
      // Falls back to the computed name when loading gives no library.
      return jlibName;
    }


    public static String convertMacros(String text) {
        Map macros = new HashMap();
        // IDE macros and oracle.home are supplied only while the IDE runs; otherwise the map is
        // empty. The oracle.home key pairs with the "@oracle.home@" marker written by
        // relativeToOracleHome.
        if (Ide.isRunning()) {
          macros = Ide.getMacros();
          macros.put("oracle.home", Ide.getOracleHomeDirectory());
        }
        // A null text stays null.
        if (text != null) {
            return filter.expandString(text, macros);
        }
        return text;
    }

    /**
     * Adds a library to the registry
     *
     * @param libraries
     * @param classURL
     * @param prefix
     * @param runInEditor
     * @see JspLibraryManager#addLibrary
     */
    public static void addLibrary(String tldURL,
                                  String uri,
                                  String name,
                                  String libraries,
                                  String classURL,
                                  String prefix,
                                  boolean runInEditor) {
        // Nothing happens unless tldURL, uri and name are all non-empty and the TLD exists and
        // parses.
        if (!(hasLength(tldURL) && hasLength(uri) && hasLength(name))) {
            return;
        }
        URL tldLocation = JSPTagUtils.getTaglibDescriptorURL(tldURL);
        if (tldLocation != null && URLFileSystem.exists(tldLocation)) {
            Taglib taglib = TldUtils.getTaglibModel(tldLocation);
            if (taglib != null) {
                // createLibrary never reuses a registered library. The given name then overrides
                // the one derived from the TLD.
                JspLibrary library = TldUtils.createLibrary(taglib, tldLocation);
                library.setName(name);
                if( hasLength(prefix) ) {
                    library.setPrefix(prefix);
                }
                library.setLibraries(libraries);
                library.setRunInEditor(runInEditor);
                JspLibraryManager mngr = JspLibraryManager.getInstance();
                // Registration is skipped when a library with the same URI and version exists, so
                // repeated calls add it once.
                if (mngr.getLibraryFromURI(library.getURI(), library.getVersion()) == null) {
                  mngr.addLibrary(library, true);
                }
            }
        }
    }



    static TldMetadataGrammar createGrammarMetadataProvider(String namespace, JspLibrary jspLibrary, Project project) {
        // Layers: TLD metadata at the bottom, annotations, if any, over it, and the grammar
        // provider around both. Without annotations, the TLD provider is used directly.
        MetadataProvider tldMetadata = new TldMetadataProvider(jspLibrary, null);
        MetadataProvider base = getAnnotationMetadataProvider(namespace, jspLibrary, tldMetadata);
        return new TldMetadataGrammar(jspLibrary, project, base);
    }

    static Grammar createGrammar (URL tldLocation, String uri, Taglib tagLib) {
      return TldGrammarFactory.createGrammar(tldLocation, uri, tagLib);
    }


    static Grammar createGrammar (JspLibrary jspLibrary) {
        String taglibURI = jspLibrary.getTldURL();
        // The stored TLD URL may hold macros, so it goes through stringToURL.
        URL tldLocation = stringToURL(taglibURI);
        return TldGrammarFactory.createGrammar (tldLocation, jspLibrary.getURI(), jspLibrary.getTaglibModel());
    }

    /**
     * Loads the schema grammar of a well known library whose namespace has a
     * known schema in the IDE.<p>
     * 
     * The grammar is taken from the schemas built from the known schema
     * location, or else from the schemas already held by the schema factory.<p>
     *
     * @return the schema for the library namespace, or null if none is found
     */
    static Grammar loadWellKnowGrammarFromSchema(JspLibrary library, Project project) {
        String namespace = library.getURI();
        URL schemaLocation = JspLibraryManager.getKnownLibrarySchema(namespace);
        // Only namespaces with a known schema location are served; others give null.
        if (schemaLocation != null) {
            OracleSchemaFactory schemaFactory = getTagLibSchemaFactory (project);
            try {
                // Schemas just built are searched first for the library namespace. When none
                // matches, the factory's existing schemas are searched. A build failure gives
                // null.
                OracleSchema[] builtSchemas = schemaFactory.buildSchemas(schemaLocation);
                for (int i = 0; i < builtSchemas.length; i++) {
                    String schemaNS = builtSchemas[i].getTargetNamespace();
                    if (namespace.equals(schemaNS)) {
                        return builtSchemas[i];
                    }
                }
                // We haven't created it --lets look for it.
                Iterator existingSchemas = schemaFactory.getOracleSchemas().iterator();
                while (existingSchemas.hasNext()) {
                    OracleSchema schema = (OracleSchema)existingSchemas.next();
                    if (namespace.equals(schema.getTargetNamespace())) {
                        return schema;
                    }  // end of if ()
                } // end of while ()
                return null;
            } catch (GrammarException grExc) {
                // schema could not be built; no grammar
            }
        }  // end of if ()
        return null;
    }

    /**
     * Loads the metadata of a tag library into the tag library metadata
     * provider.  Nothing is loaded if the tag library is null.<p>
     * 
     * @param jspLibrary      the jspLibrary to define metadata for (which should
     *                        reference a tag library)
     * @param provider the tag library metadata provider to store metadata into
     * @param tldLocation
     * @param taglib      the tag library element
     */
    public static void loadMetadataFromTld(JspLibrary jspLibrary, SimpleXmlMetadataProvider provider,
                                           URL tldLocation, Taglib taglib) {

        if (taglib != null) {
            loadTagLibMetadata(provider, tldLocation, jspLibrary, taglib);
        }

    }
    private static OracleSchemaFactory getTagLibSchemaFactory (Project project) {
        return LocalLibraryMetadataGrammarProvider.getProvider(project).getSchemaFactory();
    }

    private static MetadataProvider getAnnotationMetadataProvider (String namespace, JspLibrary jspLibrary,
        MetadataProvider base) {
        // Annotations known for the namespace win. Otherwise a ".annotations" file named after the
        // TLD, in the same directory, is loaded over base. Any failure leaves base as the result.
        MetadataProvider provider = getExtraAnnotationMetadataProvider(namespace, base);
        if (provider == null) {
        URL tldLocation = stringToURL(jspLibrary.getTldURL());
        if (tldLocation != null) {
            URL parent = URLFileSystem.getParent(tldLocation);
            String name = URLFileSystem.getName(tldLocation);
            try {
            URL annotationsLocation = new URL(parent, name + ".annotations");
            if (URLFileSystem.exists(annotationsLocation)) {
                try {
                    return MetadataUtils.loadStandaloneMetadataProvider(annotationsLocation, base);
                } catch (StandaloneMetadataFileException e) {
                    // Give up
                    e.printStackTrace();
                }
            }
            } catch (MalformedURLException wrongURL) {}
        }
        }
        if (provider==null) provider = base;
        return provider;
    }
    private static MetadataProvider getExtraAnnotationMetadataProvider (String namespace, MetadataProvider base) {
        // Returns null when the namespace has no known annotations file or the file fails to load.
        URL annotationsFile = JspLibraryManager.getKnownLibraryAnnotations(namespace);
        if (annotationsFile!=null) {
                    try {
                    return MetadataUtils.loadStandaloneMetadataProvider(annotationsFile, base);
                } catch (StandaloneMetadataFileException e) {
                    // Give up
                    e.printStackTrace();
                }
        }
        return null;
    }

    /**
     * Retrieves metadata from the tag library and stores them in the tag
     * library metadata provider.<p>
     * 
     * @param provider the tag library metadata provider to store metadata into
     * @param tldLocation
     * @param jspLibrary
     * @param tagLib   the tag library element
     */
    private static void loadTagLibMetadata(SimpleXmlMetadataProvider provider,
                                           URL tldLocation,
                                           JspLibrary jspLibrary, Taglib tagLib) {

        String namespace = jspLibrary.getURI();
        String version = tagLib.getTlibVersion();
        // The version needs only length, while description and icons must contain a non-whitespace
        // character.
        if (ModelUtil.hasLength(version)) {
            provider.setNamespaceMetadataItem(namespace, MetadataItemNames.VERSION, version);
        }

        String description = tagLib.getDescription();
        if (notEmpty(description)) {
            provider.setNamespaceMetadataItem(namespace, MetadataItemNames.GRAMMAR_DESCRIPTION, description);
         }

        String smallIcon = tagLib.getSmallIcon();
        if (notEmpty(smallIcon)) {
            provider.setNamespaceMetadataItem(namespace, MetadataItemNames.SMALL_ICON_URL, smallIcon);
        }

        String largeIcon = tagLib.getLargeIcon();
        if (notEmpty(largeIcon)) {
            provider.setNamespaceMetadataItem(namespace, MetadataItemNames.LARGE_ICON_URL, largeIcon);
        }


        // Iterate on each tag and tag file, and load the metadata for the corresponding element
        ElementList tags = tagLib.getTags();
        // Tags are loaded before tag files; loading a tag file also reads that tag file's model.
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            Tag tag = (Tag)tags.get(i);
            loadElementMetadata(provider, namespace, jspLibrary, tag);
        }

        ElementList tagFiles = tagLib.getTagFiles();
        int size1 = tagFiles.size();
        for (int i = 0; i < size1; i++) {
            TagFile tagFile = (TagFile)tagFiles.get(i);
            loadElementMetadata(provider, tldLocation, namespace, jspLibrary, tagFile);
        }
        // The listener list is always stored, and is empty when the TLD declares none.
        ElementList listeners = tagLib.getListeners();
        int size2 = listeners.size();
        List tagLibListeners = new ArrayList(size2);
        for (int i = 0; i < size2; i++) {
            Listener listener = (Listener)listeners.get(i);
            tagLibListeners.add(listener.getListenerClass());
        }
        provider.setNamespaceMetadataItem(namespace, MetadataItemNames.TAG_LIBRARY_LISTENERS, tagLibListeners);
        
        // functions and validators are not loaded
    }



    /**
     * Loads the metadata for a tag, and stores them in the tag library
     * metadata provider.<p>
     * 
     * @param provider the tag library metadata provider to store metadata into
     * @param namespace the namespace uri of the parent tag library
     * @param jspLibrary
     * @param tag      the tag element
     */
    private static void loadElementMetadata(SimpleXmlMetadataProvider provider,
                                            String namespace,
                                            JspLibrary jspLibrary,
                                            Tag tag) {
      String libraryName = jspLibrary.getName();
        // The MetadataProvider requires the element to have a localname,
        // so don't bother doing anything else without one
        String name = tag.getName();

        String displayName = tag.getDisplayName();
        String description = tag.getDescription();
        String tagClass = tag.getTagClass();
        String tagExtraInfoClass = tag.getTeiClass();
        String smallIcon = tag.getSmallIcon();
        String largeIcon = tag.getLargeIcon();
        String palettePage = libraryName;

        // A tag without a name contributes nothing, not even its attributes.
        if (name != null) {

            // Iterate over the attributes for this element and load the metadata
            ElementList attributes = tag.getAttributes();
            int size = attributes.size();
            for (int i = 0; i < size; i++) {
                Attribute attribute = (Attribute)attributes.get(i);
                loadAttributeMetadata(provider, namespace, name, attribute);
            }

            // Store the element metadata
            if (notEmpty(description)) {
                provider.setElementMetadataItem(namespace, name, MetadataItemNames.ELEMENT_LONG_DESCRIPTION, description);
            }

            if (notEmpty(displayName)) {
                provider.setElementMetadataItem(namespace, name, MetadataItemNames.ELEMENT_SHORT_DISPLAY_NAME, displayName);
            }

            if (ModelUtil.hasLength(tagClass)) {
                provider.setElementMetadataItem(namespace, name, MetadataItemNames.TAG_CLASS, tagClass);
            }
            if (ModelUtil.hasLength(tagExtraInfoClass)) {
                provider.setElementMetadataItem(namespace,
                                                name,
                                                MetadataItemNames.TAG_EXTRA_INFO_CLASS,
                                                tagExtraInfoClass);
            }
            if (notEmpty(smallIcon)) {
                provider.setElementMetadataItem(namespace, name, MetadataItemNames.SMALL_ICON_URL, smallIcon);
            }

            if (notEmpty(largeIcon)) {
                provider.setElementMetadataItem(namespace, name, MetadataItemNames.LARGE_ICON_URL, largeIcon);
            }

            // Each tag is marked visible explicitly.
            provider.setElementMetadataItem(namespace, name, XmlMetadataConstants.ELEMENT_HIDDEN, "false");

            String prefix = jspLibrary.getPrefix();
            // Help topic id example: prefix "c" and tag "forEach" give "f1_jspcforeach_html"; only
            // the tag name is lower-cased.
            String helpTopicID = "f1_jsp" + prefix + name.toLowerCase() + "_html";
            QualifiedName helpTopicItem = QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata", "helpTopic");
            provider.setElementMetadataItem(namespace, name, helpTopicItem, helpTopicID);

        }


    }

    // Load element metadata for a tag file element
    private static void loadElementMetadata(SimpleXmlMetadataProvider provider,
                                            URL tldLocation, String namespace,
                                            JspLibrary jspLibrary,
                                            TagFile tagFile) {


        String name = tagFile.getName();
        String displayName = tagFile.getDisplayName();
        String description = tagFile.getDescription();

        String smallIcon = null;
        String largeIcon = null;

        // Blank icon paths become null so they are not stored.
        Icon icon = tagFile.getIcon();
        if (icon != null) {
            smallIcon = icon.getSmallIcon();
            smallIcon = nullifyIfEmpty(smallIcon);
            largeIcon = icon.getLargeIcon();
            largeIcon = nullifyIfEmpty(largeIcon);
        }
        if (name != null) {
            // A tag file that fails to load drops the whole element, including its location.
            try {
                XmlModel tagFileModel = getTagFileXmlModel(tldLocation, tagFile.getPath());
                loadTagFileMetadata(provider, namespace, name, tagFileModel);
            } catch (GrammarException exc) {
                // tag file not usable; skip this element
                name = null;
            }
        }
        if (name != null) {
            // The location is stored as an external URL string.
            URL tagFileLocation = getTagFileURL(tldLocation, tagFile.getPath());
            String tagFileURI = tagFileLocation.toExternalForm();
            provider.setElementMetadataItem(namespace, name, MetadataItemNames.TAG_FILE_LOCATION, tagFileURI);
            if (notEmpty(description)) {
                provider.setElementMetadataItem(namespace, name, MetadataItemNames.ELEMENT_LONG_DESCRIPTION, description);
            }
            if (notEmpty(displayName)) {
                provider.setElementMetadataItem(namespace, name, MetadataItemNames.ELEMENT_SHORT_DISPLAY_NAME, displayName);
            }
            if (notEmpty(smallIcon)) {
                provider.setElementMetadataItem(namespace, name, MetadataItemNames.SMALL_ICON_URL, smallIcon);
            }
            if (notEmpty(largeIcon)) {
                provider.setElementMetadataItem(namespace, name, MetadataItemNames.LARGE_ICON_URL, largeIcon);
            }
            provider.setElementMetadataItem(namespace, name, XmlMetadataConstants.ELEMENT_HIDDEN , "false");
            String prefix = jspLibrary.getPrefix();
            String helpTopicID = "f1_jsp" + prefix + name.toLowerCase() + "_html";
            QualifiedName helpTopicItem = QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata", "helpTopic");
            provider.setElementMetadataItem(namespace, name, helpTopicItem, helpTopicID);
        }
    }


    /**
     * Loads the metadata for an attribute, and stores them in the tag library
     * metadata provider.<p>
     * 
     * @param provider the tag library metadata provider to store metadata into
     * @param namespace the namespace uri of the parent tag library
     * @param element  the name of the parent element
     * @param attribute the attribute to load metadata for
     */
    private static void loadAttributeMetadata(SimpleXmlMetadataProvider provider,
                                              String namespace, String element,
                                              Attribute attribute) {
        // The MetadataProvider requires the attribute to have a localname,
        // so don't bother doing anything else without one
        String name = attribute.getName();

        String description = attribute.getDescription();
        // rtexprvalue defaults to false when absent. Boolean.valueOf gives true only for "true" in
        // any case, so "yes" is stored as false.
        Boolean runTimeExpression = Boolean.FALSE;
        if (ModelUtil.hasLength(attribute.getRtexprvalue())) {
            runTimeExpression = Boolean.valueOf(attribute.getRtexprvalue());
        }

        // A missing type defaults to java.lang.String. Primitive names are stored as wrapper
        // names, so "int" becomes java.lang.Integer.
        String type = "java.lang.String";
        if (ModelUtil.hasLength(attribute.getType())) {
            type = attribute.getType();
        }
        // An attribute without a name is ignored.
        if (ModelUtil.hasLength(name)) {

            // Store the metadata
            if (notEmpty(description)) {
                provider.setAttributeMetadataItem(namespace, element, name, MetadataItemNames.ATTRIBUTE_LONG_DESCRIPTION,
                                                  description);
            }
            if (runTimeExpression != null) {
                provider.setAttributeMetadataItem(namespace, element, name, MetadataItemNames.RUN_TIME_EXPR,
                                                  runTimeExpression.toString());
            }
            if (notEmpty(type)) {
                provider.setAttributeMetadataItem(namespace, element, name, MetadataItemNames.TYPE, convertJavaType(type));
            }
        }
    }

    /**
     * Loads the metadata for an attribute from a tag file model, and stores them
     * in the tag library metadata provider.<p>
     * 
     * @param provider the tag library metadata provider to store metadata into
     * @param namespace the namespace uri of the parent tag library
     * @param element  the name of the parent element
     * @param tagFileModel the XmlModel to load metadata from
     */
    private static void loadTagFileMetadata(SimpleXmlMetadataProvider provider,
                                            String namespace, String element,
                                            XmlModel tagFileModel) {
        // The read lock is held for all DOM reads and is released in finally even if reading
        // fails.
        tagFileModel.acquireReadLock();
        try {
            // Visit each attribute directive element and gather metadata


            String attrElementName = "directive.attribute";
            String tagElementName = "directive.tag";
            String tmpNS = "http://java.sun.com/JSP/Page";
            // The JSP namespace is taken from the document, with the standard JSP page namespace
            // as the default.
            String jspNamespace = XmlDomUtils.getJspNamespace(tagFileModel.getDocument(), tmpNS );

            NodeList attributes = 
                tagFileModel.getDocument().getElementsByTagNameNS(jspNamespace, attrElementName);

            int size = attributes.getLength();
            for (int i = 0; i < size; i++) {
                Element attrEl = (Element)attributes.item(i);

                String name = ModelUtil.nullifyIfEmpty(attrEl.getAttributeNS(null, "name"));
                String description =
                    ModelUtil.nullifyIfEmpty(attrEl.getAttributeNS(null, "description"));
                String runTimeExpression =
                    ModelUtil.nullifyIfEmpty(attrEl.getAttributeNS(null, "rtexprvalue"));
                String type = ModelUtil.nullifyIfEmpty(attrEl.getAttributeNS(null, "type"));

                // NOTE: We can't handle a null localname, so discard that attribute completely

                if (name != null) {
                    if (notEmpty(description)) {
                        provider.setAttributeMetadataItem(namespace, element, name, MetadataItemNames.ATTRIBUTE_LONG_DESCRIPTION,
                                                          description);
                    }
                    // Unlike TLD attributes, a tag file's rtexprvalue is stored as written, and
                    // only when present.
                    if (runTimeExpression != null) {
                        provider.setAttributeMetadataItem(namespace, element, name, MetadataItemNames.RUN_TIME_EXPR,
                                                          runTimeExpression.toString());
                    }
                    if (notEmpty(type)) {
                        provider.setAttributeMetadataItem(namespace, element, name, MetadataItemNames.TYPE, convertJavaType(type));
                    }
                }
            }

        } finally {
            tagFileModel.releaseReadLock();
        }
    }

    private static boolean notEmpty(String data) {
        return nullifyIfEmpty(data) != null;
    }

    // Returns null for null, empty or whitespace-only strings
    private static String nullifyIfEmpty(String data) {
        data = ModelUtil.nullifyIfEmpty(data);
        if (data != null) {

            // The loop stops at the first non-whitespace character: "  \t" gives null, while " a"
            // is kept as it is.
            boolean nullify = true;
            int i = 0;
            for (int length = data.length(); nullify && i < length; i++) {
                nullify = Character.isWhitespace(data.charAt(i));
            }
            if (nullify) {
                data = null;
            }
        }
        return data;
    }

    /**
     * Maps primitive names to wrapper class names. Anything else, such as "java.util.Date" or
     * "int[]", passes through convertJavaType unchanged.
     */
    private static HashMap _sJavaTypeMap = new HashMap();

    static {
        _sJavaTypeMap.put("boolean", "java.lang.Boolean");
        _sJavaTypeMap.put("int", "java.lang.Integer");
        _sJavaTypeMap.put("short", "java.lang.Short");
        _sJavaTypeMap.put("long", "java.lang.Long");
        _sJavaTypeMap.put("byte", "java.lang.Byte");
        _sJavaTypeMap.put("char", "java.lang.Character");
        _sJavaTypeMap.put("double", "java.lang.Double");
        _sJavaTypeMap.put("float", "java.lang.Float");
    }

    private static String convertJavaType(String javaType) {
        String convertedType = (String) _sJavaTypeMap.get(javaType);
        return (convertedType == null) ? javaType : convertedType;
    }


    private static final StringMacroConverter filter = StringMacroConverter.getConverter(1);
}
