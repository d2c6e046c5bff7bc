/*
 * Checks three rules of the Java project model. NavigatorExtension.updateContext takes the project
 * from the parent chain of the selected tree node. A ProjectLibrary built on a project exports
 * that project's output directory and extra class path, and its source path. Setting a project's
 * exported libraries marks it dirty.
 */
package oracle.jdeveloper.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.ProjectLibrary;
import oracle.jdevimpl.config.JProjectPaths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Rules of the Java project model. */
class ProjectModelTest
{
  @Test
  void navigatorSelectionGivesTheProjectAboveIt(@TempDir File dir) throws Exception
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    Node file = new Node(URLFactory.newFileURL(new File(dir, "p/src/A.java")));
    TNode wsNode = new TNode(ws, null);
    // The tree runs file, then project, then workspace, with the file node at the bottom.
    TNode fileNode = new TNode(file, new TNode(project, wsNode));

    NavigatorExtension ext = new NavigatorExtension();
    // Selecting the file yields the project above it, even from an empty context.
    assertSame(project, ext.updateContext(new Context(), new TNode[] { fileNode }).getProject());
    // Selecting the workspace node, or nothing, clears the project, although the given context
    // named one.
    assertNull(ext.updateContext(new Context(ws, project), new TNode[] { wsNode }).getProject());
    assertNull(ext.updateContext(new Context(ws, project), new TNode[0]).getProject());
  }

  @Test
  void projectLibraryExportsOutputAndSourcesOfItsProject(@TempDir File dir) throws Exception
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Lib/Lib.jpr")), ws, "lib");
    JProjectPaths.getInstance(project).setAdditionalClassPath(
      new oracle.ide.net.URLPath(URLFactory.newFileURL(new File(dir, "extra.jar"))));
    ProjectLibrary lib = new ProjectLibrary();
    lib.setSource(project);

    // The class path lists the output directory Lib/classes first, then the additional extra.jar.
    assertEquals(List.of(URLFactory.newDirURL(new File(dir, "Lib/classes")), URLFactory.newFileURL(new File(dir, "extra.jar"))),
                 List.of(lib.getClassPath().asArray()));
    assertEquals(List.of(URLFactory.newDirURL(new File(dir, "Lib/src"))), List.of(lib.getSourcePath().asArray()));
    // No doc path is exported, and the library's name is the project file's name.
    assertEquals(0, lib.getDocPath().size());
    assertEquals("Lib.jpr", lib.getName());
  }

  /** Setting a project's exported libraries marks it changed, so saving writes them. */
  @Test
  void settingExportsMarksTheProjectChanged(@TempDir File dir)
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    JProjectLibraries libs = JProjectLibraries.getInstance(project);
    JLibrary lib = libs.getProjectLibraryList().addLibrary("Mine");
    // The dirty flag is cleared first, so the assertion shows that setExports set it.
    project.markDirty(false);
    libs.setExports(new JLibrary[] { lib });
    assertTrue(project.isDirty());
  }
}
