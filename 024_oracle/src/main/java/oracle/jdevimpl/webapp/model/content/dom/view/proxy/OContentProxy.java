package oracle.jdevimpl.webapp.model.content.dom.view.proxy;

import oracle.jdevimpl.webapp.model.content.Location;
import oracle.jdevimpl.webapp.model.content.dom.ContentVisitor;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.content.dom.Properties;
import oracle.jdevimpl.webapp.model.content.dom.OContentInfo;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Base of the view documents' proxies: a piece of view content standing for a piece of the
 * page's content (m_Content). It reads as its content (kind, name, content information, place in
 * the source) but belongs to the view document it was made for; it is flagged as made from a
 * proxy source.
 */
public abstract class OContentProxy implements OContent
{
  /** The page content this proxy stands for. */
  protected OContent m_Content;

  private ODocument m_Document;

  public OContentProxy(OContent content)
  {
    m_Content = content;
  }

  public short getOContentType()
  {
    return m_Content.getOContentType();
  }

  public OContentInfo getContentInfo()
  {
    return m_Content.getContentInfo();
  }

  /** The view document the proxy belongs to. */
  public ODocument getDocument()
  {
    return m_Document;
  }

  public void setDocument(GenericDocument document)
  {
    m_Document = document;
  }

  public String getName()
  {
    return m_Content.getName();
  }

  /** The properties of the content the proxy stands for. */
  public Properties getProperties()
  {
    return m_Content.getProperties();
  }

  public String getQualifiedName()
  {
    return m_Content.getQualifiedName();
  }

  public String getPrefix()
  {
    return m_Content instanceof ONode ? ((ONode) m_Content).getPrefix() : null;
  }

  public Location getStartLocation()
  {
    return m_Content.getStartLocation();
  }

  /** A proxy is made from a proxy source; its other flags are its content's. */
  public boolean getFlag(short flag)
  {
    return flag == PROXY_SOURCE_FLAG || m_Content.getFlag(flag);
  }

  public void setFlag(short flag, boolean value)
  {
    // the flags are the content's; a proxy changes none
  }

  public boolean isGeneratedContent()
  {
    return true;
  }

  /** The node of another document the proxy's content renders, if it is generated itself. */
  public ONode getForeignSource()
  {
    return m_Content instanceof ONode ? ((ONode) m_Content).getForeignSource() : null;
  }

  public int getLastOffset()
  {
    return m_Content instanceof ONode ? ((ONode) m_Content).getLastOffset() : 0;
  }

  public OContent clone(int depth)
  {
    throw new UnsupportedOperationException();
  }

  public void destroy()
  {
    m_Document = null;
  }

  public void preAccept(ContentVisitor visitor)
  {
    m_Content.preAccept(visitor);
  }

  public void postAccept(ContentVisitor visitor)
  {
    m_Content.postAccept(visitor);
  }
}
