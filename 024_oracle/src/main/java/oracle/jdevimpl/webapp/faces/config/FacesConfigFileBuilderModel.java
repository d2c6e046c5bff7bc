/*
 * Backs the wizard that creates a faces-config XML file in the project's WEB-INF folder under the
 * HTML root. initializeFromContext creates that folder and picks faces-config.xml, or a generated
 * name when that file already exists. It restores the "add reference" flag from the IDE cache.
 * After the base class builds the node, buildFile saves the flag, initializes and saves the node,
 * and optionally adds the file's web path to the javax.faces.CONFIG_FILES context parameter. It
 * then adds the JSF Core and JSF HTML tag libraries when the project can find them.
 */
package oracle.jdevimpl.webapp.faces.config;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.StringTokenizer;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;

final class FacesConfigFileBuilderModel extends FileBuilderModel {
    /**
     * Key in the IDE cache that remembers the last choice for adding a reference to the web app.
     */
    private static final String LAST_ADD_REFERENCE_PREF = "FacesConfigFileBuilderModel.LAST_ADD_REFERENCE_PREF";
    
    private static final String EXT = ".xml";
    /**
     * Context parameter whose value is a comma-separated list of config file web paths.
     */
    private static final String CONFIG_FILES_PARAM_NAME = "javax.faces.CONFIG_FILES";
    
    
    public FacesConfigFileBuilderModel(Context context)  {
        super(context, EXT);
    }
    
    
    /**
     * The base class initializes first; the directory and file name set here then override its
     * defaults.
     */
    protected void initializeFromContext(Context context) {
        super.initializeFromContext(context);

        m_Context = context;
        Project project = getProject();
        SourceModel sourceModel = getSourceModel();
        URL rootURL = J2eeSettings.getInstance(project).getHtmlRootDirectory();
        URL url = URLFactory.newDirURL(rootURL, "WEB-INF");
        // Creates WEB-INF if it is missing, so the source model directory exists.
        URLFileSystem.mkdirs(url);
        sourceModel.setDirectory(url);
        // The default URL is recorded even when a different file name is chosen below.
        m_DefaultFacesConfigURL = URLFactory.newURL(url, "faces-config" + EXT);
        // A new project gets faces-config.xml; if that file exists, the source model generates a
        // name from the base name "faces-config".
        if (! URLFileSystem.exists(m_DefaultFacesConfigURL))
            sourceModel.setFileName("faces-config" + EXT);
        else {
            String baseName = getBaseName();
            getSourceModel().generateDefaultFileName(baseName);
        }
        // Defaults to true when no earlier choice is cached.
        m_AddReferenceToWebApp =
            Ide.getDTCache().getBoolean(LAST_ADD_REFERENCE_PREF, true);
    }


    public Context
    getContext()  {
        return m_Context;
    }
    

    /**
     * Returns null when the project has no web app node or reading it throws IOException.
     */
    public WebApp
    getWebApp()  {
        WebApp app = null;
        WebAppNodeObserver observer = WebAppNodeObserver.getObserver(getProject());
        WebAppNode node = observer.getWebAppNode();
        if (node != null) {
            try {
                app = node.getWebApp();
            } catch (IOException ioe) { }
        }
        return app;
    }
    

    public boolean getAddReferenceToWebApp()  {
        return m_AddReferenceToWebApp;
    }
    

    public void setAddReferenceToWebApp(boolean addReferenceToWebApp)  {
        m_AddReferenceToWebApp = addReferenceToWebApp;
    }


    public URL getDefaultFacesConfigURL()  {
        return m_DefaultFacesConfigURL;
    }
    

    public String getFileType()  {
        return WizardsArb.getString(433);
    }

    public String getBuilderType()  {
        return "Faces Config File";
    }
    

    protected String getBaseName()  {
        return "faces-config";
    }   
    

    /**
     * The preference is stored and post-processing runs only when the base class reports success.
     */
    protected boolean buildFile(Node node)  {
        if  (super.buildFile(node))  {
            Ide.getDTCache().putBoolean(LAST_ADD_REFERENCE_PREF, m_AddReferenceToWebApp);
            // The cast relies on the node type supplied by FacesConfigFileSourceModel.
            FacesConfigNode.initialize((FacesConfigNode) node);
            try {
                // A save failure is ignored, and the web app reference is still added.
                node.save();
            } catch (Exception e) { }
            if (getAddReferenceToWebApp())  {
                addReferenceToWebApp(node);
            }
            
            // Add tag library with JSF HTML/Core tags to the project
            Project project = getProject();
            // Libraries are looked up by name and version "1.0"; when one is not found it is
            // skipped.
            JspLibrary library = TldUtils.findLibrary("JSF Core", "1.0", project);
            if (library != null) {
                JSPTagUtils.updateProjectWithTagLibrary(library, project);
            }
            library = TldUtils.findLibrary("JSF HTML", "1.0", project);
            if (library != null) {
                JSPTagUtils.updateProjectWithTagLibrary(library, project);
            }            
        
            return true;
        }
        else
            return false;
    }
    

    /**
     * Supplies the source model whose node type and content set the base class uses to create the
     * file.
     */
    protected SourceModel createSourceModel()  {
        return new FacesConfigFileSourceModel();
    }

    
    private final class FacesConfigFileSourceModel extends FileSourceModel {
        protected Class getNodeType()  {
            // Caches the node class by name through the nested loadClass.
            return facesConfigNodeClass == null ? facesConfigNodeClass = loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass;
        }
        
        /**
         * Places the new file in the web content set.
         */
        public String getContentSetKey()  {
            return J2eeSettings.WEB_CONTENT_SET_KEY;
        }

    static Class loadClass(String pClsName) {
      try {
        return Class.forName(pClsName);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    private static Class facesConfigNodeClass;
}
    

    /**
     * Appends "/" plus the file's path relative to the HTML root. For example, WEB-INF/my.xml
     * turns "/WEB-INF/faces-config.xml" into "/WEB-INF/faces-config.xml,/WEB-INF/my.xml". A file
     * outside the HTML root is not listed.
     */
    private void addReferenceToWebApp(Node node) {
        // Repeats the lookup in getWebApp; the observed node is also needed below for commit.
        WebApp app = null;

        WebAppNodeObserver observer = WebAppNodeObserver.getObserver(getProject());
        WebAppNode webAppNode = observer.getWebAppNode();

        if (webAppNode != null) {
            try {
                app = webAppNode.getWebApp();
            } catch (IOException ioe) { }
        }        
        
        // Computes the file's path relative to the HTML root.
        String relPath = URLFileSystem.toRelativeSpec(node.getURL(),
                                               J2eeSettings.getInstance(getProject()).
                                               getHtmlRootDirectory());
        // Returns with no change when there is no web app or no relative path.
        if (app == null || relPath == null)
            return;
        Param configFilesContextParam = null;
        ElementList contextParams = app.getContextParams();
        // The first parameter with the config-files name is used; any later duplicates are left
        // alone.
        if (! contextParams.isEmpty()) {
            Iterator iterator = contextParams.iterator();
            while (iterator.hasNext()) {
                Param param = (Param) iterator.next();
                if (param.getParamName().equals(FacesConfigFileBuilderModel.CONFIG_FILES_PARAM_NAME)) {
                    configFilesContextParam = param;
                    break;
                }
            }
        }
        
        // Add the new context param, if needed
        if (configFilesContextParam == null)  {
            // Created with an empty value so the branch below sets it to just this path.
            configFilesContextParam =
                app.addContextParam(FacesConfigFileBuilderModel.CONFIG_FILES_PARAM_NAME, "");
        }
        
        String facesConfigWebPath = "/" + relPath;

        String currValue = configFilesContextParam.getParamValue();

        // Check, if there is already something in the param value. If so, then
        // insert the new file path there,
        // unless it is already there
        if (currValue != null && currValue.length() != 0)  {
            // Tokens are trimmed before an exact, case-sensitive comparison, so "/a.xml,
            // /WEB-INF/faces-config.xml" already holds "/WEB-INF/faces-config.xml" and nothing is
            // appended.
            boolean insertNew = true;
            StringTokenizer tokens = new StringTokenizer(currValue, ",");
            while (tokens.hasMoreTokens()) {
                String token = tokens.nextToken().trim();
                if (facesConfigWebPath.equals(token)) {
                    insertNew = false;
                    break;
                }
            }
            if (insertNew) {
                configFilesContextParam.setParamValue(currValue + "," + facesConfigWebPath);
            }
        }
        else {
            // A null or empty value is replaced by this single path, with no leading comma.
            configFilesContextParam.setParamValue(facesConfigWebPath);
        }
        try {
          // Writes the changed web app; an IOException is ignored.
          webAppNode.commit();
        }
        catch (IOException ioe) { }
    }
    

    /**
     * Wizard choice, restored from and saved to the IDE cache under LAST_ADD_REFERENCE_PREF.
     */
    private boolean m_AddReferenceToWebApp;
    /**
     * Location of WEB-INF/faces-config.xml, set in initializeFromContext whether or not that file
     * exists.
     */
    private URL m_DefaultFacesConfigURL;
    private Context m_Context;
}
