package oracle.jdevimpl.history;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.vcs.util.browser.BrowsableViewer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A file's History tab in the main window: the viewer lists its saves (a save made after it opened once its tab is
 * clicked again, and on View > Refresh), a revision's Open shows the revision's text in an editor that takes no typing,
 * and Restore from Revision puts the revision's text into the file's open editor, where typing goes on. Restoring a
 * deleted file from the project's Restore from Local History asks first when the file exists again.
 */
@ExtendWith(UserProject.class)
class HistoryViewerWindowTest
{
  @Test
  void theHistoryTabListsASaveMadeAfterItOpened(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Storied", "notes.txt", "first\n");
    saved(project, "second ");
    tab("History");
    assertEquals(1, rows());
    saved(project, "third ");
    tab("History");
    assertEquals(2, rows());
    menu("View", "Refresh");
    assertEquals(2, rows());
  }

  @Test
  void aRevisionOpensReadOnly(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Revised", "notes.txt", "first\n");
    saved(project, "second ");
    tab("History");
    JTable table = inView(JTable.class);
    popupMenu(rightClick(table, 10, table.getRowHeight() / 2), "Open");
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof BrowsableViewer, "the revision's viewer");
    BasicEditorPane pane = inView(BasicEditorPane.class);
    type(pane, "typed");
    assertEquals("first\n", onEdt(pane::getText));
  }

  @Test
  void aRestoredRevisionShowsInTheEditorAndIsEditedThere(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Restored", "notes.txt", "first\n");
    saved(project, "second ");
    tab("History");
    JTable table = inView(JTable.class);
    popupMenu(rightClick(table, 10, table.getRowHeight() / 2), "Restore from Revision");
    assertEquals("first\n", project.read("notes.txt"));
    tab("Source");
    BasicEditorPane pane = inView(BasicEditorPane.class);
    assertEquals("first\n", onEdt(pane::getText));
    UserProject.caret(pane, "first", 0);
    type(pane, "third ");
    menu("File", "Save");
    assertEquals("third first\n", project.read("notes.txt"));
  }

  @Test
  void restoringAFileThatExistsAgainAsksFirst(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Returned", "src/notes.txt", "first\n");
    saved(project, "second ");
    Files.delete(project.file("src/notes.txt").toPath());
    popupMenu(rightClick(project.row()), "Restore from Local History...");
    Window restore = dialog("Restore from Local History");
    Files.writeString(project.file("src/notes.txt").toPath(), "again\n");
    press(restore, "Restore");
    closed(restore);
    press(windowShowing("notes.txt already exists"), "Cancel");
    press(dialog("No Objects to Restore"), "OK");
    assertEquals("again\n", project.read("src/notes.txt"));
  }

  /** Types text at the start of the file's editor, then File > Save on its row. */
  private static void saved(UserProject project, String text) throws Exception
  {
    BasicEditorPane pane = project.edit("notes.txt");
    type(pane, text);
    menu("File", "Save");
  }

  /** The rows of the history viewer shown. */
  private static int rows() throws Exception
  {
    return onEdt(() -> inView(JTable.class).getRowCount());
  }

  /** The first component of type in the view shown. */
  private static <T> T inView(Class<T> type) throws Exception
  {
    return onEdt(() -> all((Container) Ide.getMainWindow().getContext().getView().getGUI(), type).get(0));
  }
}
