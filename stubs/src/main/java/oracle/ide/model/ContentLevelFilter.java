// Stand-in for the IDE host's content level filter: adjusts the elements and folders the navigator lists for a directory of the content sets it names.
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

  /** The keys of the content sets whose directories this filter sees. */
  public String[] getContentSetKeys()
  {
    return contentSetKeys;
  }

  /** Changes elementList and subdirList, the listing of dirRelPath below srcRoots. */
  public abstract void updateDir(URLPath srcRoots, String dirRelPath, List elementList, List subdirList,
                                 Context context);
}
