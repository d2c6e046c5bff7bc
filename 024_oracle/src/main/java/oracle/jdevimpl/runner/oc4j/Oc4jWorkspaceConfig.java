package oracle.jdevimpl.runner.oc4j;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.JarIndex;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.nulls.NullPrintWriter;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.TimedCache;
import oracle.ide.util.VersionNumber;
import oracle.javatools.net.EncoderUtils;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.compiler.OjcConfiguration;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentOptions;
import oracle.jdeveloper.deploy.dt.J2eeDeployment;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.model.ApplicationContent;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdeveloper.webservices.model.WebServiceNode;
import oracle.jdeveloper.webservices.model.java.EJB21WebService;
import oracle.jdeveloper.xml.j2ee.car.ApplicationClientNode;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.oc4j.Log;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;
import oracle.jdeveloper.xml.oc4j.Oc4jUtil;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesIO;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesSettings;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesUtil;
import oracle.jdeveloper.xml.oc4j.ear.ClientModule;
import oracle.jdeveloper.xml.oc4j.ear.DataSources;
import oracle.jdeveloper.xml.oc4j.ear.EjbModule;
import oracle.jdeveloper.xml.oc4j.ear.Jazn;
import oracle.jdeveloper.xml.oc4j.ear.Library;
import oracle.jdeveloper.xml.oc4j.ear.OrionApplication;
import oracle.jdeveloper.xml.oc4j.ear.OrionApplicationIO;
import oracle.jdeveloper.xml.oc4j.ear.OrionApplicationUtil;
import oracle.jdeveloper.xml.oc4j.ear.WebModule;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataIO;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataNode;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataUtil;
import oracle.jdeveloper.xml.oc4j.server.ApplicationServer;
import oracle.jdeveloper.xml.oc4j.server.ApplicationServerUtil;
import oracle.jdeveloper.xml.oc4j.server.InitLibrary;
import oracle.jdeveloper.xml.oc4j.server.JavaCompiler;
import oracle.jdeveloper.xml.oc4j.war.Classpath;
import oracle.jdeveloper.xml.oc4j.war.OrionWebApp;
import oracle.jdeveloper.xml.oc4j.war.OrionWebAppIO;
import oracle.jdeveloper.xml.oc4j.war.OrionWebAppUtil;
import oracle.jdeveloper.xml.oc4j.website.WebApp;
import oracle.jdeveloper.xml.oc4j.website.WebSite;
import oracle.jdevimpl.webservices.deploy.WebServicesFolder;
import oracle.jdevimpl.webservices.ide.DDArtifactNode;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;
import oracle.soap.server.ServiceDeploymentDescriptor;
import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class Oc4jWorkspaceConfig {

  /**
   * findChildren returns project children of these four types. They are loaded by name when this
   * class is initialized.
   */
  public final static Class[] CHILD_CLASSES = {
                                   loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode"),
                                   loadClass("oracle.jdeveloper.xml.j2ee.car.ApplicationClientNode"),
                                   loadClass("oracle.jdevimpl.webservices.ide.WebServicesContainer"),
                                   loadClass("oracle.jdeveloper.webservices.model.WebServiceNode")};

  private static final String OC4J_HOME = "j2ee/home";

  private static final String OC4J_JAR_NAME = "oc4j.jar";
  private static final String OC4J_INTERNAL_JAR_NAME =
    "lib/oc4j-internal.jar";
  private static final String OC4J_OLD_JAR_NAME = "orion.jar";

  /**
   * The single application name used when registering, binding web apps and cleaning out old web
   * site entries.
   */
  private static final String WORKSPACE_APP_NAME = "current-workspace-app";
  private static final String OC4J_VERSION_STRING = "10.0.3.0.0";

  private final Workspace _workspace;
  private final Project _project;
  private final Oc4jConfigAdmin _admin;
  private final PrintWriter _printWriter;

  private final File _oc4jHome;
  private final File _oc4jJarFile;

  private static TimedCache _pathCache;

  /**
   * Reset at the start of each transmogrifyConfigFiles run and filled across all projects of the
   * workspace; configureSOAPServices reads the whole list.
   */
  ArrayList _soapServices;

  /**
   * Database connection of the first EJB module seen, used to pick the
   * default data source.
   */
  private String _ejbDbConnection;

  public Oc4jWorkspaceConfig(Workspace workspace,
                             Project project) {
    // The null print writer discards every warning and message written by this instance.
    this(workspace, project, J2eeDeployment.newOc4jConfigAdmin(null),
         new NullPrintWriter());
  }

  /**
   * Allows specifying the Oc4jConfigAdmin and PrintWriter.
   */
  Oc4jWorkspaceConfig(Workspace workspace,
                      Project project,
                      Oc4jConfigAdmin admin,
                      PrintWriter printWriter) {
    _workspace = workspace;
    _project = project;
    _admin = admin;
    _printWriter = printWriter;
    _oc4jHome = getOc4jHome();
    _oc4jJarFile = findOc4jJar(_oc4jHome);
  }

  static boolean isServerRunning() {
    // A non-null current starter means the embedded server is running.
    return Oc4jStarter._curStarter != null;
  }

  public Project getProject() {
    return _project;
  }

  public Workspace getWorkspace() {
    return _workspace;
  }

  /**
   * Configures the embedded OC4J for this workspace.
   */
  boolean configureAll()
    throws IOException, DeployException {

    // The workspace application's deployment directory is emptied on each run, so files such as
    // the per-WAR orion-web.xml are always rebuilt.
    File appDeplDir = new File(getDeploymentDir(), WORKSPACE_APP_NAME);

    // now clean out the current deployment dir for the app
    deleteRecursively(appDeplDir);

    // The deployment directory was just deleted, so this call recreates the application directory.
    _admin.getApplicationDir(); // forces creation of the directory

    _admin.ensureLogDirsExist();

    ensureTransactionLogIsSet();
    ensureJavaCompilerIsSet();
    ensureServerXmlToolsJar();
    ensureTaskmanagerTimingsAreSet();
    syncWithStandaloneGlobalApp();

    ensureGlobalWebappJspLibs();

    OrionWebApp globalWebAppConf = _admin.getGlobalWebAppConf();
    disableGlobalTldCache(globalWebAppConf);
    ensureJspTldLocationsIsSet(globalWebAppConf);
    
    // With no workspace only the server-wide settings are written; no workspace application is
    // registered.
    if (_workspace != null) {
      if (!transmogrifyConfigFiles(appDeplDir)) {
        return false;
      }
    }

    forceTouchServerXml();

    _admin.commitChanges();

    // flush the transaction log, so we don't have garbage left behind for
    // the next full startup
    URLFileSystem.delete(_admin.getTransactionLog());

    return true;
  }

  /**
   * Returns the OC4J home directory, determined from the DeploymentOptions,
   * or from the default location relative to the oracle home directory if
   * the DeploymentOptions doesn't provide a pref.
   */
  static File getOc4jHome() {
    DeploymentOptions opts = Deployment.getDeploymentOptions();
    File oc4jHome = opts.getOc4jHome();
    if (oc4jHome != null) {
      return oc4jHome;
    }
    return new File(Ide.getOracleHomeDirectory(), OC4J_HOME);
  }

  /**
   * oc4j.jar is preferred over orion.jar. With neither present an IllegalStateException is thrown,
   * which makes the constructor fail too.
   */
  static File findOc4jJar(File oc4jHome) {
    File j2eeDir = oc4jHome;
    File oc4jJar = new File(j2eeDir, OC4J_JAR_NAME);
    if (oc4jJar.exists()) {
      return oc4jJar;
    }
    oc4jJar = new File(j2eeDir, OC4J_OLD_JAR_NAME);
    if (oc4jJar.exists()) {
      return oc4jJar;
    }
    throw new IllegalStateException(RunMgrArb.getString(RunMgrArb.OC4J_UNABLE_TO_FIND_SERVER_JAR));
  }

  private File getDeploymentDir() {
    return new File(URLFileSystem.getPlatformPathName(_admin.getDeploymentDir()));
  }

  private boolean transmogrifyConfigFiles(File appDeplDir)
    throws IOException, DeployException {

    cleanOutCurrentWorkspaceApp();

    OrionApplication oc4jApp = null;

    URL oc4jAppURL = getWorkspaceXmlURL();
    OrionApplicationIO oc4jAppIO = new OrionApplicationIO();
    try {
      // Open existing oc4j-app.xml if it exists.
      oc4jAppIO.load(oc4jAppURL);
      oc4jApp = oc4jAppIO.getOrionApplication();

      // point the application log at a workspace-specific file
      Log log = oc4jApp.createLog();
      oracle.jdeveloper.xml.oc4j.File logFile = log.createFile();
      logFile.setPath(getApplicationLogName());
      log.getFiles().add(logFile);
      oc4jApp.setLog(log);

    } catch (IOException ex) {
      // No big deal, we'll create it.
    }

    // A missing or unreadable file gives a fresh document. The workspace log file is set only on a
    // document that loaded.
    if (oc4jApp == null) {
      oc4jApp = (OrionApplication)oc4jAppIO.create();
    }

    Iterator workspaceIter = _workspace.getChildren();

    URLPath libs = new URLPath();

    // Kept in a separate master list, and cleared upfront,
    // so we don't have to clear each element when processing
    // a Project. Just keep it tidy.
    ElementList ejbModules = oc4jApp.getEjbModules();
    ejbModules.clear();
    ElementList webModules = oc4jApp.getWebModules();
    webModules.clear();
    ElementList cliModules = oc4jApp.getClientModules();
    cliModules.clear();

    _soapServices = new ArrayList();

    // Projects that have an EJB module or a client module.
    ArrayList ejbOrClientProjects = new ArrayList();

    // Maps from WAR name to Project. The Project is used to check for
    // any differentiation in the configuration settings for the WAR,
    // values which would indicate it's not appropriate to configure the
    // same WAR multiple times.
    HashMap seenWebAppNames = new HashMap();
    
    int ejbModuleIdCount = 0;
    while (workspaceIter.hasNext()) {
      Project project = (Project)workspaceIter.next();

      J2eeSettings j2ee = J2eeSettings.getInstance(project);
      URL htmlRootDir = j2ee.getHtmlRootDirectory();

      // A project counts as a web module only when WEB-INF/web.xml exists under its HTML root.
      if (URLFileSystem.exists(URLFactory.newURL(htmlRootDir,
                                                 "WEB-INF/web.xml"))) {
        String webAppName = j2ee.getJ2eeWebAppName();
        if (seenWebAppNames.containsKey(webAppName)) {
          // Only warn if we've seen two or more Projects with the 
          // same name with heterogeneous output directories, and/or
          // deployment settings that imply different WARs.
          Object seenObj = seenWebAppNames.get(webAppName);
          // Values in seenWebAppNames are either the first Project seen with that name or
          // Boolean.TRUE, meaning the warning was already printed and no more comparisons are
          // needed.
          if (seenObj != Boolean.TRUE) {
            Project otherProject = (Project)seenObj;    
            J2eeSettings otherJ2ee = J2eeSettings.getInstance(otherProject);
            if (ModelUtil.areDifferent(otherJ2ee.getHtmlRootDirectory(),
                                       htmlRootDir) ||
                ModelUtil.areDifferent(JavaProject.getInstance(otherProject).getOutputDirectory(),
                                       JavaProject.getInstance(project).getOutputDirectory()) ||
                // Note: this check is slightly conservative: if one has
                // an explicit context root specified, but another does not,
                // this check might not catch that the WAR effectively will
                // have two different context-roots.
                ModelUtil.areDifferent(otherJ2ee.getJ2eeWebContextRoot(),
                                       j2ee.getJ2eeWebContextRoot())) {
              // Warn user about the web app name collision.
              _printWriter.println(RunMgrArb.format(RunMgrArb.J2EE_WEBAPP_NAME_COLLISION_1,
                                                    webAppName));
              _printWriter.println(RunMgrArb.format(RunMgrArb.J2EE_WEBAPP_NAME_COLLISION_2,
                                                    webAppName));
              // Mark the name with a non-Project value so that the
              // comparison is not repeated.
              seenWebAppNames.put(webAppName, Boolean.TRUE);
            }
          }
        } else {
          seenWebAppNames.put(webAppName, project);
        }

        WebModule webModule = oc4jApp.createWebModule();
        webModule.setId(webAppName);
        webModule.setPath(toEncodedString(htmlRootDir));
        webModules.add(webModule);
        // TODO: we rewrite this file each time, further complicating the
        // workspace-to-deployment dir sync problem
        File orionWebXmlFile = new File(appDeplDir,
                                        webAppName + "/orion-web.xml");
        URL orionWebXml = URLFactory.newFileURL(orionWebXmlFile);
        OrionWebAppIO io = new OrionWebAppIO();
        OrionWebApp webAppXml = getOrionWebXml(io, orionWebXml, project);

        ensureLocalPageReposRootIsSet(webAppXml, project);
        disableGlobalTldCache(webAppXml);
        io.save(orionWebXml);

        // tell user the web app's context root
        _admin.bindWebApp(WORKSPACE_APP_NAME, webAppName,
                          j2ee.getJ2eeWebContextRoot(true), false); // keepContextRoot
      }

      String ejbModuleId = null; // for setting up ejb-ws context root
      int ejbVersionId = EjbAppManager.getEjbModuleEngine(project).getEjbVersionId();
      boolean hasEjbModule = (ejbVersionId != -1);
      if (hasEjbModule) {
        // Only the first EJB project's connection is kept; later EJB projects never replace it.
        if (_ejbDbConnection == null) {
          _ejbDbConnection =
            EjbAppManager.getEjbModuleContainer(project).getDbConnection();
        }
        URL outputDir = JavaProject.getInstance(project).getOutputDirectory();

        String encodedOutputDir = toEncodedString(outputDir);

        EjbModule ejbModule = oc4jApp.createEjbModule();
        // The counter advances only for EJB projects, giving ids "<workspace>_<project>_0", then
        // "_1", and so on, so two projects with the same name still get distinct ids.
        ejbModuleId = genEjbModuleId(project, ejbModuleIdCount++);
        ejbModule.setPath(encodedOutputDir);
        ejbModule.setId(ejbModuleId);
        ejbModules.add(ejbModule);
      }

      boolean hasCliModule = false;
      boolean hasSOAPServices = false;

      boolean hasEjbWebService = false;
      Iterator projectIter = project.findChildren(CHILD_CLASSES);
      String ejbWsContextRoot = null;
      // Only interested in the first, if many, ws ones, as it is the
      // most natural to see at the root of the OC4J context root for
      // a stateless session bean WS.
      while (projectIter.hasNext()) {
        Object node = projectIter.next();
        // Only the first application client node of a project adds a client module.
        if (!hasCliModule && (node instanceof ApplicationClientNode)) {
          hasCliModule = true;
          URL outputDir =
            JavaProject.getInstance(project).getOutputDirectory();
          String encodedOutputDir = toEncodedString(outputDir);
          ClientModule cliModule = oc4jApp.createClientModule();
          cliModule.setPath(encodedOutputDir);
          cliModules.add(cliModule);
        } else if (node instanceof WebServicesContainer) {
          WebServicesContainer container = (WebServicesContainer)node;
          WebServicesFolder folder = (WebServicesFolder)container.getData();
          Iterator children = folder.getChildren();
          while (children.hasNext()) {
            Object child = children.next();
            if (child instanceof DDArtifactNode) {
              hasSOAPServices = true;
              _soapServices.add(child);
            }
          }
        } else if (!hasEjbWebService && (node instanceof WebServiceNode)) {
          WebServiceNode wsNode = (WebServiceNode)node;
          if (wsNode.getWebService() instanceof EJB21WebService) {
            hasEjbWebService = true;
            EJB21WebService ws =
              (EJB21WebService)wsNode.getWebService();
            ejbWsContextRoot = ws.getDefaultContextRoot();
          }
        }
      }
      // The EJB web service is bound under the EJB module id, so it needs both an EJB module and
      // such a service in the same project.
      if (hasEjbModule && hasEjbWebService) {
        // tell user the "EJB web service" context root, since that's the
        // root for the EJB stateless session bean published via "standard"
        // WS packaging
        _admin.bindWebApp(WORKSPACE_APP_NAME, ejbModuleId,
                          ejbWsContextRoot,
                          false); // keepContextRoot
      }

      if (hasEjbModule || hasCliModule || hasSOAPServices) {
        // put the EJB and/or CLI "lib" dirs on the OC4J "library" config so that
        // the JSPs can correctly use that CMP entity bean, test client, or
        // CLI dependency.
        URLPath classpath = PathsConfiguration.getInstance(project).getRunClassPath();
        libs.add(classpath);
        if (hasEjbModule) {
          // leave out the EJB module's own output directory
          libs.remove(JavaProject.getInstance(project).getOutputDirectory());
        }
      }
      if (hasSOAPServices) {
        setupSOAPApplication();
        configureSOAPServices();
      }
      if (hasEjbModule || hasCliModule) {
        ejbOrClientProjects.add(project);
      }
    }
    // Collisions need at least two projects with an EJB or client module. Projects are grouped by
    // the last name of their output directory only, so ".../a/classes" and ".../b/classes" both
    // fall under "classes" and are reported together.
    if (ejbOrClientProjects.size() > 1) {
      Iterator iter = ejbOrClientProjects.iterator();
      HashMap dir2Proj = new HashMap();
      while (iter.hasNext()) {
        Project curProject = (Project)iter.next();
        URL outDir = JavaProject.getInstance(curProject).getOutputDirectory();
        // The name is the last path segment of the output directory, not its full path.
        String name = URLFileSystem.getName(outDir);
        // outputDir could be null if user explicitly said "no output dir".
        // Stick with "no complaints" semantics in that case.
        if (name != null) {
          ArrayList curList = (ArrayList)dir2Proj.get(name);
          if (curList == null) {
            curList = new ArrayList();
            dir2Proj.put(name, curList);
          }
          curList.add(curProject);
        }
      }
      Iterator dirIter = dir2Proj.keySet().iterator();
      boolean hasCollidingProjects = false;
      while (dirIter.hasNext()) {
        String dirName = dirIter.next().toString();
        ArrayList projList = (ArrayList)dir2Proj.get(dirName);
        if (projList.size() > 1) {
          if (!hasCollidingProjects) {
            hasCollidingProjects = true;
          }
          _printWriter.println(RunMgrArb.format(RunMgrArb.J2EE_NAME_COLLISION_LOG_WARNING, dirName));
          Iterator projIter = projList.iterator();
          while (projIter.hasNext()) {
            Project curProj = (Project)projIter.next();
            _printWriter.println(URLFileSystem.getPlatformPathName(curProj.getURL()));
          }
        }
      }
      if (hasCollidingProjects) {
        _printWriter.println(RunMgrArb.getString(RunMgrArb.J2EE_NAME_COLLISION_LOG_DETAILS_1));
        _printWriter.println(RunMgrArb.getString(RunMgrArb.J2EE_NAME_COLLISION_LOG_DETAILS_2));
      }
    }

    // now hook up this library path with the app
    OrionApplicationUtil.addJdevGeneratedLibraries(oc4jApp,
                                                   eliminateDuplicates(OrionApplicationUtil.urls2strings(libs)));
    ApplicationContent appContent = 
      ApplicationContent.getInstance(_workspace);
    URL metaInfURL = appContent.getMetaInfURL();
    if (URLFileSystem.exists(metaInfURL)) {
      URL parentOfMetaInfURL = URLFileSystem.getParent(metaInfURL);
      Library parentOfMetaInfLib =
        OrionApplicationUtil.createJdevGeneratedLibrary(oc4jApp,
                                                        parentOfMetaInfURL);
      // Index 0 puts the directory holding the workspace META-INF ahead of every other library of
      // the application.
      oc4jApp.getLibraries().add(0, parentOfMetaInfLib);
    }


    // link the data sources before writing the workspace's OC4J app XML
    URL url = linkDataSources(oc4jAppURL, oc4jApp);

    // JAAS data (if currently set) to be resynchronized with data sources
    if (url != null) {
      DataSourcesIO dsio = new DataSourcesIO();
      dsio.load(url);
      linkJaznData(oc4jAppURL, oc4jApp, dsio.getDataSources());
    }

    // write the (potentially modified) app definition file
    oc4jAppIO.save(oc4jAppURL);

    // add the application to the server
    ApplicationServer server = _admin.getServerConf();
    ApplicationServerUtil.addApplication(server, WORKSPACE_APP_NAME,
                                         URLFileSystem.getPlatformPathName(oc4jAppURL));

    return true;
  }

  // Builds an id that uniquely identifies the combination of workspace
  // and Project.
  private String genEjbModuleId(Project project, int ejbModuleIdCount) {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append(URLFileSystem.getName(_workspace.getURL()));
    strBuf.append('_');
    strBuf.append(URLFileSystem.getName(project.getURL()));
    strBuf.append('_');
    strBuf.append(ejbModuleIdCount);
    return strBuf.toString();
  }

  /**
   * Links the data sources XML file with the OC4J application, creating
   * the workspace data sources file if needed and syncing it with the
   * connection manager if the settings ask for it.
   *
   * @param oc4jAppURL the oc4j-app.xml URL
   * @param oc4jApp the oc4j-app representation
   *
   * @return the URL of the data sources XML file, or null if none is used
   *
   * @exception IOException thrown for various I/O problems
   */
  private URL linkDataSources(URL oc4jAppURL,
                              OrionApplication oc4jApp)
    throws IOException {
    DataSourcesNode dsNode = DataSourcesNode.findInElement(_project);
    URL dsXmlURL  = null;
    DataSourcesSettings settings = null;
    boolean linkDataSources = DataSourcesUtil.includeDataSources();
    boolean syncDataSources = false;
    boolean createNew = false;

    // A project-level data sources node always takes precedence and forces linking, whatever the
    // global include setting says.
    if (dsNode != null) {
      settings = DataSourcesSettings.getSettings(_project);
      syncDataSources = settings.isAutoSyncOnRunOrDeploy();
      dsXmlURL = dsNode.getURL();
      linkDataSources = true;
    } else {
      // whether the user wants current connection manager data sources
      // written out at all
      settings = DataSourcesSettings.getSettings(_workspace);
      syncDataSources = settings.isAutoSyncOnRunOrDeploy();

      if (linkDataSources) {
        DataSources oc4jAppDataSources = oc4jApp.getDataSources();
        URL dir = URLFileSystem.getParent(oc4jAppURL);
        if (oc4jAppDataSources == null) {
          // no data sources entry, so create a new data sources file
          createNew = true;
        } else {
          // data sources entry exists; use its file, or create the
          // workspace one if that file is missing
          String dsPath = oc4jAppDataSources.getPath();
          if (ModelUtil.hasLength(dsPath)) {
            dsXmlURL = Oc4jUtil.path2URL(dir, dsPath);
            if (!URLFileSystem.exists(dsXmlURL)) {
              // The linked file has gone missing, so the workspace file is used instead; it is
              // created below, and linking below points the entry at it.
              dsXmlURL = getWorkspaceDataSourcesURL();
              createNew = true;
            }
          }
        }
      } else {
        // no data sources desired; remove them
        if (oc4jApp != null) {
          OrionApplicationUtil.setDataSources(oc4jApp, null, null);
        }
        syncDataSources = false;
      }
    }

    DataSourcesIO io = new DataSourcesIO();
    if (createNew) {
      // A null URL here means the application had no data sources entry at all, so the workspace
      // file is created and linked.
      if (dsXmlURL == null) {
        dsXmlURL = getWorkspaceDataSourcesURL();
        OrionApplicationUtil.setDataSources(oc4jApp, oc4jAppURL, dsXmlURL);
      }

      // write out the empty data sources XML file
      io.create();
      io.save(dsXmlURL);
    }

    // sync with the connection manager before linking
    boolean success = true;
    if (syncDataSources) {
      // A failed load or save makes success false, which skips linking and the default data source
      // choice; the URL is still returned.
      success = tryResyncWithCM(io, dsXmlURL, settings);
      
      // update normalized model data sources node itself
      if (dsNode != null && dsNode.isOpen()) {
        // no need to prompt the user, as the overwrite is silent
        dsNode.revert();
      }
    }
    if (success && linkDataSources) {
      // link it regardless of whether or not it was created
      OrionApplicationUtil.setDataSources(oc4jApp, oc4jAppURL, dsXmlURL);

      if (syncDataSources) {
        OrionApplicationUtil.maybeSetDefaultDataSource(oc4jApp,
                                               io.getDataSources(),
                                               _ejbDbConnection,
                                               _printWriter);
      }
    }

    return dsXmlURL;
  }

  /**
   * Attempt to completely resync with the current connection manager.
   *
   * @param io DataSourcesIO instance which will be reused
   * @param dsXmlURL data sources XML URL (the "data-sources.xml" file, most likely)
   * @param settings DataSourcesSettings instance
   * 
   * @return true if successful
   */
  private boolean tryResyncWithCM(DataSourcesIO io, URL dsXmlURL,
                                  DataSourcesSettings settings) {
    try {
      io.load(dsXmlURL);
      resyncWithCM(io, dsXmlURL, io.getDataSources(), settings);
    } catch (IOException e) {
      // The IOException is swallowed and reported only through the false result.
      return false;
    }

    return true;
  }

  /**
   * Syncs the data sources with the connection manager and saves them.
   *
   * @param io DataSourcesIO instance which will be reused
   * @param dsXmlURL data sources XML URL (the "data-sources.xml" file, most likely)
   * @param ds data sources representation
   * @param settings DataSourcesSettings instance
   *
   */
  private void resyncWithCM(DataSourcesIO io, URL dsXmlURL,
                            oracle.jdeveloper.xml.oc4j.ds.DataSources ds,
                            DataSourcesSettings settings)
    throws IOException {

    DataSourcesUtil.syncWithConnectionManager(ds, settings, true);
    io.save(dsXmlURL);
  }

  private void linkProjectJaznData(URL oc4jAppURL,
                                   OrionApplication oc4jApp,
                                   JaznDataNode jaznNode,
                                   oracle.jdeveloper.xml.oc4j.ds.DataSources ds)
    throws IOException {
    OrionApplicationUtil.setJaznData(oc4jApp, oc4jAppURL,
                                     jaznNode.getURL());
    URL url = jaznNode.getURL();
    JaznDataIO io = new JaznDataIO();

    // resync with connection manager content
    io.load(url);
    JaznDataUtil.syncWithConnectionManager(io.getJaznData(), ds);
    io.save(url);
  }

  /**
   *
   * @param oc4jAppURL the java.net.URL for the oc4j-app.xml file
   * @param oc4jApp the OrionApplication document representation (never null)
   *
   * @exception IOException thrown on error
   */
  private void linkJaznData(URL oc4jAppURL,
                            OrionApplication oc4jApp,
                            oracle.jdeveloper.xml.oc4j.ds.DataSources ds)
    throws IOException {
    Jazn appJazn = oc4jApp.getJazn();
    JaznDataNode jaznNode = JaznDataNode.findInElement(_project);

    if (appJazn == null) {
      // no <jazn/> element: link the project's JAAS data if there is one,
      // otherwise create the workspace one for the Run Configuration
      if (jaznNode != null) {
        linkProjectJaznData(oc4jAppURL, oc4jApp, jaznNode, ds);
      } else {
        URL jaznDataXmlURL = getWorkspaceJaznDataURL();
        createJaznData(oc4jAppURL, oc4jApp, jaznDataXmlURL, ds);
      }
    } else if ("XML".equalsIgnoreCase(appJazn.getProvider())) {
      // user hooked up jazn-data.xml themselves
      if (jaznNode != null) {
        linkProjectJaznData(oc4jAppURL, oc4jApp, jaznNode, ds);
      } else {
        // A relative location resolves against the folder of the workspace oc4j-app.xml.
        String location = appJazn.getLocation();
        URL oc4jAppDir= URLFileSystem.getParent(oc4jAppURL);
        URL jaznDataXmlURL = URLFactory.newURL(oc4jAppDir, location);
        JaznDataIO io = new JaznDataIO();

        // if it doesn't exist and there is no project-level JAAS data,
        // create it and synchronize its data with the connection manager
        if (!URLFileSystem.exists(jaznDataXmlURL)) {
          jaznDataXmlURL = getWorkspaceJaznDataURL();
          createJaznData(oc4jAppURL, oc4jApp, jaznDataXmlURL, ds);
        } else {
          // resync the user's own JAAS data with the connection manager
          io.load(jaznDataXmlURL);
          JaznDataUtil.syncWithConnectionManager(io.getJaznData(), ds);
          io.save(jaznDataXmlURL);
        }
      }
    }
  }

  private void createJaznData(URL oc4jAppURL,
                              OrionApplication oc4jApp,
                              URL jaznDataXmlURL,
                              oracle.jdeveloper.xml.oc4j.ds.DataSources ds)
    throws IOException {

    // Create the JAAS data sources, so the Run Configuration carries
    // with it what it takes to work
    JaznDataIO io = new JaznDataIO();
    io.create();

    JaznDataUtil.syncWithConnectionManager(io.getJaznData(), ds);
    io.save(jaznDataXmlURL);

    // now hook up to the new file
    Jazn jazn = OrionApplicationUtil.setJaznData(oc4jApp,
                                                 oc4jAppURL,
                                                 jaznDataXmlURL);
    // A realm already set is kept; "jazn.com" is filled in only when none is set.
    if (null == jazn.getDefaultRealm()) {
      jazn.setDefaultRealm("jazn.com");
    }
  }

  private void cleanOutCurrentWorkspaceApp() throws IOException {
    // remove any existing web apps for this workspace
    WebSite webSite = _admin.getHttpWebSiteConf();

    // restore it to default setting, in case we didn't restore or set it
    // last time itself
    _admin.restoreDefaultWebApp(webSite);

    ElementList webApps = webSite.getWebApps();
    Iterator iter = webApps.iterator();
    while (iter.hasNext()) {
      WebApp webApp = (WebApp)iter.next();
      if (ModelUtil.areEqual(WORKSPACE_APP_NAME, webApp.getApplication())) {
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list.
        iter.remove();
      }
    }
  }


  /**
   * Return copy of given project's original web xml, for updating and
   * re-saving with correct settings there.
   *
   * @param io OrionWebAppIO to use for XML loading/saving.
   * @param orionWebXml The URL for the webapp's orion-web.xml file
   * @param project the project of the webapp
   * @return the web xml.
   * @exception IOException
   */
  private OrionWebApp getOrionWebXml(OrionWebAppIO io,
                                     URL orionWebXml,
                                     Project project)
    throws IOException {
    URL htmlRootDir = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    URL projOrionWebXml = URLFactory.newURL(htmlRootDir,
                                            "WEB-INF/orion-web.xml");
    OrionWebApp webAppXml;

    // The project's own orion-web.xml is copied and the copy edited, so the project file stays
    // unchanged.
    if (URLFileSystem.exists(projOrionWebXml)) {
      // If exists, copy it into the deployment dir.
      URLFileSystem.copy(projOrionWebXml, orionWebXml);
      io.load(orionWebXml);
      webAppXml = io.getOrionWebApp();
    } else {
      // If it doesn't, create one because we've got stuff to write in it.
      webAppXml = (OrionWebApp)io.create();
      // These relative paths are set only on a newly created file; a copied file keeps its own
      // values.
      String relPathPersistence = "./persistence";
      webAppXml.setJspCacheDirectory(relPathPersistence);
      String relPathTemp = "./temp";
      webAppXml.setTemporaryDirectory(relPathTemp);
    }

    // always update and set development mode to true as well as
    // deploymentVersion
    webAppXml.setDeploymentVersion(OC4J_VERSION_STRING);
    webAppXml.setDevelopment(Boolean.TRUE);

    ArrayList classpath =
      eliminateDuplicates(OrionApplicationUtil.urls2strings(PathsConfiguration.getInstance(project).getRunClassPath()));
    Iterator cpIter = classpath.iterator();
    ElementList webAppClasspath = webAppXml.getClasspath();
    while (cpIter.hasNext()) {
      Classpath cp = webAppXml.createClasspath();
      String pathStr = cpIter.next().toString();
      String pathStrLower = pathStr.toLowerCase();
      URL pathURL;
      // anything but an archive is treated as a directory
      if (!pathStrLower.endsWith(".zip") && !pathStrLower.endsWith(".jar")) {
        pathURL = URLFactory.newDirURL(pathStr);
      } else {
        pathURL = URLFactory.newFileURL(pathStr);
      }
      cp.setPath(toEncodedString(pathURL));
      webAppClasspath.add(cp);
    }

    return webAppXml;
  }

  private static String toEncodedString(URL url) {
    // escape the path
    String encodedPath = EncoderUtils.encodeUIXQueryParameter(url.getPath());
    // swap out the path part of the URL with an encoded path
    // part (like %20 for spaces)
    URL encodedURL = URLFactory.replacePathPart(url, encodedPath);
    return encodedURL.toString();
  }

  /**
   * Returns the version of the OC4J in use, as specified in
   * DeploymentOptions if set, or else the default OC4J home, read from
   * the manifest of its jar; null if it can't be determined.
   */
  static VersionNumber getOC4JVersionNumber() {

    try {

      File oc4jJarFile=findOc4jJar(getOc4jHome());
      Manifest manifest=JarUtil.getManifest(oc4jJarFile);

      if (manifest!=null) {
        String entryName="Oracle Application Server Containers for J2EE 10g";
        Attributes attributes=manifest.getAttributes(entryName);
        
        if (attributes==null) {
          // Some manifests quote the section name, so the quoted form is tried when the plain one
          // is absent.
          attributes=manifest.getAttributes("\"" + entryName + "\"");
        }
        
        if (attributes!=null) {
          String attributeName="Implementation-Version";
          String oc4jImplementationVersion=attributes.getValue(attributeName);
          
          if (oc4jImplementationVersion!=null) {
            if (oc4jImplementationVersion.startsWith("\"") &&
                oc4jImplementationVersion.endsWith("\"")) {
              // Strips one pair of surrounding double quotes: a value of length n keeps characters
              // 1 to n-2.
              oc4jImplementationVersion=oc4jImplementationVersion.substring(1,oc4jImplementationVersion.length()-1);
            }
            
            return new VersionNumber(oc4jImplementationVersion);
          }
        }
      }
      
    } catch(Exception ex) {
    }
    
    System.err.println("****  Can't determine OC4J version number.");
    
    return null;
  }

  private void ensureLocalPageReposRootIsSet(OrionWebApp webAppXml,
                                             Project project) {

    oracle.jdeveloper.xml.j2ee.war.WebApp webApp = webAppXml.getWebApp();
    if (webApp == null) {
      webApp = webAppXml.createWebApp();
      webAppXml.setWebApp(webApp);
    }

    // The version is read again from the jar manifest for every web project configured.
    Servlet jspServlet = Oc4jConfigAdmin.findOrCreateJspServlet(webApp,
                                                                getOC4JVersionNumber());
    URL outputDir = JavaProject.getInstance(project).getOutputDirectory();

    // JSP and tag file repositories go to ".jsps" and ".tags" under the project's output
    // directory.
    URL pageReposRoot = URLFactory.newURL(outputDir, ".jsps");
    Oc4jConfigAdmin.setPageRepositoryRoot(jspServlet, pageReposRoot);

    URL tagfileReposRoot = URLFactory.newURL(outputDir, ".tags");
    Oc4jConfigAdmin.setTagfileRepositoryRoot(jspServlet, tagfileReposRoot);
  }

  private static void deleteRecursively(File dir) {
    if (dir == null) {
      return;
    }

    if (dir.isDirectory()) {
      File[] files = dir.listFiles();
      if (files != null) {
        // Children are deleted before their directory, because File.delete cannot remove a
        // non-empty directory.
        for (int i = files.length - 1; i >= 0; i--) {
          deleteRecursively(files[i]);
        }
      }
    }

    // Failures are ignored; the return value of delete is not checked.
    dir.delete();
  }

  private void ensureTransactionLogIsSet() throws IOException {
    ApplicationServer server = _admin.getServerConf();
    // A transaction log already set in server.xml is kept.
    if (!ModelUtil.hasLength(server.getTransactionLog())) {
      // we want to put that in the log directory that we've created
      server.setTransactionLog(DEFAULT_TRANSACTION_LOG);
    }
  }

  private static final String DEFAULT_TRANSACTION_LOG =
    "log/transaction.state";

  private void ensureJavaCompilerIsSet() throws IOException {
    ApplicationServer server = _admin.getServerConf();
    JavaCompiler javaCompiler = server.getJavaCompiler();
    if (javaCompiler == null) {
      javaCompiler = server.createJavaCompiler();
      server.setJavaCompiler(javaCompiler);
      javaCompiler.setName("ojc");
      // compile out of process
      javaCompiler.setInProcess(Boolean.FALSE);
      server.setJavaCompiler(javaCompiler);
    }

    String bindir = javaCompiler.getBindir();
    if (bindir == null || bindir.trim().length() == 0) {
      bindir = Ide.getBinDirectory();
      javaCompiler.setBindir(bindir);
    }

    // Finally, set compile options from the project's compiler settings.
    OjcConfiguration ojcConfig = OjcConfiguration.getInstance(_project);
    String compSource = ojcConfig.getSource();
    String compTarget =
      ojcConfig.getTarget();
    // A "1.1" target is replaced by the source level; every other target is passed through.
    if ("1.1".equals(compTarget)) {
      // fall back to the source level for a 1.1 target
      compTarget = compSource;
    }
    String compEncoding = ojcConfig.getCurrentEncoding();
    // Set -J-Xmx1024m in case a big WAR with many JSFs is compiled.
    String options =
      "-source " + compSource +
      " -target " + compTarget +
      " -encoding " + compEncoding +
      " -J-Xmx1024m";
    // Only the ojc compiler gets -nowarn; a compiler configured under another name keeps the other
    // options only.
    if ("ojc".equals(javaCompiler.getName())) {
      options = options + " -nowarn";
    }
    javaCompiler.setOptions(options);
  }

  private void ensureServerXmlToolsJar() throws IOException {
    ApplicationServer server = _admin.getServerConf();

    // Both library lists are processed before any init library is added below, even when the
    // method returns early for an unknown compiler.
    Oc4jUtil.stripJdevGenerated(server.getInitLibraries());
    Oc4jUtil.stripJdevGenerated(server.getLibraries());

    JavaCompiler javaCompiler = server.getJavaCompiler();
    if (javaCompiler != null) {
      Boolean inProcess = javaCompiler.getInProcess();
      // Only an in-process compiler gets its jar added; a missing or false flag adds nothing.
      if (Boolean.TRUE.equals(inProcess)) {
        // an in-process compiler needs its jar in the server's
        // <init-library>
        File compilerJar = null;
        String compiler = javaCompiler.getName();

        // for backwards compatibility, treat as same as "javac"
        if ("modern".equals(compiler) ||
            "classic".equals(compiler) ||
            "javac".equals(compiler)) {
            // the tools.jar is needed for in-process compilation
            compilerJar = new File(Ide.getOracleHomeDirectory(), "jdk/lib/tools.jar");
          }
        else if ("ojc".equals(compiler)) {
          compilerJar = new File(Ide.getHomeDirectory(), "lib/ojc.jar");
        }
        else {
          // compiler not in list, so don't set an init lib
          return;
        }

        InitLibrary initLib =
          server.addInitLibrary(compilerJar.getAbsolutePath());

        initLib.setPcdata("jdev-generated");
      }
    }

  }

  private void ensureTaskmanagerTimingsAreSet() throws IOException {
    ApplicationServer server = _admin.getServerConf();

    Integer tmg = server.getTaskmanagerGranularity();
    if (tmg == null) {
      // Existing granularity and interval values are kept; 5000 is used only when a value is
      // absent.
      server.setTaskmanagerGranularity(new Integer(5000));
    }

    Integer tmi = server.getTaskmanagerInterval();
    if (tmi == null) {
      server.setTaskmanagerInterval(new Integer(5000));
    }
  }

  private void syncWithStandaloneGlobalApp() throws IOException {
    OrionApplication globalApp = _admin.getGlobalAppConf();

    Oc4jUtil.stripJdevGenerated(globalApp.getLibraries());

    ElementList libs = globalApp.getLibraries();

    // Copy the libraries of the non-embedded OC4J's global application
    // into the embedded one as JDev-generated libraries.
    URL realServerXmlURL = URLFactory.newFileURL(new File(_oc4jHome, "config/server.xml"));
    Oc4jConfigAdmin nonEmbedded = new Oc4jConfigAdmin(realServerXmlURL);
    OrionApplication nonEmbeddedGlobalApp = nonEmbedded.getGlobalAppConf();

    ElementList nonEmbeddedLibs = nonEmbeddedGlobalApp.getLibraries();


    URL globalAppConfDir = URLFileSystem.getParent(nonEmbedded.getGlobalAppConfURL());

    Iterator nonEmbeddedLibsIter = nonEmbeddedLibs.iterator();

    while (nonEmbeddedLibsIter.hasNext()) {
      Library nonEmbeddedLib = (Library)nonEmbeddedLibsIter.next();
      String pcdata = nonEmbeddedLib.getPcdata();
      // Libraries tagged "no-jdev-generated" in the standalone server are not copied.
      if ("no-jdev-generated".equals(pcdata)) {
        continue; // no JDEV-specific operation desired
      }

      String path = nonEmbeddedLib.getPath();
      // Only semicolons, newlines, carriage returns and tabs separate entries; colons and spaces
      // stay inside a path element.
      StringTokenizer tokenizer = new StringTokenizer(path,
                                                      ";\n\r\t");
      while (tokenizer.hasMoreTokens()) {
        String pathElem = tokenizer.nextToken();
        if (pathElem == null) {
          continue;
        }

        // could be a remote JAR or resource directory, so keep external form
        int firstColon = pathElem.indexOf(':');
        if (firstColon > 0 && (firstColon < pathElem.indexOf('/'))) {
          // it's probably a remote file setting, so just use it as is
          addGeneratedLibrary(libs, pathElem);
          continue;
        }

        // ${oracle.home} can't be mapped to an URL here, so use the
        // string as-is
        if (pathElem.startsWith("${oracle.home}")) {
          addGeneratedLibrary(libs, pathElem);
          continue;
        }

        // Relative elements are resolved against the directory of the standalone server's global
        // application file, not the embedded one's.
        URL libURL = Oc4jUtil.path2URL(globalAppConfDir, pathElem);

        addGeneratedLibrary(libs, URLFileSystem.getPlatformPathName(libURL));
      }
    }

    // Add these after the copied non-embedded libs.
    addGeneratedLibrary(libs, new File(Ide.getOracleHomeDirectory(), "jdev/lib/jdev-rt.jar"));
    addGeneratedLibrary(libs, new File(Ide.getOracleHomeDirectory(), "vbroker4/lib/vbjorb.jar"));
    addGeneratedLibrary(libs, new File(Ide.getOracleHomeDirectory(), "jdev/lib/ojc.jar"));
  }

  private String getApplicationLogName() {
    URL workspaceURL = _workspace.getURL();

    String workspaceName = URLFileSystem.getName(workspaceURL);

    // A workspace named "W" gives "W-oc4j-app.log". The same "<name>-suffix" pattern in the
    // workspace folder names the data sources, JAAS and application files.
    return workspaceName + "-oc4j-app.log";
  }

  public static URL getWorkspaceDataSourcesURL(URL workspaceURL) {
    URL workspaceDir = URLFileSystem.getParent(workspaceURL);

    String workspaceName = URLFileSystem.getName(workspaceURL);

    return URLFactory.newURL(workspaceDir, workspaceName + "-data-sources.xml");
  }

  private URL getWorkspaceDataSourcesURL() {
    return getWorkspaceDataSourcesURL(_workspace.getURL());
  }

  private URL getWorkspaceJaznDataURL() {
    URL workspaceURL = _workspace.getURL();
    URL workspaceDir = URLFileSystem.getParent(workspaceURL);

    String workspaceName = URLFileSystem.getName(workspaceURL);

    return URLFactory.newURL(workspaceDir, workspaceName + "-jazn-data.xml");
  }

  private URL getWorkspaceXmlURL() {
    return getWorkspaceXmlURL(_workspace.getURL());
  }

  static URL getWorkspaceXmlURL(URL workspaceURL) {
    URL workspaceDir = URLFileSystem.getParent(workspaceURL);

    String workspaceName = URLFileSystem.getName(workspaceURL);

    return URLFactory.newURL(workspaceDir, workspaceName + "-oc4j-app.xml");
  }

  private static void addGeneratedLibrary(ElementList libs, String filePath) {
    // Each entry is tagged "jdev-generated", the same marker set on the compiler init library.
    Library lib = (Library)libs.createElement();
    lib.setPath(filePath);
    lib.setPcdata("jdev-generated");
    libs.add(lib);
  }

  private static void addGeneratedLibrary(ElementList libs, File file) {
    addGeneratedLibrary(libs, file.getAbsolutePath());
  }

  private void ensureGlobalWebappJspLibs() throws IOException {
    OrionWebApp globalWebApp = _admin.getGlobalWebAppConf();
    OrionWebAppUtil.setClasspath(globalWebApp, getLibraryElements());
  }

  /**
   * Applied both to the global web application and to each workspace web module.
   */
  private void disableGlobalTldCache(OrionWebApp oc4jWebApp) {
    // Unconditionally disable the TLD cache.
    oc4jWebApp.setJspCacheTlds(Boolean.FALSE);
  }

  /**
   * Ensure that <jsp-tld-locations> is set to a list of well-known, absolute
   * TLD locations.
   */
  private void ensureJspTldLocationsIsSet(OrionWebApp oc4jWebApp) {
    // An absolute path, so it does not depend on the server's working directory.
    File defaultWellKnownTaglibDir = new File(_oc4jHome, "jsp/lib/taglib");
    oc4jWebApp.setJspTaglibLocations(defaultWellKnownTaglibDir.getAbsolutePath());
  }

  // strPath has entries built from all projects in the workspace. However,
  // ones that are already in the global oc4j-app.xml file's set of libs
  // or on oc4j.jar's Class-Path should be removed.
  private ArrayList eliminateDuplicates(ArrayList strPath) {
    // Setting the system property jdev.Oc4jStarter.skip_eliminateDuplicates to true returns the
    // input list unchanged.
    if (Boolean.getBoolean("jdev.Oc4jStarter.skip_eliminateDuplicates")) {
      return strPath;
    }

    ArrayList keep = new ArrayList();

    if (strPath != null && strPath.size() > 0) {
      try {
        OrionApplication globalApp = _admin.getGlobalAppConf();

        // no global application
        if (globalApp == null) {
          return keep;
        }

        ElementList globalAppLibs = globalApp.getLibraries();

        // no libraries set in global oc4j-app.xml
        if (globalAppLibs.size() == 0) {
          return keep;
        }

        URL globalAppURL = _admin.getGlobalAppConfURL();
        File globalAppFile =
          "file".equalsIgnoreCase(globalAppURL.getProtocol()) ?
            new File(URLFileSystem.getParent(globalAppURL).getPath()) : null;

        String oc4jJarPath = _oc4jJarFile.getAbsolutePath();
        File oc4jJarDir = _oc4jJarFile.getParentFile();

        Iterator strPathIter = strPath.iterator();

        TimedCache pathCache = getPathCache();

        while (strPathIter.hasNext()) {
          String path = strPathIter.next().toString();

          Iterator globalAppLibsIter = globalAppLibs.iterator();
          boolean found = false;
          while (globalAppLibsIter.hasNext()) {
            Library globalAppLib = (Library)globalAppLibsIter.next();
            String libPath = globalAppLib.getPath();

            found =
              OrionApplicationUtil.isPathFoundAt(path, globalAppFile, libPath, pathCache);

            // already in
            if (found) {
              break;
            }
          }

          if (found) {
            continue;
          }

          // search the Class-Path of oc4j.jar as well
          if (!ModelUtil.areEqual(path, oc4jJarPath)) {
            File pathFile = new File(path);

            // Do a simple comparison on the assumption that oc4j.jar was
            // jarred up using relative paths.
            String oc4jJarClassPath = JarUtil.getClassPath(_oc4jJarFile);
            if (oc4jJarClassPath != null) {
              // Default delimiters split on whitespace, matching the space-separated manifest
              // Class-Path.
              StringTokenizer st = new StringTokenizer(oc4jJarClassPath);
              while (st.hasMoreTokens()) {
                String cpEntryStr = st.nextToken();

                // Class-Path entries are resolved against the directory of oc4j.jar, then
                // canonicalized before comparing.
                File cpEntry = new File(oc4jJarDir, cpEntryStr);
                File canonicalCpEntry = OrionApplicationUtil.getCanonicalFile(cpEntry, pathCache);

                if (pathFile.equals(canonicalCpEntry)) {
                  found = true;
                  break;
                }
              }
            }
            if (found) {
              continue;
            }
          } else {
            // oc4j.jar itself is already on the server's path
            continue;
          }

          // not already there, so use it
          keep.add(path);
        } // while (strPathIter.hasNext())

      } catch (IOException e) {
        // Paths kept before the failure are returned; the rest of the input is dropped.
        e.printStackTrace();
      }
    }

    return keep;
  }

  private void setupSOAPApplication() {
    // only need to create the SOAP app if it's not already created
    if (!_admin.containsApp("soap")) {        
      // create the soap application
      StringBuffer path = new StringBuffer();
      path.append(Ide.getHomeDirectory());
      path.append("../soap/lib/soap.ear");
      _admin.deployEar(URLFactory.newURL(path.toString()), 
         "soap", null);

      // unpack the WARs
      try {
        recursiveUnpack(URLFactory.newURL(_admin.getApplicationDir(),
                                          "soap.ear"));
      } catch (IOException iex) {
        // A failed unpack is reported, but the deployed EAR stays in place.
        _printWriter.println(RunMgrArb.getString(RunMgrArb.OC4J_SOAP_UNPACKING_FAILURE));
      }
    }
  }

  private void recursiveUnpack(URL archiveURL) throws IOException {
    JarIndex ji = null;
    try {
      ji = JarUtil.getJarIndex(archiveURL);
      
      // construct the base dir url
      String dirName = URLFileSystem.getFileName(archiveURL);
      // Drops the last four characters, so the name must end in a four-character suffix such as
      // ".ear" or ".war"; "soap.ear" gives the folder "soap" beside the archive.
      dirName = dirName.substring(0, dirName.length() - 4); // cut off suffix
      URL baseDirURL = URLFactory.newURL(URLFileSystem.getParent(archiveURL),
                                         dirName);

      String[] entries = ji.getEntries();
      for (int i = 0; i < entries.length; i++) {
        // skip directories
        if (entries[i].endsWith("/")) continue;
        
        URL entryURL = URLFactory.newURL(baseDirURL, entries[i]);
        OutputStream out = URLFileSystem.openOutputStream(entryURL);
        byte[] entryBytes = ji.getBytes(entries[i]);
        out.write(entryBytes);
        out.close();
        
        // if we find a nested WAR, recursively unpack it
        if (entries[i].endsWith(".war")) {
          recursiveUnpack(entryURL);
        }
      }
    } finally {
      // Released only when getJarIndex returned an index, so a failed open never releases an index
      // it did not obtain.
      if (ji != null) JarUtil.releaseJarIndex(archiveURL);
    }
  }

  /**
   * Rewrites services.xml from scratch with every descriptor collected in _soapServices so far. It
   * runs once per project that has SOAP services, and each run repeats the earlier projects'
   * entries, so the last write covers the whole workspace.
   */
  private void configureSOAPServices() {
    // construct the file
    StringBuffer sb = new StringBuffer(_admin.getApplicationDir().getPath());
    sb.append(File.separator); sb.append("soap");
    sb.append(File.separator); sb.append("soap");
    sb.append(File.separator); sb.append("WEB-INF");
    sb.append(File.separator); sb.append("services.xml");
    // now try to open a PrintWriter onto the file
    PrintWriter servicesXml = null;
    try {
      servicesXml = new PrintWriter(new FileWriter(sb.toString()));
    } catch (IOException ex) {
      _printWriter.println(RunMgrArb.getString(RunMgrArb.OC4J_SOAP_SERVICE_XML_UPDATE_FAILURE));
      return;
    }
      
    // write the root element
    servicesXml.println("<deployedServices>");
  
    // for each dd-file in soapservices, serialize into the target
    for (int i=0; i < _soapServices.size(); i++) {
      // A descriptor that fails to read, parse or serialize is reported and skipped; the remaining
      // ones are still written.
      DDArtifactNode node = null;
      Reader reader = null;
      try {
        node = (DDArtifactNode)_soapServices.get(i);
        reader = node.getReader();
        DOMParser parser = new DOMParser();
        parser.setAttribute("oracle.xml.parser.XMLParser.Standalone",
                            Boolean.TRUE);
        parser.setPreserveWhitespace(false);
        parser.parse(reader);
        Document doc = parser.getDocument();
        Element docEl = doc.getDocumentElement();
        ServiceDeploymentDescriptor desc = 
          ServiceDeploymentDescriptor.fromXML(docEl);            
        desc.toXML(servicesXml);
      } catch (Exception ex) {
        _printWriter.println(RunMgrArb.format(RunMgrArb.OC4J_SOAP_DD_READ_ERROR, node.getURL()));
      } finally {
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException closeEx) {
          }
        }
      }
    }
  
    // write the trailing root element
    servicesXml.println("</deployedServices>");
  
    servicesXml.close();

    // update the orion-application.xml for the soap app
    URL appXmlURL = URLFactory.newURL(_admin.getDeploymentDir(),
                                      "soap/orion-application.xml");
    OrionApplicationIO soapAppIO = new OrionApplicationIO();
    try {
      OrionApplication soapApp = null;

      // if omitted, just create one
      if (URLFileSystem.exists(appXmlURL)) {
        soapAppIO.load(appXmlURL);
        soapApp = soapAppIO.getOrionApplication();
      } else {
        soapApp = (OrionApplication)soapAppIO.create();
      }

      // Uses the run classpath of the project given to the constructor, not that of the project
      // whose services were found.
      OrionApplicationUtil.addJdevGeneratedLibraries(soapApp,
                                                     PathsConfiguration.getInstance(_project).getRunClassPath());

      soapAppIO.save(appXmlURL);
    } catch (IOException ex1) {
      _printWriter.println(RunMgrArb.getString(RunMgrArb.OC4J_SOAP_APP_XML_UPDATE_FAILURE));
    }
  }

  private void forceTouchServerXml()
    throws IOException {
    ApplicationServer server = _admin.getServerConf();

    Boolean localhostIsAdmin = server.getLocalhostIsAdmin();

    // toggle the value so that server.xml gets written
    server.setLocalhostIsAdmin(Boolean.TRUE);
    server.setLocalhostIsAdmin(Boolean.FALSE);

    // The two opposite values are set first so the setting counts as changed even when it already
    // held one of them. Then the original value, which may be null, is put back, so the file's
    // content ends up the same.
    server.setLocalhostIsAdmin(localhostIsAdmin);
  }

  private static TimedCache getPathCache() {
    if (_pathCache == null) {
      // Created lazily and shared by every instance through the static field.
      _pathCache = new TimedCache(180);
    }
    return _pathCache;
  }

  private static File[] getLibraryElements() {
    //TODO - need to resolve and activate this
    
    File oracleHome = new File(Ide.getOracleHomeDirectory());
    
    File[] libraryElements = new File[0];
          
    return libraryElements;
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turned into an Error so a missing class stops the static initialization of CHILD_CLASSES.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
