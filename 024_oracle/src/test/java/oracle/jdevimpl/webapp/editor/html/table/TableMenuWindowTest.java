/*
 * Creates a web project, writes a page holding a one-row, two-cell table and opens it. With the
 * caret in the first cell, it uses the editor's Table context menu twice: Insert Row, then Delete
 * Column. After saving, the file must hold the first row with only its 2 cell and the new row with
 * one empty cell.
 */
package oracle.jdevimpl.webapp.editor.html.table;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** The editor's context menu of an HTML page in a new web project: its Table menu inserts a row after the caret's row, then deletes the caret's column. */
@ExtendWith(UserProject.class)
class TableMenuWindowTest
{
  @TempDir
  File dir;

  @Test
  void theEditorsTableMenuInsertsARowAndDeletesAColumn() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "Tables");
    fill(project, "Directory Name:", new File(dir, "Tables").getPath());
    press(project, "Finish");
    closed(project);

    File page = new File(dir, "Tables/public_html/prices.html");
    page.getParentFile().mkdirs();
    Files.writeString(page.toPath(), "<html><head><title>Prices</title></head><body>\n<table><tr><td>Tea</td><td>2</td></tr></table>\n</body></html>\n");
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", page.getPath());
    press(open, "Open");
    closed(open);
    select("Application1.jws", "Tables.jpr", "prices.html");
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
            && "prices.html".equals(Ide.getMainWindow().getContext().getNode().getShortLabel()), "the editor of prices.html");
    BasicEditorPane pane = onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    // Places the caret in the Tea cell, so both commands act on the first row and the first
    // column.
    UserProject.caret(pane, "<td>Te", 6);

    JPopupMenu menu = rightClick(pane, 5, 5);
    JMenuItem insert = popupItem(menu, "Table", "Insert Row");
    assertTrue(onEdt(insert::isEnabled));
    click(insert);
    // Splitting on <tr with limit -1 yields one more piece than there are row start tags, so 3
    // pieces means two rows.
    waitFor(() -> pane.getText().split("<tr", -1).length == 3, "the new row in the editor");

    // The caret is placed in the Tea cell again before the second right-click.
    UserProject.caret(pane, "<td>Te", 6);
    menu = rightClick(pane, 5, 5);
    JMenuItem delete = popupItem(menu, "Table", "Delete Column");
    assertTrue(onEdt(delete::isEnabled));
    click(delete);
    // Tea was the first column's only text, so its absence shows that column is gone.
    waitFor(() -> !pane.getText().contains("Tea"), "the first column gone from the editor");

    menu("File", "Save");
    waitFor(() -> {
      try
      {
        // The inserted row holds a single empty cell, since only one column is left.
        return Files.readString(page.toPath()).contains("<table><tr><td>2</td></tr><tr><td></td></tr></table>");
      }
      catch (java.io.IOException e)
      {
        return false;
      }
    }, "the table's new row and its one column in prices.html");
  }
}
