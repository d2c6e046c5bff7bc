/*
 * Checks the status filter classes against statuses taken from a real git working tree and against
 * hand-made statuses. statuses() first marks every top-level file as unmodified, then overrides
 * entries from git status --porcelain. pick() then runs a filter over that map and returns the
 * accepted names, sorted. The later tests use the three constants alone. They pin down a reject
 * list, an empty filter, mixing the two lists, and a status with no id.
 */
package oracle.jdevimpl.vcs.generic.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ide.Identifiable;

import oracle.ide.explorer.IconOverlay;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The status filters on the files of a git working tree the test makes: a committed file, a
 * committed file changed since, and a new file git does not track.
 */
public class StatusFiltersTest
{
  /** A status as the git profile declares them: an id and whether git versions the file. */
  static final class GitStatus implements VCSStatus, Identifiable
  {
    /**
     * The id is what SimpleStatusFilter's status references match, for example "git.MODIFIED".
     */
    final String id;
    final boolean versioned;

    GitStatus(String id, boolean versioned)
    {
      this.id = id;
      this.versioned = versioned;
    }

    public String getID()
    {
      return id;
    }

    public boolean isVersioned()
    {
      return versioned;
    }

    /**
     * A status is a candidate exactly when it is unversioned, so UNTRACKED is the only candidate
     * among the three constants.
     */
    public boolean isCandidate()
    {
      return !versioned;
    }

    public IconOverlay getOverlay()
    {
      return null;
    }
  }

  static final GitStatus UNMODIFIED = new GitStatus("git.UNMODIFIED", true);
  static final GitStatus MODIFIED = new GitStatus("git.MODIFIED", true);
  static final GitStatus UNTRACKED = new GitStatus("git.UNTRACKED", false);

  @TempDir
  Path repo;

  /**
   * Passes the user name and email with -c so that commits work without any global git
   * configuration. Output is drained before waitFor so that a full pipe cannot stall git, and a
   * nonzero exit fails the test with the command line as the message.
   */
  private void git(String... args) throws Exception
  {
    List<String> cmd = new ArrayList<String>();
    cmd.add("git");
    cmd.add("-c");
    cmd.add("user.name=test");
    cmd.add("-c");
    cmd.add("user.email=test@example.com");
    for (String a : args)
      cmd.add(a);
    Process p = new ProcessBuilder(cmd).directory(repo.toFile()).redirectErrorStream(true).start();
    p.getInputStream().readAllBytes();
    assertEquals(0, p.waitFor(), String.join(" ", cmd));
  }

  /** Each file of the working tree with its status, from git status --porcelain. */
  private Map<String, VCSStatus> statuses() throws Exception
  {
    // --untracked-files=all lists untracked files one by one rather than collapsing them into
    // their directory.
    Process p = new ProcessBuilder("git", "status", "--porcelain", "--untracked-files=all")
      .directory(repo.toFile()).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // The exit code is not checked here, unlike in git().
    p.waitFor();
    Map<String, VCSStatus> result = new LinkedHashMap<String, VCSStatus>();
    // Only plain files directly in the tree are seeded; the .git directory and any subfolders are
    // skipped by isFile.
    for (File f : repo.toFile().listFiles())
      if (f.isFile())
        result.put(f.getName(), UNMODIFIED);
    // A porcelain line is two status characters, a space, then the path. "?? c.txt" gives code
    // "??" and path "c.txt", so UNTRACKED; " M b.txt" gives MODIFIED, as does any code other than
    // "??". Lines shorter than four characters, such as an empty trailing one, are skipped.
    for (String line : out.split("\n"))
    {
      if (line.length() < 4)
        continue;
      String code = line.substring(0, 2);
      result.put(line.substring(3), code.equals("??") ? UNTRACKED : MODIFIED);
    }
    return result;
  }

  private static List<String> pick(Map<String, VCSStatus> files, VCSStatusFilter filter)
  {
    List<String> picked = new ArrayList<String>();
    for (Map.Entry<String, VCSStatus> e : files.entrySet())
      if (filter.accept(e.getValue()))
        picked.add(e.getKey());
    // Sorting by natural order makes the result independent of listFiles' order.
    picked.sort(null);
    return picked;
  }

  private void write(String name, String text) throws IOException
  {
    Files.writeString(repo.resolve(name), text);
  }

  @Test
  public void filtersPickVersionedUnversionedAndCandidateFiles() throws Exception
  {
    git("init", "-q");
    write("a.txt", "one\n");
    write("b.txt", "two\n");
    git("add", "a.txt", "b.txt");
    git("commit", "-q", "-m", "first");
    write("b.txt", "two, changed\n");
    write("c.txt", "new\n");

    Map<String, VCSStatus> files = statuses();

    // a.txt is unmodified and b.txt modified, and both count as versioned; the untracked c.txt
    // does not.
    assertEquals(List.of("a.txt", "b.txt"), pick(files, new VersionedStatusFilter()));
    assertEquals(List.of("c.txt"), pick(files, new UnversionedStatusFilter()));
    assertEquals(List.of("c.txt"), pick(files, new CandidateStatusFilter()));

    SimpleStatusFilter modified = new SimpleStatusFilter();
    SimpleStatusFilter.StatusRef ref = new SimpleStatusFilter.StatusRef();
    ref.setStatusId("git.MODIFIED");
    modified.addAcceptStatus(ref);
    // An accept list matches by id, so only b.txt, whose status is git.MODIFIED, passes.
    assertEquals(List.of("b.txt"), pick(files, modified));
  }

  @Test
  public void simpleFilterRejectListAcceptsAllOthers()
  {
    SimpleStatusFilter filter = new SimpleStatusFilter();
    filter.addRejectStatus(UNTRACKED);
    // With only a reject list, every status not on it is accepted.
    assertTrue(filter.accept(UNMODIFIED));
    assertTrue(filter.accept(MODIFIED));
    assertFalse(filter.accept(UNTRACKED));
  }

  @Test
  public void simpleFilterWithNothingAddedAcceptsNothing()
  {
    // With neither list filled, nothing is accepted.
    assertFalse(new SimpleStatusFilter().accept(UNMODIFIED));
  }

  @Test
  public void simpleFilterRefusesMixingAcceptAndRejectLists()
  {
    SimpleStatusFilter accepting = new SimpleStatusFilter();
    accepting.addAcceptStatus(MODIFIED);
    // Once one list has an entry, adding to the other raises IllegalStateException, in either
    // order.
    assertThrows(IllegalStateException.class, () -> accepting.addRejectStatus(UNTRACKED));

    SimpleStatusFilter rejecting = new SimpleStatusFilter();
    rejecting.addRejectStatus(UNTRACKED);
    assertThrows(IllegalStateException.class, () -> rejecting.addAcceptStatus(MODIFIED));
  }

  @Test
  public void simpleFilterNeverAcceptsAStatusWithoutId()
  {
    SimpleStatusFilter filter = new SimpleStatusFilter();
    filter.addRejectStatus(UNTRACKED);
    // This status does not implement Identifiable, so it has no id; it is refused even though the
    // reject list does not name it.
    VCSStatus anonymous = new VCSStatus()
    {
      public boolean isVersioned()
      {
        return true;
      }

      public boolean isCandidate()
      {
        return false;
      }

      public IconOverlay getOverlay()
      {
        return null;
      }
    };
    assertFalse(filter.accept(anonymous));
  }
}
