// Stand-in for the IDE host's content-level filter: adjusts what a directory level of the named content sets shows in the navigator.
package oracle.ide.model;

import java.util.List;

import oracle.ide.Context;
import oracle.ide.net.URLPath;

public abstract class ContentLevelFilter
{
  private final String[] contentSetKeys;

  protected ContentLevelFilter(String[] contentSetKeys)
  {
    this.contentSetKeys = contentSetKeys;
  }

  /** The keys of the content sets the filter applies to. */
  public String[] getContentSetKeys()
  {
    return contentSetKeys;
  }

  /** Changes the elements and subdirectories listed for the directory dirRelPath under srcRoots. */
  public abstract void updateDir(URLPath srcRoots, String dirRelPath, List elementList, List subdirList, Context context);
}
