package oracle.jdeveloper.cm.dt.browser;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.ide.explorer.IconOverlayTracker;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Locatable;
import oracle.jdeveloper.cm.CMException;

/**
 * Common code for the Connection Browser's folders: the children are listed by the subclass
 * (getChildrenList) when the folder opens, kept while it is open and dropped when it closes, so
 * closing and opening again (refresh) lists them anew.
 */
public abstract class CBBaseFolder extends CBBaseNode implements Folder
{
  private List _children;

  public CBBaseFolder()
  {
    super();
  }

  /**
   * The folder's children as listed from their source; null when there are none to list.
   */
  protected abstract List getChildrenList() throws CMException;

  /** Whether the user may set a filter on this folder. */
  public boolean canBeFiltered()
  {
    return false;
  }

  /** Whether a filter narrows what the folder lists now. */
  public boolean isFiltered()
  {
    return false;
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  /** Opens the folder first, so the children are listed on first use. */
  public Iterator getChildren()
  {
    ensureOpen();
    return _children == null ? Collections.emptyIterator() : new ArrayList(_children).iterator();
  }

  protected void openImpl() throws IOException
  {
    super.openImpl();
    try
    {
      List list = getChildrenList();
      _children = list == null ? new ArrayList() : new ArrayList(list);
    }
    catch (CMException e)
    {
      IOException io = new IOException(e.getMessage());
      io.initCause(e);
      throw io;
    }
  }

  protected void closeImpl() throws IOException
  {
    super.closeImpl();
    _children = null;
  }

  public boolean add(Element child)
  {
    ensureOpen();
    if (child == null || _children == null || _children.contains(child))
      return false;
    _children.add(child);
    return true;
  }

  public boolean remove(Element child)
  {
    return _children != null && _children.remove(child);
  }

  public boolean containsChild(Element child)
  {
    return _children != null && _children.contains(child);
  }

  public int size()
  {
    ensureOpen();
    return _children == null ? 0 : _children.size();
  }

  /** The child at url, or null. */
  public Element findChild(URL url)
  {
    for (Iterator i = getChildren(); i.hasNext(); )
    {
      Object child = i.next();
      if (child instanceof Locatable && url != null
          && url.toExternalForm().equals(String.valueOf(((Locatable) child).getURL())))
        return (Element) child;
    }
    return null;
  }

  /**
   * Works out the folder's icon overlay (e.g. the mark of a filtered folder) again and repaints
   * it; nothing happens when no overlay tracker is available.
   */
  protected void updateTracker()
  {
    IconOverlayTracker tracker = JdbcNodeOverlayClient.getTracker();
    if (tracker != null)
    {
      tracker.validateOverlay(this);
      tracker.repaintOverlays();
    }
  }
}
