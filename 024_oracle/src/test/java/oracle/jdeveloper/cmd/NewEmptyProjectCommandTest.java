/*
 * Tests NewEmptyProjectCommand. The first test calls createProjectInWorkspace, saves project and
 * workspace, then reopens the project from disk to check its default package, source path and
 * encoding. The second test runs the command on a workspace, checks the project's default name,
 * location and package, then saves it with a source file and output directory. It then runs
 * GenRspFile on the saved .jpr and checks the response file it writes.
 */
package oracle.jdeveloper.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.compiler.GenRspFile;
import oracle.jdeveloper.compiler.OjcConfiguration;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** New projects in a workspace, saved as files. */
class NewEmptyProjectCommandTest
{
  @Test
  void createsProjectInWorkspaceAndSavesBoth(@TempDir File dir) throws Exception
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app/app.jws")));
    URL projURL = URLFactory.newFileURL(new File(dir, "app/Model/Model.jpr"));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(projURL, ws, "com.acme.model");
    project.save();
    ws.save();

    assertSame(project, ws.getChildren().next());
    // The workspace file refers to the project by its path relative to the workspace,
    // Model/Model.jpr.
    assertTrue(Files.readString(new File(dir, "app/app.jws").toPath()).contains("Model/Model.jpr"));

    // A new Project on the same URL reads the saved file, so the checks cover what was written,
    // not the in-memory object.
    Project reopened = new Project(projURL);
    reopened.open();
    assertEquals("com.acme.model", JavaProject.getInstance(reopened).getDefaultPackage());
    // The source path is the src directory beside the project file.
    assertEquals(List.of(URLFactory.newDirURL(new File(dir, "app/Model/src"))),
                 List.of(PathsConfiguration.getInstance(reopened).getProjectSourcePath().asArray()));
    assertEquals(System.getProperty("file.encoding"), OjcConfiguration.getInstance(reopened).getCurrentEncoding());
  }

  @Test
  void commandNamesTheProjectAfterItsDirectoryAndBuildsAResponseFile(@TempDir File dir) throws Exception
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    NewEmptyProjectCommand cmd = new NewEmptyProjectCommand();
    // Context holding the workspace and no project.
    cmd.setContext(new Context(ws, null));
    assertEquals(Command.OK, cmd.doit());

    Iterator children = ws.getChildren();
    Project project = (Project) children.next();
    // The project goes in a Project1 directory beside app.jws, with the file named after that
    // directory.
    File jpr = new File(dir, "Project1/Project1.jpr");
    assertEquals(URLFactory.newFileURL(jpr), project.getURL());
    assertTrue(jpr.isFile());
    assertEquals("project1", JavaProject.getInstance(project).getDefaultPackage());

    // the saved project is what the response-file tool reads
    new File(dir, "Project1/src/project1").mkdirs();
    Files.writeString(new File(dir, "Project1/src/project1/A.java").toPath(), "package project1; class A {}");
    JavaProject.getInstance(project).setOutputDirectory(URLFactory.newDirURL(new File(dir, "Project1/classes")));
    project.save();
    File rsp = new File(dir, "Project1.rsp");
    GenRspFile.main(new String[] { jpr.getPath(), rsp.getPath() });
    List<String> lines = Files.readAllLines(rsp.toPath());
    assertTrue(lines.contains("-d " + new File(dir, "Project1/classes").getPath()), lines.toString());
    // The last line is expected to be project1, the package of A.java.
    assertEquals("project1", lines.get(lines.size() - 1));
  }
}
