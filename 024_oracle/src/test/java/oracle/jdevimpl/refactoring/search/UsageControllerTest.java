/*
 * Runs Search > Find Usages headlessly on an editor built over a three-file project and reads the
 * results from the tree of the log page it adds. The action is taken from the Search menu and
 * refreshed with a context carrying the editor, workspace, project and node, so it acts on the
 * element at the caret. find makes every dialog approve itself before running the action, and
 * lines flattens the page's file-then-line tree into sorted text for comparison.
 */
package oracle.jdevimpl.refactoring.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.log.LogManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.preview.UsagesLogPage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Find Usages from the Search menu on the method at the caret lists its declaration and its calls, not another class's
 * method of that name; on the class at the caret, the places naming the class.
 */
class UsageControllerTest
{
  private static final String CALC =
    "package com.acme;\n\npublic class Calc\n{\n  int twice(int x)\n  {\n    return x * 2;\n  }\n}\n";
  private static final String USER =
    "package com.acme;\n\nclass User\n{\n  int run(Calc calc)\n  {\n    return calc.twice(3);\n  }\n\n" +
    "  int other(Other o)\n  {\n    return o.twice(4);\n  }\n}\n";
  private static final String OTHER = "package com.acme;\n\nclass Other\n{\n  int twice(int x)\n  {\n    return x;\n  }\n}\n";

  @Test
  void findsTheUsagesOfTheMethodAtTheCaret(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    IdeAction action = null;
    JMenu search = MenuManager.getJMenu("Search");
    // JMenu returns null for separators, hence the check; the matching item's action is the IDE
    // action behind Find Usages.
    for (int i = 0; i < search.getItemCount(); i++)
      if (search.getItem(i) != null && "Find Usages...".equals(search.getItem(i).getText()))
        action = (IdeAction) search.getItem(i).getAction();
    File src = new File(dir, "p/src/com/acme");
    src.mkdirs();
    Files.writeString(new File(src, "Calc.java").toPath(), CALC);
    Files.writeString(new File(src, "User.java").toPath(), USER);
    Files.writeString(new File(src, "Other.java").toPath(), OTHER);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    // The source root makes all three files visible to the search, not just the one opened in the
    // editor.
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(new File(dir, "p/src").getPath()));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(new File(src, "Calc.java")));
    node.acquireTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    Context context = new Context(editor, Ide.getActiveWorkspace(), project, node);
    // Two characters into the first "twice" of CALC, which is the declaration's name.
    editor.setCaretPosition(CALC.indexOf("twice") + 2);
    action.updateAction(context);
    assertTrue(action.isEnabled());

    UsagesLogPage page = find(action, context); // the find dialog's defaults: calls and overrides
    assertEquals("[5: int twice(int x), 7: return calc.twice(3);]", lines(page));
    TreeNode root = (TreeNode) page.getTree().getModel().getRoot();
    // Renders the root's first child, a file node, as the tree would show it, to check that its
    // label is a path to an existing .java file.
    javax.swing.JLabel file = (javax.swing.JLabel) page.getTree().getCellRenderer()
      .getTreeCellRendererComponent(page.getTree(), root.getChildAt(0), false, true, false, 1, false);
    assertTrue(file.getText().endsWith(".java") && new File(file.getText()).isFile(), file.getText()); // a file shown by its path

    editor.setCaretPosition(CALC.indexOf("Calc") + 1);
    assertEquals("[5: int run(Calc calc)]", lines(find(action, context))); // the class's dialog's default: the class's uses
  }

  private static UsagesLogPage find(IdeAction action, Context context)
  {
    // Answers every dialog with true so the action runs without a shown window; the finally block
    // clears this, so later code sees no headless user.
    BaseDialog.setHeadlessUser(dialog -> true);
    try
    {
      assertTrue(action.performAction(context));
    }
    finally
    {
      BaseDialog.setHeadlessUser(null);
    }
    // The action's results are taken to be the newest log page, the last in the list.
    List pages = LogManager.getLogManager().getPages();
    return (UsagesLogPage) pages.get(pages.size() - 1);
  }

  private static String lines(UsagesLogPage page)
  {
    TreeNode root = (TreeNode) page.getTree().getModel().getRoot();
    List<String> lines = new ArrayList<String>();
    // The root's children are files, and their children are result lines; only line nodes are
    // collected, then sorted so that results from several files compare in a fixed order.
    for (int f = 0; f < root.getChildCount(); f++)
      for (int l = 0; l < root.getChildAt(f).getChildCount(); l++)
        lines.add(root.getChildAt(f).getChildAt(l).toString());
    java.util.Collections.sort(lines);
    return lines.toString();
  }
}
