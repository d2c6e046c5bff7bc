/*
 * Sets up JSF support in the IDE when the addin is initialized. It builds two tag libraries, for
 * the core and HTML tag sets, and registers them with the JSP library manager along with their
 * annotation and schema resources. It then hooks JSF callbacks, transfer operations, drop
 * extensions, editor extensions and context menu listeners into the web app editors and models.
 * Model and editor classes are resolved by name through loadClass and cached in static fields, so
 * later registrations reuse the first lookup. A technology listener adds both libraries to a
 * project when JSF is added to it, unless the project already holds a faces config node.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.datatransfer.operation.OperationFactory;
import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.model.JProjectTechnologyAdapter;
import oracle.jdeveloper.model.JProjectTechnologyEvent;
import oracle.jdeveloper.model.JProjectTechnologyNotifier;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformerRegistry;
import oracle.jdevimpl.webapp.common.ContextMenuListenerManager;
import oracle.jdevimpl.webapp.common.FormControlsFixerRegistry;
import oracle.jdevimpl.webapp.common.ImportDataCallbackRegistry;
import oracle.jdevimpl.webapp.common.datatransfer.OperationFactoryRegistry;
import oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesAddin;
import oracle.jdevimpl.webapp.editor.AbstractWebAppEditor;
import oracle.jdevimpl.webapp.editor.dnd.XmlGuiDropExtensionRegistry;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.operation.AttachMessageOperation;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.operation.CreateGlobalFacetOperation;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.operation.CreateMessageForComponentOperation;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.pageproperties.AutoBindingPagePropertiesContributor;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.view.DataTableDropExtension;
import oracle.jdevimpl.webapp.metadata.MetadataKeyProvider;
import oracle.jdevimpl.webapp.metadata.MetadataKeyProviderFactory;
import oracle.jdevimpl.webapp.util.WebAppUtils;

/**
 * Registers the JSF tag libraries, their schemas and the JSF editor extensions.
 */
public class JsfAddin implements Addin {

  /**
   * Display name used both to create the core library and to find it again with findLibrary when
   * JSF is added to a project, so the two uses stay in step through this one constant.
   */
  public static final String JSF_CORE_LIBRARY_NAME = "JSF Core";

  /**
   * The version number of the supported tag library.
   */
  public static final String JSF_CORE_LIBRARY_VERSION = "1.0"; //$NON-NLS-1$

  /**
   * Display name used both to create the HTML library and to find it again in the technology
   * listener.
   */
  public static final String JSF_HTML_LIBRARY_NAME = "JSF HTML";

  /**
   * The version number of the supported tag library.
   */
  public static final String JSF_HTML_LIBRARY_VERSION = "1.0"; //$NON-NLS-1$


  /**
   * Assigned once in initialize and passed to the library manager; nothing else in this class
   * reads it.
   */
  private JspLibrary m_JSFCoreTagLibrary;

  private JspLibrary m_JSFHtmlTagLibrary;

  /**
   * Metadata key for the graphicImage element of the HTML tag namespace, resolved once when the
   * class is loaded, through the key provider for that same namespace.
   */
  static final Object jsfImgMetadataElementKey;

  /**
   * Lazily resolved class references: each is filled by the first loadClass call that needs it,
   * and every later use sees the field set and skips the lookup.
   */
  private static Class jspXmlModelClass;
  private static Class xmlGuiEditorClass;
  private static Class jspEditorClass;
  private static Class pagePropertiesAddinClass;

  static {
    MetadataKeyProvider keyProvider =
      MetadataKeyProviderFactory.getKeyProvider("http://java.sun.com/jsf/html"); //$NON-NLS-1$
    jsfImgMetadataElementKey =
      keyProvider.getMetadataElementKey("http://java.sun.com/jsf/html", "graphicImage"); //$NON-NLS-1$
  }

  public JsfAddin() {
    super();
  }

  /**
   * If any loadClass call here fails, its NoClassDefFoundError leaves initialize, and every
   * registration after that point is skipped.
   */
  public void initialize() {
    Class thisClass = getClass();

    JspLibraryManager jspLibraryManager = JspLibraryManager.getInstance();

    // The first argument is the descriptor path inside the implementation jar, and the last is a
    // semicolon-separated list of library names passed as the libraries argument.
    m_JSFCoreTagLibrary =
        new FacesJspLibrary("@oracle.home@/jsf-ri/jsf-impl.jar!/META-INF/jsf_core.tld","http://java.sun.com/jsf/core", JSF_CORE_LIBRARY_NAME,
                    "JSF;Commons Beanutils 1.6.1;Commons Digester 1.5;Commons Logging 1.0.3;Commons Collections 2.1"); //$NON-NLS-1$
    m_JSFCoreTagLibrary.setPrefix("f"); //$NON-NLS-1$
    m_JSFCoreTagLibrary.setRunInEditor(true); // run in JSP editor //$NON-NLS-1$
    m_JSFCoreTagLibrary.setVersion(JSF_CORE_LIBRARY_VERSION); //$NON-NLS-1$
    m_JSFCoreTagLibrary.setJspVersion("1.2");
    m_JSFCoreTagLibrary.setTechnologyScope("JSF");
    jspLibraryManager.addLibrary(m_JSFCoreTagLibrary);
    // Annotation and schema files are looked up beside this class on the classpath; getResource
    // yields null for a missing file, and that null is passed on as is.
    JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jsf/core",
                thisClass.getResource("JsfCoreAnnotations.xml")); //$NON-NLS-1$
    JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jsf/core",
                thisClass.getResource("jsf_core.xsd")); //$NON-NLS-1$

    
    // Built the same way as the core library, but with the HTML descriptor, namespace and prefix
    // h.
    m_JSFHtmlTagLibrary =
        new FacesJspLibrary("@oracle.home@/jsf-ri/jsf-impl.jar!/META-INF/html_basic.tld", "http://java.sun.com/jsf/html", JSF_HTML_LIBRARY_NAME,
                    "JSF;Commons Beanutils 1.6.1;Commons Digester 1.5;Commons Logging 1.0.3;Commons Collections 2.1"); //$NON-NLS-1$
    m_JSFHtmlTagLibrary.setPrefix("h"); //$NON-NLS-1$
    m_JSFHtmlTagLibrary.setRunInEditor(true); // run in JSP editor //$NON-NLS-1$
    m_JSFHtmlTagLibrary.setVersion(JSF_HTML_LIBRARY_VERSION); //$NON-NLS-1$
    m_JSFHtmlTagLibrary.setJspVersion("1.2");
    m_JSFHtmlTagLibrary.setTechnologyScope("JSF");
    jspLibraryManager.addLibrary(m_JSFHtmlTagLibrary);
    JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jsf/html",
                thisClass.getResource("JsfHtmlAnnotations.xml")); //$NON-NLS-1$
    JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jsf/html",
                thisClass.getResource("jsf_html.xsd")); //$NON-NLS-1$

    FormControlsFixerRegistry formControlsFixerRegistry =
      FormControlsFixerRegistry.getFormControlsFixerRegistry();
    // Each of the following blocks rereads the cached field, so only the first one that finds it
    // null calls loadClass.
    Class modelClass = jspXmlModelClass;
    if (modelClass == null)
      jspXmlModelClass = modelClass = loadClass("oracle.jdevimpl.webapp.jsp.JspXmlModel"); //$NON-NLS-1$
    formControlsFixerRegistry.registerCallback(modelClass,
                                               new JsfFormControlsCallback());

    modelClass = jspXmlModelClass;
    if (modelClass == null)
      jspXmlModelClass = modelClass = loadClass("oracle.jdevimpl.webapp.jsp.JspXmlModel"); //$NON-NLS-1$
    // Three import data callbacks are registered against the same JSP model class, in the order
    // insert, verbatim, facet.
    ImportDataCallbackRegistry.registerImportDataCallback(modelClass,
      new JsfInsertCallback());

    modelClass = jspXmlModelClass;
    if (modelClass == null)
      jspXmlModelClass = modelClass = loadClass("oracle.jdevimpl.webapp.jsp.JspXmlModel"); //$NON-NLS-1$
    ImportDataCallbackRegistry.registerImportDataCallback(modelClass,
      new JsfVerbatimCallback());

    modelClass = jspXmlModelClass;
    if (modelClass == null)
      jspXmlModelClass = modelClass = loadClass("oracle.jdevimpl.webapp.jsp.JspXmlModel"); //$NON-NLS-1$
    ImportDataCallbackRegistry.registerImportDataCallback(modelClass,
      new JsfFacetCallback());

    // Register transfer operations:
    modelClass = jspXmlModelClass;
    if (modelClass == null)
      jspXmlModelClass = modelClass = loadClass("oracle.jdevimpl.webapp.jsp.JspXmlModel"); //$NON-NLS-1$
    // The factory ignores its context and data and builds a new list of the three JSF operations
    // on every call, so no list is shared between calls.
    OperationFactoryRegistry.registerOperationFactory(modelClass,
        new OperationFactory() {
          public List createRelevantOperations(XmlContext context,
                                               ExtendedTransferable data) {
            List jsfOperations = new ArrayList();
            jsfOperations.add(new AttachMessageOperation());
            jsfOperations.add(new CreateMessageForComponentOperation());
            jsfOperations.add(new CreateGlobalFacetOperation());
            return jsfOperations;
          }
    });

    Class guiEditorClass = xmlGuiEditorClass;
    if (guiEditorClass == null)
      xmlGuiEditorClass = guiEditorClass = loadClass("oracle.jdevimpl.webapp.editor.XmlGuiEditor"); //$NON-NLS-1$
    // A second JsfInsertCallback instance, separate from the one registered for import data,
    // serves as a drop extension on the GUI editor.
    XmlGuiDropExtensionRegistry.registerXmlGuiDropExtension(guiEditorClass,
      new JsfInsertCallback());

    // Registered globally rather than against a model or editor class.
    URLToNodeTransformerRegistry.registerURLToNodeTransformer(new
      JsfImageURLToNodeTransformer());

    Class jspEditor = jspEditorClass;
    if (jspEditor == null)
      jspEditorClass = jspEditor = loadClass("oracle.jdevimpl.webapp.editor.jsp.JspEditor"); //$NON-NLS-1$
    // The extension class is given as a fully qualified name string and bound to the JSP editor
    // class.
    AbstractWebAppEditor.registerWebAppExtension("oracle.jdevimpl.webapp.jsp.taglibraries.jsf.view.DataTableEditorExtension", jspEditor); //$NON-NLS-1$

    jspEditor = jspEditorClass;
    if (jspEditor == null)
      jspEditorClass = jspEditor = loadClass("oracle.jdevimpl.webapp.editor.jsp.JspEditor"); //$NON-NLS-1$
    AbstractWebAppEditor.registerExtension("oracle.jdevimpl.webapp.jsp.taglibraries.jsf.view.FacetNavigationPolicy", jspEditor); //$NON-NLS-1$

    // Element keys for the HTML column and dataTable tags, both passed to the data table drop
    // extension below.
    XmlKey columnXmlKey =
      ImmutableXmlKey.createElementKey("http://java.sun.com/jsf/html", "column"); //$NON-NLS-1$

    XmlKey dataTableXmlKey =
      ImmutableXmlKey.createElementKey("http://java.sun.com/jsf/html", "dataTable"); //$NON-NLS-1$

    guiEditorClass = xmlGuiEditorClass;
    if (guiEditorClass == null)
      xmlGuiEditorClass = guiEditorClass =
        loadClass("oracle.jdevimpl.webapp.editor.XmlGuiEditor"); //$NON-NLS-1$
    XmlGuiDropExtensionRegistry.registerXmlGuiDropExtension(guiEditorClass,
      new DataTableDropExtension(dataTableXmlKey,
                                 columnXmlKey));

    JProjectTechnologyAdapter projectTechnologyAdapter =
      new JProjectTechnologyAdapter() {
          // Per-listener cache of the faces config node class, filled on the first event that
          // needs it.
          private Class facesConfigNodeClass;
          public void technologyAdded(JProjectTechnologyEvent event) {
            Project project = event.getProject();
            Class facesNodeClass = facesConfigNodeClass;
            if (facesNodeClass == null)
              facesConfigNodeClass = facesNodeClass =
              loadClass("oracle.jdevimpl.webapp.faces.config.FacesConfigNode"); //$NON-NLS-1$
            // A null iterator and an empty one are both treated as a project with no faces config
            // node.
            Iterator kids = project.findChildren(facesNodeClass);
            // only add the libraries if the project has no faces config node;
            // otherwise, the project contains a faces-config.xml
            if (kids == null || !kids.hasNext()) {
              // Automatically add tag libraries to JSF projects
              JspLibrary jspLibrary =
                TldUtils.
                findLibrary(JSF_CORE_LIBRARY_NAME,
                            JSF_CORE_LIBRARY_VERSION,
                            project);
              // When findLibrary returns null for one library, that library is skipped and the
              // other is still tried.
              if (jspLibrary != null) {
                JSPTagUtils.updateProjectWithTagLibrary(jspLibrary, project);
              }
              jspLibrary =
                TldUtils.findLibrary(JSF_HTML_LIBRARY_NAME,
                                     JSF_HTML_LIBRARY_VERSION, project);
              if (jspLibrary != null) {
                JSPTagUtils.updateProjectWithTagLibrary(jspLibrary, project);
              }
            }
          }
        };
    // The listener is registered under the JSF technology scope, the same scope set on both
    // libraries.
    JProjectTechnologyNotifier.registerTechnologyListener("JSF", projectTechnologyAdapter); //$NON-NLS-1$
    // Both controllers are obtained through getInstance and added as context menu listeners.
    ContextMenuListenerManager.getContextMenuListenerManager().addContextMenuListener(DataTableIdeController.getInstance());
    ContextMenuListenerManager.getContextMenuListenerManager().addContextMenuListener(FacetIdeController.getInstance());

    AddinManager addinManager = AddinManager.getAddinManager();
    Class pagePropertiesClass = pagePropertiesAddinClass;
    if (pagePropertiesClass == null)
      pagePropertiesAddinClass = pagePropertiesClass =
      loadClass("oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesAddin"); //$NON-NLS-1$
    // The page properties addin is fetched by class and cast; if getAddin returns null, the
    // register call on the next statement throws NullPointerException.
    PagePropertiesAddin pageExtAddin =
      (PagePropertiesAddin)
      addinManager.getAddin(pagePropertiesClass);
    pageExtAddin.registerPagePropertiesContributor(new
      AutoBindingPagePropertiesContributor());
  }

  /**
   * Resolves a class with Class.forName and turns a ClassNotFoundException into a
   * NoClassDefFoundError carrying the same message, so callers need not handle a checked
   * exception.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * JSP library whose library ids also carry a JSTL entry picked for the current project.
   */
  private static class FacesJspLibrary extends JspLibrary {
    public FacesJspLibrary(String tldURL, String uri, String libraryName, String libraries ) {
      super( tldURL, uri, libraryName, libraries );
    }    
    @SuppressWarnings ("deprecation")
    public Object[] getLibraryIds(Context context)
    {
        Object[] baseLibs = super.getLibraryIds(context);
        Project prj = context.getProject();
        if (prj != null)        {
            Object jstlLibID = null;
            int webAppVersion = WebAppUtils.getWebAppVersion(prj);
            switch (webAppVersion)
            {
            case 516:
                jstlLibID = "JSTL 1.1";
                break;
            default:
                jstlLibID = "JSTL 1.0";
                break;
            }
            if (jstlLibID != null )
            {
                // A new array one slot longer is built and the base ids are copied into it, so the
                // array from the superclass is left untouched; the JSTL id takes the last slot.
                Object[] libs = new Object[baseLibs.length+1];
                System.arraycopy( baseLibs, 0, libs, 0, baseLibs.length);
                libs[libs.length-1] = jstlLibID;
                return libs;    
            }   
        }        
        return baseLibs;       
    }
  }
}
