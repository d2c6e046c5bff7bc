/*
 * A counting subclass answers getImpl by file suffix and records each URL it is asked about. The
 * tests compare that record with their cache calls to see which lookups reach getImpl and which
 * are served from the cache, after a plain clear, a filtered clear and a recache.
 */
package oracle.jdeveloper.vcs.spi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.explorer.IconOverlay;
import oracle.jdeveloper.vcs.util.VCSURLFilters;

import org.junit.jupiter.api.Test;

/**
 * The status cache asks the version-control system only for statuses it does not hold, keeps
 * them until cleared, and tells its observers which URLs were cleared.
 */
public class VCSStatusCacheTest
{
  static final VCSStatus VERSIONED = status(true);
  static final VCSStatus NEW = status(false);

  /**
   * The assertions compare statuses with assertSame, so the two constants must be single shared
   * instances.
   */
  static VCSStatus status(final boolean versioned)
  {
    return new VCSStatus()
    {
      public boolean isVersioned() { return versioned; }
      public boolean isCandidate() { return !versioned; }
      public IconOverlay getOverlay() { return null; }
    };
  }

  /** Versions every .java file; counts the URLs it is asked about. */
  static final class CountingCache extends VCSStatusCache
  {
    final List<URL> asked = new ArrayList<URL>();

    /**
     * Fills values at the same index as urls: file:/w/A.java gets VERSIONED and file:/w/b.txt gets
     * NEW.
     */
    protected void getImpl(URL[] urls, VCSStatus[] values)
    {
      for (int i = 0; i < urls.length; i++)
      {
        asked.add(urls[i]);
        values[i] = urls[i].getPath().endsWith(".java") ? VERSIONED : NEW;
      }
    }
  }

  @Test
  void statusesAreFetchedOnceAndKeptUntilCleared() throws Exception
  {
    CountingCache cache = new CountingCache();
    URL a = new URL("file:/w/A.java");
    URL b = new URL("file:/w/b.txt");
    assertArrayEquals(new VCSStatus[] { VERSIONED, NEW }, cache.get(new URL[] { a, b }));
    assertSame(VERSIONED, cache.get(a));
    // The single-URL get of a added nothing to asked, so a was served from the cache.
    assertEquals(List.of(a, b), cache.asked);

    List<Object> cleared = new ArrayList<Object>();
    // The observer's argument is a URL array; only its first element is recorded.
    cache.addObserver((o, arg) -> cleared.add(((URL[]) arg)[0]));
    cache.clear(a);
    assertSame(VERSIONED, cache.get(a));
    // Once cleared, a is fetched again, so asked grows from a, b to a, b, a.
    assertEquals(List.of(a, b, a), cache.asked);
    assertEquals(List.of(a), cleared);
  }

  @Test
  void clearAndSearchByURLFilter() throws Exception
  {
    CountingCache cache = new CountingCache();
    URL a = new URL("file:/w/sub/A.java");
    URL b = new URL("file:/w/b.txt");
    cache.get(new URL[] { a, b });
    // Only A.java lies under file:/w/sub/; file:/w/b.txt is outside that folder.
    URL[] under = cache.search(VCSURLFilters.createDirectoryContentsFilter(new URL[] { new URL("file:/w/sub/") }));
    assertArrayEquals(new URL[] { a }, under);
    cache.clear(VCSURLFilters.createSpecificURLFilter(new URL[] { b }));
    // The null filter matches every cached URL; after b is cleared, only a is left.
    assertArrayEquals(new URL[] { a }, cache.search(VCSURLFilters.createNullFilter()));
  }

  @Test
  void recacheMovesAStatusWithoutAskingAgain() throws Exception
  {
    CountingCache cache = new CountingCache();
    URL from = new URL("file:/w/Old.java");
    URL to = new URL("file:/w/New.txt");
    cache.get(from);
    // New.txt would be NEW by its suffix, so getting VERSIONED back, with asked still holding only
    // Old.java, shows the status was moved and not fetched again.
    cache.recache(from, to);
    assertSame(VERSIONED, cache.get(to));
    assertEquals(List.of(from), cache.asked);
  }
}
