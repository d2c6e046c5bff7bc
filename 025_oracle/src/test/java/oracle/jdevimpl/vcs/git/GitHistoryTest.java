/*
 * Exercises the active VCS profile after the add-ins load. Its history provider, reached by
 * reflection, must list a file's commits newest first, with message, author and revision values.
 * Each entry must give a compare contributor that differs from the working file. The profile's
 * status cache and named status filters must classify committed, changed, untracked and staged
 * files. A file in a folder where git init was never run must have no history. Each test builds
 * its own repository under the temp folder.
 */
package oracle.jdevimpl.vcs.git;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.history.HistoryEntry;
import oracle.javatools.history.HistoryProperty;
import oracle.jdeveloper.history.HistoryProvider;
import oracle.jdeveloper.history.RevisionIdentifier;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.generic.VCSProfiles;
import oracle.jdevimpl.compare.CompareUtil;
import oracle.jdevimpl.vcs.generic.GenericHistoryProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Version history of a file in a git working tree, through the profile the add-in loads: the git
 * profile's history provider lists the file's commits, and an older revision compares with the
 * file.
 */
public class GitHistoryTest
{
  @TempDir
  Path repo;

  @BeforeAll
  static void startAddins() throws Exception
  {
    // the host's naming context, as the IDE start sets it up
    Class.forName("oracle.ide.IdeMain");
    AddinLoader loader = new AddinLoader();
    loader.loadAddins(GitHistoryTest.class.getClassLoader());
    assertTrue(loader.getFailures().isEmpty(), String.valueOf(loader.getFailures()));
  }

  private void git(String... args) throws Exception
  {
    List<String> cmd = new ArrayList<String>(List.of("git", "-c", "user.name=test", "-c", "user.email=test@example.com"));
    cmd.addAll(List.of(args));
    Process p = new ProcessBuilder(cmd).directory(repo.toFile()).redirectErrorStream(true).start();
    p.getInputStream().readAllBytes();
    assertEquals(0, p.waitFor(), String.join(" ", cmd));
  }

  @Test
  void historyListsTheCommitsOfAFile() throws Exception
  {
    git("init", "-q");
    Files.writeString(repo.resolve("a.txt"), "one\n");
    git("add", "a.txt");
    git("commit", "-q", "-m", "first");
    Files.writeString(repo.resolve("a.txt"), "one\ntwo\n");
    git("commit", "-q", "-a", "-m", "second");
    // This third line is not committed, so the history still holds two entries while the working
    // file differs from both.
    Files.writeString(repo.resolve("a.txt"), "one\ntwo\nthree\n");

    VCSProfile profile = VCSProfiles.getInstance().getActiveProfile();
    // The rest of the tests assume git is the active profile, so that is asserted first.
    assertEquals("git", profile.getID());
    HistoryProperty revision = profile.getHistoryProperty(VCSProfile.HISTORY_PROPERTY_REVISION);
    HistoryProperty message = profile.getHistoryProperty(VCSProfile.HISTORY_PROPERTY_DESCRIPTION);
    assertNotNull(revision);

    URL url = URLFactory.newFileURL(repo.resolve("a.txt").toFile());
    HistoryProvider provider = oracleHistoryProvider(profile);
    HistoryEntry[] entries = provider.getEntries(url, null);
    assertEquals(2, entries.length);
    assertEquals("second", entries[0].getValue(message));
    assertEquals("first", entries[1].getValue(message));
    // "test" is the user.name that git() passes with -c.
    assertEquals("test", entries[0].getValue(profile.getHistoryProperty("git.history.AUTHOR")));
    assertTrue(entries[0].getValue(revision) instanceof RevisionIdentifier);
    assertTrue(provider.getTypeFilter().accept(entries[0]));

    // the first revision against the working file: two lines added since
    CompareModel model = CompareUtil.createCompareModel(entries[1].getCompareContributor(),
      new oracle.jdeveloper.compare.URLContributor(url));
    // The first revision "one" against the working "one\ntwo\nthree" adds two adjacent lines,
    // which count as one difference.
    assertEquals(1, model.getDifferenceCount());
  }

  @Test
  void profileStatusFiltersPickVersionedUnversionedAndCandidateFiles() throws Exception
  {
    git("init", "-q");
    Files.writeString(repo.resolve("a.txt"), "a\n");
    Files.writeString(repo.resolve("b.txt"), "b\n");
    git("add", "a.txt", "b.txt");
    git("commit", "-q", "-m", "first");
    Files.writeString(repo.resolve("b.txt"), "b changed\n");
    Files.writeString(repo.resolve("c.txt"), "c\n");
    Files.writeString(repo.resolve("d.txt"), "d\n");
    // d.txt is staged but never committed, and the assertions below count it as both versioned and
    // changed.
    git("add", "d.txt");

    VCSProfile profile = VCSProfiles.getInstance().getActiveProfile();
    String[] names = { "a.txt", "b.txt", "c.txt", "d.txt" };
    URL[] urls = new URL[names.length];
    for (int i = 0; i < names.length; i++)
      urls[i] = URLFactory.newFileURL(repo.resolve(names[i]).toFile());
    // The returned statuses follow the order of the URLs; pick depends on this when it pairs
    // names[i] with statuses[i].
    oracle.jdeveloper.vcs.spi.VCSStatus[] statuses = profile.getStatusCache().get(urls);

    assertEquals(List.of("a.txt", "b.txt", "d.txt"), pick(names, statuses, profile.getStatusFilter(VCSProfile.STATUS_FILTER_ID_VERSIONED)));
    assertEquals(List.of("c.txt"), pick(names, statuses, profile.getStatusFilter(VCSProfile.STATUS_FILTER_ID_UNVERSIONED)));
    assertEquals(List.of("c.txt"), pick(names, statuses, profile.getStatusFilter(VCSProfile.STATUS_FILTER_ID_CANDIDATE)));
    // Only b.txt (modified) and d.txt (staged) pass: a.txt is unchanged and c.txt is untracked.
    assertEquals(List.of("b.txt", "d.txt"), pick(names, statuses, profile.getStatusFilter("git.filter.status.CHANGED")));

    // the profile's history serves versioned files only
    HistoryProvider provider = oracleHistoryProvider(profile);
    assertTrue(provider.isProviderFor(urls[0]));
    // c.txt is untracked, so the provider does not serve it.
    assertTrue(!provider.isProviderFor(urls[2]));
  }

  /**
   * A null status counts as matching no filter, so that file is left out.
   */
  private static List<String> pick(String[] names, oracle.jdeveloper.vcs.spi.VCSStatus[] statuses,
                                   oracle.jdeveloper.vcs.spi.VCSStatusFilter filter)
  {
    List<String> picked = new ArrayList<String>();
    for (int i = 0; i < names.length; i++)
      if (statuses[i] != null && filter.accept(statuses[i]))
        picked.add(names[i]);
    return picked;
  }

  @Test
  void fileOutsideAnyRepositoryHasNoHistory() throws Exception
  {
    // No git init runs in this test, so the file has no repository to draw history from.
    Files.writeString(repo.resolve("b.txt"), "x\n");
    URL url = URLFactory.newFileURL(repo.resolve("b.txt").toFile());
    assertEquals(0, oracleHistoryProvider(VCSProfiles.getInstance().getActiveProfile()).getEntries(url, null).length);
  }

  /** The profile's history provider, as the history manager is given it. */
  private static HistoryProvider oracleHistoryProvider(VCSProfile profile) throws Exception
  {
    // getDeclaredMethod looks only at the runtime class's own methods, not inherited ones.
    // setAccessible allows the call even though the method is not public. The cast checks that the
    // provider is the generic implementation.
    java.lang.reflect.Method m = profile.getClass().getDeclaredMethod("getHistoryProvider");
    m.setAccessible(true);
    return (GenericHistoryProvider) m.invoke(profile);
  }
}
