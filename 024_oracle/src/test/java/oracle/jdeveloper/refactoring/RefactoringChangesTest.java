/*
 * Starts the IDE once, then gives each test a workspace and a Model project in its own temporary
 * folder, with Java files written to disk and added as nodes. Refactoring changes are built by
 * hand and applied with doit, then reverted with undo: a rename with text edits sorted into order,
 * a text change widened over blanks, a create with a delete, and a rename vetoed by a project
 * observer. The applied text is read back from each node's text buffer.
 */
package oracle.jdeveloper.refactoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.refactoring.changes.CreateNode;
import oracle.jdeveloper.refactoring.changes.DeleteNode;
import oracle.jdeveloper.refactoring.changes.RefactoringChange;
import oracle.jdeveloper.refactoring.changes.RenameNode;
import oracle.jdeveloper.refactoring.changes.TextChange;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The changes a refactoring makes to a project's files, applied in their order and undone. */
public class RefactoringChangesTest
{
  @BeforeAll
  static void start() throws Exception
  {
    IdeTestStart.start();
  }

  private static Project newProject(File dir) throws Exception
  {
    // The workspace is added to the IDE's list before the project is created inside it under
    // package com.acme.
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Ide.getWorkspaces().add(ws);
    return NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
  }

  /**
   * Writes the text under Model/src/com/acme, creating folders as needed, and adds the node for
   * that file to the project.
   */
  private static JavaSourceNode source(Project project, File dir, String name, String text) throws Exception
  {
    File f = new File(dir, "Model/src/com/acme/" + name);
    f.getParentFile().mkdirs();
    Files.writeString(f.toPath(), text);
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(JavaSourceNode.class, URLFactory.newFileURL(f));
    project.add(node);
    return node;
  }

  private static String text(TextNode node)
  {
    // Reads the whole content of the node's text buffer.
    return node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
  }

  /** Rename a class: the name in its file and its caller, then the file itself; undone in reverse. */
  @Test
  public void renameClassChangesApplyInOrderAndUndo(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    String greeter = "package com.acme;\npublic class Greeter { }\n";
    String app = "package com.acme;\nclass App { Greeter g = new Greeter(); }\n";
    JavaSourceNode greeterNode = source(project, dir, "Greeter.java", greeter);
    JavaSourceNode appNode = source(project, dir, "App.java", app);
    URL before = greeterNode.getURL();
    URL after = URLFactory.newFileURL(new File(dir, "Model/src/com/acme/Hello.java"));

    // Given out of order: in App, "Greeter" stands at offset 30 (the field type) and 46 (the
    // constructor), and in Greeter.java at 31.
    RefactoringChange[] changes = {
      new RenameNode(greeterNode, before, after),
      new TextChange(appNode, app.lastIndexOf("Greeter"), "Greeter", "Hello"),
      new TextChange(greeterNode, greeter.indexOf("Greeter"), "Greeter", "Hello"),
      new TextChange(appNode, app.indexOf("Greeter"), "Greeter", "Hello"),
    };
    // sorted by kind (create, text, rename) and, within a file, by offset: applied from the
    // last, so that each text change leaves the offsets of those before it in place
    Arrays.sort(changes);
    assertTrue(changes[changes.length - 1] instanceof RenameNode);
    for (int i = 0; i < 32; i++) // a rename sorts after a create, whichever it is compared from
      assertTrue(changes[changes.length - 1].compareTo(new CreateNode(project, after, "")) > 0);
    // The rename, sorted last, is applied first; the text changes follow from the last sorted
    // down. In App, offset 46 becomes Hello before 30 does; changing 30 first would have moved the
    // other Greeter to 44, since Hello is two characters shorter.
    for (int i = changes.length - 1; i >= 0; i--)
      assertTrue(changes[i].doit());

    assertEquals("package com.acme;\nclass App { Hello g = new Hello(); }\n", text(appNode));
    assertEquals(after, greeterNode.getURL());
    assertFalse(new File(dir, "Model/src/com/acme/Greeter.java").exists());
    assertTrue(new File(dir, "Model/src/com/acme/Hello.java").exists());
    assertEquals("package com.acme;\npublic class Hello { }\n", text(greeterNode));

    // Undone in sorted order, the reverse of applying: in App, undoing offset 30 puts back 7
    // characters, which moves the second Hello from 44 back to 46, just where the later change
    // expects it.
    for (RefactoringChange change : changes)
      assertTrue(change.undo());
    assertEquals(app, text(appNode));
    assertEquals(before, greeterNode.getURL());
    assertEquals(greeter, text(greeterNode));
    assertTrue(new File(dir, "Model/src/com/acme/Greeter.java").exists());
    assertFalse(new File(dir, "Model/src/com/acme/Hello.java").exists());
  }

  /** A change that extends takes the blanks around its range on the same lines with it. */
  @Test
  public void extendedTextChangeTakesSurroundingBlanks(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    // The line "    g();  \n" starts at offset 23 and g at 27.
    String text = "class A {\n  void f() {\n    g();  \n  }\n}\n";
    JavaSourceNode node = source(project, dir, "A.java", text);
    int from = text.indexOf("g();");
    TextChange change = new TextChange(node, from, from + 4, "", true);
    // Widened, the change starts at 23, at the start of the line, and the result shows the whole
    // line, 11 characters with its newline, removed.
    assertEquals(text.indexOf("\n    g") + 1, change.getOffset());
    change.doit();
    assertEquals("class A {\n  void f() {\n  }\n}\n", text(node));
  }

  /** Once a change over a range is made and applied, the editor can still write the file's text. */
  @Test
  public void appliedTextChangeLeavesTheTextFreeToEdit(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    String text = "class A { }\n";
    JavaSourceNode node = source(project, dir, "A.java", text);
    int from = text.indexOf("A");
    assertTrue(new TextChange(node, from, from + 1, "B").doit());

    ExecutorService editor = Executors.newSingleThreadExecutor();
    try
    {
      // A second thread takes and drops the buffer's write lock; if doit had left the buffer
      // locked, get would time out after 10 seconds and fail the test.
      editor.submit(() -> {
        TextBuffer buffer = node.acquireTextBuffer();
        buffer.writeLock();
        buffer.writeUnlock();
        node.releaseTextBuffer();
      }).get(10, TimeUnit.SECONDS);
    }
    finally
    {
      editor.shutdownNow();
    }
  }

  /** Move a class to another package: the new file is created and the old deleted; undo brings back the old. */
  @Test
  public void createAndDeleteNodesUndo(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    String old = "package com.acme;\nclass Mover { }\n";
    JavaSourceNode oldNode = source(project, dir, "Mover.java", old);
    URL newURL = URLFactory.newFileURL(new File(dir, "Model/src/com/acme/util/Mover.java"));
    CreateNode create = new CreateNode(project, newURL, "package com.acme.util;\nclass Mover { }\n");
    DeleteNode delete = new DeleteNode(project, oldNode.getURL());

    assertTrue(create.doit());
    assertTrue(delete.doit());
    // The created node is the one NodeFactory returns for the new URL, and it is a child of the
    // project.
    TextNode created = (TextNode) create.getNode();
    assertSame(created, NodeFactory.find(newURL));
    assertTrue(project.containsChild(created));
    assertEquals("package com.acme.util;\nclass Mover { }\n", text(created));
    assertFalse(new File(dir, "Model/src/com/acme/Mover.java").exists());

    // Undone in reverse order: the old file is restored before the created one is removed, after
    // which NodeFactory finds nothing at the new URL.
    assertTrue(delete.undo());
    assertTrue(create.undo());
    assertEquals(old, text((TextNode) NodeFactory.find(oldNode.getURL())));
    assertEquals(null, NodeFactory.find(newURL));
  }

  /** A project that vetoes the rename of its child keeps the file where it is. */
  @Test
  public void vetoedRenameLeavesFile(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    JavaSourceNode node = source(project, dir, "Keep.java", "class Keep { }\n");
    URL before = node.getURL();
    // Throws on CAN_RENAME_CHILD; doit then returns false and the node keeps its URL.
    Observer veto = new Observer()
    {
      public void update(Object observed, UpdateMessage change)
      {
        if (change.getMessageID() == UpdateMessage.CAN_RENAME_CHILD)
          throw new IllegalStateException("no");
      }
    };
    // Detached in finally, so the project does not keep vetoing after this test.
    project.attach(veto);
    try
    {
      assertFalse(new RenameNode(node, before, URLFactory.newFileURL(new File(dir, "Other.java"))).doit());
      assertEquals(before, node.getURL());
      assertTrue(new File(dir, "Model/src/com/acme/Keep.java").exists());
    }
    finally
    {
      project.detach(veto);
    }
  }
}
