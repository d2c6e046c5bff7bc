/*
 * Points the default project's offline database path at a tables folder beside the default
 * project's own file, then asks getDefaultDatabasePath for a new project at app/app.jpr and
 * expects app/tables beside it. The entry is emptied in finally, so the default project is left
 * with no path entry.
 */
package oracle.jdeveloper.offlinedb.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;
import java.nio.file.Path;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A project's offline database folder lies beside its .jpr, named as the default project's lies beside its own. */
class DefaultDatabasePathTest
{
  @TempDir
  Path dir;

  @Test
  void databaseFolderLiesBesideTheProjectFile() throws Exception
  {
    IdeTestStart.start();
    Project def = Ide.getDefaultProject();
    URLPath path = OfflineDBProjectSettings.createDatabaseSettings(def, false, true).getContentSet().getURLPath();
    // The folder name is what is carried over: tables beside the default .jpr yields tables beside
    // app.jpr.
    path.setEntries(new URL[] { URLFactory.newDirURL(URLFileSystem.getParent(def.getURL()), "tables") });
    try
    {
      Project project = (Project) NodeFactory.findOrCreate(Project.class,
        URLFactory.newFileURL(dir.resolve("app").resolve("app.jpr").toFile()));
      assertEquals(URLFactory.newDirURL(dir.resolve("app").resolve("tables").toFile()),
        OfflineDBProjectSettings.getDefaultDatabasePath(project));
    }
    finally
    {
      path.setEntries(new URL[0]);
    }
  }
}
