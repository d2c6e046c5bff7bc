/*
 * Copies the sample sales.graph into a temporary directory and starts the IDE window on it. It
 * then opens the document from the project tree, enters a query in the Query dialog and saves. The
 * saved text must hold both the new DATASOURCE line and the original title=Sales, so saving keeps
 * the document's other properties.
 */
package oracle.dss.addins.editor.presentation;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;

import oracle.ide.IdeMainWindow;
import oracle.ide.WindowUser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The 017 IDE start's main window: a graph document opened in its editor, its query edited with the Query button and saved. */
class GraphEditorWindowTest
{
  @Test
  void queryButtonEditsTheGraphsDataSourceQueryWhichIsSaved(@TempDir File dir) throws Exception
  {
    File graph = new File(dir, "sales.graph");
    Files.copy(new File("src/main/resources/sales.graph").toPath(), graph.toPath());
    IdeMainWindow window = WindowUser.start(graph.getPath());

    WindowUser.doubleClick("Application1.jws", "Project1.jpr", "sales.graph");
    // Searches the showing buttons on the event dispatch thread and matches the one whose tooltip
    // is Show Query Editor. The block yields null when none is showing.
    AbstractButton query = WindowUser.onEdt(() -> {
      for (AbstractButton b : WindowUser.all(window, AbstractButton.class))
        if (b.isShowing() && "Show Query Editor".equals(b.getToolTipText()))
          return b;
      return null;
    });
    WindowUser.click(query);
    Window dialog = WindowUser.dialog("Query");
    WindowUser.fill(dialog, "Data source query:", "select region, sum(amount) from sales group by region");
    WindowUser.press(dialog, "OK");
    // Save runs only after the dialog has closed, so the entered query is already on the node.
    WindowUser.closed(dialog);

    WindowUser.menu("File", "Save");
    String saved = Files.readString(graph.toPath());
    assertTrue(saved.contains("DATASOURCE=select region, sum(amount) from sales group by region") && saved.contains("title=Sales"), saved);
  }
}
