package oracle.jdevimpl.webapp.design.support.jsp;

import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import oracle.ide.net.URLFileSystem;

/**
 * The includes a design-time web application is rendering: a page-level include (prelude or
 * coda) is added while it renders and removed after.
 */
public class IncludeListener
{
  private final Set _includes = new HashSet();

  /** Whether the include is there to render: its file exists and it is not already being rendered. */
  public synchronized boolean includeExists(URL url)
  {
    return url != null && !_includes.contains(url) && URLFileSystem.exists(url);
  }

  public synchronized void addInclude(URL url)
  {
    _includes.add(url);
  }

  public synchronized void removeInclude(URL url)
  {
    _includes.remove(url);
  }
}
