// Stand-in for the browser renderer host (ICEbrowser): the pages each viewport showed, for going back and forward.
package ice.storm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryManager
{
  private final Map<String, List<String>> _pages = new HashMap<String, List<String>>();
  private final Map<String, Integer> _current = new HashMap<String, Integer>();

  HistoryManager()
  {
  }

  public synchronized boolean canGoBack(String viewportId)
  {
    return index(viewportId) > 0;
  }

  public synchronized boolean canGoForward(String viewportId)
  {
    return index(viewportId) < pages(viewportId).size() - 1;
  }

  /** The location shown in the viewport, or null. */
  public synchronized String getCurrentLocation(String viewportId)
  {
    int i = index(viewportId);
    return i < 0 ? null : pages(viewportId).get(i);
  }

  /** A page newly shown: it follows the current one, dropping the pages one could go forward to. */
  synchronized void visited(String viewportId, String location)
  {
    List<String> pages = pages(viewportId);
    int i = index(viewportId);
    while (pages.size() > i + 1)
      pages.remove(pages.size() - 1);
    pages.add(location);
    _current.put(viewportId, pages.size() - 1);
  }

  /** The location steps pages back (negative) or forward from the current one, or null. */
  synchronized String move(String viewportId, int steps)
  {
    int i = index(viewportId) + steps;
    if (i < 0 || i >= pages(viewportId).size())
      return null;
    _current.put(viewportId, i);
    return pages(viewportId).get(i);
  }

  private List<String> pages(String viewportId)
  {
    List<String> pages = _pages.get(viewportId);
    if (pages == null)
      _pages.put(viewportId, pages = new ArrayList<String>());
    return pages;
  }

  private int index(String viewportId)
  {
    Integer i = _current.get(viewportId);
    return i == null ? -1 : i;
  }
}
