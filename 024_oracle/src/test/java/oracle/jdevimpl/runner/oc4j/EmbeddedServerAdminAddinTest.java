/*
 * Two tests start the IDE through IdeTestStart.start and exercise the embedded server admin
 * add-in. The first checks that the add-in loaded and that DataSourcesMigratorHelper is registered
 * with the workspace migrator. It then builds a minimal server home under the temp directory,
 * points the ide.oracle.home property at it, and makes a new workspace and project active. Finally
 * it runs EmbeddedServerAdminCommand and checks server.xml and the files created beside the
 * workspace. The second test runs the workspace migrator over a workspace whose settings allow
 * data source creation and checks that a registered connection was written into its data-sources
 * file. Process-wide state, the property and the connection, is undone in finally blocks.
 */
package oracle.jdevimpl.runner.oc4j;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Ide;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.model.WorkspaceMigrator;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesSettings;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.xml.oc4j.ds.DataSourcesMigratorHelper;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class EmbeddedServerAdminAddinTest
{
  /**
   * From the IDE start: the admin add-in is started and registers the workspace data-sources
   * migration; its command prepares the embedded server for the active workspace (the
   * workspace application's file, linked into server.xml, with its data-sources file) and, with
   * no one to accept the preferences dialog, leaves the configuration as prepared.
   */
  @Test
  public void commandPreparesTheWorkspacesServerConfiguration(@TempDir File dir) throws Exception
  {
    // The loader's failures form the message, which shows why the add-in might be missing.
    AddinLoader loader = IdeTestStart.start();
    assertTrue(loader.getAddins().stream().anyMatch(a -> a instanceof EmbeddedServerAdminAddin),
               loader.getFailures().toString());
    assertTrue(NodeMigrator.getNodeMigrator(WorkspaceMigrator.MIGRATOR_NAME).getHelpers().stream()
                 .anyMatch(h -> h instanceof DataSourcesMigratorHelper));

    // j2ee/home under dir is where the command looks once ide.oracle.home points at dir. oc4j.jar
    // is an empty file whose presence is all that is needed.
    File home = new File(dir, "j2ee/home");
    File config = new File(home, "config");
    config.mkdirs();
    Files.write(new File(home, "oc4j.jar").toPath(), new byte[0]);
    // A minimal server.xml with relative application, deployment and web-site paths for the
    // command to edit.
    Files.writeString(new File(config, "server.xml").toPath(),
      "<application-server application-directory=\"../applications\" deployment-directory=\"../application-deployments\">"
      + "<global-application name=\"default\" path=\"application.xml\"/>"
      + "<global-web-app-config path=\"global-web-application.xml\"/>"
      + "<web-site path=\"./default-web-site.xml\"/></application-server>");
    Files.writeString(new File(config, "default-web-site.xml").toPath(), "<web-site port=\"8988\"/>");
    // A system property is global to the JVM, so it is cleared in finally.
    System.setProperty("ide.oracle.home", dir.getPath());
    try
    {
      Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
      Project project = NewEmptyProjectCommand.createProjectInWorkspace(
        URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
      // The command acts on the active workspace and project, so both are set before it runs.
      Ide.setActiveWorkspace(ws);
      Ide.setActiveProject(project);

      // The checks below read the files right after doit returns, so its work must be done by
      // then.
      assertEquals(1, new EmbeddedServerAdminCommand().doit());

      String server = Files.readString(new File(config, "server.xml").toPath());
      assertTrue(server.contains("current-workspace-app"), server);
      // Both files are named after the workspace file app.jws and sit in its directory.
      assertTrue(new File(dir, "app-oc4j-app.xml").exists());
      assertTrue(new File(dir, "app-data-sources.xml").exists());
    }
    finally
    {
      System.clearProperty("ide.oracle.home");
    }
  }

  /**
   * The migration the add-in registers: a workspace opened from an older version gets a data
   * source, in its data-sources file's own (older) layout, for each database connection the
   * file lacks, as the workspace's settings allow.
   */
  @Test
  public void migratedWorkspaceGetsItsConnectionsAsDataSources(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "old.jws")));
    // Both settings are turned on so that the migration creates data sources.
    DataSourcesSettings settings = DataSourcesSettings.getSettings(ws);
    settings.setAutoSyncOnRunOrDeploy(true);
    settings.setCreateDataSources(true);
    File ds = new File(dir, "old-data-sources.xml");
    // The data-sources file starts with an empty root, so any entry found later came from the
    // migration.
    Files.writeString(ds.toPath(), "<data-sources/>");
    ConnectionDescriptor pg = new ConnectionDescriptor("pgmig", "JDBC");
    pg.put("URL", "jdbc:postgresql://127.0.0.1:5432/postgres");
    pg.put("JdbcDriver", "org.postgresql.Driver");
    pg.put("username", "postgres");
    // ConnectionManager is a shared instance, so the descriptor registered here is removed in
    // finally.
    ConnectionManager.getInstance().putConnectionDescriptor("pgmig", pg);
    try
    {
      // The MigrationInfo marks the workspace as coming from an older version, which makes the
      // helper run. The second argument is passed as null.
      NodeMigrator.getNodeMigrator(WorkspaceMigrator.MIGRATOR_NAME)
        .migrate(new MigrationInfo[]{new MigrationInfo(ws, "10.1.2")}, null);
      String text = Files.readString(ds.toPath());
      // The entry's name is a fixed prefix followed by the connection's name, pgmig, and its URL
      // is copied from the descriptor.
      assertTrue(text.contains("jdev-connection-legacy-pgmig"), text);
      assertTrue(text.contains("jdbc:postgresql://127.0.0.1:5432/postgres"), text);
    }
    finally
    {
      ConnectionManager.getInstance().removeConnectionDescriptor("pgmig");
    }
  }
}
