/*
 * Drives the running IDE through WindowUser. The test writes a build file with two targets, adds
 * it to a saved project and opens that project through File > Open. It then selects the build file
 * in the navigator and runs the dist target from its popup menu in the Structure window. Finally
 * it waits until the active project's Ant log page shows dist's echo.
 */
package oracle.jdevimpl.ant;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JPopupMenu;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.ant.runner.AntLogPage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A build file selected in the navigator shows its targets in the Structure window, where a target's menu runs it into the Ant log. */
class AntStructureWindowTest
{
  @TempDir
  File dir;

  @Test
  void aTargetSelectedInTheStructureWindowRunsFromItsMenu() throws Exception
  {
    WindowUser.start();
    File build = new File(dir, "Tools/build.xml");
    build.getParentFile().mkdirs();
    Files.writeString(build.toPath(),
      "<project name='tools' default='init'>\n" +
      "  <target name='init'/>\n" +
      "  <target name='dist'><echo message='dist from the structure'/></target>\n" +
      "</project>\n");
    File jpr = new File(dir, "Tools/Tools.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(build)));
    // The project is saved and then uncached, so the Open dialog reads it back from disk instead
    // of finding the node in the cache.
    project.save();
    NodeFactory.uncache(project.getURL());
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);

    // The navigator path from the workspace down to build.xml. Selecting it fills the Structure
    // window with its targets.
    WindowUser.select("Application1.jws", "Tools.jpr", "build.xml");
    // Structure rows read 'project (name)' and 'target (name)', built from the name attributes in
    // the build file.
    JPopupMenu menu = WindowUser.rightClick("project (tools)", "target (dist)");
    WindowUser.popupMenu(menu, "Run Target dist");

    AntLogPage log = AntLogPage.getAntLogPage(new Context(null, Ide.getActiveProject()));
    // The target runs asynchronously, so the test polls the log. The failure message carries the
    // log text as it stood when the wait gave up.
    WindowUser.waitFor(() -> log.getText().contains("dist from the structure"), "the target's output in the Ant log: " + log.getText());
  }
}
