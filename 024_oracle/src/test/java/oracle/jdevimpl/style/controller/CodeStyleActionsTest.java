/*
 * Loads the IDE add-ins once, then builds a workspace, a project and one Java source in a
 * temporary folder and runs the reformat and organize-imports delegates through a
 * NodeActionController bound to JavaSourceNode. The first test chains reformat, organize and a
 * widening organize on the same node, each step working on the text the one before it left, and
 * then checks that saving writes the buffer to disk. The second test checks that the reformat
 * action is not enabled for a node without a project, nor for a .sqlj file.
 */
package oracle.jdevimpl.style.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeArgs;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.controller.NodeActionController;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.java.imports.OrganizeImportsActionDelegate;
import oracle.jdevimpl.style.CodingStyleAddin;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Reformat and organize imports on a Java file, with the delegates the coding-style controller registers. */
class CodeStyleActionsTest
{
  /**
   * Flat indentation, unsorted imports, an import of java.io.File that the class never uses, and a
   * "{" inside a line comment; the expected text shows that brace adding no nesting level.
   */
  private static final String SOURCE =
    "package com.acme;\n"
    + "import java.util.List;\n"
    + "import java.io.File;\n"
    + "import java.util.ArrayList;\n"
    + "public class A {\n"
    + "public List<String> names() {\n"
    + "        return new ArrayList<String>(); // {\n"
    + "}\n"
    + "}\n";

  @BeforeAll
  static void loadAddins() throws Exception
  {
    // IDE arguments are set before the add-ins load; if the coding-style add-in is missing, the
    // assertion's message lists the loader's failures.
    Ide.setIdeArgs(new IdeArgs(new String[0], false));
    AddinLoader loader = IdeTestStart.start();
    assertTrue(loader.getAddins().stream().anyMatch(a -> a instanceof CodingStyleAddin), loader.getFailures().toString());
  }

  private static Context contextFor(File dir) throws Exception
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    // The project's default package com.acme matches the folder and package of the source file
    // written below.
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(URLFactory.newFileURL(new File(dir, "p/p.jpr")), ws, "com.acme");
    File java = new File(dir, "p/src/com/acme/A.java");
    // The temporary folder is empty, so the source folders must be created before the file is
    // written.
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), SOURCE);
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
    return new Context(ws, project, node);
  }

  /**
   * Each test gets a fresh controller with only the delegate under test registered for Java source
   * nodes.
   */
  private static NodeActionController controller(Class delegate)
  {
    NodeActionController c = new NodeActionController();
    c.addDelegate(JavaSourceNode.class, delegate);
    return c;
  }

  @Test
  void reformatIndentsByNestingAndOrganizeSortsAndDropsUnused(@TempDir File dir) throws Exception
  {
    Context ctx = contextFor(dir);
    JavaSourceNode node = (JavaSourceNode) ctx.getNode();
    IdeAction format = IdeAction.get(Ide.findOrCreateCmdID("test.format"), null, "Reformat");
    NodeActionController formatter = controller(JavaFormatActionDelegate.class);
    // update must report the action enabled for this context before handleEvent runs it.
    assertTrue(formatter.update(format, ctx));
    assertTrue(formatter.handleEvent(format, ctx));
    // Expected: two spaces per nesting level, with the brace in the comment not counted.
    assertTrue(node.getText().contains("\npublic class A {\n  public List<String> names() {\n    return new ArrayList<String>(); // {\n  }\n}\n"), node.getText());

    IdeAction organize = IdeAction.get(Ide.findOrCreateCmdID("test.organize"), null, "Organize Imports");
    assertTrue(controller(OrganizeImportsActionDelegate.class).handleEvent(organize, ctx));
    // The text up to the first "{", which is the class's brace, shows the java.util imports sorted
    // and the unused File import dropped.
    assertEquals("package com.acme;\nimport java.util.ArrayList;\nimport java.util.List;\npublic class A {",
                 node.getText().substring(0, node.getText().indexOf('{') + 1));

    IdeAction widen = IdeAction.get(Ide.findOrCreateCmdID("test.widen"), null, "Widen Imports");
    // A threshold of 0 on the action makes even these two imports from one package collapse into
    // java.util.*.
    widen.putValue("organize-imports-threshold", Integer.valueOf(0));
    assertTrue(controller(OrganizeImportsActionDelegate.class).handleEvent(widen, ctx));
    assertTrue(node.getText().startsWith("package com.acme;\nimport java.util.*;\npublic class A {"), node.getText());

    // Saving must write exactly the node's buffer to the file.
    node.save();
    assertEquals(node.getText(), Files.readString(new File(dir, "p/src/com/acme/A.java").toPath()));
  }

  @Test
  void noActionOutsideAProjectNorOnSqlj(@TempDir File dir) throws Exception
  {
    Context ctx = contextFor(dir);
    IdeAction format = IdeAction.get(Ide.findOrCreateCmdID("test.format"), null, "Reformat");
    NodeActionController formatter = controller(JavaFormatActionDelegate.class);
    // Same workspace and node, but a null project.
    Context noProject = new Context(ctx.getWorkspace(), null, ctx.getNode());
    assertFalse(formatter.update(format, noProject));
    File sqlj = new File(dir, "p/src/com/acme/Q.sqlj");
    Files.writeString(sqlj.toPath(), "class Q {}");
    // The node is asked for as a JavaSourceNode, yet update is still expected to return false for
    // the .sqlj file.
    Context onSqlj = new Context(ctx.getWorkspace(), ctx.getProject(),
                                 NodeFactory.findOrCreate(JavaSourceNode.class, URLFactory.newFileURL(sqlj)));
    assertFalse(formatter.update(format, onSqlj));
  }
}
