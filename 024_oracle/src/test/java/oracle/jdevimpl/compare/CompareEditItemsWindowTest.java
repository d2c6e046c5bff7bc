/*
 * Drives the running IDE through its windows: opens a project with two files, compares one with
 * the other through File, Compare With, Other File, and checks the compare pane's context menu.
 * Swing state is read through onEdt, and waitFor polls for states the UI reaches later.
 */
package oracle.jdevimpl.compare;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;

import javax.swing.JList;
import javax.swing.JMenuItem;

import oracle.ide.Ide;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class CompareEditItemsWindowTest
{
  /**
   * A right-click in a pane of the compare editor offers Copy and Select All first; they select and copy that pane's
   * text. Its Go to Next, Previous, Last and First Difference move the caret to the difference each names (Previous
   * disabled at the first).
   */
  @Test
  void copySelectAllAndTheDifferenceItemsWork(@TempDir File dir) throws Exception
  {
    // The two sources differ only at line indexes 2 (days) and 4 (rows), counting from 0; those
    // are the caret lines the difference items must reach.
    UserProject project = UserProject.open(dir, "Sprout", "src/Sprout.java", "class Sprout\n{\n  int days = 4;\n  int pots = 3;\n  int rows = 2;\n}\n",
      "src/Seed.java", "class Seed\n{\n  int days = 9;\n  int pots = 3;\n  int rows = 5;\n}\n");
    select(project.row("Sprout.java"));
    menu("File", "Compare With", "Other File...");
    Window choose = dialog("Select File to Compare With");
    try
    {
      JList files = onEdt(() -> all(choose, JList.class).get(0));
      // The chooser can fill after it opens, so this polls until Seed.java is listed.
      waitFor(() -> seed(files) >= 0, "Seed.java in the chooser");
      onEdt(() -> { // a double-click on the file chooses it
        Rectangle r = files.getCellBounds(seed(files), seed(files));
        // A single click and then a click with count 2, 5 pixels into the cell at half its height.
        mouse(files, r.x + 5, r.y + r.height / 2, 1, false);
        mouse(files, r.x + 5, r.y + r.height / 2, 2, false);
        return null;
      });
      closed(choose);
    }
    finally
    {
      // Disposes the chooser even when choosing fails, so no dialog stays open.
      onEdt(() -> {
        choose.dispose();
        return null;
      });
    }
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CompareEditor, "the compare editor");
    // Takes the first editor pane found inside the compare view's component.
    BasicEditorPane pane = onEdt(() -> all((Container) ((CompareEditor) Ide.getMainWindow().getContext().getView()).getCompareView()
      .getComponent(), BasicEditorPane.class).get(0));
    assertEquals(List.of("Copy", "Select All"), labels(rightClick(pane, 20, 10)).subList(0, 2));
    // Acts on the popup that the right-click above opened.
    popupMenu(popup(), "Select All");
    assertEquals(onEdt(pane::getText), onEdt(pane::getSelectedText));
    popupMenu(rightClick(pane, 20, 10), "Copy");
    assertEquals(onEdt(pane::getText), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

    // Previous must be disabled before any move; the same popup then gives Next.
    JMenuItem previous = popupItem(rightClick(pane, 20, 10), "Go to Previous Difference");
    assertFalse(onEdt(previous::isEnabled));
    popupMenu(popup(), "Go to Next Difference");
    // Arguments run left to right: after the first Next the caret is at 2, then Next, Previous,
    // Last and First give 4, 2, 4 and 0.
    assertEquals(List.of(2, 4, 2, 4, 0), List.of(line(pane), go(pane, "Next"), go(pane, "Previous"), go(pane, "Last"), go(pane, "First")));
  }

  /** Right-clicks in pane, clicks Go to which Difference and gives the caret's line. */
  private static int go(BasicEditorPane pane, String which) throws Exception
  {
    popupMenu(rightClick(pane, 20, 10), "Go to " + which + " Difference");
    return line(pane);
  }

  private static int line(BasicEditorPane pane) throws Exception
  {
    // The root element's child index at the caret is its 0-based line.
    return onEdt(() -> pane.getDocument().getDefaultRootElement().getElementIndex(pane.getCaretPosition()));
  }

  private static int seed(JList files)
  {
    // Index of Seed.java among the chooser's File entries, or -1 while it is absent.
    for (int i = 0; i < files.getModel().getSize(); i++)
      if (((File) files.getModel().getElementAt(i)).getName().equals("Seed.java"))
        return i;
    return -1;
  }
}
