// Stand-in for the IDE host's global ignore list: file name patterns (Pair of pattern and enabled flag) that tools skip.
package oracle.ide.config;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.util.Pair;
import oracle.ide.util.PatternFilters;

public class GlobalIgnoreList
{
  private static final List<String> excludes = new ArrayList<String>();
  private List list = new ArrayList();
  private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();

  public List getList()
  {
    return list;
  }

  public void setList(List list)
  {
    this.list = new ArrayList(list);
  }

  public void addChangeListener(ChangeListener l)
  {
    listeners.add(l);
  }

  public void fireChangeEvent()
  {
    ChangeEvent e = new ChangeEvent(this);
    for (ChangeListener l : new ArrayList<ChangeListener>(listeners))
      l.stateChanged(e);
  }

  /** Registers a pattern ("**&#47;CVS", "*.bak") whose matching paths are left out. */
  public static synchronized void registerExcludeFilter(String pattern)
  {
    if (!excludes.contains(pattern))
      excludes.add(pattern);
  }

  /** The rules: every registered and enabled exclude, then an include of all else. */
  public static synchronized PatternFilters getPatternFilters()
  {
    PatternFilters filters = new PatternFilters();
    List<String> all = new ArrayList<String>(excludes);
    Object settings = oracle.ide.Ide.getSettings().getData("global-ignore-list");
    if (settings instanceof GlobalIgnoreList)
      for (Object o : ((GlobalIgnoreList) settings).getList())
        if (o instanceof Pair && Boolean.TRUE.equals(((Pair) o).getSecond()) && !all.contains(((Pair) o).getFirst()))
          all.add((String) ((Pair) o).getFirst());
    for (String p : all)
      filters.addExclude(p);
    filters.addInclude("**");
    return filters;
  }

  /** Accepts the URLs whose path no rule of getPatternFilters() leaves out. */
  public static oracle.ide.net.URLFilter getURLFilter()
  {
    return new oracle.ide.net.URLFilter()
    {
      public boolean accept(java.net.URL url)
      {
        String path = url.getPath();
        if (path.endsWith("/"))
          path = path.substring(0, path.length() - 1);
        return getPatternFilters().isIncluded(path.startsWith("/") ? path.substring(1) : path);
      }
    };
  }
}
