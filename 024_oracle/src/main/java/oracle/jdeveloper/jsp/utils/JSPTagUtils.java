package oracle.jdeveloper.jsp.utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.log.LogManager;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.ide.xml.XMLUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.jsp.tags.insight.WebTag;
import oracle.jdeveloper.jsp.tags.insight.WebTags;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdeveloper.xml.j2ee.war.JspConfig;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.DocumentInfo;
import oracle.jdevimpl.webapp.model.content.DocumentInfoManager;
import oracle.jdevimpl.webapp.model.content.Location;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.util.DocumentUtil;
import oracle.jdevimpl.webapp.util.WebAppUtils;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Utility class for various jsp and tag methods. These methods in this class
 * allows for accessing the JspLibraryManager, formatting XML strings, etc.
 */
public final class JSPTagUtils {
    
    
    /**
     *  Creates a new JSPTagUtils object.
     */
    private JSPTagUtils() {
        
    }

    /**
     * Get the WEB-INF directory for this project.
     */
    public static final URL getWebInfURL(Project project) {
        // WEB-INF sits directly under the project's HTML root directory.
        return URLFactory.newDirURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(),
            "WEB-INF");
    }

    /**
     * Get the WEB-INF/lib directory for this project.
     */
    public static final URL getWebInfLibURL(Project project) {
        return URLFactory.newDirURL(getWebInfURL(project), "lib");
    }

    /**
     * Get JspLibrary for this libraryName from the system taglib.
     */
    public static final JspLibrary getJspLibrary(String libraryName) {
        return JspLibraryManager.getInstance().getLibrary(libraryName);
    }

    /**
     * Get JspLibrary for this libraryName. First attempt a lookup in the
     * Project and then fall back to JspLibraryManager.
     */
    public static final JspLibrary getJspLibrary(String libraryName, Project project) {
        //first get library from project
        LocalJspLibraryManager prjMngr = LocalJspLibraryManager.getManager(project);
        Iterator allPrjLibs = prjMngr.getAllLibraries().iterator();
        JspLibrary prjLib;
        while (allPrjLibs.hasNext()) {
            prjLib = (JspLibrary)allPrjLibs.next();
            // Names match exactly and case-sensitively. A project library shadows a system library
            // with the same name.
            if (prjLib.getName().equals(libraryName)) {
                return prjLib;
            }
        }
        //fall back to system taglib
        return getJspLibrary(libraryName);
    }

    /**
     * Get JSPLibrary by searching for supplied URI from the system taglib.
     */
    public static final JspLibrary getJspLibraryByURI(String uri) {
        return JspLibraryManager.getInstance().getLibraryFromURI(uri);
    }

    /**
     * Get JSPLibrary by searching for supplied URI within the given project.
     */
    public static final JspLibrary getJspLibraryByURI(String uri, Project project) {
        return TldUtils.findLibraryFromURI(uri, project);
    }

    /**
     * Get the first JspLibrary that contains the specified prefix.
     */
    public static final JspLibrary getJspLibraryByPrefix(String prefix, Context context) {
        //first get library from project
        Project jpr = context.getProject();
        // Without a project, only the system taglib is searched. Otherwise the first project
        // library with the prefix wins.
        if (jpr != null) {
            LocalJspLibraryManager prjMngr = LocalJspLibraryManager.getManager(jpr);
            Iterator allPrjLibs = prjMngr.getAllLibraries().iterator();
            JspLibrary prjLib;
            while (allPrjLibs.hasNext()) {
                prjLib = (JspLibrary)allPrjLibs.next();
                if (prjLib.getPrefix().equals(prefix)) {
                    return prjLib;
                }
            }
        }
        //fall back to system taglib
        return JspLibraryManager.getInstance().getFirstLibraryFromPrefix(prefix);
    }

    /**
     * Get the names of all of the tags in a JspLibrary.
     * 
     * @param jspLibrary The JspLibrary being processed.
     * @return An Iterator of String representing the tag names.
     */
    public static Iterator getTagsInLibrary(JspLibrary jspLibrary) {
        return _getTagsInLibrary(jspLibrary).iterator();
    }

    /**
     * Get the names of all of the tags in a JspLibrary.
     * 
     * @param jspLibrary The JspLibrary being processed.
     * @return An ArrayList of String representing the tag names.
     */
    private static ArrayList _getTagsInLibrary(JspLibrary jspLibrary) {
        ArrayList tagList = new ArrayList();
        Taglib taglibModel = jspLibrary.getTaglibModel();
        if (taglibModel != null) {
            ElementList /*<Tag>*/ tags = taglibModel.getTags();
            int size = tags.size();
            for (int i = 0; i < size; i++) {
                Tag tag = (Tag)tags.get(i);
                tagList.add(tag.getName());
            }
        }
        // Tag names are sorted without regard to case. A library without a taglib model gives an
        // empty list.
        Collections.sort(tagList,String.CASE_INSENSITIVE_ORDER);
        return tagList;
    }

    /**
     * Comparator class for JSPLibrary. Compare based on short label, then on
     * the TLD location unless the location is ignored.
     */
    public static class JspLibraryComparator implements Comparator {
        
        private final boolean _mIgnoreLocation;
        
        public JspLibraryComparator() {
            this(false);
        }
        
        public JspLibraryComparator(boolean ignoreLocation) {
            _mIgnoreLocation = ignoreLocation;
        }
        
        public int compare(Object o1, Object o2) {
            JspLibrary lib1 = (JspLibrary)o1;
            String s1 = lib1.getShortLabel();
            JspLibrary lib2 = (JspLibrary)o2;
            String s2 = lib2.getShortLabel();
            // Libraries with equal short labels, ignoring case, are ordered by TLD URL unless
            // location is ignored. With location ignored, they compare as equal.
            int rv = String.CASE_INSENSITIVE_ORDER.compare(s1,s2);
            if (!_mIgnoreLocation && rv == 0)
                return String.CASE_INSENSITIVE_ORDER.compare(lib1.getTldURL(),lib2.getTldURL());
            else
                return rv;
        }
    }

    /**
     * Get the URL of the tld file given any form of its URL.
     */
    public static URL getTaglibDescriptorURL(String tldURL) {
        try {
            //  Make sure we return the TLD url
            int exclamation = tldURL.lastIndexOf("!");
            // A '!' at index 0 does not count as an archive separator.
            if (exclamation > 0) {
                String archiveFile = tldURL.substring(0, exclamation);
                // The archive part is everything before the last '!', and the entry name skips
                // both the '!' and the separator after it. For example, "C:/x.jar!/META-INF/a.tld"
                // gives the archive "C:/x.jar" and the entry "META-INF/a.tld". Backslashes in the
                // entry are turned into '/'.
                String filename = tldURL.substring(exclamation + 2);
                return URLFactory.newJarURL(new File(archiveFile), 
                    filename.replace('\\', '/'));
            }
            else if (tldURL.startsWith("file:")) {
                // This strips the 5-character "file:" scheme. For example, "file:/a/b.tld" becomes
                // "/a/b.tld".
                tldURL = tldURL.substring(5);
            }

            File newTLDFile = new File(tldURL);

            return URLFactory.newFileURL(newTLDFile);
        }
        catch (Exception ex) {

            // Any failure is logged and null is returned, so every caller must allow for a null
            // URL.
            LogManager.getIdeLogWindow().getPage().log("Could not locate the following Tag Library Descriptor -" + tldURL + "\n");
        }

        return null;
    }

    /**
     * Get the InputStream for the tld given its  URL (any valid form).
     */
    public static InputStream getLibraryInputStream(String tldURL) {
        URL url = getTaglibDescriptorURL(tldURL);
        InputStream in = null;

        try {
            // When no URL could be built, null is returned instead of a stream. The caller owns
            // and closes any stream returned.
            if (null != url) {
                in = url.openStream();
            }
        }
        catch (Exception ex) {
            LogManager.getIdeLogWindow().getPage().log("Could not locate the following Tag Library Descriptor -" + 
                tldURL + "\n");
        }
        return in;
    }

    /**
     * Return the URL of the archive (Jar file, emz file, etc) if the given URL
     * refers to an entry in an archive.
     */
    public static URL getTaglibDescriptorArchiveURL(String tldURL) {
        URL tldLocation = getTaglibDescriptorURL(tldURL);
        if (tldLocation == null) {
            return null;
        }

        // The archive is the part of the URL path before the first '!'. A plain file URL yields
        // null.
        int tldIndex = tldLocation.getPath().indexOf("!");
        if (tldIndex > 0) {
            String archiveName = tldLocation.getPath().substring(0, tldIndex);
            return URLFactory.newURL(archiveName);
        }
        else {
            return null;
        }
    }

    /**
     * Updates a project with the specified tag library.
     * 
     * @param jspLib  The tag library being added.
     * @param project The project in which the tag library is being added.
     */
    public static final void updateProjectWithTagLibrary(JspLibrary jspLib, 
                                                         Project project) {
        JSPTagUtils.updateProjectWithTagLibraries(new JspLibrary[] { jspLib }, 
                                                  project);
    }

    /**
     * Updates the project with the specified tag libraries.
     * 
     * @param jspLibs The tag libraries being added.
     * @param project The project in which the tag libraries are being added.
     */
    public static final void updateProjectWithTagLibraries(JspLibrary[] jspLibs, Project project) {
        // Ascertain whether these libraries are stored in the system
        // libraries. If so, and the project does not have them yet, add them
        // to the library manager belonging to the project.
        JspLibraryManager libManager = JspLibraryManager.getInstance();
        LocalJspLibraryManager prjLibManager = 
                LocalJspLibraryManager.getManager(project);

        ArrayList /*<JspLibrary>*/ libsToAdd = new ArrayList();
        for (int i = 0; i < jspLibs.length; i++) {
            // Only libraries known to the system manager and not yet in the project are added. Any
            // others are skipped without notice.
            if(libManager.containsLibrary(jspLibs[i]) &&
               !prjLibManager.getAllLibraries().contains(jspLibs[i])) {
                libsToAdd.add(jspLibs[i]);
            }
        }

        // An empty batch never reaches the project manager.
        if (!libsToAdd.isEmpty()) {
            prjLibManager.addNewLibraries((JspLibrary[])libsToAdd.toArray(new JspLibrary[libsToAdd.size()]));
        }
    }

    /**
     * Make sure that the current TLD is in the WEB-INF directory, and add a
     * tag library definition to web.xml.
     */
    public static final void addTld(JspLibrary jspLib, Project prj) {
        try {
            String tld = TldUtils.convertMacros(jspLib.getTldURL());
            URL tldURL = getTaglibDescriptorURL(tld);
            // Only an archive entry at exactly META-INF/taglib.tld takes the taglib path. Any
            // other TLD, in an archive or not, is handled below.
            int tldIndex = tldURL.getPath().indexOf("!/META-INF/taglib.tld");
            boolean isTaglibTld = tldIndex > 0;

            int archiveIndex = tldURL.getPath().indexOf("!");
            boolean isInsideArchive = archiveIndex > 0;

            if (isTaglibTld) {
                _handleTaglibTld(jspLib, prj);
            }
            else {
                TaglibNode taglibNode = TaglibNode.findOrCreateIn(prj, 
                                                                  tldURL, 
                                                                  false, 
                                                                  false);
                Taglib taglib = jspLib.getTaglibModel();
                String descriptorVersion = taglibNode.getDescriptorVersion();

                //  JSP 1.1 taglibs must have names explicitly in web.xml.
                boolean isPost11 = 
                    descriptorVersion == null || !descriptorVersion.equals("http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd");
                if (isPost11 && taglib.getUri() != null && 
                    isInsideArchive && taglib.getUri().equals(jspLib.getURI())) {
                    _handleImplicitTaglib(jspLib, prj);
                }
                else {
                    _handleExplicitTaglib(jspLib, prj);
                }
            }
        }
        catch (Exception ex) {
            // A TLD that cannot be resolved makes the URL null above, so the failure ends here as
            // a "not found" log line.
            LogManager.getIdeLogWindow().getPage().log(TldUtils.convertMacros(jspLib.getTldURL()) + " not found!");
        }

    }

    /**
     * Remove the specified and registered tag library from web.xml.
     *
     * @param context
     * @param libraryName
     *
     * @return false if context is null or project is null.
     */
    public static boolean unregisterTagLibrary(Context context, String libraryName) {
        if (context != null) {
            Project project = context.getProject();
            if (project != null) {

                WebAppNode node = WebAppNode.findInElement(project);
                
                JspLibrary lib = null;

                try {
                    WebApp webApp = node.getWebApp();
                    lib = JSPTagUtils.getJspLibrary(libraryName, project);

                    if (lib != null) {
                        String uri = lib.getURI();

                        if (uri != null) {
                            webApp.removeTaglib(uri);
                            node.commit();
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // This returns true whenever a project exists, even if no entry was removed or an
                // exception was printed.
                return true;
            } else {
                return false;
            }  
        } else {
            return false;
        }
    }

    /**
     *  Copy the archive holding META-INF/taglib.tld to WEB-INF/lib if it is
     *  newer, and add an entry for it to web.xml.
     */
    private static void _handleTaglibTld(JspLibrary lib, Project project) throws IOException {
        String tld = TldUtils.convertMacros(lib.getTldURL());
        URL tldURL = getTaglibDescriptorURL(tld);
        int tldIndex = tldURL.getPath().indexOf("!/META-INF/taglib.tld");
        boolean isTaglibTld = tldIndex > 0;

        if (isTaglibTld) {
            String archiveName = tldURL.getPath().substring(0, tldIndex);
            URL archive = URLFactory.newURL(archiveName);
            URL newLoc = URLFactory.newURL(getWebInfLibURL(project), URLFileSystem.getFileName(archive));
            long ts1 = URLFileSystem.lastModified(archive);
            long ts2 = URLFileSystem.lastModified(newLoc);
            
            // The archive is copied only when it is newer than the copy in WEB-INF/lib. The
            // web.xml entry is always added; a duplicate entry is filtered out by addTagLibMap.
            if (ts1 > ts2) {
                URLFileSystem.copy(archive, newLoc);
            }
            String location = "/WEB-INF/lib/" + 
                              URLFileSystem.getFileName(archive);
            addTaglibDefinitionToProject(lib, project, location);
        }
    }

    /**
     *  If the taglib descriptor is inside an archive, make sure an up to date
     *  copy of the archive is in WEB-INF/lib.
     */
    private static void _handleImplicitTaglib(JspLibrary lib, Project project) throws IOException {
        String tld = TldUtils.convertMacros(lib.getTldURL());
        URL tldURL = getTaglibDescriptorURL(tld);
        int tldIndex = tldURL.getPath().indexOf("!");
        if (tldIndex > 0) {
            String archiveName = tldURL.getPath().substring(0, tldIndex);
            URL archive = URLFactory.newURL(archiveName);
            URL newLoc = URLFactory.newURL(getWebInfLibURL(project), URLFileSystem.getFileName(archive));
            long ts1 = URLFileSystem.lastModified(archive);
            long ts2 = URLFileSystem.lastModified(newLoc);
            if (ts1 > ts2) {
                URLFileSystem.copy(archive, newLoc);
            }
        }
    }
    
    private static void _handleExplicitTaglib(JspLibrary lib, Project project) throws IOException {
        // Make sure the tld is in WEB-INF
        String tld = TldUtils.convertMacros(lib.getTldURL());
        URL tldURL = getTaglibDescriptorURL(tld);
        URL webInfWithTld = URLFactory.newURL(getWebInfURL(project), URLFileSystem.getFileName(tldURL));
        
        long ts1 = URLFileSystem.lastModified(tldURL);
        long ts2 = URLFileSystem.lastModified(webInfWithTld);
        
        // The TLD is copied only when the source is newer than the copy in WEB-INF.
        if (ts1 > ts2) {
            URLFileSystem.copy(tldURL, webInfWithTld);
        }
        
        // The location is relative to the web app root and matches the file copied into WEB-INF
        // above. A duplicate entry is filtered out by addTagLibMap.
        String location = "/WEB-INF/" + URLFileSystem.getFileName(tldURL);
        addTaglibDefinitionToProject(lib, project, location);
    }

    /**
     * Adds an archive (a jar or zip file) to the project.
     * 
     * @param jspLib The JspLibrary being added.
     * @param prj The project the JspLibrary is being added to.
     */
    public static void addArchive(JspLibrary jspLib, Project prj) {
        JSPTagUtils.updateProjectWithTagLibrary(jspLib, prj);
    }
    
    /**
     * Adds an archive (a jar or zip file) to the project.
     * 
     * @param jspLib The JspLibrary being added.
     * @param prj The project the JspLibrary is being added to.
     */
    public static void addArchive(JspLibrary jspLib, URL _url, Project prj) {
        JSPTagUtils.updateProjectWithTagLibrary(jspLib, prj);
    }

    /** 
     * Add a taglib definition to the active project.
     */
    public static void addTaglibDefinitionToActiveProject(String uri, String archiveLocation) {
        try {
            Project activeProject = Ide.getActiveProject();
            // Without an active project or an existing web.xml, nothing is written, and web.xml is
            // not created here.
            if (activeProject == null) {
                return;
            }

            WebAppNode node = WebAppNode.findInElement(activeProject);
            if (node == null) {
                return;
            }

            addTagLibMap(activeProject, node, uri, archiveLocation);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Add a taglib definition to the web.xml file.
     * 
     * @param lib The JspLibrary being added.
     * @param prj The project in which the library is being added.
     * @param relativePath The location of the taglib within the web application.
     */
    private static void addTaglibDefinitionToProject(JspLibrary lib, Project prj, String relativePath) {
        // The node may be null. In that case addTagLibMap creates web.xml and saves it.
        addTagLibMap(prj, WebAppNode.findInElement(prj), lib.getURI(), relativePath);
    }

    /**
     * Adds a jsp tag library to web.xml. If no webAppNode is specified and the 
     * web.xml was created, then the method will also save the web.xml.
     * 
     * @param prj The project in which the library is being added.
     * @param webAppNode The node containing the WebApp to be updated.
     * @param taglibUri the URI of the taglib; used as the value of the taglib-uri entry in the 
     * web-app document.
     * @param taglibLocation the location of the taglib, used to locate the taglib descriptor.
     */
    public static void addTagLibMap(Project prj, WebAppNode webAppNode, String taglibUri, String taglibLocation) {
        try {
            boolean saveWebXml = false;
            // Only a node found or created here is saved at the end. When the caller passes a
            // node, it is only committed, and saving stays with the caller.
            if (webAppNode == null) {
                webAppNode = WebAppNode.findOrCreateIn(prj);
                saveWebXml = true;
            }  
            if (webAppNode == null)
                return;
            
            WebApp webApp = webAppNode.getWebApp();
            int webAppVersion = WebAppUtils.getWebAppVersion(prj);
            // Below 516, taglib entries go directly under web-app. Otherwise they go under
            // jsp-config, which is created first if it does not exist.
            if (webAppVersion < 516) {
                ElementList /*<Taglib>*/ tagLibs = webApp.getTaglibs();
                // An entry is skipped only when both the URI and the location already match. The
                // same URI with a different location adds a second entry.
                boolean alreadyDefinedInProject = alreadyDefined(tagLibs, taglibUri, taglibLocation);
                if (!alreadyDefinedInProject) {
                    webApp.addTaglib(taglibUri, taglibLocation);
                    webAppNode.commit();
                }     
            }
            else {
                //  Use new location to declare a taglib.
                JspConfig jspConfig = webApp.getJspConfig();
                if (jspConfig == null) {
                    jspConfig = webApp.createJspConfig();
                    webApp.setJspConfig(jspConfig);
                }

                ElementList /*<oracle.jdeveloper.xml.j2ee.war.Taglib>*/ tagLibs = jspConfig.getTaglibs();
                boolean alreadyDefinedInProject = alreadyDefined(tagLibs, taglibUri, taglibLocation);
                if (!alreadyDefinedInProject) {
                    oracle.jdeveloper.xml.j2ee.war.Taglib taglib = jspConfig.createTaglib();
                    taglib.setTaglibUri(taglibUri);
                    taglib.setTaglibLocation(taglibLocation);

                    tagLibs.add(taglib);
                    webAppNode.commit();
                }
            }

            if (saveWebXml) {
                webAppNode.save();
            }
        }
        catch (IOException ioExcpetion) {
            LogManager.getIdeLogWindow().getPage().log("Could not add taglib " + taglibUri + " to web.xml: " + ioExcpetion.getMessage() + "\n");
        }    
    }

    /**
     *  Removes the first taglib with the given URI from web.xml, looking in
     *  jsp-config when the web-app has no taglib list.
     */
    public static void removeTagLibMap(WebAppNode webAppNode, String taglibUri) {
        try { 
            WebApp webApp = webAppNode.getWebApp();
            ElementList tagLibs = webApp.getTaglibs();              
            // The jsp-config list is used only when the web-app has no taglib list at all, not
            // when that list is empty.
            if (tagLibs == null) {
                JspConfig jspConfig = webApp.getJspConfig();
                if (jspConfig != null) {
                    tagLibs = jspConfig.getTaglibs();
                }
            }

            if (tagLibs != null) {
                int numTaglibs = tagLibs.size();
                for (int i = 0; i < numTaglibs; i++) {
                    oracle.jdeveloper.xml.j2ee.war.Taglib taglib = (oracle.jdeveloper.xml.j2ee.war.Taglib) tagLibs.get(i);
                    if (ModelUtil.areEqual(taglib.getTaglibUri(), taglibUri)) {
                        // Only the first entry with a matching URI is removed. The change is
                        // committed once, and the method returns.
                        tagLibs.remove(i);
                        webAppNode.commit();
                        return;
                    }
                }        
            }
        }
        catch (IOException ioExcpetion) {
            //Don't do anything
        }       
    }

    /** 
     * Checks if tag library is already defined in the web.xml file.
     * 
     * @param tagLibs The array of tag libraries specified in the web.xml.
     * @param taglibUri The URI for the file being added.
     * @param taglibLocation The location of the tag library being added.
     * @return true if the specified library is defined in the web.xml.
     */
    private static boolean alreadyDefined(ElementList tagLibs, String taglibUri, String taglibLocation) {
        // tagLibs must not be null.
        int numTaglibs = tagLibs.size();
        for (int i = 0; i < numTaglibs; i++) {
            oracle.jdeveloper.xml.j2ee.war.Taglib taglib = (oracle.jdeveloper.xml.j2ee.war.Taglib) tagLibs.get(i);
            if (ModelUtil.areEqual(taglib.getTaglibLocation(), taglibLocation) && ModelUtil.areEqual(taglib.getTaglibUri(), taglibUri))
                return true;
        }
        return false;
    }

    /**
     * Get the JSP taglib directive for the first library with the given prefix.
     * 
     * @param prefix The prefix of the taglib. 
     * @return The taglib directive, or an empty string if no library matches.
     */
    public static final String getTaglib(String prefix) {
        JspLibraryManager manager = JspLibraryManager.getInstance();
        //get JspLibrary from JspLibraryManager
        JspLibrary jspLib = manager.getFirstLibraryFromPrefix(prefix);
        if (jspLib != null) {
            // The directive uses the matched library's own URI and prefix.
            return "<%@ taglib uri=\"" + jspLib.getURI() + "\" prefix=\"" + jspLib.getPrefix() + "\"%>";
        }
        return "";
    }

    /**
     * Inserts both a tag and its respective tag library (JspLibrary).
     * 
     * @param tag The tag being inserted.
     * @param taglib The tag library being inserted.
     */
    public static void insertTagAndTaglib(String tag, String taglib) {
        //insert tag
        JSPTagUtils.insertTag(tag);
        // The tag is inserted before the taglib directive.
        JSPTagUtils.insertTaglib(taglib);
    }

    /**
     * Inserts a tag into the CodeEditor.
     * 
     * @param tag The tag being inserted into the editor.
     */
    public static void insertTag(String tag) {
        try {
            //insert tag in code editor
            CodeEditor  ce = getCodeEditor();
            if (ce != null) {
                // The tag replaces the current selection and is followed by a newline. Focus then
                // goes back to the editor pane.
                ce.replaceSelection(tag + "\n");
                ce.getFocusedEditorPane().requestFocus();
            }  else {
                new Exception("insert tag method body commented out").printStackTrace();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inserts a tag library into a node on the project. 
     * 
     * @param uri The uri for the tag library being added.
     * @param prefix The prefix string for the tag library.
     * @param node The node on the project that should receive the tag library.
     */
    public static final void insertTaglib(String uri, String prefix, Node node)
    {
        String taglibStr = "<%@ taglib uri=\"" + uri + "\" prefix=\"" + prefix + "\"%>";
        insertTaglib(taglibStr, node);
    }

    /**
     * Inserts a tag library into the CodeEditor.
     * 
     * @param uri The uri for the tag library being added.
     * @param prefix The prefix string for the tag library.
     */
    public static final void insertTaglib(String uri, String prefix) {
        CodeEditor ce = null;
        ce = getCodeEditor();
        if (ce != null) {
            String taglibStr = "<%@ taglib uri=\"" + uri + "\" prefix=\"" + prefix + "\"%>";
            insertTaglib(taglibStr);
        } else {
            new Exception("insert taglib method body commented out").printStackTrace();
        }  
    }

    /**
     * Inserts a tag library into a node on the project. 
     * 
     * @param taglib The tag library being inserted.
     * @param node The node on the project that should receive the tag library.
     */
    public static final void insertTaglib(String taglib, Node node) {
        new Exception("insertTaglib method body commented out").printStackTrace();
    }

    /**
     * Inserts a tag library into the CodeEditor.
     * 
     * @param taglib The tag library being inserted.
     */
    public static final void insertTaglib(String taglib) {
        new Exception("insertTaglib method body commented out").printStackTrace();
    }

    /**
     * Inserts a JspLibrary into the CodeEditor.
     * 
     * @param jspLib The tag library being inserted.
     */
    public static void insertTaglib(JspLibrary jspLib) {

        // The directive is inserted before the project is updated. A failure while adding the TLD
        // or archive is logged and leaves the directive in place.
        insertTaglib(jspLib.getURI(), 
                     jspLib.getPrefix());
        //update the project with tld if necessary
        try {        
            Project prj = Ide.getActiveProject();
            JSPTagUtils.addTld(jspLib, prj);
            JSPTagUtils.addArchive(jspLib, prj);
        } catch (Exception ex) {
            LogManager.getIdeLogWindow().getPage().log(TldUtils.convertMacros(jspLib.getTldURL()) + " not found!");
        }
    }

    /**
     * Inserts a tag at a line position into a node on the project. The position is the actual character position, not the line position.
     * 
     * @param tag The tag being inserted.
     * @param position The position in the node to insert the new tag.
     * @param node The node on the project.
     */
    public static void insertAtPosition(String tag, int position, Node node) {
        TextNode textNode = (TextNode)node;      
        int length = tag.length();
        // An empty tag makes no edit. The insert is wrapped in a single begin/end edit.
        if (length > 0) {
            TextBuffer buffer = textNode.acquireTextBuffer();
            try {
                buffer.beginEdit();
                try {
                    buffer.insert(position, tag.toCharArray());
                } finally {
                    buffer.endEdit();
                }
            } finally {
                textNode.releaseTextBuffer();
            }
        }
    }

    /**
     * Inserts a tag at a line position into the CodeEditor. The position is the actual character position, not the line position.
     * 
     * @param str The tag being inserted.
     * @param position The position in the editor to insert the new tag.
     */
    public static void insertAtPosition(String str, int position) {
        CodeEditor ce = null;
        ce = getCodeEditor();
        if (ce != null) {
            // After insertion the caret moves one line below where it was, or two lines when it
            // was on line 0. For example, line 5 goes to 6 and line 0 goes to 2.
            int oldline = ce.getCaretLine();
            if (oldline == 0) {
                oldline = (oldline ) + 2;
            } else {
                oldline = (oldline ) + 1;
            }
            
            ce.setCaretPosition(position);
            ce.replaceSelection(str);            
            ce.gotoLine(oldline,0,false);
        } else {
            EditorManager editorManager = EditorManager.getEditorManager();
            Editor currentEditor = editorManager.getCurrentEditor(); 
            if ((Object)currentEditor instanceof WebAppEditor) {
                WebAppEditor webAppEditor = (WebAppEditor)(Object)currentEditor;
                WebDocumentUtil util = new WebDocumentUtil(webAppEditor.getContext());
                ODocument doc = util.getDocument();
                // The string is parsed under a throwaway EM element so its first child can be
                // taken as the node to insert.
                ONode divNode = doc.createNode("http://www.w3.org/TR/html4/loose.dtd",HtmlMetadataKeys.EM_EL_NAME);
                try {
                    DocumentUtil.parse(webAppEditor.getContext(),doc,divNode,str);
                    if (divNode.getChildCount() > 0) {
                        ONode node = divNode.getChildAt(0);
                        WebTags tag = util.getWebTags();
                        Iterator iter = tag.getAllTags().iterator();
                        while(iter.hasNext()) {
                            WebTag t = (WebTag)iter.next();
                            int end = 0;
                            Location startLoc =t.getONode().getStartLocation();
                            if (startLoc != null) {
                                end = startLoc.getEndOffset();
                            }
                            // This matches the tag whose start tag ends exactly at the insertion
                            // offset, so the new node lands right after that start tag.
                            if (end == position) {
                                try {
                                    // In XML-syntax JSP the node is inserted at child index 1.
                                    // Otherwise it becomes the first child, or the next sibling
                                    // when the matched node cannot have children.
                                    if (webAppEditor.getContext().getNode() != null && 
                                    webAppEditor.getContext().getNode() instanceof JspSourceNode && 
                                    ((JspSourceNode)webAppEditor.getContext().getNode()).isXml(webAppEditor.getXmlContext())) {
                                        doc.beginEdit("Inserting at position");
                                        t.getONode().insertChildAt(node, 1);
                                    } else {
                                        ONode parent = t.getONode();
                                        doc.beginEdit("Inserting at position");
                                        if (parent.mayHaveChildren()) {
                                            parent.insertChildAt(node,0);
                                        } else {
                                            ONode newParent = parent.getParent();
                                            int index = newParent.indexOf(parent);
                                            newParent.insertChildAt(node,index + 1);
                                        }  
                                    }  
                                } catch (Exception docEx) {
                                    docEx.printStackTrace();
                                } finally {
                                    // This runs even when the insertion throws. It closes the edit
                                    // opened above, so the document is not left in edit mode.
                                    doc.endEdit();
                                }
                            }
                        }
                        // The method returns after the first parse that yields a child, whether or
                        // not any tag matched the position. Only the first parsed child is
                        // inserted.
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Gets the Editor if it is a CodeEditor. Return null if it is not.
     * 
     * @return The CodeEditor.
     */
    private static CodeEditor getCodeEditor() {
        EditorManager editorManager = EditorManager.getEditorManager();
        Editor editor = editorManager.getCurrentEditor();
        if (editor != null && editor instanceof CodeEditor) 
        {
            Context context = editor.getContext();
            try 
            {
                DocumentInfoManager docInfoManager = DocumentInfoManager.getDocumentInfoManager();
                DocumentInfo documentInfo = docInfoManager.getDocumentInfo(context);
                ODocument doc = documentInfo.getDocument();
                // While a document edit is open, no CodeEditor is returned, so callers do not
                // write into the buffer at the same time.
                if (doc.isEditOpen()) { 
                    return null; //there is an edit mode computation going on. 
                } 
            } catch (Exception ex) {
                // If the document info cannot be read, the editor is still treated as a plain code
                // editor.
                return (CodeEditor)editor;
            }
            return (CodeEditor)editor;
        }
        return null;

    }

    /**
     * Formats the specified String as an XML document.
     * 
     * @param xml The string being formatted.
     * @return The formatted XML string.
     */ 
    public static final String formatXMLString(String xml) {

        // Every '*' is encoded as "*1" and every '&' as "*0" before parsing, and both are decoded
        // afterwards, so entity references do not have to parse and existing '*' characters are
        // kept. For example, "a*b" comes back as "a*b".
        xml = xml.replaceAll("\\*", "*1").replaceAll("&", "*0");
        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(xml.getBytes()));
        DOMParser parser = new DOMParser();
        parser.setPreserveWhitespace(false);
        XMLDocument doc = null;
        try 
        {
            parser.parse(isr);
            doc = parser.getDocument();
            String str = XMLUtil.toString(doc);
            return str.replaceAll("\\*0", "&").replaceAll("\\*1", "*");
        } 
        catch (Exception ex) 
        {
            // Input that does not parse gives null, not the original string.
            return null;
        }
    }

}
