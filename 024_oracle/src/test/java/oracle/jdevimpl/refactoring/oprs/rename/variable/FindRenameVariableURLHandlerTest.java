/*
 * Tests FindRenameVariableURLHandler both through the search operation and preview log page a user
 * sees and by calling findUsages and getIncludedProjects directly. The first test starts the IDE,
 * parses a file on disk, registers the handler with RefactoringManager and runs a
 * SearchOperationImpl for a RenameVariableCriteria. It then reads the preview's tree, excludes one
 * line through the page's action, does the rename from the preview and undoes it. The second test
 * parses source held in memory, checks which usages the handler returns for a local, and checks
 * that it offers no projects for a search of another kind.
 */
package oracle.jdevimpl.refactoring.oprs.rename.variable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.IdeAction;
import oracle.ide.log.LogManager;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdevimpl.refactoring.model.SearchOperationImpl;
import oracle.jdevimpl.refactoring.preview.PreviewLogPage;
import oracle.jdevimpl.refactoring.preview.UsagesLogPage;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.refactoring.criteria.RenameVariableCriteria;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.refactoring.model.BasicOperation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Rename a local variable or a parameter: the operation runs the registered handler, which finds its uses in its scope; the preview shows them and does the rename, one step of undo. */
class FindRenameVariableURLHandlerTest
{
  /**
   * The field count and next's use of it share the parameter's name, so they check that the rename
   * keeps to the parameter; the line comment in run holds the word too.
   */
  private static final String TEXT =
    "package com.acme;\n\npublic class Job\n{\n  int count;\n\n" +
    "  /**\n   * @param count how many\n   */\n" +
    "  int run(int count)\n  {\n    int total = count + 1;\n    // count again\n    return total * count;\n  }\n\n" +
    "  int next()\n  {\n    return count;\n  }\n}\n";

  @Test
  void aParameterIsRenamedWithPreviewInItsMethodItsDocTagAndTheCommentsLeftIn(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File java = new File(dir, "p/src/com/acme/Job.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), TEXT);
    URL url = URLFactory.newFileURL(java);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    TextNode node = (TextNode) NodeFactory.findOrCreate(url);
    SourceFile file = JavaManager.getJavaManager(project).getSourceFile(url);
    // run is the first method of Job, since next is declared after it.
    SourceMethod run = (SourceMethod) file.getSourceClass("com.acme.Job").getSourceMethods().get(0);
    // The variable to rename is taken from the parsed method rather than from the text, so the
    // criteria gets a parser element.
    SourceVariable count = (SourceVariable) SourceElementAsList.asList(run, 13).get(0);
    RefactoringManager.getRefactoringManager().registerUrlHandler(new FindRenameVariableURLHandler(), 1.0);

    // the operation searches through the registered handlers and shows what it found in the preview
    SearchOperationImpl operation = new SearchOperationImpl(new Context(null, project),
                                                            new RenameVariableCriteria(count, file, "n", true));
    assertTrue(operation.runRefactoring(true));
    // The preview is taken as the newest log page, the last one in the list.
    PreviewLogPage preview = (PreviewLogPage) LogManager.getLogManager().getPages().get(LogManager.getLogManager().getPages().size() - 1);
    assertEquals("Rename count", preview.getTabName());
    JTree tree = preview.getTree();
    // the file, then its lines: the @param tag, the declaration, the body's two uses and the comment
    TreeNode fileNode = ((TreeNode) tree.getModel().getRoot()).getChildAt(0);
    // The field and its use in next give no rows, so all 5 rows come from run and its doc comment.
    assertEquals(5, fileNode.getChildCount());
    // Row 3 is the comment, the fourth match in file order; the label is the line number, 13,
    // followed by the line's trimmed text.
    assertEquals("13: // count again", fileNode.getChildAt(3).toString());

    // the comment left out, the refactoring done from the preview
    tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) fileNode.getChildAt(3)).getPath()));
    JMenuItem exclude = new JMenuItem("Exclude");
    // The event's source is a new menu item labelled Exclude, which stands for the user's choice
    // of that item on the selected row.
    preview.actionPerformed(new ActionEvent(exclude, 0, null));
    // An excluded row keeps its text and gains the [-] prefix.
    assertEquals("[-] 13: // count again", fileNode.getChildAt(3).toString());
    // Sends the do-refactoring command to the page directly, as its button would.
    preview.handleEvent(IdeAction.get(UsagesLogPage.DO_REFACTORING_CMD_ID), null);

    String renamed = node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
    assertEquals(TEXT.replace("@param count", "@param n").replace("int run(int count)", "int run(int n)")
                     .replace("= count + 1", "= n + 1").replace("total * count", "total * n"), renamed);
    // Once the refactoring is done, the preview page is gone from the log.
    assertFalse(LogManager.getLogManager().getPages().contains(preview));

    // one step of undo
    CommandProcessor.getInstance().undo();
    // A single undo brings back the original text, so the whole rename is one command.
    assertEquals(TEXT, node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength()));
  }

  @Test
  void aLocalVariableIsSearchedOnlyInItsBlockAndOtherSearchesAreNotTheHandlers() throws Exception
  {
    // Methods a and b each declare a local i, and in a, i also feeds j in a nested block.
    SourceFile file = new SourceFile("class A\n{\n  void a()\n  {\n    int i = 1;\n    i++;\n    { int j = i; }\n  }\n  void b()\n  {\n    int i = 2;\n    i--;\n  }\n}\n");
    List locals = SourceElementAsList.asList(file, 17);
    SourceVariable i = (SourceVariable) locals.get(0);
    Project project = new Project(new URL("file:/tmp/h55/p.jpr"));
    BasicOperation operation = new BasicOperation(new Context(null, project), new RenameVariableCriteria(i, file, "k", false));
    // findUsages is called straight on a new handler with the operation, the project and one file
    // URL, without going through the IDE's search.
    UsageModel usages = new FindRenameVariableURLHandler().findUsages(operation, project, new URL[] { new URL("file:/tmp/h55/A.java") }, null);
    // i++, j's initializer, the declaration; not b's i
    assertEquals(3, usages.getUsageEntries().size());

    // A SearchCriteria of another search type, built as an anonymous class, to check that the
    // handler turns it away.
    BasicOperation other = new BasicOperation(new Context(null, project), new oracle.jdeveloper.refactoring.model.SearchCriteria()
    {
      public int getSearchType() { return 1; }
      public boolean isValid() { return true; }
      public String getShortTitle() { return ""; }
      public String getLongTitle() { return ""; }
    });
    // The handler gives null rather than a project list for this operation.
    assertNull(new FindRenameVariableURLHandler().getIncludedProjects(other, (oracle.jdeveloper.refactoring.model.ProgressIndicator) null));
  }
}
