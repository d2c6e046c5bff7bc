// Stand-in for the WebDAV add-in's list-locks tool (its package ships no classes): keeps the list-locks dialog's last arguments and lists the locks they name through the lister its owner gives it.
package oracle.jdevimpl.webdav.tool.listlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ListLockManager
{
  private final Function<Map, List> m_lister;
  private Map m_args;
  private List m_locks = new ArrayList();

  /** lister: the locks (one map per file and owner) that a map of ListLockKey arguments names. */
  public ListLockManager(Function<Map, List> lister)
  {
    m_lister = lister;
  }

  /** The arguments of the last listing, or null before the first. */
  public Map getArguments()
  {
    return m_args;
  }

  /** Lists the locks args names, keeping args for the next showing of the dialog. */
  public void refresh(Map args)
  {
    m_args = args;
    m_locks = m_lister.apply(args);
  }

  /** The locks of the last listing. */
  public List getLocks()
  {
    return m_locks;
  }
}
