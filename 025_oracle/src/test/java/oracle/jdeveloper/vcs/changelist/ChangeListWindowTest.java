/*
 * Drives the git profile's pending-changes window by hand against a real repository. The window
 * comes from ChangeListDockableFactory over a MultiChangeList wired to the active profile's status
 * cache and CHANGED filter. The test checks, in turn, its status line, which local actions are
 * enabled, opening the selected file and the comment toggle. A second test builds a two-mode
 * window and checks that a tab move changes the context list and that the chosen mode is kept in
 * the DT cache for the next window.
 */
package oracle.jdeveloper.vcs.changelist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.layout.ViewId;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.generic.VCSProfiles;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The pending-changes window of the git profile's change list: made by its dockable factory, it
 * shows the modified file with the count on its status line; its local actions follow the list
 * (copy file list, open), open brings the file up in an editor, and the comments are toggled.
 */
public class ChangeListWindowTest
{
  @TempDir
  Path repo;

  @BeforeAll
  static void startAddins() throws Exception
  {
    Class.forName("oracle.ide.IdeMain");
    AddinLoader loader = new AddinLoader();
    loader.loadAddins(ChangeListWindowTest.class.getClassLoader());
  }

  private void git(String... args) throws Exception
  {
    // Works as ChangeListTest's helper does: it gives commits a fixed identity, drains the merged
    // error output, and fails the test on a non-zero exit.
    List<String> cmd = new ArrayList<String>(List.of("git", "-c", "user.name=test", "-c", "user.email=test@example.com"));
    cmd.addAll(List.of(args));
    Process p = new ProcessBuilder(cmd).directory(repo.toFile()).redirectErrorStream(true).start();
    p.getInputStream().readAllBytes();
    assertEquals(0, p.waitFor(), String.join(" ", cmd));
  }

  @Test
  void theWindowShowsOpensAndCommentsThePendingChanges() throws Exception
  {
    git("init", "-q");
    Files.writeString(repo.resolve("a.txt"), "a\n");
    Files.writeString(repo.resolve("b.txt"), "b\n");
    git("add", "a.txt", "b.txt");
    git("commit", "-q", "-m", "first");
    // b.txt now differs from the commit and a.txt does not, so the list should end with one item,
    // b.txt.
    Files.writeString(repo.resolve("b.txt"), "b changed\n");

    VCSProfile profile = VCSProfiles.getInstance().getActiveProfile();
    MultiChangeList changeList = new MultiChangeList("outgoing");
    changeList.setStatusCache(profile.getStatusCache());
    changeList.setStatusFilter(profile.getStatusFilter("git.filter.status.CHANGED"));
    URL a = URLFactory.newFileURL(repo.resolve("a.txt").toFile());
    URL b = URLFactory.newFileURL(repo.resolve("b.txt").toFile());

    ChangeListDockableFactory factory = new ChangeListDockableFactory("git.PendingChanges", changeList);
    ChangeListWindow window = (ChangeListWindow) factory.getDockable(new ViewId("git.PendingChanges"));
    IdeAction copy = window.getLocalAction(ChangeListWindow.COPY_FILE_LIST_CMD_ID);
    copy.updateAction(window.getContext());
    assertFalse(copy.isEnabled());

    window.getGUI();
    changeList.addCandidates(new URL[] { a, b });
    assertTrue(changeList.getEventQueue().waitUntilIdle(20000));
    // An empty task passed to invokeAndWait returns only after the events already queued on the
    // Swing event thread have run. That way window updates posted for the list's change are
    // applied before the checks.
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(1, window.getContextChangeList().getCount());
    assertEquals("1 item", window.getStatusMessage());
    copy.updateAction(window.getContext());
    assertTrue(copy.isEnabled());

    // open needs a selection; select all, then open the file
    IdeAction open = window.getLocalAction(ChangeListWindow.OPEN_CMD_ID);
    open.updateAction(window.getContext());
    assertFalse(open.isEnabled());
    // The window's controller is added to that action so handleEvent can run it here; true means
    // the event was handled. The open action being enabled afterwards shows that a selection now
    // exists.
    IdeAction.get(22).addController(window.getController());
    assertTrue(window.getController().handleEvent(IdeAction.get(22), window.getContext()));
    open.updateAction(window.getContext());
    assertTrue(open.isEnabled());
    Context context = window.getContext();
    // The first selected element becomes the context element before the context is given to
    // OpenCommand. The node found for b.txt must be open afterwards.
    context.setElement(context.getSelection()[0]);
    OpenCommand command = new OpenCommand();
    command.setContext(context);
    assertEquals(0, command.doit());
    assertTrue(NodeFactory.find(b).isOpen());

    // the comments: shown and hidden by the toggle, typed text is the comment option
    ChangeListCommentsCustomizer comments = new ChangeListCommentsCustomizer();
    changeList.setOptionsCustomizer(comments);
    ToggleCommentsCommand toggle = new ToggleCommentsCommand();
    toggle.setContext(window.getContext());
    toggle.doit();
    assertTrue(changeList.isOptionsVisible());
    comments.setCommentText("fix b");
    // The typed text is read back from the customizer's options under KEY_SETTING_COMMENTS.
    assertEquals("fix b", comments.getOptions().get(ChangeListCommentsCustomizer.KEY_SETTING_COMMENTS));
    toggle.doit();
    // A second toggle hides the options again, so each doit flips their visibility.
    assertFalse(changeList.isOptionsVisible());
    changeList.stopObserving();
  }

  /** A window of two modes (two change lists), one tab each. */
  public static class ModesWindow extends MultiChangeListWindow
  {
    public ModesWindow(MultiChangeList[] lists, String id)
    {
      super(lists, id);
    }

    protected String getModePersistenceKey()
    {
      // The DT cache key under which the window keeps the id of its current mode; the test below
      // clears it and reads it.
      return "test.changes.mode";
    }
  }

  @Test
  void aMultiListWindowSwitchesModesByItsTabsAndKeepsTheMode()
  {
    MultiChangeList outgoing = new MultiChangeList("outgoing");
    outgoing.setModeLabel("&Outgoing");
    MultiChangeList candidates = new MultiChangeList("candidates");
    candidates.setModeLabel("&Candidates");
    // Clearing the kept mode makes the new window start on its first list, outgoing.
    oracle.ide.Ide.getDTCache().putString("test.changes.mode", null);
    ModesWindow window = new ModesWindow(new MultiChangeList[] { outgoing, candidates }, "test.Changes");
    assertEquals(outgoing, window.getContextChangeList());

    IdeAction right = IdeAction.get(71);
    window.getController().update(right, window.getContext());
    assertTrue(right.isEnabled());
    // Handling the action moves the window to the second list and stores that list's mode id under
    // the key. On the last tab the same action is then disabled.
    assertTrue(window.getController().handleEvent(right, window.getContext()));
    assertEquals(candidates, window.getContextChangeList());
    assertEquals("candidates", oracle.ide.Ide.getDTCache().getString("test.changes.mode"));
    window.getController().update(right, window.getContext());
    assertFalse(right.isEnabled());

    // a new window starts in the mode kept
    ModesWindow again = new ModesWindow(new MultiChangeList[] { new MultiChangeList("outgoing"),
                                                                new MultiChangeList("candidates") }, "test.Changes");
    // The key still holds candidates, so this window, made with fresh lists, starts in that mode.
    assertEquals("candidates", ((MultiChangeList) again.getContextChangeList()).getModeId());
  }
}
