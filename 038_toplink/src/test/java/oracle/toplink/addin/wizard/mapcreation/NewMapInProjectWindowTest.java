/*
 * Saves a project with a source path, opens it through File > Open, and runs the map wizard on it
 * with the map name Sales. The wizard may show a progress window, which is waited out if it
 * appears. Once the map file exists under the project's toplink folder, the map must be selectable
 * as a row under the project in the tree. The project file on disk must also name the map's
 * relative path.
 */
package oracle.toplink.addin.wizard.mapcreation;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.ClosedMaps;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > TopLink Object-Relational Map: the new map shows as a row under the project the
 * user picked, and the project's file lists it.
 */
@ExtendWith(ClosedMaps.class)
class NewMapInProjectWindowTest
{
  @TempDir
  File dir;

  @Test
  void theNewMapIsARowOfItsProjectAndInItsFile() throws Exception
  {
    WindowUser.start();
    File jpr = new File(dir, "Till/Till.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath()
      .setEntries(new URLPath(URLFactory.newDirURL(new File(dir, "Till/src"))).asArray());
    project.save();
    // Uncached after saving, so that the opened project is the one read back from disk.
    NodeFactory.uncache(project.getURL());
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
    WindowUser.select("Application1.jws", "Till.jpr");

    WindowUser.menu("File", "New", "TopLink Object-Relational Map");
    Window wizard = WindowUser.dialog("Create Object-Relational Map");
    WindowUser.fill(wizard, "TopLink Map Name:", "Sales");
    WindowUser.press(wizard, "OK");
    WindowUser.closed(wizard);
    // The progress window may close before it is looked for; a null result skips the wait.
    Window progress = WindowUser.findWindow("TopLink Map Creation", 2000);
    if (progress != null)
      WindowUser.closed(progress);
    File mwp = new File(dir, "Till/toplink/Sales/Sales.mwp");
    WindowUser.waitFor(mwp::isFile, mwp.getPath());

    // the map's row under its project, and the project's file lists it
    WindowUser.select("Application1.jws", "Till.jpr", "Sales");
    // The project file may not list the map yet when its file exists, so the test first polls for
    // the map's file name and then checks the full relative path toplink/Sales/Sales.mwp.
    WindowUser.waitFor(() -> read(jpr).contains("Sales.mwp"), "the map in " + jpr);
    assertTrue(read(jpr).contains("toplink/Sales/Sales.mwp"), read(jpr));
  }

  private static String read(File file)
  {
    try
    {
      // A missing file reads as an empty string, which keeps the poll above going instead of
      // failing it.
      return Files.readString(file.toPath());
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }
}
