/*
 * Checks the application navigator once the IDE start has loaded its addin. A workspace App.jws is
 * built with a project Model.jpr in package com.acme, and a source file A.java is added to the
 * project. After a refresh, the explorer tree must nest file under project under workspace under
 * the root. Selecting the file row must then give a context whose project and workspace are those
 * two.
 */
package oracle.jdevimpl.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The application navigator as the IDE start sets it up. */
class ApplicationNavigatorTest
{
  @BeforeAll
  static void loadAddins() throws Exception
  {
    // The start runs once for the class. The assertion's message is the loader's failure list, so
    // a missing navigator addin reports why it failed to load.
    AddinLoader loader = IdeTestStart.start();
    assertTrue(loader.getAddins().stream().anyMatch(a -> a instanceof ApplicationNavigatorAddin), loader.getFailures().toString());
  }

  @Test
  void showsOpenApplicationsWithTheirProjectsAndFiles(@TempDir File dir) throws Exception
  {
    Workspace ws = (Workspace) NodeFactory.findOrCreate(Workspace.class, URLFactory.newFileURL(new File(dir, "App/App.jws")));
    // The workspace joins the IDE's open workspaces before its project and file are added. The
    // explorer is refreshed only after the file is in, so the tree is read from the finished
    // model.
    Ide.getWorkspaces().add(ws);
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "App/Model/Model.jpr")), ws, "com.acme");
    File java = new File(dir, "App/Model/src/com/acme/A.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), "package com.acme; class A {}");
    // The file node comes from NodeFactory for the file's URL, and the lookups below find that
    // same node again with NodeFactory.find.
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(java)));
    NavigatorManager.getApplicationNavigatorManager().getNavigatorWindow().getTreeExplorer().refresh();

    TreeExplorer explorer = NavigatorManager.getApplicationNavigatorManager().getNavigatorWindow().getTreeExplorer();
    // findTNode with a null parent searches from the root. The project is then searched under the
    // workspace node, and the file under the project node, each parent fixing where the search
    // starts.
    TNode wsNode = explorer.findTNode(ws, null);
    assertNotNull(wsNode);
    assertEquals(explorer.getRoot(), wsNode.getParent());
    TNode projectNode = explorer.findTNode(project, wsNode);
    assertEquals(wsNode, projectNode.getParent());
    assertEquals("A.java", explorer.findTNode(NodeFactory.find(URLFactory.newFileURL(java)), projectNode).toString());

    // a selection in the navigator gives the project of the selected file
    explorer.setSelected(explorer.findTNode(NodeFactory.find(URLFactory.newFileURL(java)), projectNode));
    // The context comes from the navigator window itself, so it reflects the tree selection just
    // made rather than the main window's.
    Context ctx = NavigatorManager.getApplicationNavigatorManager().getNavigatorWindow().getContext();
    assertEquals(project, ctx.getProject());
    assertEquals(ws, ctx.getWorkspace());
  }
}
