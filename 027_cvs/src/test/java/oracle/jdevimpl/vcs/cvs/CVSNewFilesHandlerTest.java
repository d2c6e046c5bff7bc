/*
 * Drives CVSNewFilesHandler.handleNewFiles with a CVSNewFilesWatcher filled by hand from files in
 * a temp checkout directory. A .jws file is routed as a workspace and is expected among the IDE's
 * open workspaces. A plain file in a directory holding CVS/Entries should put its directory on the
 * active project's Java content path. For that case the test must first make its own workspace and
 * project active.
 */
package oracle.jdevimpl.vcs.cvs;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Files a CVS checkout produced: a checked-out workspace is opened in the IDE; plain files are
 * offered to the active project (the choice the headless dialog takes) and land on its Java
 * content path.
 */
public class CVSNewFilesHandlerTest
{
  @TempDir
  Path checkout;

  /**
   * Directories and files get different URL kinds, so the module directory's URL can match the
   * entry the content path holds.
   */
  private URL url(Path p)
  {
    return Files.isDirectory(p) ? URLFactory.newDirURL(p.toFile()) : URLFactory.newFileURL(p.toFile());
  }

  @Test
  void aCheckedOutWorkspaceIsOpened() throws Exception
  {
    Path jws = Files.writeString(checkout.resolve("app.jws"), "");
    CVSNewFilesWatcher watcher = new CVSNewFilesWatcher();
    watcher.add(url(jws));

    CVSNewFilesHandler.handleNewFiles(Context.newIdeContext(), watcher, url(checkout), "app");
    // The workspace is opened on the event thread; running an empty task there and waiting for it
    // makes sure the queued opening has finished before the check.
    EventQueue.invokeAndWait(() -> { });

    Node workspace = NodeFactory.find(url(jws));
    assertTrue(workspace instanceof Workspace);
    assertTrue(Ide.getWorkspaces().containsChild(workspace));
  }

  @Test
  void plainFilesGoOnTheActiveProjectsContentPath() throws Exception
  {
    Workspace workspace = (Workspace) NodeFactory.findOrCreate(url(Files.writeString(checkout.resolve("w.jws"), "")));
    Ide.getWorkspaces().add(workspace);
    Ide.setActiveWorkspace(workspace);
    Project project = (Project) NodeFactory.findOrCreate(url(Files.writeString(checkout.resolve("p.jpr"), "")));
    workspace.add(project);
    Ide.setActiveProject(project);

    // the module's directory, kept by CVS (CVS/Entries), with one plain file
    Path module = Files.createDirectories(checkout.resolve("mod"));
    Files.createDirectories(module.resolve("CVS"));
    Files.writeString(module.resolve("CVS/Entries"), "");
    Path file = Files.writeString(module.resolve("a.txt"), "text\n");
    CVSNewFilesWatcher watcher = new CVSNewFilesWatcher();
    watcher.add(url(file));

    // mod is the module name under the checkout; the file's directory, not the file itself, is
    // expected on the content path.
    CVSNewFilesHandler.handleNewFiles(Context.newIdeContext(), watcher, url(checkout), "mod");

    ContentSet set = ContentSet.getInstance(project, PathsConfiguration.JAVA_CONTENT_SET_KEY);
    assertTrue(set.getURLPath().contains(url(module)), String.valueOf(set.getURLPath()));
  }
}
