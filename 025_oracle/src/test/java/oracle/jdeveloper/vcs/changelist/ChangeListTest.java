/*
 * Checks the git profile's pending-change list against a real repository in a temporary directory.
 * Each test commits files with command-line git and changes some of them. It then feeds the files,
 * or a project, to a MultiChangeList wired to the active profile's status cache and CHANGED
 * filter, waits for the list's event queue to go idle and checks the items. The last test checks
 * which ids ViewChangeListCommand accepts.
 */
package oracle.jdeveloper.vcs.changelist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyChangeEvent;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.generic.VCSProfiles;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The pending-change list of the git profile shows the modified file of a working tree, not the
 * unchanged or the untracked one, and tells its count through "changeListCount".
 */
public class ChangeListTest
{
  /**
   * JUnit injects a fresh directory for each test, so every test starts from an empty repository.
   */
  @TempDir
  Path repo;

  @BeforeAll
  static void startAddins() throws Exception
  {
    // Loads and initializes the IDE main class so that its static initializers run before the
    // add-ins load.
    Class.forName("oracle.ide.IdeMain");
    AddinLoader loader = new AddinLoader();
    loader.loadAddins(ChangeListTest.class.getClassLoader());
    assertTrue(loader.getFailures().isEmpty(), String.valueOf(loader.getFailures()));
  }

  private void git(String... args) throws Exception
  {
    // The -c settings give git an identity, so the commit works even where no user name or email
    // is configured.
    List<String> cmd = new ArrayList<String>(List.of("git", "-c", "user.name=test", "-c", "user.email=test@example.com"));
    cmd.addAll(List.of(args));
    // Standard error is merged into the output and read to the end, so git cannot stall on a full
    // pipe. A non-zero exit fails the test with the command line as its message.
    Process p = new ProcessBuilder(cmd).directory(repo.toFile()).redirectErrorStream(true).start();
    p.getInputStream().readAllBytes();
    assertEquals(0, p.waitFor(), String.join(" ", cmd));
  }

  @Test
  void pendingChangesShowTheModifiedFile() throws Exception
  {
    git("init", "-q");
    Files.writeString(repo.resolve("a.txt"), "a\n");
    Files.writeString(repo.resolve("b.txt"), "b\n");
    git("add", "a.txt", "b.txt");
    git("commit", "-q", "-m", "first");
    Files.writeString(repo.resolve("b.txt"), "b changed\n");
    // Now a.txt is unchanged, b.txt is modified and c.txt is untracked. By the status cache's
    // rules these resolve to git.UNMODIFIED, git.MODIFIED and git.UNTRACKED, and only b.txt is
    // expected to pass the filter.
    Files.writeString(repo.resolve("c.txt"), "c\n");

    VCSProfile profile = VCSProfiles.getInstance().getActiveProfile();
    MultiChangeList changeList = new MultiChangeList("outgoing");
    changeList.setStatusCache(profile.getStatusCache());
    changeList.setStatusFilter(profile.getStatusFilter("git.filter.status.CHANGED"));
    List<Object> counts = new ArrayList<Object>();
    // Records every count the list announces. The check further down expects exactly one event,
    // with the value 1.
    changeList.addPropertyChangeListener("changeListCount", (PropertyChangeEvent e) -> counts.add(e.getNewValue()));

    URL[] urls = new URL[3];
    String[] names = { "a.txt", "b.txt", "c.txt" };
    for (int i = 0; i < names.length; i++)
      urls[i] = URLFactory.newFileURL(repo.resolve(names[i]).toFile());
    changeList.addCandidates(urls);
    // The candidates are handled through the list's event queue, so results are read only after it
    // is idle. A false return from the wait fails the test.
    assertTrue(changeList.getEventQueue().waitUntilIdle(20000));

    ChangeListItem[] items = changeList.getItems();
    assertEquals(1, items.length);
    assertEquals(urls[1], items[0].getURL());
    assertEquals("b.txt", items[0].getShortLabel());
    assertEquals(1, changeList.getCount());
    assertEquals(List.of(1), counts);
    changeList.stopObserving();
  }

  @Test
  void aProjectsModifiedFileIsPending() throws Exception
  {
    git("init", "-q");
    Files.writeString(repo.resolve("a.txt"), "a\n");
    Files.writeString(repo.resolve("b.txt"), "b\n");
    git("add", "a.txt", "b.txt");
    git("commit", "-q", "-m", "first");
    // Only a.txt now differs from the commit, so one item is expected. The items array goes into
    // the failure message.
    Files.writeString(repo.resolve("a.txt"), "a changed\n");

    Project project = new Project(URLFactory.newFileURL(repo.resolve("app.jpr").toFile()));
    project.open();
    VCSProfile profile = VCSProfiles.getInstance().getActiveProfile();
    MultiChangeList changeList = new MultiChangeList("outgoing");
    changeList.setStatusCache(profile.getStatusCache());
    changeList.setStatusFilter(profile.getStatusFilter("git.filter.status.CHANGED"));
    changeList.addProject(project);
    assertTrue(changeList.getEventQueue().waitUntilIdle(20000));

    ChangeListItem[] items = changeList.getItems();
    assertEquals(1, items.length, java.util.Arrays.toString(items));
    assertEquals("a.txt", items[0].getShortLabel());
  }

  @Test
  void viewCommandTakesOnlyViewIds()
  {
    org.junit.jupiter.api.Assertions.assertThrows(IllegalArgumentException.class, () -> new ViewChangeListCommand("changes"));
    assertEquals(0, new ViewChangeListCommand("git.PendingChanges").doit());
  }
}
