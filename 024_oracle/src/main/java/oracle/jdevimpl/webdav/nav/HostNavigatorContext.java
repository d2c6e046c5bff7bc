package oracle.jdevimpl.webdav.nav;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.model.WebDAVModel;

/**
 * The IDE context a WebDAV command runs in, seen from the WebDAV add-in: the selected elements
 * and the WebDAV client.
 */
public class HostNavigatorContext
{
  private final Context m_context;

  public HostNavigatorContext(Context context)
  {
    m_context = context;
  }

  /**
   * The selected elements; the context's element alone when nothing is selected.
   */
  public List getSelectedObjects()
  {
    if (m_context == null)
      return new ArrayList();
    Element[] sel = m_context.getSelection();
    if (sel != null && sel.length > 0)
      return new ArrayList(Arrays.asList(sel));
    List l = new ArrayList();
    if (m_context.getElement() != null)
      l.add(m_context.getElement());
    return l;
  }

  /** The WebDAV client. */
  public WebDAVModel getModel()
  {
    return HostUtil.getClient();
  }
}
