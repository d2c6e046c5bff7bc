/*
 * Plugs web-service support into the IDE and serves its menu commands. initialize registers file
 * recognizers, XML and code editors, explorers, runner factories, refactoring and migration
 * helpers, the technology entry, a JAX-RPC client library and a content filter that hides
 * generated service and proxy files from Java views. As an Observer, update(Object, UpdateMessage)
 * attaches itself to workspaces and projects as they appear, and keeps the active project's
 * WEB_SERVICE_JAVA_PROXY_MAPPINGS property keyed to current file URLs after renames and removals.
 * As a Controller, update(IdeAction, Context) enables commands, and handleEvent sends each command
 * id to a helper that creates, regenerates, validates, analyzes, proxies or deletes services. Node
 * classes are cached in static fields on first use, and a flag makes the embedded-server
 * registration happen only once.
 */
package oracle.jdevimpl.webservices;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.WSDLException;
import javax.wsdl.xml.WSDLReader;

import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.composite.DefaultCompositeFileElementProxy;
import oracle.ide.config.GlobalIgnoreList;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.WaitCursor;
import oracle.ide.controls.checkboxlist.CheckBoxListModel;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.dialogs.SelectFilesPanel;
import oracle.ide.editor.EditorUtil;
import oracle.ide.explorer.ExplorerContext;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.explorer.TNode;
import oracle.ide.log.LogManager;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.ContentLevel;
import oracle.ide.model.ContentLevelFilter;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.Observer;
import oracle.ide.model.OwnerMap;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.model.Recognizer;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.net.URLPath;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.runner.Runner;
import oracle.ide.util.Namespace;
import oracle.ide.xml.XMLRecognizer;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBaseNode;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBody;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlFolder;
import oracle.jdeveloper.ejb.EjbContainer;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.resource.TechArb;
import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.webservices.JAXRPCJavaModel;
import oracle.jdeveloper.webservices.JAXRPCPlsqlModel;
import oracle.jdeveloper.webservices.JAXRPCSvcModel;
import oracle.jdeveloper.webservices.WebServiceManager;
import oracle.jdeveloper.webservices.model.WebServicesDeploymentProfile;
import oracle.jdeveloper.webservices.model.GenerationException;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.ModelOwner;
import oracle.jdeveloper.webservices.model.ServiceRemover;
import oracle.jdeveloper.webservices.model.Warning;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.WebServiceNode;
import oracle.jdeveloper.webservices.model.WebServiceProxyNode;
import oracle.jdeveloper.webservices.model.java.BottomUpWarningChecker;
import oracle.jdeveloper.webservices.model.java.EJB21WebService;
import oracle.jdeveloper.webservices.model.java.JavaWebService;
import oracle.jdeveloper.webservices.model.java.TopDownWarningChecker;
import oracle.jdeveloper.webservices.model.java.WSDLToJavaProperties;
import oracle.jdeveloper.webservices.model.plsql.PLSQLPortType;
import oracle.jdeveloper.webservices.model.plsql.PLSQLWebService;
import oracle.jdeveloper.webservices.model.proxy.ProxyRemover;
import oracle.jdeveloper.webservices.model.proxy.ProxyWarningChecker;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdeveloper.webservices.wsdl.CachedWSDLReader;
import oracle.jdevimpl.runner.oc4j.WebServicesStarterFactory;
import oracle.jdevimpl.webservices.ide.WSDLArtifactNode;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;
import oracle.jdevimpl.webservices.refactoring.MoveClassHandler;
import oracle.jdevimpl.webservices.refactoring.RenameMethodHandler;
import oracle.jdevimpl.webservices.util.PathUtils;
import oracle.jdevimpl.webservices.util.PlatformUtils;
import oracle.jdevimpl.webservices.wizard.PathSelector;
import oracle.jdevimpl.webservices.wizard.SOAPServerConnWizard;
import oracle.jdevimpl.webservices.wizard.SPWebServicePublishWizard;
import oracle.jdevimpl.webservices.wizard.ServicePlatformSelector;
import oracle.jdevimpl.webservices.wizard.WSIAnalyzerWizard;
import oracle.jdevimpl.webservices.wizard.jaxrpc.BottomUpWizard;
import oracle.jdevimpl.webservices.wizard.jaxrpc.PLSQLWizard;
import oracle.jdevimpl.webservices.wizard.jaxrpc.WebServicesEditor;
import oracle.jdevimpl.webservices.wizard.jaxrpc.handlers.proxy.ProxyHandlerDialog;
import oracle.jdevimpl.webservices.wizard.jaxrpc.proxy.EndpointPanel;

/**
 * This class provides the Web Services addin to the IDE.
 */
public final class WebServicesAddin
  implements Observer, Addin, Controller {
  /**
   * HAS_1_3_STYLE_PROJECT and HAS_1_4_STYLE_PROJECT are the bit values 1 and 2 that
   * findProjectJ2eeStyles ORs together, and HAS_BOTH_J2EE_STYLES is 0, which is also the value
   * that method starts from, so the style codes cannot be read as a plain bit mask.
   */
  private static int PROJECT_STYLE_UNDEFINED          = -1;
  private static int HAS_BOTH_J2EE_STYLES = 0;
  private static int HAS_1_3_STYLE_PROJECT = 1;
  private static int HAS_1_4_STYLE_PROJECT = 2;
  /**
   * Used by the content filter when it lists folder contents, so files on the IDE's global ignore
   * list never count as visible content of a folder.
   */
  private static final URLFilter s_IGNORE_FILTER = GlobalIgnoreList.getURLFilter();

  /**
   * Becomes true once maybeSetupEmbeddedServer has registered the embedded-server extension, so
   * the registration is not repeated on later action updates.
   */
  private boolean m_alreadySetupEmbeddedServer;

  /** The WebServicesAddin constructor */
  public WebServicesAddin() {
    m_alreadySetupEmbeddedServer = false;
    // The handler has to exist before initialize runs, because initialize adds this same instance
    // to the workspace navigator as a context-menu listener.
    m_contextMenuHandler = new WebServicesContextMenuHandler();
  }

  public void initialize() {
    // The property is set for the whole JVM, so every later DocumentBuilderFactory.newInstance
    // call in the IDE that does not name a factory gets this one, not only calls made by
    // web-service code.
    System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
                       "oracle.xml.jaxp.JXDocumentBuilderFactory");

    WebServicesActions wsActions = new WebServicesActions();
    // The addin is passed in because it is the Controller whose update and handleEvent serve the
    // web-service commands.
    wsActions.createIdeActions(this);
    // the web services deployment profile type (its deploy add-in), for the services' profiles
    oracle.jdeveloper.deploy.dt.Deployment.loadDeployAddin("oracle.jdevimpl.webservices.deploy.WebServicesDeploymentAddin");
    // the UDDI registry connections (their folder among the IDE's connections) and the UDDI URLs
    oracle.ide.net.IdeURLStreamHandlerFactory.addFactory(new oracle.jdevimpl.webservices.uddi.net.UDDIStreamHandlerFactory());
    Element connections = Ide.getSystem().getChild(oracle.ide.model.Connections.class);
    // getChild is typed to Element, so the instanceof check makes sure the registry folder is
    // added only when the system really holds a Connections child.
    if (connections instanceof oracle.ide.model.Connections)
      ((oracle.ide.model.Connections) connections).add(new oracle.jdevimpl.webservices.uddi.model.UDDIRegistryFolder());
    // the JAX-RPC Client library the generated proxies are built and run with
    defineClientLibrary();

    // Listen to the workspaces list and to every workspace already open.
    Workspaces ws = Ide.getWorkspaces();
    // Attaching to the Workspaces list is what makes CHILD_ADDED messages for newly opened
    // workspaces reach update(Object, UpdateMessage).
    ws.attach(this);
    if (ws != null) {
      // Only the open workspaces are attached here and not their projects; their projects are
      // attached when those workspaces report OBJECT_OPENED or CHILD_ADDED.
      Iterator workspaces = ws.getChildren();
      while ( workspaces.hasNext() ) {
        Workspace workspace = (Workspace) workspaces.next();
        workspace.attach(this);
      }
    }
    // Add a content level filter to filter out Web Service Artifacts from
    // the views where the elements should not be shown.
    String[] contentSetKeys = new String[] { PathsConfiguration.JAVA_CONTENT_SET_KEY };
    // For every directory shown under the Java content set, the filter drops the elements whose
    // container owner is a WebServiceNode or WebServiceProxyNode. Then, if anything was dropped,
    // it also hides each subfolder that holds no file outside that dropped set.
    ContentLevel.addContentLevelFilter(new ContentLevelFilter(contentSetKeys) {
        public void updateDir(URLPath srcRoots, String dirRelPath,
                              List elementList, List subdirList, Context context) {
          Project project = context.getProject();
          // The owner map is per project, so ownership is looked up in the project of the view
          // being filled.
          OwnerMap ownerMap = OwnerMap.getInstance(project);
          List owned = new ArrayList();
          // filter the elements list to exclude children of owners
          if (elementList.size() > 0) {
            for (int i = 0; i < elementList.size(); i++) {
              Object el = elementList.get(i);
              // An element is hidden only when it is a Node whose URL has a service or proxy node
              // as its container owner; other element kinds always stay.
              if (el instanceof Node &&
                      (ownerMap.getContainerOwner(((Node)el).getURL()) instanceof WebServiceNode ||
                       ownerMap.getContainerOwner(((Node)el).getURL()) instanceof WebServiceProxyNode)) {
                owned.add(el);
              }
            }
            // Removal is done after the index loop so the list is not shrunk while it is being
            // walked by index.
            elementList.removeAll(owned);
          }
          if (subdirList.size() > 0) {
            List dirsToHide = new ArrayList();
            // Subfolders are tested only when this directory had owned elements, and they are
            // tested against that same list. Example: owned holds a/Svc.java, and subfolder b
            // holds only b/X.java; X.java matches no owned path, so b has visible content and
            // stays.
            if (owned.size() > 0) {
              for(Iterator i = subdirList.iterator(); i.hasNext(); ) {
                Element el = (Element)i.next();
                if (el instanceof RelativeDirectoryContextFolder) {
                  if (!hasVisibleContent((RelativeDirectoryContextFolder)el, owned)) {
                    dirsToHide.add(el);
                  }
                }
              }
            }
            if (dirsToHide.size() > 0) {
              subdirList.removeAll(dirsToHide);
            }
          }
        }

        // A context folder can span several source roots, so each root's copy of the relative path
        // is checked; the loop stops at the first root that has a visible file, and a folder with
        // no roots counts as empty.
        private boolean hasVisibleContent(RelativeDirectoryContextFolder folder, List owned) {
          URL[] roots = folder.getRootDirectories().getEntries();
          boolean visible = false;
          for (int j = 0; j < roots.length; j++) {
            String relPath = folder.getRelativePath();
            // Without the trailing slash the relative path would resolve as a file name rather
            // than a directory; for example "com/acme" becomes "com/acme/" before it is joined to
            // each root.
            if (!relPath.endsWith("/")) {
              relPath = relPath + "/";
            }
            URL folderURL = URLFactory.newURL(roots[j], relPath);
            visible |= hasVisibleContent(folderURL, owned);
            if (visible) {
              break;
            }          }
          return visible;
        }

        // A plain file is visible unless its path equals the path of some owned node, and a
        // directory is visible if anything below it is, found by recursion. A folder that is
        // empty, or that cannot be listed, counts as not visible, so it is hidden too.
        private boolean hasVisibleContent(URL folderURL, List owned) {
          URL contents[] = URLFileSystem.list(folderURL, s_IGNORE_FILTER);
          if (contents == null || contents.length == 0) {
            return false;
          }
          for (int k = 0; k < contents.length; k++) {
            if (!URLFileSystem.isDirectory(contents[k])) {
              boolean bFound = false;
              for(Iterator ownedNodes = owned.iterator(); ownedNodes.hasNext(); ) {
                // Only the path parts of the two URLs are compared, so URLs that differ in
                // protocol or host but share a path count as the same file.
                if (contents[k].getPath().equals(((Node)ownedNodes.next()).getURL().getPath())) {
                  bFound = true;
                  break;
                }
              }
              if (!bFound) {
                return true;
              }
            }
            else {
              if (hasVisibleContent(contents[k], owned)) {
                return true;
              }
            }
          }
          return false;
        }
      });

    // Register the Web Services Explorer. This means when people double click, right
    // click, etc, which functionality to invoke.
    registerExplorer();

    // Associate node types with file extensions and editors.
    Recognizer.mapExtensionToClass(".wsdl", wsdlArtifactNodeClass != null ? wsdlArtifactNodeClass :(wsdlArtifactNodeClass = loadClass("oracle.jdevimpl.webservices.ide.WSDLArtifactNode")));
    // Every class field here is filled by the same pattern: the cached Class is used when set,
    // otherwise loadClass loads it and stores it in the field. Because of this the registrations
    // can run in any order and each class is resolved once.
    Recognizer.mapExtensionToClass(".dd",   ddArtifactNodeClass != null ? ddArtifactNodeClass : (ddArtifactNodeClass = loadClass("oracle.jdevimpl.webservices.ide.DDArtifactNode")));

    // Both artifact types are registered with the XML editor add-in under their own extensions, so
    // .wsdl and .dd files get the XML editing support.
    XMLEditorAddin.register(wsdlArtifactNodeClass != null ? wsdlArtifactNodeClass : (wsdlArtifactNodeClass = loadClass("oracle.jdevimpl.webservices.ide.WSDLArtifactNode")),    // type
                   ".wsdl",   // extension
                   null,
                   true,
                   null,
                   false);
    XMLEditorAddin.register(ddArtifactNodeClass != null ? ddArtifactNodeClass : (ddArtifactNodeClass = loadClass("oracle.jdevimpl.webservices.ide.DDArtifactNode")),       // type
                   ".dd",     // extension
                   null,
                   true,
                   null,
                   false);

    Recognizer.registerDocumentInfo(ddArtifactNodeClass != null ? ddArtifactNodeClass : (ddArtifactNodeClass = loadClass("oracle.jdevimpl.webservices.ide.DDArtifactNode")),
                        new DocumentInfo(WebServicesArb.getString(WebServicesArb.APACHE_DEPLOYMENT_DESCRIPTOR), true));
    Recognizer.registerDocumentInfo(wsdlArtifactNodeClass != null ? wsdlArtifactNodeClass : (wsdlArtifactNodeClass = loadClass("oracle.jdevimpl.webservices.ide.WSDLArtifactNode")),
                        new DocumentInfo(WebServicesArb.getString(WebServicesArb.WSDL_DOCUMENT), false));

    // Map the namespace elements for the jdeveloper-webservices deployment
    // descriptor files for specific versions of JDeveloper
    XMLRecognizer.mapNamespaceElemToClass("http://xmlns.oracle.com/jdeveloper/903/deploy/webservices",
                                          "XMLDataNode", webServicesContainerClass != null ? webServicesContainerClass : (webServicesContainerClass = loadClass("oracle.jdevimpl.webservices.ide.WebServicesContainer")));
    // Descriptors in either deployment namespace with an XMLDataNode root element open as
    // WebServicesContainer nodes, so files from both descriptor versions are recognised the same
    // way.
    XMLRecognizer.mapNamespaceElemToClass("http://xmlns.oracle.com/jdeveloper/904/deploy/webservices",
                                          "XMLDataNode", webServicesContainerClass != null ? webServicesContainerClass : (webServicesContainerClass = loadClass("oracle.jdevimpl.webservices.ide.WebServicesContainer")));

    // Map the service and proxy file extensions to their node types.
    Recognizer.mapExtensionToClass(".webservice",           webServicesContainerClass != null ? webServicesContainerClass : (webServicesContainerClass = loadClass("oracle.jdevimpl.webservices.ide.WebServicesContainer")));
    // .jaxrpc files become WebServiceNode objects and .proxy files become WebServiceProxyNode
    // objects; the update and handleEvent branches of this class are keyed on these node types.
    Recognizer.mapExtensionToClass(".jaxrpc", webServiceNodeClass != null ? webServiceNodeClass : (webServiceNodeClass = loadClass("oracle.jdeveloper.webservices.model.WebServiceNode")));
    Recognizer.mapExtensionToClass(".proxy",    webServiceProxyNodeClass  != null ? webServiceProxyNodeClass : (webServiceProxyNodeClass = loadClass("oracle.jdeveloper.webservices.model.WebServiceProxyNode")));


    Recognizer.registerDocumentInfo(webServicesContainerClass != null ? webServicesContainerClass : (webServicesContainerClass = loadClass("oracle.jdevimpl.webservices.ide.WebServicesContainer")),
                                    new DocumentInfo(WebServicesArb.getString(WebServicesArb.WEB_SERVICE_CONTAINER), true));
    // Service nodes and proxy nodes are registered with the same WEB_SERVICES label text.
    Recognizer.registerDocumentInfo(webServiceNodeClass != null ? webServiceNodeClass : (webServiceNodeClass = loadClass("oracle.jdeveloper.webservices.model.WebServiceNode")),
                                     new DocumentInfo(WebServicesArb.getString(WebServicesArb.WEB_SERVICES),
                                                      WebServicesArb.getInstance(), 2));
    Recognizer.registerDocumentInfo(webServiceProxyNodeClass != null ? webServiceProxyNodeClass : (webServiceProxyNodeClass = loadClass("oracle.jdeveloper.webservices.model.WebServiceProxyNode")),
                                    new DocumentInfo(WebServicesArb.getString(WebServicesArb.WEB_SERVICES),
                                                     WebServicesArb.getInstance(), 2));
    // Edit WSDL files with the XML code editor type
    CodeEditor.registerNodeType(wsdlArtifactNodeClass != null ? wsdlArtifactNodeClass : (wsdlArtifactNodeClass = loadClass("oracle.jdevimpl.webservices.ide.WSDLArtifactNode")), CodeEditor.TYPE_XML);

    // Add the Main Web Services Context Menu to the Workspace
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(m_contextMenuHandler, null);

    // One starter factory instance serves both the container class and the service node class.
    Runner runner = Runner.getRunner();
    WebServicesStarterFactory fac = new WebServicesStarterFactory();
    runner.registerStarterFactory(webServicesContainerClass != null ? webServicesContainerClass : (webServicesContainerClass = loadClass("oracle.jdevimpl.webservices.ide.WebServicesContainer")), fac);
    runner.registerStarterFactory(webServiceNodeClass != null ? webServiceNodeClass : (webServiceNodeClass = loadClass("oracle.jdeveloper.webservices.model.WebServiceNode")), fac);

    // Both handlers register themselves, so that moving a class or renaming a method can also
    // update the service artifacts that refer to it.
    MoveClassHandler.registerSelf();
    RenameMethodHandler.registerSelf();

    // The helper is added to the project migrator, so web-service content is handled when older
    // projects are migrated.
    NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME).addHelper(new WebServicesMigratorHelper());

    TechnologyRegistry tr = TechnologyRegistry.getInstance();
    // The technology is registered under the id "WebServices", with the Java technology as its
    // parent.
    tr.registerTechnology("WebServices",                   // id constant
                          TechArb.getString(TechArb.WEB_SERVICES_TECH),
                          TechArb.getString(TechArb.WEB_SERVICES_TECH_DESC),
                          tr.getTechId("Java"));
    // XML files whose root is "webservices" in the J2EE namespace open as WebServicesXmlNode.
    XMLRecognizer.mapNamespaceElemToClass("http://java.sun.com/xml/ns/j2ee",
            "webservices", webServicesXmlNodeClass != null ? webServicesXmlNodeClass : (webServicesXmlNodeClass = loadClass("oracle.jdevimpl.webservices.ide.WebServicesXmlNode")) );
  }

  /**
   * Runs default service configuration under a ProgressBar and passes the result back to the
   * thread that waits for the bar. setProgressBar must be called before run, because run always
   * ends by calling setDoneStatus on that bar. A WebServiceException is stored rather than thrown,
   * and getWebService throws it again on the caller's thread.
   */
  private class ServiceConfigurer implements Runnable   {
    private URI m_uri;
    private String m_componentName;
    private boolean m_isEJB;
    private ProgressBar m_progressBar;
    private JavaWebService m_ws;
    /**
     * Holds a configuration failure from run until getWebService is called, since an exception
     * cannot cross from the worker thread to the caller on its own.
     */
    private WebServiceException m_exception;

    private ServiceConfigurer(URI uri, String componentName, boolean isEJB) {
      m_uri = uri;
      m_componentName = componentName;
      m_isEJB = isEJB;
    }

    private void setProgressBar(ProgressBar progressBar) {
      m_progressBar = progressBar;
    }

    /**
     * Must be called after the progress bar is done. It throws the stored failure if there was
     * one, and otherwise returns the configured service, which is null if run never completed.
     */
    private JavaWebService getWebService() throws WebServiceException {
      if (m_exception != null) {
        throw m_exception;
      }
      return m_ws;
    }
    public void run() {
      try {
        if (m_isEJB) {
          // An EJB component is configured as an EJB21WebService from its EJB id; any other
          // component is configured as a JavaWebService from its class name, with an empty options
          // map.
          m_ws = EJB21WebService.configureDefaultService(m_uri, m_componentName);
        }
        else {
          m_ws =  JavaWebService.configureDefaultService(m_uri, m_componentName, (Map)new HashMap());
        }
      }
      catch (WebServiceException ex) {
        m_exception = ex;
      }
      // This call is placed after the try/catch, so the bar is released both after success and
      // after a WebServiceException.
      m_progressBar.setDoneStatus();
    }
  }

  /**
   * Notifies the add-in that an observed object has changed.
   * @param observed    The object that was modified.
   * @param changed     The message that describes the type of modification
   * that occured.
   */
  public void update(Object observed, UpdateMessage changed) {

    // On a rename, every mapping entry keyed by an old file URL is moved to the key of the new
    // URL. Nothing happens when there is no open active project or when the project has no
    // mappings property.
    if (changed.getMessageID() == UpdateMessage.CHILD_RENAMED) {
      Project project = Ide.getActiveProject();
      Project activeProject = null;
      HashStructure mappings = null;
      if ((project != null) && (project.isOpen())) {
        // The active project's data object is the Project whose properties hold the mappings.
        activeProject = (Project)project.getData();
        if (activeProject != null) {
          mappings =
              activeProject.getProperties().getHashStructure("WEB_SERVICE_JAVA_PROXY_MAPPINGS");
        }
      }
      if (mappings == null) {
        return;
      }

      List modifyObjects = changed.getModifyObjects();
      if (modifyObjects != null) {
        // The list holds pairs of old URL and renamed element.
        for (int i=0; i < modifyObjects.size(); i+=2) {
          URL oldURL = (URL)modifyObjects.get(i);
          URL newURL = ((Locatable)modifyObjects.get(i+1)).getURL();

          // Mapping keys use backslashes as separators.
          ListStructure data =
              mappings.getListStructure(oldURL.toString().replace('/', '\\'));
          if (data != null) {
            // The old key is removed before the new one is written, so the entry moves instead of
            // being copied; if the new key already had an entry, that entry is overwritten by the
            // moved data.
            mappings.remove(oldURL.toString().replace('/', '\\'));
            mappings.putListStructure(newURL.toString().replace('/',
                                                                '\\'),
                                      data);
          }
        }
      }
    } else if (changed.getMessageID() == UpdateMessage.CHILD_REMOVED) {
      Project project = Ide.getActiveProject();
      Project activeProject = null;
      HashStructure mappings = null;
      if ((project != null) && (project.isOpen())) {
        activeProject = (Project)project.getData();
        if (activeProject != null) {
          mappings =
              activeProject.getProperties().getHashStructure("WEB_SERVICE_JAVA_PROXY_MAPPINGS");
        }
      }
      if (mappings == null) {
        return;
      }
      // Each removed element's mapping is dropped under the same backslash key form that the
      // rename branch uses.
      List removeObjects = changed.getRemoveObjects();
      if (removeObjects != null) {
        for (int i=0; i < removeObjects.size(); i++) {
          URL removeURL = ((Locatable)removeObjects.get(i)).getURL();
          // Mapping keys use backslashes as separators.
          mappings.remove(removeURL.toString().replace('/', '\\'));
        }
      }
      // If no mappings are left lets get rid of this structure
      if (mappings.size() == 0) {
        // Removing the empty structure means later messages find no mappings and return at once.
        activeProject.getProperties().remove("WEB_SERVICE_JAVA_PROXY_MAPPINGS");
      }
    } else if (changed.getMessageID() == UpdateMessage.OBJECT_OPENED) {
      // A workspace has been opened; start listening to its projects.
      if (observed instanceof Workspace) {
        // Attaching to each project of an opened workspace means that project's child renames and
        // removals reach this method.
        Workspace workspace = (Workspace)observed;
        Iterator projects = workspace.getChildren();
        while (projects.hasNext()) {
          Project project = (Project)projects.next();
          project.attach(this);
        }
      }
    } else if (changed.getMessageID() == UpdateMessage.CHILD_ADDED) {
      // A workspace added to the list is attached together with all its current projects; every
      // added object is cast to Workspace.
      if (observed instanceof Workspaces) {
        List added = changed.getAddObjects();
        for (int i = 0; i < added.size(); i++) {
          Workspace ws = (Workspace)added.get(i);
          ws.attach(this);
          Iterator children = ws.getChildren();
          while (children.hasNext()) {
            ((Project)children.next()).attach(this);
          }
        }
      }
      // A project added to a workspace is attached; every added object is cast to Project.
      if (observed instanceof Workspace) {
        List added = changed.getAddObjects();
        for (int i = 0; i < added.size(); i++) {
          ((Project)added.get(i)).attach(this);
        }
      }
    }
  }

  /**
   * Defines the JAX-RPC Client library among the IDE's libraries: the jars of the JAX-RPC, SAAJ
   * and Axis client classes the IDE runs with, and of the discovery, logging and WSDL classes
   * Axis loads.
   */
  private static void defineClientLibrary() {
    // For each class the code asks where it was loaded from and adds that location to the
    // library's class path. A class that is not found is skipped, and so is one whose CodeSource
    // is null, as it is for classes of the bootstrap loader. If none are found, the library is
    // still added with an empty path.
    String[] classes = { "javax.xml.rpc.Service", "javax.xml.soap.SOAPMessage",
                         "org.apache.axis.client.Service", "org.apache.commons.discovery.tools.DiscoverSingleton",
                         "org.apache.commons.logging.LogFactory", "javax.wsdl.Definition" };
    URLPath classPath = new URLPath();
    for (int i = 0; i < classes.length; i++) {
      try {
        java.security.CodeSource source = Class.forName(classes[i]).getProtectionDomain().getCodeSource();
        if (source != null) {
          classPath.add(source.getLocation());
        }
      } catch (ClassNotFoundException ex) {
        // not on the IDE's class path: the library goes without it
      }
    }
    // A user library named "JAX-RPC Client" gets the class path collected above.
    oracle.jdeveloper.library.JLibraryManager.getUserLibraries().addLibrary("JAX-RPC Client").setClassPath(classPath);
  }

  /**
   * Returns the first child, in getChildren order, that is an instance of type, or null when no
   * child matches.
   */
  private static Object findChildOfElement(Element element, Class type) {
    for (Iterator i = element.getChildren();
                  i.hasNext(); ) {
      Object next = i.next();
      if ( type.isInstance(next) ) {
        return next;
      }
    }
    return null;
  }

  /**
   * Called when an IdeAction is about to perform its action. The controller
   * should selectively enable or disable the menu item corresponding to this
   * action.
   *
   * @param action The action that is currently being updated.
   * @param context The context in which the action was defined.
   */
  public boolean update(IdeAction action, Context context){
    // Lets analyze the node type and set the popup according to it
    Node           node = context.getNode();
    // Returning true claims the action for this controller. For a container or service node,
    // commands 56, 20 and 47 are enabled only when there is a project, and other commands are
    // claimed without changing their state. For a WSDL artifact with command 14 or 12, the action
    // is disabled, unless a project is present that does not own the node, in which case it is
    // left unclaimed.
    Project        prj = context.getProject();
    Element[] selection = context.getSelection();

    // With no node and an empty selection there is nothing to decide, so the action is left to
    // other controllers.
    if (node == null && selection.length == 0) {  // nothing selected, so don't handle
      return false;
    }

    int cmdId = action.getCommandId();

    // Lets analyze the node type and set the popup according to it
    if( node instanceof WebServicesContainer ||
        node instanceof WebServiceNode ) {

      // The embedded-server extension is registered the first time any web-service node is looked
      // at here, not during initialize.
      maybeSetupEmbeddedServer();
      if( cmdId == 56 ) {
        if( prj != null ) {
          action.setEnabled( true );
        }
        else {
          action.setEnabled( false );
        }
      } else if( ( cmdId == 20 ) ||
                 ( cmdId == 47 ) ) {
        if( prj != null ) {
          action.setEnabled( true );
        }
        else {
          action.setEnabled( false );
        }
      }
      return true;
    } else if( node instanceof WSDLArtifactNode &&
               (cmdId == 14 ||
               cmdId == 12) ) {
      // When the WSDL belongs to another element of the project, returning false lets another
      // controller decide about it; otherwise the command is disabled for it.
      if( prj != null &&
          !context.getProject().containsOwnedChild( node ) ) {
        return false;
      }
      action.setEnabled( false );
      return true;
    }

    return false;
  }

  /**
   * Called when an IdeAction is performed. This allows the controller to
   * perform the action.
   *
   * @param action The action that is being handled.
   * @param context The context in which the action was performed.
   */
  public boolean handleEvent(IdeAction action, Context context) {
    // Each command id is compared with the ids of the actions in WebServicesActions, or with fixed
    // ids, and handed to one helper. Returning true marks the event as handled, and false leaves
    // it to others.
    int cmdId = action.getCommandId();
    Element element = context.getElement();

    if( cmdId == WebServicesActions.m_fastCreateAction.getCommandId() ) {
      fastCreateJavaService( context );
      return true;
    } else if( cmdId == WebServicesActions.m_publishPackageAction.getCommandId() ) {
      fastCreatePlSqlService( context );
      return true;
    } else if( cmdId == WebServicesActions.m_genProxyAction.getCommandId() ) {
      generateProxy( context );
      return true;
    } else if( cmdId == WebServicesActions.m_newConnAction.getCommandId() ) {
      new SOAPServerConnWizard( new Wizard(), null ).runWizard();
      return true;
    } else if( cmdId == 56 ) {
      if( element instanceof WebServicesContainer ) {
        // A container opened from an http URL is not editable here; the event is still reported as
        // handled.
        if(((Locatable)element).getURL().getProtocol().startsWith("http")) {
          return true;
        }
        JAXRPCSvcModel model =
          ((WebServicesContainer)element).getModel();
        // The model needs its target project before the wizard runs, so generated files go to the
        // project the command was invoked in.
        model.setTargetProject( context.getProject() );
        model.invokeWizard( true,
                            true,
                            Ide.getMainWindow() );
        return true;
      } else if( element instanceof WebServiceNode ) {
        if(((Locatable)element).getURL().getProtocol().startsWith("http")) {
          return true;
        }
        findAndInvokeWizard( ((WebServiceNode)element).getWebService() );
        return true;
      } else if( element instanceof WebServiceProxyNode ) {
        WebServiceProxyNode node = (WebServiceProxyNode)element;
        // Every Java source child whose URL ends in PortClient.java is opened, not just the first
        // one.
        for (Iterator iter = node.getChildren(); iter.hasNext(); ) {
          Object proxyChild = iter.next();
          if (proxyChild instanceof JavaSourceNode) {
            JavaSourceNode javaSource = (JavaSourceNode)proxyChild;
            String javaSourceName = javaSource.getURL().toString();
            if (javaSourceName.endsWith("PortClient.java")) {
              EditorUtil.openExplicitDefaultEditorInFrame(javaSource);
            }
          }
        }
        return true;
      }
    } else if( cmdId == WebServicesActions.m_editWSDLAction.getCommandId() ) {
      Element element1 = context.getElement();
      EditorUtil.openDefaultEditorInFrame( (Element)findChildOfElement( element1, wsdlArtifactNodeClass != null ? wsdlArtifactNodeClass : (wsdlArtifactNodeClass = loadClass("oracle.jdevimpl.webservices.ide.WSDLArtifactNode")) ) );
      return true;
    } else if( cmdId == WebServicesActions.m_editDDAction.getCommandId() ) {
      Element element1 = context.getElement();
      EditorUtil.openDefaultEditorInFrame( (Element)findChildOfElement( element1, ddArtifactNodeClass != null ? ddArtifactNodeClass : (ddArtifactNodeClass = loadClass("oracle.jdevimpl.webservices.ide.DDArtifactNode")) ) );
      return true;
    } else if( cmdId == WebServicesActions.m_editMappingFileAction.getCommandId() ) {
      // Only the first Node child whose URL ends with -java-wsdl-mapping.xml is opened; children
      // that are not Nodes are skipped.
      Iterator children = element.getChildren();
      while (children.hasNext()) {
        Object next = children.next();
        if (!(next instanceof Node)) {
          continue;
        }
        if (((Node)next).getURL().toExternalForm().endsWith("-java-wsdl-mapping.xml")) {
          EditorUtil.openDefaultEditorInFrame( (Node)next );
          break;
        }
      }
      return true;
    } else if (cmdId == 47 ||
               cmdId == 20)   {
      // With several items selected, each service, container or proxy is removed with its own
      // confirmation. If anything else is selected, the selection and explorer tree nodes are cut
      // down to entries whose files still exist, and the event is reported as not handled so the
      // remaining items go on.
      Element[] selection = context.getSelection();
      if ( selection.length > 1 ) { // multiselection
        // Remove the web service objects in the selection first, each with
        // its own confirmation.
        int dealtWith = 0;        
        for (int i=0; i < selection.length; i++) {
          element = selection[i];
          if (element instanceof WebServicesContainer) {
            removeWSContainer((WebServicesContainer)element, true);
            dealtWith += 1;
          } else if (element instanceof WebServiceNode) {
            removeNewService((WebServiceNode)element, true);
            dealtWith += 1;
          } else if (element instanceof WebServiceProxyNode) {
            ProxyRemover remover = new ProxyRemover((WebServiceProxyNode) element);
            if (remover.confirmRemove()) {
              remover.remove();
            }
            dealtWith += 1;
          }
        }
        // Example: three selected items, two of them services; dealtWith is 2, so the non-service
        // item is still left to process.
        if (selection.length == dealtWith) {
          // i.e. all of them were dealt with, no need to check for non-webServiceObjects
          return true;
        }
        // Drop from the selection any entry whose file no longer exists
        List newSelection = new ArrayList();
        boolean bSelectionEmpty = false;
        File tmp = null;
        // Entries whose data has no URL are kept as they are. Located entries are kept only if
        // their file still exists, and one whose path cannot be turned into a File is dropped.
        for (int j = 0; j < selection.length; j++) {
          if (selection[j].getData() instanceof oracle.ide.model.Locatable) {
            try {
              tmp = new java.io.File( ( ( oracle.ide.model.Locatable)selection[j].getData()).getURL().getPath());
            }
            catch (Exception ex) {
              tmp = null;
            }
            if(tmp != null && tmp.exists()) {
              newSelection.add(selection[j]);
            }
            tmp = null;
          }
          else {
            newSelection.add(selection[j]);
          }
        }
        if (newSelection.size() > 0) {
        // lets create an array of nodes
          Element[] downCastArray =
          (oracle.ide.model.Element[])newSelection.toArray(new
              oracle.ide.model.Element[newSelection.size()]);
          // The context itself is changed, so whoever handles the event next sees only the
          // surviving selection.
          context.setSelection(downCastArray);
        }
        else {
          context.setSelection(new oracle.ide.model.Element[0]);
          bSelectionEmpty = true;
        }
        // Let's check tnode's to see if they should be also cleanned up
        TNode[] tnodes = ExplorerContext.getTNodes(context);
        if (tnodes != null && tnodes.length > 0) {
          List newTNodeList = new ArrayList();
          for (int k = 0; k < tnodes.length; k++) {
            if (tnodes[k].getData() instanceof oracle.ide.model.Locatable) {
              try {
                tmp = new java.io.File( ( (
                    oracle.ide.model.Locatable)tnodes[k].getData()).getURL().
                                       getPath());
              }
              catch (Exception ex) {
                tmp = null;
              }
              if (tmp != null && tmp.exists()) {
                newTNodeList.add(tnodes[k]);
              }
              tmp = null;
            }
            else {
              newTNodeList.add(tnodes[k]);
            }
          }
          if(newTNodeList.size() > 0) {
            TNode[] downCastArray =
             (TNode[])newTNodeList.toArray(new TNode[newTNodeList.size()]);
            ExplorerContext.setTNodes(context,downCastArray);
          }
          else { 
            ExplorerContext.setTNodes(context,new TNode[0]); 
            // When both the selection and the tree nodes end up empty, nothing is left to process
            // and the event counts as handled. When something survives, flow leaves this branch
            // and the method returns false.
            if(bSelectionEmpty) {
              return true;            
            } 
          }
        } else {
          // Without explorer tree nodes the event is reported as not handled, even after the
          // selection was pruned.
          return false;
        }
      } 
      else {
        // single selection  
        if(element instanceof WebServicesContainer) {
          // A single selection is removed with a confirmation; a single element of any other type
          // falls through to the final return false.
          removeWSContainer((WebServicesContainer)element, true);
          return true;
        } 
        else if(element instanceof WebServiceNode) {
          removeNewService((WebServiceNode)element, true);
          return true;
        } 
        else if(element instanceof WebServiceProxyNode) {
          ProxyRemover remover =
            new ProxyRemover((WebServiceProxyNode)element);
          if (remover.confirmRemove()) {
            remover.remove();
          }
          return true;
        }
      }
    } else if( ( cmdId == WebServicesActions.m_regenWSAction.getCommandId() ) ) {
      regenerateOldService( context ); // regenerate web service from jaxrpc model
      return true;
    } else if( ( cmdId == WebServicesActions.m_resyncWSFromSrcAction.getCommandId() ) ) {
      regenerateFromSource( context ); // regenerate web service from source
      return true;
    } else if( ( cmdId == WebServicesActions.m_resyncWSFromWSDLAction.getCommandId() ) ) {
      regenerateFromWSDL( context );   // regenerate  web service from wsdl
      return true;
    } else if( cmdId == WebServicesActions.m_validateWSDLAction.getCommandId() ) { // Validate WSDL...
      validateWSDL( context );
      return true;
    } else if ( cmdId == WebServicesActions.m_analyzeWSILogAction.getCommandId() ||
                cmdId == WebServicesActions.m_analyzeWSDLAction.getCommandId()) {  // "Analyze WSDL..."
      // For a container or service node, the WSDL child is what gets analyzed; a WSDL node
      // selected directly is used as it is.
      Node n = (Node)context.getElement();
      if (n instanceof WebServicesContainer ||
          n instanceof WebServiceNode) {
        Element element1 = context.getElement();
        n = (Node)findChildOfElement(element1, wsdlArtifactNodeClass != null ? wsdlArtifactNodeClass : (wsdlArtifactNodeClass = loadClass("oracle.jdevimpl.webservices.ide.WSDLArtifactNode")) );
      }
      // When no WSDL is found nothing is analyzed, but the event still counts as handled.
      if( n != null ) {
        WaitCursor waitCursor = Ide.getWaitCursor();
        waitCursor.show();
        try {
          // Failures of the analyzer wizard are shown to the user. The wait cursor is still hidden
          // in the finally block.
          new WSIAnalyzerWizard( n, getJavaHome() );
        } catch (Exception e) {
          // The JDK bin directory from getJavaHome is handed to the analyzer wizard.
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
        } finally {
          waitCursor.hide();
        }
      }
      return true;
    } else if ( cmdId ==
                  WebServicesActions.m_editProxyHandlersAndCustomTypes.
                  getCommandId()) {
      // The command is handled as if the element were a proxy node, since it is cast without a
      // check.
      WebServiceProxy proxy =
          ((WebServiceProxyNode)element).getWebServiceProxy();
      new ProxyHandlerDialog(proxy).editWizard();
      return true;
    }

    return false;
  }


  private void fastCreateJavaService(Context context) {
     Element element = context.getElement();
     Project activeProject = context.getProject();
     ServicePlatformSelector sel = new ServicePlatformSelector();
     // The selector decides the platform for the project: 2 runs the wizard-based service
     // creation, 1 runs the model-based one without a wizard, and any other value does nothing.
     int  platform = sel.getPlatform( activeProject );

     if( platform == 2 ) {
       fastCreate14Service( element, activeProject );
    } else if( platform == 1 ) {
      fastCreate13Service( element, activeProject, true );
    }
  }

  /**
   * 1.4 wiz
   */
  // asserts: element is a JavaSourceNode or EjbContainer
  private void fastCreate14Service(Element element, Project activeProject) {
    // The component is named by the primary class's qualified name for a Java source, or by the
    // EJB id for an EJB container. When there is no primary class, the name stays null and is
    // still passed on.
    String componentName = null;
    boolean isEJB;
    if(element instanceof JavaSourceNode) {
      JavaClass jc = getPrimaryClass( (JavaSourceNode)element, activeProject );
      isEJB = false;
      componentName = jc == null ? null : jc.getQualifiedName();
    }
    else {
      isEJB = true;
      componentName = ((EjbContainer)element).getEjbId();
    }
    try {
       URL svcRoot = PathSelector.getServiceRoot(activeProject);
       // A null service root means no root was given, and the command ends without a message.
       if (svcRoot == null) {
          return;
       }
       URI uri = URI.create(WebServiceManager.getDefaultServiceName(activeProject));
       ServiceConfigurer svcConfig = new ServiceConfigurer(uri, componentName, isEJB);
       // The configurer runs under a modal progress bar; waitUntilDone blocks until the bar is
       // done, a cancel ends the command, and getWebService then throws any configuration failure
       // so the catch blocks below report it.
       ProgressBar pb =
         new ProgressBar(Ide.getMainWindow(), WebServicesArb.getString(WebServicesArb.VALIDATING_METHODS),
                               svcConfig, true);
       svcConfig.setProgressBar(pb);
       pb.start(WebServicesArb.getString(WebServicesArb.VALIDATING_METHODS), null);
       pb.waitUntilDone();
       if (pb.hasUserCancelled()) {
         return;
       }
       JavaWebService ws = svcConfig.getWebService();
       BottomUpWizard wiz = new BottomUpWizard(ws);
       wiz.runWizard(true, true);
     } catch (WebServiceException wex) {
       MessageDialog.error(Ide.getMainWindow(),
       wex.getMessage(),
       WebServicesArb.getString(WebServicesArb.GEN_ABORTED_INVALID_TITLE),
       null);
       return;
     } catch (Exception ex) {
       ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                           ex,
                                           WebServicesArb.getString(WebServicesArb.GEN_ABORTED_ERROR_TITLE),
                                           WebServicesArb.getString(WebServicesArb.GEN_ABORTED_MESSAGE),
                                           null);
       return;
     }
  }

  /**
   * Returns whatever JAXRPCJavaModel creates, or null when no class name can be found or creation
   * fails. For a Java source the class name is the primary class; for an EJB container it is the
   * remote interface. A null name returns null with no dialog, and a failure shows the exception
   * message first.
   */
  public static Object
    fastCreate13Service(Element element, Project activeProject, boolean openFiles) {
    String className = null;
    if(element instanceof JavaSourceNode) {
      JavaClass jc = getPrimaryClass( (JavaSourceNode)element, activeProject );
      if (jc != null) {
         className = jc.getQualifiedName();
      }
    }
    else {
      className = ((EjbContainer)element).getEjbEngine().getRemote();
    }
    if (className == null) {
       return null;
    }
    try {
         URI uri = URI.create(WebServiceManager.getDefaultServiceName(activeProject));
         return JAXRPCJavaModel.createWebServiceFromClass(uri, className,
             4, openFiles);
     } catch (Exception ex) {
         MessageDialog.error(Ide.getMainWindow(), ex.getMessage(),
             WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT),
             null);
         return null;
     }
  }

  private void fastCreatePlSqlService(Context context) {

    // The platform is chosen before the PL/SQL package is read. With no active project, one of two
    // errors is shown: one when some workspace holds a project, another when there are none at
    // all.
    Project activeProject = Ide.getActiveProject();
    int platform;
    if(activeProject == null) {
      boolean projectFound = false;
      // The loop stops at the first workspace that has any child.
      for(Iterator wit = Ide.getWorkspaces().getChildren();!projectFound && wit.hasNext();) {
        projectFound =  ((Workspace)wit.next()).getChildren().hasNext();
      }
      if(projectFound) {
        // Projects exist, but none of them is active.
        MessageDialog.error(Ide.getMainWindow(), WebServicesArb.getString(WebServicesArb.NO_PROJECT_SELECTED), WebServicesArb.getString(WebServicesArb.NO_PROJECT_SELECTED_SHORT),
                null);
        return;
      } else {
        // No projects at all.
        MessageDialog.error(Ide.getMainWindow(), WebServicesArb.getString(WebServicesArb.NO_PROJECTS_AVAILABLE), WebServicesArb.getString(WebServicesArb.NO_PROJECTS_SHORT),
                null);
        return;
      }
    } else {
      // Ask the user for the platform only when it cannot be determined
      // from the open projects.
      int style = findProjectJ2eeStyles();
      if( style == HAS_BOTH_J2EE_STYLES ||
        style == PROJECT_STYLE_UNDEFINED ) {
        ServicePlatformSelector sel = new ServicePlatformSelector();
            platform = sel.getPlatform();
      } else { // platform can be determined
        if (style == HAS_1_3_STYLE_PROJECT) {
          platform = 1;
        } else {
          platform = 2;
        }
      }
    }
    Element element = context.getElement();
    PlSqlBaseNode plsql;
    // In case a folder has been selected, lets take the first child.
    if(element instanceof PlSqlBaseNode) {
      // A package node is used directly; for a folder, its first child is used.
      plsql = (PlSqlBaseNode)element;
    } else {
      plsql = (PlSqlBaseNode)((PlSqlFolder)element).getChildren().next();
    }
    // The short label is the package name; for a body the label carries a suffix that is cut off
    // next.
    String pkgName = plsql.getShortLabel();

    if( plsql instanceof PlSqlBody ) {
      // strip the five-character body suffix from the label
      pkgName = pkgName.substring(0, pkgName.length() - 5);
    }

    if( platform == 1 ) {
      JAXRPCPlsqlModel model = new JAXRPCPlsqlModel();
      model.setDBConnection( plsql.getDatabase().getConnectionName() );
      model.setDBPackage( pkgName );
      // Example: connection "My-Conn 1" is lowercased to "my-conn 1", and convertToJavaIdentifier
      // drops '-' and the space, giving the Java package "myconn1".
      model.setJavaPackage(
                convertToJavaIdentifier(model.getDBConnection().toLowerCase())
                          .toString());
      SPWebServicePublishWizard wizard =
            new SPWebServicePublishWizard( new Wizard(), model, false, true, true,
                                         Ide.getMainWindow() );
      wizard.runWizard();
    } else if( platform == 2 ) {
      // Platform 2 builds a PLSQLWebService and configures its default port type the same way as
      // the platform 1 model: connection, package, and a Java package derived from the connection.
      PLSQLWebService ws =
          new PLSQLWebService(URI.create("http://tempuri.org/"));
      PLSQLPortType portType = ws.getDefaultPortType();
      portType.setDBConnection(plsql.getDatabase().getConnectionName());
      portType.setDBPackage(pkgName);

      portType.setJavaPackage(convertToJavaIdentifier(portType.getDBConnection().toLowerCase()).toString());
      PLSQLWizard wizard = new PLSQLWizard( false, ws );
      wizard.runWizard( null );
    }
  } // end of fastCreatePlSqlService

  /**
   * Returns the platform path of the default JDK's bin directory.
   */
  private String getJavaHome() {
    // The default JDK's bin directory is converted to a platform path; handleEvent passes it to
    // the WS-I analyzer wizard.
    String javaHome = null;
    JDK jdk = JLibraryManager.getDefaultJDK();
    javaHome = URLFileSystem.getPlatformPathName( jdk.getSDKBinDir() );
    return javaHome;
  }

  /**
   * Builds a Java identifier from the given string by dropping the
   * characters that are not allowed in one.
   *
   * @param conn The database connection name
   * @return The connection name converted to a legal Java identifier
   */
   private StringBuffer convertToJavaIdentifier( String conn ) {
     // Leading characters are skipped until one is a valid identifier start, and after that only
     // valid identifier parts are kept. Example: "9db_x" drops the '9' and returns "db_x"; "123"
     // returns an empty buffer, since no character can start an identifier.
     StringBuffer pck = new StringBuffer();
     int size = conn.length();
     for( int i = 0; i < size; i++ ) {
       char next = conn.charAt( i );
       // first character must be a valid identifier start
       if( pck.length() == 0 ) {
         if( Character.isJavaIdentifierStart( next ) ) {
           pck.append( next );
         }
       } else { // remaining characters must be valid identifier parts
         if( Character.isJavaIdentifierPart( next ) ) {
           pck.append( next );
         }
       }
     }

     return pck;
  } // end of convertToJavaIdentifier

  /**
   * Find out the j2ee style of current opened projects
   * @return int a value telling which j2ee styles the open projects use
   */
  private int findProjectJ2eeStyles() {
     // Every project of every open workspace is checked: 1 ORs in the 1.3 bit, 2 ORs in the 1.4
     // bit, and any other platform returns PROJECT_STYLE_UNDEFINED at once. Example: platforms 1
     // then 2 give 1|2 = 3, so HAS_BOTH_J2EE_STYLES is returned early. With no projects, ret stays
     // 0, which equals HAS_BOTH_J2EE_STYLES, so the caller asks the user.
     Workspaces wss = Ide.getWorkspaces();
     int ret = HAS_BOTH_J2EE_STYLES;
     for(Iterator wit = wss.getChildren();wit.hasNext();) {
        Workspace ws = (Workspace)wit.next();
        for(Iterator pit = ws.getChildren();pit.hasNext();) {
           Object proj = pit.next();
           if(proj instanceof Project) {
              switch(PlatformUtils.getServicePlatform((Project)proj)) {
                 case 1:
                    ret |= HAS_1_3_STYLE_PROJECT;
                    break;
                 case 2:
                    ret |= HAS_1_4_STYLE_PROJECT;
                    break;
                 default:
                   return PROJECT_STYLE_UNDEFINED;
              }
              if( (ret &HAS_1_3_STYLE_PROJECT) != 0 &&
                  (ret & HAS_1_4_STYLE_PROJECT) != 0 ) {
                 return HAS_BOTH_J2EE_STYLES;
              }
           }
        }
     }
     return ret;
  } // end of findProject

  private void findAndInvokeWizard(WebService service) {
    // The service's URI is passed to the editor dialog along with the service itself.
    WebServicesEditor wse = new WebServicesEditor(service);
    wse.showDialog(Ide.getMainWindow(), service, service.getURI().toString(), null);
  } // end of findAndInvokeWizard

  private void maybeSetupEmbeddedServer() {
    if( m_alreadySetupEmbeddedServer ) {
       return;
    }
    // One extension instance is registered for both the container class and the service node
    // class, and then the flag is set so later calls return at once.
    EmbeddedWebServiceExtension ext = new EmbeddedWebServiceExtension();
    EmbeddedServerAdmin.register(ext, webServicesContainerClass != null ? webServicesContainerClass : (webServicesContainerClass = loadClass("oracle.jdevimpl.webservices.ide.WebServicesContainer")) );
    EmbeddedServerAdmin.register(ext, webServiceNodeClass != null ? webServiceNodeClass : (webServiceNodeClass = loadClass("oracle.jdeveloper.webservices.model.WebServiceNode")));
    m_alreadySetupEmbeddedServer = true;
  } // end of maybeSetupEmbeddedServer

  public static JavaClass getPrimaryClass( JavaSourceNode jsn,
                                          Project activeProject ) {
    try {
      // Any exception, such as a file the Java manager cannot supply or parse, yields null;
      // callers treat null as "no class".
      return JavaManager.getJavaManager( activeProject )
                        .getFile( jsn.getURL() ).getPrimaryClass();
    } catch ( Exception ex ) {
      return null;
    }
  }

  /**
   * This menu items generate proxy of the given Web Services to call.
   *
   * @param context Menu context.
   */
  private void generateProxy( Context context ) {
    // The context project is used, or the active project when there is none; with neither, an
    // error is shown. When the selected element is itself the WSDL, the container in the project
    // that owns it is used instead, so the overload below can take the WSDL and any mapping file
    // from that owner.
    Project project = context.getProject();
    if (project == null) {
      project = Ide.getActiveProject();
    }
    if (project == null) {
      MessageDialog.error(Ide.getMainWindow(),
                          WebServicesArb.getString(WebServicesArb.NO_PROJECTS_AVAILABLE_STUB),
                          WebServicesArb.getString(WebServicesArb.NO_PROJECTS_SHORT),
                          null);
      return;
    }

    Node wsdlNode = context.getNode() instanceof WSDLArtifactNode ?
        context.getNode() : null;
    Element element = context.getElement();
    if (wsdlNode != null && element instanceof WSDLArtifactNode) {
      // Use the service container that owns the WSDL, if any.
      ModelOwner[] svcs = WebServiceManager.findContainers( project );
      for (int i = 0; i < svcs.length; i++) {
        if( svcs[i].containsChild( wsdlNode ) ) {
          element = svcs[i];
          break;
        }
      }
    }
    generateProxy(project, wsdlNode, element, true);
  }

  /**
   * Generates a proxy for the given WSDL node or service element.
   *
   * @param project The target project, or null for the active project.
   * @param wsdlNode The WSDL node, replaced by the WSDL of the element when
   * the element is a service.
   * @param element The selected element.
   * @param openFiles Whether to open the generated files.
   * @return The proxy, or null if none could be created.
   */
  public  static WebServiceProxy generateProxy(Project project, Node wsdlNode,
                                               Element element, boolean openFiles) {
    // Steps, in order: find a project; take the WSDL, and for a service node the mapping file,
    // from the element; build and validate the proxy; set its packages; stop on any unapproved
    // warning; let the user set endpoints; save. Returns null on any early failure, and otherwise
    // returns the proxy, even when the dialog was cancelled or saving failed.
    WebServiceProxy proxy = null;
    if (project == null) {
      project = Ide.getActiveProject();
    }
    if (project == null) {
      MessageDialog.error(Ide.getMainWindow(),
                          WebServicesArb.getString(WebServicesArb.NO_PROJECTS_AVAILABLE_STUB),
                          WebServicesArb.getString(WebServicesArb.NO_PROJECTS_SHORT),
                          null);
      return proxy;
    }

    URL mappingFile = null;

    // For a container only the WSDL child is taken. For a service node the first child ending in
    // -java-wsdl-mapping.xml is also taken as the mapping file. For any other element, the given
    // wsdlNode is used with no mapping file.
    if( element instanceof WebServicesContainer ) {
      wsdlNode = (Node)findChildOfElement( element, wsdlArtifactNodeClass != null ? wsdlArtifactNodeClass : (wsdlArtifactNodeClass = loadClass("oracle.jdevimpl.webservices.ide.WSDLArtifactNode")) );
    } else if( element instanceof WebServiceNode ) {
      wsdlNode = (Node)findChildOfElement( element, wsdlArtifactNodeClass != null ? wsdlArtifactNodeClass : (wsdlArtifactNodeClass = loadClass("oracle.jdevimpl.webservices.ide.WSDLArtifactNode")) );
      for (Iterator it = element.getChildren(); it.hasNext(); ) {
        Object next = it.next();
        if (!(next instanceof Node)) {
          continue;
        }
        URL url = ((Node)next).getURL();

        if( URLFileSystem.hasSuffix( url, "-java-wsdl-mapping.xml" )) {
          mappingFile = url;
          break;
        }
      }
    }

    // With no WSDL there is nothing to generate, and null is returned without a message.
    if( wsdlNode == null ) {
       return proxy;
    }
    try {
      proxy = new WebServiceProxy(wsdlNode.getURL(), mappingFile, null);
    }
    catch( WSDLException wex ) {
      MessageDialog.error (Ide.getMainWindow(), wex.getMessage(),
                           WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT), null);
      return null;
    }
    catch( WebServiceException ex ) {
      MessageDialog.error (Ide.getMainWindow(), ex.getMessage(),
                           WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT), null);
      return null;
    }
    try {
      // Only the WSDL URL and mapping URL properties are checked here; a failure is shown and no
      // proxy is returned.
      proxy.validate( new String[]{"PROXY_WSDL_URL", "PROXY_MAPPING_URL" },
                      false );
    }
    catch( WebServiceException ex ) {
      MessageDialog.error (Ide.getMainWindow(), ex.getMessage(),
                           WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT), null);

      return null;
    }

    // The project's default package is the starting point. If the WSDL belongs to a service
    // container in the project, it is passed through the DEFAULT_PROXY_PACKAGE format, and the
    // types package is always built from the result through DEFAULT_PROXY_TYPES_PACKAGE.
    String pkg = JavaProject.getInstance( project ).getDefaultPackage();
    ModelOwner[] ctrs = WebServiceManager.findContainers( project );
    for (int i = 0; i < ctrs.length; i++) {
      if( ctrs[i].containsChild( wsdlNode ) ) {
        pkg = WebServicesArb.format(WebServicesArb.DEFAULT_PROXY_PACKAGE, pkg );
        break;
      }
    }
    WSDLToJavaProperties wtj = proxy.getWSDLToJavaProperties();
    wtj.setProperties( pkg, WebServicesArb.format(WebServicesArb.DEFAULT_PROXY_TYPES_PACKAGE, pkg ),
       null, null, null, null );
    // Check for filename conflicts and unmapped Schema Components.
    ProxyWarningChecker pwc = new ProxyWarningChecker( proxy );
    List warnings = pwc.getWarnings();
    for (int i = 0; i < warnings.size(); i++) {
      final Warning next = (Warning)warnings.get( i );
      // One warning the user does not approve is enough to drop the whole generation, before
      // anything is saved.
      if ( !next.isApproved() ) {
        return null;
      }
    }

    // Let the user edit the endpoint; the proxy is saved once the dialog
    // has been confirmed.
    Namespace data = new Namespace();
    // The endpoint panel gets the proxy in a Namespace keyed by the WebServiceProxy class name.
    data.put((webServiceProxyClass != null ? webServiceProxyClass : (webServiceProxyClass = loadClass("oracle.jdeveloper.webservices.model.proxy.WebServiceProxy"))).getName(),
             proxy);
    TDialogLauncher launcher = new TDialogLauncher(Ide.getMainWindow(),
                                                   WebServicesArb.getString(WebServicesArb.SPECIFY_PORT_ENDPOINTS_TITLE),
                                                   new EndpointPanel(),
                                                   data);
    launcher.setInitialSize(600, 300);
    // If the dialog is cancelled, the proxy is returned without being saved. If saving fails, the
    // exception dialog is shown and the proxy is still returned.
    if (launcher.showDialog()) {
      try {
        proxy.saveEdit(true, openFiles, new GeneratorUI(true, true, Ide.getMainWindow()));
      } catch( Exception ex ) {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                     ex,
                                                     WebServicesArb.getString(WebServicesArb.PROXY_GEN_ABORTED_TITLE),
                                                     WebServicesArb.getString(WebServicesArb.PROXY_GEN_ABORTED_MESSAGE),
                                                     null);
      }
    }
    return proxy;
  }

  private void regenerateOldService(Context context) {
    WebServicesContainer container = (WebServicesContainer)context.getElement();
    JAXRPCSvcModel model = container.getModel();
    // The old model is regenerated only after the user confirms that the existing WSDL may be
    // overwritten. beginEdit opens the edit that saveEdit then writes.
    if( MessageDialog.confirm( Ide.getMainWindow(),
                        WebServicesArb.getString(WebServicesArb.OVERWRITE_EXISTING_WSDL),
                        WebServicesArb.getString(WebServicesArb.WSDL_ALREADY_EXISTS_SHORT),
                        null ) ) {
      model.beginEdit();
      try {
        model.saveEdit( true,
                        true,
                        false,
                        Ide.getMainWindow() );
      } catch(Exception ex) {
        MessageDialog.error (Ide.getMainWindow(), ex.getMessage(),
                             WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT),
                             null);
      }
    }
  }

  private void regenerateFromSource(Context context) {
    // The edit is opened before the warnings are checked, so an unapproved warning must undo the
    // edit. Only a JavaWebService has bottom-up warnings; other services go straight to
    // generation.
    WebServiceNode node = (WebServiceNode)context.getElement();
    final WebService svc = node.getWebService();
    try {
      svc.beginEdit();
    } catch( WebServiceException wex ) {
      MessageDialog.error(Ide.getMainWindow(), wex.getMessage(),
                          WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT),
                         null);
      return;
    }
    List warnings;
    if( svc instanceof JavaWebService ) {
      BottomUpWarningChecker wc = new BottomUpWarningChecker( (JavaWebService)svc );
      warnings = wc.getWarnings();
    } else {
      warnings = Collections.EMPTY_LIST;
    }
    for ( int i = 0; i < warnings.size(); i++ ) {
      final Warning next = (Warning)warnings.get( i );
      if ( !next.isApproved() ) {
        svc.undoEdit();
        return;
      }
    }
    final GeneratorUI genUI = new GeneratorUI( true, true, null );
    // Generation runs under the GeneratorUI with validation on and files left closed. The callback
    // given to saveEdit adds the service to a deployment profile built from the same config map.
    genUI.start( new Runnable() {
      public void run() {
        Map config = new HashMap();
        config.put( "DO_VALIDATION", Boolean.TRUE );
        config.put( "OPEN_FILES", Boolean.FALSE );
        config.put( "GENERATOR_UI", genUI );
        config.put( "SOURCE_PATH", PathUtils.getServiceRoot( context.getProject() ) );
        svc.saveEdit( config, new Runnable(){
          public void run() {
            (new WebServicesDeploymentProfile( config )).addToProfile( svc, genUI );
          }
        });
      }
    });
  }

  private void regenerateFromWSDL(Context context) {
    // Unlike regeneration from source, the warnings are checked before beginEdit, so an unapproved
    // warning needs no undo. The node's service is assumed to be a JavaWebService.
    WebServiceNode node = (WebServiceNode)context.getElement();
    final JavaWebService svc = (JavaWebService)node.getWebService();
    TopDownWarningChecker wc = new TopDownWarningChecker( svc );
    List warnings = wc.getWarnings();
    for (int i = 0; i < warnings.size(); i++) {
      final Warning next = (Warning)warnings.get( i );
      if ( !next.isApproved() ) {
        return;
      }
    }
    final GeneratorUI genUI = new GeneratorUI( true, true, null );
    genUI.start( new Runnable() {
      public void run() {
        try {
          // The edit is opened inside the generator task, so every failure below undoes it while
          // it is still open, before the error is reported.
          svc.beginEdit();
          Map config = new HashMap();
          config.put( "DO_VALIDATION", Boolean.TRUE );
          config.put( "OPEN_FILES", Boolean.FALSE );
          config.put( "GENERATOR_UI", genUI );
          config.put( "SOURCE_PATH", PathUtils.getServiceRoot( context.getProject() ) );
          svc.saveEditTopDown( config, new Runnable() {
            public void run() {
              (new WebServicesDeploymentProfile( config )).addToProfile( svc, genUI );
            }
          });
        } catch ( WebServiceException wex ) {
          if (svc.isBeingEdited()) {
            svc.undoEdit();
          }
          MessageDialog.error(
            Ide.getMainWindow(), wex.getMessage(),
            WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT),
            null);
        } catch (GenerationException gex) {
          if (svc.isBeingEdited()) {
            svc.undoEdit();
          }
          // A generation failure with a cause shows that cause in the exception dialog; without
          // one, only the message is shown.
          if (gex.getCause() != null) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                gex.getCause(),
                                                WebServicesArb.getString(WebServicesArb.GEN_ABORTED_ERROR_TITLE),
                                                gex.getMessage(),
                                                null);
          }
          else {
            MessageDialog.error(Ide.getMainWindow(), gex.getMessage(),
                                WebServicesArb.getString(WebServicesArb.GEN_ABORTED_ERROR_TITLE),
                                null);
          }
        }
        catch (WSDLException wsdlEx) {
          if (svc.isBeingEdited()) {
            svc.undoEdit();
          }
          MessageDialog.error(Ide.getMainWindow(), wsdlEx.getMessage(),
                              WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT),
                              null);
        }
        catch (Exception ex) {
          if (svc.isBeingEdited()) {
            svc.undoEdit();
          }
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                              ex,
                                              WebServicesArb.getString(WebServicesArb.GEN_ABORTED_MESSAGE),
                                              WebServicesArb.getString(WebServicesArb.GEN_ABORTED_MESSAGE),
                                              null);
        }
      }
    });
  }

  private void validateWSDL(Context context) {
    // Log this task
    LogManager.getLogManager().showLog();
    LogManager.getLogManager().getMsgPage().log(WebServicesArb.getString(WebServicesArb.VALIDATE_WSDL_MESSAGE));
    // The node is the selected element; its label is logged on the calling thread before the work
    // moves to a new thread.
    final Node n = (Node) context.getElement();
    String fileMessage = WebServicesArb.getString(WebServicesArb.VALIDATING);
    MessageFormat f = new MessageFormat(fileMessage);
    Object args[] = { (Object) n.getLongLabel() };
    LogManager.getLogManager().getMsgPage().log("   " + f.format(args) );
    Thread validate = new Thread ( new Runnable() {
      public void run() {
        if (n != null) {
          try {
            // Saving first puts any unsaved editor changes on disk, so the parser reads what the
            // user sees; a failed save is ignored.
            n.save();
          } catch (IOException ioe) {
            // ignored, the file on disk is validated as it is
          }
          WaitCursor waitCursor = Ide.getWaitCursor();
          try {
            waitCursor.show();
            // Use the shared cached WSDL reader
            WSDLReader wsdlReader = CachedWSDLReader.getReader();
            // Reading the document is the validation: a WSDLException is logged with its message
            // followed by the has-errors line, and a clean read logs the no-errors line.
            wsdlReader.readWSDL(n.getURL().toExternalForm());
            LogManager.getLogManager().getMsgPage().log(WebServicesArb.getString(WebServicesArb.VALIDATE_NO_ERRORS));
          }
          catch(WSDLException wsdlEx) {
            String message = wsdlEx.getMessage();
            LogManager.getLogManager().getMsgPage().log(message + "\n");
            LogManager.getLogManager().getMsgPage().log(WebServicesArb.getString(WebServicesArb.VALIDATE_HAS_ERRORS));
          } finally {
             waitCursor.hide();
          }
        }
      }
    }); // end of run
    validate.start();
  } // end of validateWSDL

  /**
   * Always returns true. If the model's files are not all writable, an error is shown and nothing
   * is removed. Otherwise, when asked, the user confirms in a file list of the container and its
   * Node children, and a dialog result of 1 or 2 ends without removing. A removal failure is shown
   * in an exception dialog.
   */
  public static boolean removeWSContainer(WebServicesContainer container, boolean b_showConfirm) {
    JAXRPCSvcModel model = container.getModel();
    try{
      model.validate( new String[] { "ALL_WRITEABLE" } );
    } catch( Exception ex ) {
      MessageDialog.error( Ide.getMainWindow(), ex.getMessage(),
                            WebServicesArb.getString(WebServicesArb.READ_ONLY_FILES_SHORT),
                            null );
      return true;
    }
    if( b_showConfirm ) {
      CheckBoxListModel cblm = new CheckBoxListModel();
      cblm.addElement( container, container.getIcon(), false, false, container.getLongLabel() );
      for ( Iterator i = container.getChildren(); i.hasNext(); ) {
        Object o = i.next();
        if ( o instanceof Node ) {
          Node n = (Node) o;
          cblm.addElement( n, n.getIcon(), false, false, n.getLongLabel() );
        }
      }

      int res = SelectFilesPanel.showDialog( WebServicesArb.getString(WebServicesArb.DELETE_WEB_SERVICE ),
                          WebServicesArb.format(WebServicesArb.DELETE_SINGLE_WEB_SERVICE_FILE, container.getShortLabel()),
                          WebServicesArb.getString(WebServicesArb.DELETE_WEB_SERVICE_FILES),
                          cblm,
                          false,
                          cblm.getSize() == 1 ? 0 : 1,
                          "f1_deletewebservice_html");
      if ( res == 1 || res == 2 )  {
          return true;
      }
    } // end of if
    try {
      model.remove(Ide.getMainWindow(), true);
    } catch (Exception ex) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
    }

    
    return true;
  }

  /**
   * Returns false when the user declines or removal fails, and true once the service is removed.
   * Without confirmation it removes at once.
   */
  public static boolean removeNewService( WebServiceNode serviceNode , boolean b_showConfirm ) {
    ServiceRemover remover = ServiceRemover.newRemover( serviceNode );
    if( b_showConfirm && !remover.confirmRemove() ) {
      return false;
    }
    try {
      remover.remove();
    } catch( WebServiceException wex ) {
      MessageDialog.error( Ide.getMainWindow(),
        wex.getMessage(),
        WebServicesArb.getString(WebServicesArb.SVC_DELETION_FAILED_TITLE),
        null);
      return false;
    } catch(GenerationException gex) {
      // A GenerationException is reported through its cause rather than through itself.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                          gex.getCause(),
                                          WebServicesArb.getString(WebServicesArb.SVC_DELETION_FAILED_TITLE),
                                          WebServicesArb.getString(WebServicesArb.SVC_DELETION_FAILED_MSG),
                                          null);
      return false;
    }

    
    return true;
  }
  /**
   * This method registers the nodes in the explorer and the default behavior for
   * some of the actions that can be taken
   */
  private void registerExplorer() {
    // Service folders, service nodes and proxy nodes all open in the sources explorer, and
    // composite proxies are registered for containers and service nodes. With no explorer manager,
    // none of this is registered.
    ExplorerManager expMgr = ExplorerManager.getExplorerManager();

    if ( expMgr != null ) {
      expMgr.register( webServicesFolderClass != null ? webServicesFolderClass : (webServicesFolderClass = loadClass("oracle.jdevimpl.webservices.deploy.WebServicesFolder")),
                      sourcesExplorerClass != null ? sourcesExplorerClass : (sourcesExplorerClass = loadClass("oracle.jdevimpl.webservices.ide.SourcesExplorer")), null);
      expMgr.register( webServiceNodeClass != null ? webServiceNodeClass : (webServiceNodeClass = loadClass("oracle.jdeveloper.webservices.model.WebServiceNode")),
                      sourcesExplorerClass != null ? sourcesExplorerClass : (sourcesExplorerClass = loadClass("oracle.jdevimpl.webservices.ide.SourcesExplorer")), null);
      expMgr.register( webServiceProxyNodeClass != null ? webServiceProxyNodeClass : (webServiceProxyNodeClass = loadClass("oracle.jdeveloper.webservices.model.WebServiceProxyNode")),
                      sourcesExplorerClass != null ? sourcesExplorerClass : (sourcesExplorerClass = loadClass("oracle.jdevimpl.webservices.ide.SourcesExplorer")), null);

      // Register composite proxies for the service containers and nodes
      CompositeFileElementRegistry.registerCompositeProxy(
             new DefaultCompositeFileElementProxy(webServicesContainerClass != null ? webServicesContainerClass : (webServicesContainerClass = loadClass("oracle.jdevimpl.webservices.ide.WebServicesContainer"))));

      CompositeFileElementRegistry.registerCompositeProxy(
             new DefaultCompositeFileElementProxy(webServiceNodeClass != null ? webServiceNodeClass : (webServiceNodeClass = loadClass("oracle.jdeveloper.webservices.model.WebServiceNode"))));
    }
  }

  // Cached class objects, loaded on first use
  private static Class webServicesFolderClass;
  private static Class sourcesExplorerClass;
  private static Class webServiceNodeClass;
  private static Class webServiceProxyNodeClass;
  private static Class webServicesContainerClass;
  private static Class wsdlArtifactNodeClass;
  private static Class webServiceProxyClass;
  private static Class ddArtifactNodeClass;
  private static Class webServicesXmlNodeClass;
  /**
   * Created in the constructor and added to the workspace navigator in initialize.
   */
  WebServicesContextMenuHandler m_contextMenuHandler;

  /**
   * A missing class is turned into NoClassDefFoundError, an Error rather than a checked exception.
   * The cached field then stays null, so the next use tries to load the class again instead of
   * keeping a null.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
