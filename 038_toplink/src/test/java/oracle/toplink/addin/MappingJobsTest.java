/*
 * Drives the mapping add-in's jobs inside an IDE whose add-ins are loaded once, with a PostgreSQL
 * connection named "pg" registered from a properties file. Each test builds a fresh workspace and
 * project in a JUnit temporary folder through newProject, then makes a map through newMap, which
 * feeds the map wizard's location page values straight to the map factory. Tests then check files
 * written under that folder, the add-in's contexts held by the mediator, or the map's model.
 * Database tests first call deptAndEmp to rebuild a schema of two tables. reopen closes a
 * project's maps and reopens the IDE project so the map is read back from disk.
 */
package oracle.toplink.addin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.HeadlessException;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.Namespace;
import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.compiler.JCompiler;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.cmp.CmpGenerator;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.appnav.TopLinkContentLevelFilter;
import oracle.toplink.addin.coordinator.java.MWJavaCoordinator;
import oracle.toplink.addin.log.MappingStatusLogPage;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.toplink.addin.mappingcreation.MappingCreationStateObject;
import oracle.toplink.addin.mappingcreation.MappingCreatorFactory;
import oracle.toplink.addin.mappingcreation.TopLinkCmpGenerator;
import oracle.toplink.addin.mappingcreation.TopLinkMapFactory;
import oracle.toplink.addin.node.SessionsNode;
import oracle.toplink.addin.node.TopLinkFolder;
import oracle.toplink.addin.refactoring.TopLinkRefactoringAdapter;
import oracle.toplink.addin.ui.action.addin.GenerateProjectStatusReportAction;
import oracle.toplink.addin.wizard.mapcreation.TopLinkMapLocationPanel;
import oracle.toplink.addin.wizard.mapcreation.TopLinkMapWizard;
import oracle.toplink.tsceditor.model.session.ConnectionPool;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mapping add-in's jobs from the IDE start: the map wizard of File > New makes a map with a
 * PostgreSQL connection in an IDE project, the status report lists its problems, a rebuild
 * writes its deployment XML to the output folder, and its sessions file takes a new session; a map
 * reopened with its IDE project takes a descriptor for a project class with a mapped attribute.
 */
class MappingJobsTest
{
  /**
   * Set once in start and kept for the whole class; newMap searches its gallery for the map
   * wizard.
   */
  private static AddinLoader loader;
  /**
   * Holds the keys host, port, database, user and password; start builds the "pg" descriptor from
   * them and deptAndEmp connects with the same values.
   */
  private static final Properties props = new Properties();

  /**
   * Runs once before any test, so every test shares the loaded add-ins and the "pg" connection;
   * add-ins are loaded before the add-in's plugins, and the properties before the descriptor that
   * reads them.
   */
  @BeforeAll
  static void start() throws Exception
  {
    loader = new AddinLoader();
    loader.loadAddins(MappingJobsTest.class.getClassLoader());
    try
    {
      // Throws HeadlessException when there is no display; it is caught so the tests can still run
      // headless.
      TopLinkMappingsAddin.loadPlugins();
    }
    catch (HeadlessException e)
    {
      // headless, the host has no main window to own the workbench's windows
    }
    // If the resource is absent the stream is null and Properties.load throws
    // NullPointerException, failing the setup before any test runs.
    try (InputStream in = MappingJobsTest.class.getResourceAsStream("/toplink-test.properties"))
    {
      props.load(in);
    }
    ConnectionDescriptor pg = new ConnectionDescriptor("pg", "JDBC");
    pg.put("URL", "jdbc:postgresql://" + props.getProperty("host") + ":" + props.getProperty("port") + "/"
                  + props.getProperty("database"));
    pg.put("username", props.getProperty("user"));
    pg.put("password", props.getProperty("password"));
    pg.put("JdbcDriver", "org.postgresql.Driver");
    // Registered under the same name the descriptor carries; the map test expects the map's login
    // to be named "pg", and the entity test looks it up by this name.
    ConnectionManager.getInstance().putConnectionDescriptor("pg", pg);
  }

  /**
   * Puts app.jws and Model/Model.jpr under dir; the tests resolve Model/src, Model/classes,
   * Model/toplink and Model/database against dir, so they depend on this layout.
   */
  private static Project newProject(File dir) throws Exception
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    return NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
  }

  /** Runs the gallery's map wizard as its dialog's OK does: the location page's values to the factory. */
  private static TopLinkProjectContext newMap(Project project) throws Exception
  {
    // If the gallery held several map wizards the last one would be used; none leaves wizard null
    // and the assertion below fails with its message.
    TopLinkMapWizard wizard = null;
    for (Object item : loader.getGallery())
      if (item instanceof TopLinkMapWizard)
        wizard = (TopLinkMapWizard) item;
    assertNotNull(wizard, "the map wizard is not in the gallery");
    // A context with no view and the project; the wizard's availability and the page's defaults
    // are judged against that project.
    Context context = new Context(null, project);
    assertTrue(wizard.isAvailable(context));
    // The page is populated but never shown: its defaults must already be valid, and its errors
    // become the failure message if not.
    TopLinkMapLocationPanel page = new TopLinkMapLocationPanel();
    page.populate(context);
    assertTrue(page.inputIsValid(), page.getErrors());
    return new TopLinkMapFactory().create(project, page.getTopLinkMapName(), page.getDeploymentConnectionName(),
                                          page.getPlatformName());
  }

  @Test
  void mapWizardCreatesAMapWithTheConnectionAndASessionsFile(@TempDir File dir) throws Exception
  {
    // The map's login must come from the "pg" descriptor, its .mwp file must lie at
    // Model/toplink/<name>/<name>.mwp, and exactly one sessions context must exist for the
    // project.
    Project project = newProject(dir);
    TopLinkProjectContext map = newMap(project);

    MWProject mwProject = map.getMwProject();
    assertEquals("pg", mwProject.getDatabase().getLoginInfo().getName());
    assertEquals("org.postgresql.Driver", mwProject.getDatabase().getLoginInfo().getDriverClass());
    assertTrue(mwProject.getDatabase().getLoginInfo().getUrl().startsWith("jdbc:postgresql://"));
    assertTrue(new File(dir, "Model/toplink/" + map.getProjectName() + "/" + map.getProjectName() + ".mwp").isFile());
    assertEquals(1, MWJDeveloperMediator.instance().getTopLinkSessionsContexts(project).size());
    // the sessions file holds the wizard's session with the map's login from the start
    String sessions = new String(Files.readAllBytes(new File(dir, "Model/src/META-INF/sessions.xml").toPath()), StandardCharsets.UTF_8);
    // The sessions file is read as UTF-8 text and checked by substring, so the test depends only
    // on the element text, not on the file's layout.
    assertTrue(sessions.contains("<name>default</name>"), sessions);
    assertTrue(sessions.contains("jdbc:postgresql://"), sessions);
  }

  @Test
  void mapWizardOnAProjectWithNoSourcePathMakesTheMapWithNoSessionsFile(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    // Emptying the Java content set's entries leaves the project with no source root; the map is
    // still expected on disk but no sessions context at all.
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath().setEntries(new URL[0]);

    TopLinkProjectContext map = newMap(project);

    assertTrue(new File(dir, "Model/toplink/" + map.getProjectName() + "/" + map.getProjectName() + ".mwp").isFile());
    assertEquals(0, MWJDeveloperMediator.instance().getTopLinkSessionsContexts(project).size());
  }

  @Test
  void statusReportListsTheMapsProblems(@TempDir File dir) throws Exception
  {
    TopLinkProjectContext map = newMap(newProject(dir));
    // a map with no connection has nothing to deploy to
    map.getMwProject().getDatabase().setLoginInfo(null);

    // The action runs on a context whose selection is the map's project node, as selecting that
    // node in the navigator would give.
    GenerateProjectStatusReportAction action = new GenerateProjectStatusReportAction();
    Context context = new Context(null, map.getJDevProject());
    context.setSelection(new Element[] { map.getProjectNode() });
    action.handleEvent(action.getIdeAction(), context);
    // An empty task: invokeAndWait returns only after events queued before it on the event thread
    // have run, so the report is written before it is read; it throws if called from the event
    // thread itself.
    EventQueue.invokeAndWait(() -> { });

    String report = MappingStatusLogPage.getLogPage().getMessages().toString();
    // The report is expected to hold a line beginning with the database's name and an arrow, the
    // problem of a map with no login.
    assertTrue(report.contains("Database " + map.getMwProject().getDatabase().getName() + " -> "), report);
  }

  @Test
  void rebuildWritesTheDeploymentXmlToTheOutputFolder(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    TopLinkProjectContext map = newMap(project);
    // Adds a descriptor for the sample employee type and saves the map first, so the rebuild below
    // compiles a map that has something to deploy.
    map.getMwProject().addDescriptorForType(map.getMwProject().typeNamed(SampleProjects.EMPLOYEE));
    map.save();

    // compile returns true on success; the deployment XML is then expected under Model/classes, in
    // the directory and file name the map itself reports.
    assertTrue(JCompiler.getInstance().compile(new Context(null, project), true, true));
    MWProject mwProject = map.getMwProject();
    File xml = new File(new File(dir, "Model/classes"), mwProject.getProjectDeploymentXmlDirectory() + "/"
                        + mwProject.getProjectDeploymentXmlFileName());
    assertTrue(xml.isFile(), xml.getPath());
    String written = new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8);
    // The written XML must hold the object-persistence element and the employee class name, the
    // descriptor added above.
    assertTrue(written.contains("object-persistence"));
    assertTrue(written.contains(SampleProjects.EMPLOYEE));
  }

  @Test
  void sessionsEditorAddsASessionWithLoginAndPoolAndSavesIt(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    newMap(project);
    TopLinkSessionsContext sessions = (TopLinkSessionsContext)
      MWJDeveloperMediator.instance().getTopLinkSessionsContexts(project).iterator().next();

    // A server session "reports" with a login using the user name "app" and a pool "readers";
    // saveTopLinkSessions writes them to the file the sessions node points at.
    Session session = sessions.getTopLinkSessions().addSession("reports");
    session.setSessionType("server-session");
    session.setLogin(session.createLogin());
    session.getLogin().setUseUsername(true);
    session.getLogin().setUsername("app");
    ConnectionPool pool = session.addConnectionPool("readers");
    MWJDeveloperMediator.instance().saveTopLinkSessions(sessions);

    // The node's URL is turned into a platform file path so the saved file can be read with
    // java.nio.
    File file = new File(URLFileSystem.getPlatformPathName(sessions.getSessionsNode().getURL()));
    String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    assertTrue(written.contains("<name>reports</name>"), written);
    assertTrue(written.contains("<user-name>app</user-name>"), written);
    // The pool's name is read back from the pool rather than assumed to be "readers".
    assertTrue(written.contains("<name>" + pool.getName() + "</name>"), written);
  }

  @Test
  void aSessionsFileRenamedTwiceKeepsOneLocation(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    newMap(project);
    MWJDeveloperMediator mediator = MWJDeveloperMediator.instance();
    // The node is fetched once; each rename looks its context up again by this node, so the second
    // rename finds the context the first one changed.
    SessionsNode node = ((TopLinkSessionsContext) mediator.getTopLinkSessionsContexts(project).iterator().next()).getSessionsNode();

    // Renamed to first.xml, then to second.xml; the settings must keep only the latest location,
    // so a stale first.xml entry would leave hasNext true below.
    for (String name : new String[] { "first.xml", "second.xml" })
      mediator.renameTopLinkSessions(mediator.getTopLinkSessionsContext(node),
                                     URLFactory.newFileURL(new File(dir, "Model/src/META-INF/" + name)));

    Iterator locations = TopLinkProjectSettings.getInstance(project).getTopLinkSessionsLocations();
    assertTrue(String.valueOf(locations.next()).endsWith("second.xml"));
    assertFalse(locations.hasNext());
  }

  @Test
  void contentSetRootListsTheTopLinkFolder(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    newMap(project);
    // The root of the add-in's content set, listed with an empty relative directory as the
    // navigator would list a top level.
    URLPath root = TopLinkProjectSettings.getInstance(project).getContentSet().getURLPath();
    List elements = new ArrayList();

    // Elements found go to the first list; the second list is not checked.
    new TopLinkContentLevelFilter().updateDir(root, "", elements, new ArrayList(), new Context(null, project));

    assertEquals(1, elements.size(), elements.toString());
    assertTrue(elements.get(0) instanceof TopLinkFolder);
  }

  /** A map saved in an IDE project opens again with the project; a descriptor added for a project class keeps its mapped attribute. */
  @Test
  void reopenedMapTakesADescriptorForAProjectClassAndMapsAnAttribute(@TempDir File dir) throws Exception
  {
    // The source is written before the project is created, holding two fields so one can be mapped
    // and the other left unmapped.
    File src = new File(dir, "Model/src/com/acme/Customer.java");
    src.getParentFile().mkdirs();
    Files.write(src.toPath(), "package com.acme;\npublic class Customer {\n  private int id;\n  private String name;\n}\n"
      .getBytes(StandardCharsets.UTF_8));
    Project project = newProject(dir);
    String name = newMap(project).getProjectName();
    // The IDE project is saved so that reopen, which closes and opens it, finds the map again.
    project.save();

    TopLinkProjectContext map = reopen(project);
    MWProject mwProject = map.getMwProject();
    assertEquals(name, map.getProjectName());
    // A freshly made map holds no descriptors; the reopened one must still hold none.
    assertEquals(0, mwProject.getAllDescriptors().size());
    // as the add-in's Add/Remove Classes action does with the classes chosen
    mwProject.getRepository().refreshTypesNamed(java.util.Collections.singleton("com.acme.Customer").iterator());
    // typeNamed finds Customer only after the repository has been refreshed with its name, which
    // reads its fields from the source.
    MWClassDescriptor customer = (MWClassDescriptor) mwProject.addDescriptorForType(mwProject.typeNamed("com.acme.Customer"));
    customer.addDirectToFieldMapping(customer.getMWClass().attributeNamed("name"));
    // Saved through the project node; the second reopen then reads the descriptor and its single
    // mapping back from disk.
    map.getProjectNode().save();

    MWClassDescriptor read = (MWClassDescriptor) reopen(project).getMwProject().getDescriptorForClassNamed("com.acme.Customer");
    assertNotNull(read, "the added descriptor is not in the reopened map");
    assertTrue(read.getMappingNamed("name") instanceof MWDirectToFieldMapping);
    // id was never mapped, so it must not come back as a direct-to-field mapping.
    assertFalse(read.getMappingNamed("id") instanceof MWDirectToFieldMapping);
  }

  @Test
  void javaCoordinatorRegisteredAgainWithItsMapPassesClassEditsToTheMap(@TempDir File dir) throws Exception
  {
    File src = new File(dir, "Model/src/com/acme/Customer.java");
    src.getParentFile().mkdirs();
    Files.write(src.toPath(), "package com.acme;\npublic class Customer {\n  private int id;\n}\n".getBytes(StandardCharsets.UTF_8));
    Project project = newProject(dir);
    MWProject mwProject = newMap(project).getMwProject();
    mwProject.getRepository().refreshTypesNamed(java.util.Collections.singleton("com.acme.Customer").iterator());
    mwProject.addDescriptorForType(mwProject.typeNamed("com.acme.Customer"));
    // closing the maps drops the add-in's own coordinator of the project
    MWJDeveloperMediator.instance().closeTopLinkProjects(project);

    // A coordinator of its own is registered, given the map, unregistered and registered again;
    // the edit below checks the map survives that cycle.
    MWJavaCoordinator coordinator = new MWJavaCoordinator(project, new TopLinkRefactoringAdapter());
    coordinator.registerListeners();
    coordinator.add(mwProject);
    coordinator.unRegisterListeners();
    // registered again, the coordinator already holds the map
    coordinator.registerListeners();
    try
    {
      // The source gains an email field; only the coordinator's listeners can carry it into the
      // map's type.
      Files.write(src.toPath(), "package com.acme;\npublic class Customer {\n  private int id;\n  private String email;\n}\n"
        .getBytes(StandardCharsets.UTF_8));
      // the IDE reloads the changed file
      oracle.ide.model.Node node = NodeFactory.find(URLFactory.newFileURL(src));
      // revert reloads the node from the rewritten file, and the reload message is sent as the IDE
      // sends it after a reload.
      node.revert();
      node.notifyObservers(node, new UpdateMessage(UpdateMessage.OBJECT_RELOADED, node, null));

      assertNotNull(mwProject.typeNamed("com.acme.Customer").attributeNamed("email"));
    }
    finally
    {
      // Unregistering in finally keeps the coordinator's listeners from reacting to later tests
      // even when the assertion fails.
      coordinator.unRegisterListeners();
    }
  }

  /** Closes the project's maps, then opens the IDE project again: the add-in's project listener opens its maps. */
  private static TopLinkProjectContext reopen(Project project) throws Exception
  {
    // The maps must be closed first: the count of zero proves the next count of one comes from the
    // project's reopening alone.
    MWJDeveloperMediator.instance().closeTopLinkProjects(project);
    assertEquals(0, MWJDeveloperMediator.instance().getTopLinkProjectContexts(project).size());
    project.close();
    project.open();
    Collection maps = MWJDeveloperMediator.instance().getTopLinkProjectContexts(project);
    assertEquals(1, maps.size());
    return (TopLinkProjectContext) maps.iterator().next();
  }

  /** The test database (created when missing) with schema's two tables, emp referring to dept. */
  private static Connection deptAndEmp(String schema) throws Exception
  {
    // Ends with a slash: appending "postgres" reaches the server's maintenance database, used only
    // to check for and create the test database.
    String server = "jdbc:postgresql://" + props.getProperty("host") + ":" + props.getProperty("port") + "/";
    try (Connection c = DriverManager.getConnection(server + "postgres", props.getProperty("user"), props.getProperty("password"));
         PreparedStatement ps = c.prepareStatement("SELECT 1 FROM pg_database WHERE datname = ?"))
    {
      ps.setString(1, props.getProperty("database"));
      try (ResultSet rs = ps.executeQuery(); Statement st = c.createStatement())
      {
        // CREATE DATABASE runs only when pg_database has no row for the name, so repeated runs
        // reuse the database.
        if (!rs.next())
          st.execute("CREATE DATABASE " + props.getProperty("database"));
      }
    }
    // The returned connection stays open: the caller owns it and must close it, as both callers
    // do.
    Connection c = DriverManager.getConnection(server + props.getProperty("database"), props.getProperty("user"),
                                               props.getProperty("password"));
    try (Statement st = c.createStatement())
    {
      // Dropping with CASCADE, then creating, gives each run the same two empty tables whatever an
      // earlier run left.
      st.execute("DROP SCHEMA IF EXISTS " + schema + " CASCADE");
      st.execute("CREATE SCHEMA " + schema);
      st.execute("CREATE TABLE " + schema + ".dept (id integer PRIMARY KEY, name varchar(30))");
      // emp.dept_id references dept.id, the foreign key the mapping tests expect to become a
      // one-to-one.
      st.execute("CREATE TABLE " + schema + ".emp (id integer PRIMARY KEY, dept_id integer REFERENCES " + schema + ".dept(id))");
    }
    return c;
  }

  @Test
  void tablesToClassesMapsTwoPostgresTablesAndWritesTheirClasses(@TempDir File dir) throws Exception
  {
    // Its own schema, h8map, so this test and the entity test's h4cmp never drop each other's
    // tables; only the tables are needed, so the connection is closed at once.
    deptAndEmp("h8map").close();
    Project project = newProject(dir);
    // the project's offline database, where the tables are imported before they are mapped
    OfflineDBProjectSettings.createDatabaseSettings(project).getContentSet().getURLPath()
      .setEntries(new URL[] { URLFactory.newDirURL(new File(dir, "Model/database")) });
    TopLinkProjectContext map = newMap(project);
    // The state carries what the mapping creator needs: the map, its project, the "pg" connection
    // and the default package.
    MappingCreationStateObject state = new MappingCreationStateObject();
    state.setTopLinkProjectContext(map);
    state.setAssociatedProject(project);
    state.setAssociatedDatabaseConnection(ConnectionManager.getInstance().getConnectionDescriptor("pg"));
    state.setDefaultPackage("com.acme.model");
    URL src = URLFactory.newDirURL(new File(dir, "Model/src"));
    for (String table : new String[] { "dept", "emp" })
    {
      // Upper-cases the first letter: dept gives com.acme.model.Dept and emp gives
      // com.acme.model.Emp.
      String name = "com.acme.model." + Character.toUpperCase(table.charAt(0)) + table.substring(1);
      // Tables are keyed by schema-qualified name, and both classes go to the same source folder.
      state.addTableAndClassNameAssociation("h8map." + table, name);
      state.addTableAndSourceFolderAssociation("h8map." + table, src);
    }

    Collection descriptors = MappingCreatorFactory.getMappingCreator().generateMappedDescriptorsForTables(state);

    assertEquals(2, descriptors.size());
    MWClassDescriptor emp = (MWClassDescriptor) map.getMwProject().getDescriptorForClassNamed("com.acme.model.Emp");
    assertEquals("emp", emp.getPrimaryTable().getShortName().toLowerCase());
    // the table's columns are read at the import: an attribute mapped to each
    assertTrue(emp.getMappingNamed("deptId") instanceof MWDirectToFieldMapping);
    assertTrue(new File(dir, "Model/src/com/acme/model/Emp.java").isFile());
    // The class source goes under Model/src and the imported table under the offline database
    // folder, in a subfolder named after the schema.
    assertTrue(new File(dir, "Model/database/h8map/emp.table").isFile());
    // and the keys: emp's primary key and its reference to dept, along which emp holds one dept
    assertTrue(emp.getPrimaryTable().getFieldNamed("id").isPrimaryKey());
    MWOneToOneMapping dept = (MWOneToOneMapping) emp.getMappingNamed("dept");
    assertEquals("dept", dept.getReference().getTargetTable().getShortName());
    // which writes the foreign key: the field's direct mapping only reads it
    assertTrue(((MWDirectToFieldMapping) emp.getMappingNamed("deptId")).isReadOnly());
    // the rebuild's deployment XML names the one-to-one's foreign key
    map.save();
    // The map is saved above so the rebuild writes deployment XML for these descriptors.
    assertTrue(JCompiler.getInstance().compile(new Context(null, project), true, true));
    MWProject mwProject = map.getMwProject();
    String xml = new String(Files.readAllBytes(new File(new File(dir, "Model/classes"), mwProject.getProjectDeploymentXmlDirectory()
                            + "/" + mwProject.getProjectDeploymentXmlFileName()).toPath()), StandardCharsets.UTF_8);
    // The foreign key's fields are qualified by the tables' short names without the schema.
    assertTrue(xml.contains("<source-field>emp.dept_id</source-field>"), xml);
    assertTrue(xml.contains("<target-field>dept.id</target-field>"), xml);
  }

  /** Entity beans from tables with the add-in's persistence manager: the map's EJB descriptors get their tables and columns. */
  @Test
  void entitiesFromTablesAreMappedInTheProjectsMap(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    OfflineDBProjectSettings.createDatabaseSettings(project).getContentSet().getURLPath()
      .setEntries(new URL[] { URLFactory.newDirURL(new File(dir, "Model/database")) });
    try (Connection c = deptAndEmp("h4cmp"))
    {
      // The namespace carries the generator's settings; the database metadata comes from the open
      // connection, so generation stays inside the try block.
      Namespace ns = new Namespace();
      CmpProperties.setProject(ns, project);
      CmpProperties.setEjbVersion(ns, EjbAppManager.getDefaultEjbVersion());
      CmpProperties.setDatabaseMetaData(ns, c.getMetaData());
      CmpProperties.setCurrConnName(ns, "pg");
      CmpProperties.setBasePackage(ns, "com.acme");
      CmpProperties.setLogToSystemOut(ns, Boolean.TRUE);
      CmpProperties.setChosenTables(ns, new Object[] { "h4cmp.dept", "h4cmp.emp" });
      // the add-in makes its generator the EJB 2.1 default
      CmpGenerator generator = EjbAppManager.newCmpGenerator(ns);
      // The failure message shows which generator came back if it is not the add-in's.
      assertTrue(generator instanceof TopLinkCmpGenerator, String.valueOf(generator));
      generator.generateEjbStates();
      // Two beans, one for each chosen table.
      assertEquals(2, generator.generateEjbs(false, true).size());
    }

    // the mapping runs in the background
    MWEjbDescriptor emp = null;
    // Polls every 200 ms for up to 60000 ms, one minute; each pass scans every map of the project,
    // stopping once EmpBean has a primary table.
    for (long end = System.currentTimeMillis() + 60000; emp == null && System.currentTimeMillis() < end; Thread.sleep(200))
      for (Object ctx : MWJDeveloperMediator.instance().getTopLinkProjectContexts(project))
      {
        MWEjbDescriptor d = (MWEjbDescriptor) ((TopLinkProjectContext) ctx).getMwProject()
          .getDescriptorForClassNamed("com.acme.EmpBean");
        if (d != null && d.getPrimaryTable() != null)
          emp = d;
      }
    assertNotNull(emp, "no mapped EmpBean in the project's map");
    assertEquals("emp", emp.getPrimaryTable().getShortName().toLowerCase());
    // Here the attribute keeps the column's name, dept_id, while the tables-to-classes test
    // expects deptId.
    MWDirectToFieldMapping deptId = (MWDirectToFieldMapping) emp.getMappingNamed("dept_id");
    assertEquals("dept_id", deptId.getField().getName().toLowerCase());
    // the foreign key's relationship: emp's bean holds one dept
    assertTrue(emp.getMappingNamed("dept") instanceof MWOneToOneMapping);
  }
}
