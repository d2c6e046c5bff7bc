/*
 * Loads the add-ins once so the git profile's actions are registered. Each test builds a fresh
 * repository with the git command line and drives the IDE's actions on contexts made from nodes of
 * its files. Actions are looked up by string id through the command id table, then updated or
 * performed. Their effect is checked through git status, through output captured from System.out,
 * through the open editors, or through the texts of the workspace navigator's context menu.
 */
package oracle.jdevimpl.vcs.git;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The git profile's actions, registered by the add-in from the profile, run on selected files
 * through the VCS controller: Add stages an untracked file; Show Changes writes git's diff to
 * the message log; an action whose files have the wrong status is disabled. The navigator's
 * context menu of a changed, versioned file shows the profile's main items that apply to it and
 * its Versioning submenu.
 */
public class GitCommandTest
{
  @TempDir
  Path repo;

  @BeforeAll
  static void startAddins() throws Exception
  {
    Class.forName("oracle.ide.IdeMain");
    AddinLoader loader = new AddinLoader();
    loader.loadAddins(GitCommandTest.class.getClassLoader());
    // Fails at once with the loader's failures listed, rather than in a later lookup of an action
    // that was never registered.
    assertTrue(loader.getFailures().isEmpty(), String.valueOf(loader.getFailures()));
  }

  /**
   * Returns git's combined output so that callers can search status lines.
   */
  private String git(String... args) throws Exception
  {
    List<String> cmd = new ArrayList<String>(List.of("git", "-c", "user.name=test", "-c", "user.email=test@example.com"));
    cmd.addAll(List.of(args));
    Process p = new ProcessBuilder(cmd).directory(repo.toFile()).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(0, p.waitFor(), String.join(" ", cmd));
    return out;
  }

  private Context contextOf(String file) throws Exception
  {
    // The context wraps the node for the file's URL, which is how an action sees the selected
    // file.
    Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(repo.resolve(file).toFile()));
    return Context.newIdeContext(node);
  }

  private static IdeAction action(String id)
  {
    // findCmdID gives null for an unknown id; asserting first names the id in the failure instead
    // of failing with a NullPointerException on intValue.
    Integer cmdId = Ide.findCmdID(id);
    assertNotNull(cmdId, id);
    return IdeAction.find(cmdId.intValue());
  }

  /** Runs the action in the context and waits for the controller's deferred run. */
  private static boolean perform(IdeAction action, Context context) throws Exception
  {
    boolean handled = action.performAction(context);
    // An empty invokeAndWait returns only after the events already queued on the event thread have
    // run, so work the controller posted there during performAction is finished.
    SwingUtilities.invokeAndWait(() -> { });
    return handled;
  }

  @Test
  void addStagesAnUntrackedFileAndDiffShowsTheChange() throws Exception
  {
    git("init", "-q");
    Files.writeString(repo.resolve("a.txt"), "one\n");
    git("add", "a.txt");
    git("commit", "-q", "-m", "first");
    Files.writeString(repo.resolve("b.txt"), "new\n");

    // Show Changes needs a changed file: the untracked one does not qualify
    Context untracked = contextOf("b.txt");
    IdeAction diff = action("git.DIFF");
    // updateAction recomputes enablement from the context; b.txt is untracked, not changed, so
    // Show Changes is disabled.
    diff.updateAction(untracked);
    assertFalse(diff.isEnabled());

    IdeAction add = action("git.ADD");
    assertTrue(perform(add, untracked));
    // "A  b.txt" means b.txt is staged as an addition with nothing further changed in the working
    // tree.
    assertTrue(git("status", "--porcelain").contains("A  b.txt"));

    Files.writeString(repo.resolve("a.txt"), "one\ntwo\n");
    PrintStream out = System.out;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    // Captures what the action prints; the finally block restores System.out even if the assertion
    // fails, so later tests print normally.
    System.setOut(new PrintStream(log, true, StandardCharsets.UTF_8));
    try
    {
      assertTrue(perform(diff, contextOf("a.txt")));
    }
    finally
    {
      System.setOut(out);
    }
    String shown = log.toString(StandardCharsets.UTF_8);
    // git diff prefixes the old path with a/, and "+two" is the added line.
    assertTrue(shown.contains("a/a.txt") && shown.contains("+two"), shown);
  }

  @Test
  void compareWithPreviousRevisionOpensTheFilesHistory() throws Exception
  {
    git("init", "-q");
    Files.writeString(repo.resolve("c.txt"), "one\n");
    git("add", "c.txt");
    git("commit", "-q", "-m", "first");
    Files.writeString(repo.resolve("c.txt"), "one\ntwo\n");

    Context context = contextOf("c.txt");
    IdeAction compare = action("git.COMPARE_PREVIOUS");
    assertTrue(perform(compare, context));

    oracle.jdevimpl.history.HistoryViewer viewer = null;
    // Finds the history viewer among all open editors by node identity; if several match, the last
    // one wins.
    for (Object e : oracle.ide.editor.EditorManager.getEditorManager().getAllEditors())
      if (e instanceof oracle.jdevimpl.history.HistoryViewer
          && ((oracle.jdevimpl.history.HistoryViewer) e).getContext().getNode() == context.getNode())
        viewer = (oracle.jdevimpl.history.HistoryViewer) e;
    assertNotNull(viewer);
    // c.txt has a single commit, so the viewer lists one entry.
    assertEquals(1, viewer.getEntries().length);
  }

  /**
   * Walks menu components depth first and records each item's text with its enclosing menu names
   * joined by "/", for example "Sub/Show Changes"; separators and other components are skipped.
   */
  private static void texts(java.awt.Component[] items, String prefix, List<String> out)
  {
    for (java.awt.Component c : items)
    {
      if (c instanceof javax.swing.JMenu)
        texts(((javax.swing.JMenu) c).getMenuComponents(), prefix + ((javax.swing.JMenu) c).getText() + "/", out);
      else if (c instanceof javax.swing.JMenuItem)
        out.add(prefix + ((javax.swing.JMenuItem) c).getText());
    }
  }

  @Test
  void aChangedVersionedFileGetsTheProfilesContextItems() throws Exception
  {
    git("init", "-q");
    Files.writeString(repo.resolve("a.txt"), "one\n");
    git("add", "a.txt");
    git("commit", "-q", "-m", "first");
    Files.writeString(repo.resolve("a.txt"), "one\ntwo\n");

    Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(repo.resolve("a.txt").toFile()));
    oracle.ide.controller.ContextMenu menu = oracle.ide.navigator.NavigatorManager.getWorkspaceNavigatorManager().getContextMenu();
    // prepare fills the menu for this context before its components are read.
    menu.prepare(Context.newIdeContext(node));
    List<String> shown = new ArrayList<String>();
    texts(menu.getGUI().getComponents(), "", shown);
    // Add is for files not yet versioned: the committed file doesn't get it
    assertTrue(!shown.contains("Add"), shown.toString());
    assertTrue(shown.contains("Commit"), shown.toString());
    assertTrue(shown.stream().anyMatch(s -> s.endsWith("/Show Changes")), shown.toString());
  }
}
