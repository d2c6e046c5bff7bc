package oracle.jdevimpl.history;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Container;
import java.awt.Rectangle;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.history.HistoryEntry;
import oracle.jdeveloper.vcs.versionhistory.VersionHistoryViewer;
import oracle.jdevimpl.vcs.git.GitWindowTest;
import oracle.jdevimpl.vcs.util.browser.BrowsableViewer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Local history from 025's IDE start across a restart: an earlier start (a JVM of its own on the
 * same history folder, setting ide.history.dir) saved edits of a versioned file; in this start a
 * save of the file goes on, Version History lists the earlier states with the commits, Open shows
 * a revision's text (a state's or a commit's) and Purge Local History empties the file's local history.
 */
public class LocalHistoryWindowTest
{
  @TempDir
  Path repo;

  /** The earlier start: saves each text after the first argument (a file) in turn, as its node's edits. */
  public static void main(String[] args) throws Exception
  {
    TextNode node = new TextNode(URLFactory.newFileURL(new File(args[0])));
    node.open();
    for (int i = 1; i < args.length; i++)
    {
      node.setText(args[i]);
      node.save();
    }
  }

  /** A class with an int field of each name. */
  private static String fields(String... names)
  {
    StringBuilder text = new StringBuilder("class C\n{\n");
    for (String name : names)
      text.append("  int ").append(name).append(";\n");
    return text.append("}\n").toString();
  }

  /**
   * A versioned file (committed with field a, then with b too) to which an earlier start added c,
   * then d, saving each time: its local history holds the file with fields a b, then a b c.
   */
  private Path savedByAnEarlierStart(String name) throws Exception
  {
    GitWindowTest.git(repo, "init", "-q");
    Path file = Files.writeString(repo.resolve(name), fields("a"));
    GitWindowTest.git(repo, "add", name);
    GitWindowTest.git(repo, "commit", "-q", "-m", "first");
    Files.writeString(file, fields("a", "b"));
    GitWindowTest.git(repo, "commit", "-q", "-a", "-m", "second");
    List<String> cmd = new ArrayList<String>(List.of(
      Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Djava.awt.headless=true",
      "-Dide.history.dir=" + System.getProperty("ide.history.dir"), "-cp", System.getProperty("java.class.path"),
      LocalHistoryWindowTest.class.getName(), file.toString(), fields("a", "b", "c"), fields("a", "b", "c", "d")));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(0, p.waitFor(), out);
    return file;
  }

  /** Versioning > Version History on the file's row: the viewer once it lists the entries. */
  private static VersionHistoryViewer versionHistory(Path file) throws Exception
  {
    JPopupMenu menu = WindowUser.rightClick(GitWindowTest.open(file));
    WindowUser.popupMenu(menu, "Versioning", "Version History");
    return GitWindowTest.editor(VersionHistoryViewer.class, file);
  }

  /** The texts of the local entries the viewer lists (null for another provider's), in its order. */
  private static List<String> texts(VersionHistoryViewer viewer) throws Exception
  {
    List<String> texts = new ArrayList<String>();
    for (HistoryEntry e : WindowUser.onEdt(viewer::getEntries))
      texts.add(e instanceof LocalHistoryEntry
                ? Files.readString(Path.of(((LocalHistoryEntry) e).getState().getDataURL().toURI())) : null);
    return texts;
  }

  private static JTable table(VersionHistoryViewer viewer) throws Exception
  {
    return WindowUser.onEdt(() -> WindowUser.all((Container) viewer.getGUI(), JTable.class).get(0));
  }

  /** Clicks the viewer's row, then right-clicks it: the context menu. */
  private static JPopupMenu rightClick(VersionHistoryViewer viewer, int row) throws Exception
  {
    JTable table = table(viewer);
    Rectangle cell = WindowUser.onEdt(() -> table.getCellRect(row, 0, true));
    WindowUser.onEdt(() -> {
      WindowUser.mouse(table, cell.x + 5, cell.y + cell.height / 2, 1, false);
      return null;
    });
    return WindowUser.rightClick(table, cell.x + 5, cell.y + cell.height / 2);
  }

  @Test
  void aSaveAfterARestartGoesOnAndTheEarlierStatesAreListed() throws Exception
  {
    Path file = savedByAnEarlierStart("Hello.java");
    WindowUser.select(GitWindowTest.open(file));
    WindowUser.waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor, "the code editor");
    BasicEditorPane pane = WindowUser.onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    WindowUser.onEdt(() -> {
      pane.requestFocusInWindow();
      pane.setCaretPosition(pane.getDocument().getLength());
      return null;
    });
    WindowUser.type(pane, "// e");
    WindowUser.menu("File", "Save");
    assertEquals(fields("a", "b", "c", "d") + "// e", Files.readString(file));

    VersionHistoryViewer viewer = versionHistory(file);
    List<String> texts = texts(viewer);
    assertEquals(5, texts.size(), texts.toString()); // the two commits too
    texts.removeIf(t -> t == null);
    assertEquals(List.of(fields("a", "b", "c", "d"), fields("a", "b", "c"), fields("a", "b")), texts);
  }

  /** Open on the viewer's row: the text the revision's viewer shows. */
  private static String open(VersionHistoryViewer viewer, int row) throws Exception
  {
    WindowUser.popupMenu(rightClick(viewer, row), "Open");
    WindowUser.waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof BrowsableViewer,
                       "the revision's viewer");
    BasicEditorPane shown = WindowUser.onEdt(() -> WindowUser.all((Container) Ide.getMainWindow().getContext().getView().getGUI(),
                                                                  BasicEditorPane.class).get(0));
    return WindowUser.onEdt(shown::getText);
  }

  @Test
  void openShowsTheTextOfARevision() throws Exception
  {
    Path file = savedByAnEarlierStart("Open.java");
    VersionHistoryViewer viewer = versionHistory(file);
    assertEquals(fields("a", "b"), open(viewer, texts(viewer).indexOf(fields("a", "b"))));
    // the first commit (the oldest of git's entries)
    viewer = versionHistory(file);
    assertEquals(fields("a"), open(viewer, texts(viewer).lastIndexOf(null)));
  }

  @Test
  void purgeLocalHistoryEmptiesTheFilesLocalHistory() throws Exception
  {
    Path file = savedByAnEarlierStart("Purge.java");
    VersionHistoryViewer viewer = versionHistory(file);
    WindowUser.popupMenu(rightClick(viewer, texts(viewer).indexOf(fields("a", "b"))), "Purge Local History");
    WindowUser.press(WindowUser.dialog("Confirm Purge Local History"), "Yes");
    WindowUser.waitFor(() -> viewer.getEntries().length == 2, "the commits alone");
    assertEquals(Arrays.asList(null, null), texts(viewer));
    JPopupMenu after = WindowUser.rightClick(table(viewer), 5, 5);
    assertFalse(WindowUser.onEdt(() -> WindowUser.popupItem(after, "Purge Local History").isEnabled()));
    GitWindowTest.dismiss(after);
  }
}
