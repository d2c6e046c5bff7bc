/*
 * Opens projects in the running IDE and works the folding margin, which is found as the row header
 * of the scroll pane around the editor pane. The first test right-clicks the margin, checks its
 * menu, and runs Collapse All and Expand All. After each, states walks the block tree, parent
 * before children, and lists the isExpanded flags. The second test installs a default uncaught
 * exception handler that records anything thrown on any thread. It opens a file missing its class
 * brace, types the brace, and waits for both the folds and the gutter mark, then requires that
 * nothing was recorded.
 */
package oracle.jdevimpl.java.folding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.folding.CodeFoldingMargin;
import oracle.javatools.editor.folding.FoldingBlock;
import oracle.jdevimpl.java.editing.JavaImplOverPlugin;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class FoldingMarginWindowTest
{
  /** A Java editor shows the folding margin beside its lines; its context menu's Collapse All and Expand All fold and unfold every block. */
  @Test
  void marginMenuFoldsAndUnfoldsTheBlocks(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Folding",
      "src/com/acme/Job.java", "package com.acme;\n\npublic class Job\n{\n  /** Runs. */\n  public void run()\n  {\n  }\n\n"
        + "  public int add(int a, int b)\n  {\n    return a + b;\n  }\n}\n");
    BasicEditorPane pane = project.edit("Job.java");
    // The margin is the view of the row header of the JScrollPane that encloses the pane, read on
    // the EDT.
    CodeFoldingMargin margin = WindowUser.onEdt(() ->
      (CodeFoldingMargin) ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, pane)).getRowHeader().getView());
    // The menu is tried only once the margin shows and has a root block.
    WindowUser.waitFor(() -> margin.isShowing() && margin.getModel() != null && margin.getModel().getRoot() != null, "the folding blocks");
    JPopupMenu menu = WindowUser.rightClick(margin, 5, 5);
    // The order of the menu items is part of what is checked.
    assertEquals(List.of("Collapse Javadoc", "Collapse Methods", "Collapse All", "Expand Javadoc", "Expand Methods", "Expand All"),
                 WindowUser.labels(menu));
    WindowUser.popupMenu(menu, "Collapse All");
    // Four blocks in walk order: the class, the doc comment, run and add, all folded.
    assertEquals("[false, false, false, false]", WindowUser.onEdt(() -> states(margin)));
    WindowUser.popupMenu(WindowUser.rightClick(margin, 5, 5), "Expand All");
    assertEquals("[true, true, true, true]", WindowUser.onEdt(() -> states(margin)));
  }

  /**
   * A file that does not parse (its class's closing brace missing) opens and is typed in without an error escaping the
   * editor's background work; once the brace is typed, the margin folds its blocks and the gutter marks the method
   * that implements Runnable.run.
   */
  @Test
  void aFileBeingTypedFoldsOnceItParses(@TempDir File dir) throws Exception
  {
    // The list is synchronized because the handler can be called from any thread.
    List<Throwable> escaped = java.util.Collections.synchronizedList(new ArrayList<Throwable>());
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    // Every uncaught exception on any thread is recorded instead of reported; the old handler is
    // restored in finally.
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> escaped.add(e));
    try
    {
      // The class's closing brace is missing, so the file does not parse when it opens.
      UserProject project = UserProject.open(dir, "Unfinished",
        "src/com/acme/Chore.java", "package com.acme;\n\npublic class Chore implements Runnable\n{\n  public void run()\n  {\n  }\n");
      BasicEditorPane pane = project.edit("Chore.java");
      CodeFoldingMargin margin = WindowUser.onEdt(() ->
        (CodeFoldingMargin) ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, pane)).getRowHeader().getView());
      WindowUser.waitFor(() -> margin.getModel() != null && margin.getModel().getRoot() != null, "the margin's blocks");
      // The caret goes by the method's closing brace, where the class's brace belongs.
      UserProject.caret(pane, "  }\n", 4);
      WindowUser.type(pane, "}");
      WindowUser.waitFor(() -> margin.getModel() != null && margin.getModel().getRoot() != null && states(margin).equals("[true, true]")
                         && JavaImplOverPlugin.getImplOverItem(pane, 5, true) != null, "the class and method blocks and the gutter's mark");
      // The list must be empty: no exception left the background work.
      assertEquals(List.of(), escaped);
    }
    finally
    {
      Thread.setDefaultUncaughtExceptionHandler(handler);
    }
  }

  /** Whether each block the margin shows (the class, the doc comment, the two methods) is unfolded. */
  private static String states(CodeFoldingMargin margin)
  {
    List<Boolean> states = new ArrayList<Boolean>();
    collect((FoldingBlock) margin.getModel().getRoot(), states);
    return states.toString();
  }

  /**
   * The parent itself is not added; each child is listed before its own children.
   */
  private static void collect(FoldingBlock parent, List<Boolean> states)
  {
    for (Iterator it = parent.getChildren(); it.hasNext(); )
    {
      FoldingBlock block = (FoldingBlock) it.next();
      states.add(block.isExpanded());
      collect(block, states);
    }
  }
}
