/*
 * Shows a WebDAVFolder in the navigator, taking its URL, name and icon from the folder. Each
 * member the folder lists becomes a navigator element through WebDAVNodeFactory, and refresh fires
 * a structure change after the folder refreshes.
 */
package oracle.jdevimpl.webdav.nav.node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Node;
import oracle.jdevimpl.webdav.api.DAVErrorHandler;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.WebDAVFolder;

/**
 * A WebDAV folder in the navigator; its children are the folder's members as navigator elements.
 */
public class WebDAVFolderNode extends Node implements WebDAVRefreshable
{
  private WebDAVFolder m_folder;

  public void setData(WebDAVFolder folder)
  {
    m_folder = folder;
    // setData must run before the getters, because each of them reads m_folder.
    setURL(folder.getURL());
  }

  public Object getData()
  {
    return m_folder;
  }

  public String getShortLabel()
  {
    return m_folder.getName();
  }

  public Icon getIcon()
  {
    return m_folder.getIcon();
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  /** The folder's members; a failure is reported and leaves no children. */
  public Iterator getChildren()
  {
    // A new list is built on each call, and members added before an exception stay in it and are
    // returned.
    List children = new ArrayList();
    try
    {
      for (Iterator it = m_folder.getChildren(); it.hasNext(); )
        children.add(WebDAVNodeFactory.createElement(it.next()));
    }
    catch (JDevWebDAVException e)
    {
      DAVErrorHandler.reportError(e);
    }
    return children.iterator();
  }

  public void refresh()
  {
    // The folder refreshes before the event fires, so children the navigator asks for after the
    // event come from the refreshed folder.
    m_folder.refresh();
    oracle.ide.model.UpdateMessage.fireStructureChanged(this);
  }
}
