package oracle.jdevimpl.webdav.api;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.jdevimpl.webdav.error.JDevWebDAVException;

/**
 * A WebDAV place with members (a collection). Its members are read from the server the first time
 * they are asked for, and again after {@link #refresh()}.
 */
public abstract class DAVContainer extends WebDAVContext
{
  private List m_list;

  public DAVContainer(URL url)
  {
    super(url);
  }

  /** Reads the members from the server, handing each to {@link #addInternal(Object)}. */
  protected abstract void populate() throws JDevWebDAVException;

  /** Puts the members in display order. */
  protected void sortList() throws JDevWebDAVException
  {
  }

  protected List getList()
  {
    return m_list;
  }

  protected void addInternal(Object member)
  {
    if (m_list == null)
      m_list = new ArrayList();
    if (!m_list.contains(member))
      m_list.add(member);
  }

  /** The members, read and sorted on first use. */
  public Iterator getChildren() throws JDevWebDAVException
  {
    if (m_list == null)
    {
      m_list = new ArrayList();
      boolean done = false;
      try
      {
        populate();
        sortList();
        done = true;
      }
      finally
      {
        if (!done)
          m_list = null;
      }
    }
    return new ArrayList(m_list).iterator();
  }

  /** Forgets the members, so the next {@link #getChildren()} reads them again. */
  public void refresh()
  {
    m_list = null;
  }
}
