/*
 * Drives the IDE window through WindowUser against git repositories built in a temporary folder.
 * git() runs commands with a fixed author, and repository() leaves a file with two commits plus
 * one uncommitted added line. open() brings the file into the tree so a test can right-click its
 * row. The tests check the menu of a file in a folder where no git init ran, and that Compare with
 * Previous Revision and Version History open editors showing the file's two commits and its
 * one-line change. editor() polls the editor manager until an editor of the wanted type on the
 * file appears.
 */
package oracle.jdevimpl.vcs.git;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;

import oracle.ide.WindowUser;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.jdeveloper.vcs.versionhistory.VersionHistoryViewer;
import oracle.jdevimpl.compare.CompareEditor;
import oracle.jdevimpl.history.HistoryViewer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The git profile from 025's IDE start, on a repository made here and opened with File > Open: a
 * file's context menu, Compare with Previous Revision and Version History.
 */
public class GitWindowTest
{
  /**
   * JUnit gives each test a fresh temporary directory. The repository tests run git init in it,
   * while the first test uses it as a plain folder.
   */
  @TempDir
  Path repo;

  /**
   * Passes the user name and email with -c so commits work without a configured identity. stderr
   * is merged into stdout and read fully before waitFor, so the process is not left blocked on a
   * full pipe. A nonzero exit fails the test, and the message holds the command line and its
   * output.
   */
  public static String git(Path dir, String... args) throws Exception
  {
    List<String> cmd = new ArrayList<String>(List.of("git", "-c", "user.name=test", "-c", "user.email=test@example.com"));
    cmd.addAll(List.of(args));
    Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(0, p.waitFor(), String.join(" ", cmd) + ": " + out);
    return out;
  }

  /** A repository whose file name has two commits and a line added since (two changes since the first). */
  public static Path repository(Path repo, String name) throws Exception
  {
    git(repo, "init", "-q");
    Path file = repo.resolve(name);
    Files.writeString(file, "a\nb\nc\n");
    git(repo, "add", name);
    git(repo, "commit", "-q", "-m", "first");
    Files.writeString(file, "a\nB\nc\n");
    git(repo, "commit", "-q", "-a", "-m", "second");
    // Left uncommitted: against the second commit this is one added line, the single difference
    // the compare test counts.
    Files.writeString(file, "a\nB\nc\nd\n");
    return file;
  }

  /** Opens file with File > Open... and returns its row's labels in the tree. */
  public static String[] open(Path file) throws Exception
  {
    // Starts the IDE, then works the Open dialog by typing the full path into its File Name field
    // and pressing Open.
    WindowUser.start();
    WindowUser.menu("File", "Open...");
    java.awt.Window chooser = WindowUser.dialog("Open");
    WindowUser.fill(chooser, "File Name:", file.toString());
    WindowUser.press(chooser, "Open");
    WindowUser.closed(chooser);
    // The row puts the file under Application1.jws and Project1.jpr. It is handed to
    // WindowUser.path and also returned, so callers right-click that same row.
    String[] row = { "Application1.jws", "Project1.jpr", file.getFileName().toString() };
    WindowUser.path(row);
    return row;
  }

  public static void dismiss(JPopupMenu popup) throws Exception
  {
    // Clears the menu selection path before hiding the popup, and does both on the event thread.
    WindowUser.onEdt(() -> {
      MenuSelectionManager.defaultManager().clearSelectedPath();
      popup.setVisible(false);
      return null;
    });
  }

  /**
   * The wait's description names the type and the file. Once the wait succeeds, the editor is
   * looked up again on the event thread and returned.
   */
  public static <T> T editor(Class<T> type, Path file) throws Exception
  {
    WindowUser.waitFor(() -> find(type, file) != null, type.getSimpleName() + " of " + file);
    return WindowUser.onEdt(() -> find(type, file));
  }

  /**
   * Scans every open editor for one of the given type whose context node URL, as text, contains
   * the file path. Editors without a node are skipped, and null means none has matched yet.
   */
  private static <T> T find(Class<T> type, Path file)
  {
    for (Object e : EditorManager.getEditorManager().getAllEditors())
      if (type.isInstance(e) && ((Editor) e).getContext().getNode() != null
          && String.valueOf(((Editor) e).getContext().getNode().getURL()).contains(file.toString()))
        return type.cast(e);
    return null;
  }

  @Test
  void aFileOutsideAnyWorkingTreeOffersAddWithoutAnError() throws Exception
  {
    // No git init runs in this folder, so the file belongs to no working tree.
    Path file = Files.writeString(repo.resolve("loose.txt"), "x\n");
    JPopupMenu menu = WindowUser.rightClick(open(file));
    List<String> labels = WindowUser.labels(menu);
    dismiss(menu);
    assertTrue(labels.contains("Add"), labels.toString());
    // Neither Commit nor the Versioning submenu may appear, and no Version Control Error window
    // may show up within the one-second wait.
    assertFalse(labels.contains("Commit") || labels.contains("Versioning"), labels.toString());
    assertNull(WindowUser.findWindow("Version Control Error", 1000));
  }

  @Test
  void compareWithPreviousRevisionShowsTheChangeSinceTheLastCommit() throws Exception
  {
    Path file = repository(repo, "c.txt");
    JPopupMenu menu = WindowUser.rightClick(open(file));
    WindowUser.popupMenu(menu, "Versioning", "Compare with Previous Revision");
    // the history, and its last commit against the file: one line added
    HistoryViewer history = editor(HistoryViewer.class, file);
    // Two entries: the two commits made by repository().
    assertEquals(2, history.getEntries().length);
    CompareEditor compare = editor(CompareEditor.class, file);
    assertEquals(1, WindowUser.onEdt(() -> compare.getCompareView().getModel().getDifferences().length));
  }

  @Test
  void versionHistoryListsTheCommitsOfTheFile() throws Exception
  {
    Path file = repository(repo, "h.txt");
    JPopupMenu menu = WindowUser.rightClick(open(file));
    WindowUser.popupMenu(menu, "Versioning", "Version History");
    VersionHistoryViewer viewer = editor(VersionHistoryViewer.class, file);
    // One entry per commit from repository(). The viewer's GUI must also be showing, which is
    // checked on the event thread.
    assertEquals(2, viewer.getEntries().length);
    assertTrue(WindowUser.onEdt(() -> viewer.getGUI().isShowing()));
  }
}
