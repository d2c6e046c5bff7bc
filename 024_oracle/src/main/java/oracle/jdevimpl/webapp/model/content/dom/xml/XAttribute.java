/*
 * Wraps a DOM Attr as attribute content. Name, prefix, value and the specified flag are read from
 * and written to the wrapped Attr, while the owner node and its document are fixed at
 * construction. Content info arrives later through init. Location lookups and node-valued access
 * throw UnsupportedOperationException, and the visitor hooks hand this attribute to the visitor.
 */
package oracle.jdevimpl.webapp.model.content.dom.xml;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.jdevimpl.webapp.model.content.ContentInfoManager;
import oracle.jdevimpl.webapp.model.content.Location;
import oracle.jdevimpl.webapp.model.content.dom.ContentVisitor;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.OContentInfo;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

import org.w3c.dom.Attr;

public class XAttribute extends XContent implements OAttribute
{

  /**
   * The document is taken from the owner only when an owner is given; with a null owner the
   * inherited document field stays unset.
   */
  public XAttribute (Attr attr, ONode owner)
  {
    _mAttr = attr;
    _mOwner = owner;
    if ( owner != null )
      setDocument ( owner.getDocument() );
  }

  protected void init ( ContentInfoManager.AttributeContentInfo info )
  {
    _mContentInfo = info;    
  }    
  
  /**
   * Returns the local name only, without any prefix; getQualifiedName adds the prefix back.
   */
  public String getName ()
  {
    return DomUtils.getLocalName ( _mAttr );
  }

  public String getPrefix() {
    return _mAttr.getPrefix(); 
  }
  
  public String getQualifiedName()
  {
    // Joins prefix and local name with a colon, e.g. prefix "xsl" and local name "version" give
    // "xsl:version"; a null prefix gives the local name alone.
    return _mAttr.getPrefix()==null ? 
      _mAttr.getLocalName() : _mAttr.getPrefix() + ":" + _mAttr.getLocalName();
  }

  public OContentInfo getContentInfo()
  {
    return _mContentInfo;
  }

  public ONode getOwner()
  {
    return _mOwner;
  }

  public short getOContentType()
  {
    return 4;
  }

  public Location getNameLocation()
  {
    throw new UnsupportedOperationException();
  }

  public Location getValueLocation()
  {
    throw new UnsupportedOperationException();
  }

  public boolean getSpecified()
  {
    return _mAttr.getSpecified();
  }

  /**
   * The value is held only as a string, which is why the ONode-valued accessors below throw.
   */
  public boolean isString()
  {
    return true;
  }

  public String getValue()
  {
    return _mAttr.getValue();
  }

  public void setValue ( String val )
  {
    _mAttr.setValue ( val );
  }

  public ONode getONodeValue()
  {
    throw new UnsupportedOperationException();
  }

  public void setValue ( ONode val )
  {
    throw new UnsupportedOperationException();
  }

  public void preAccept ( ContentVisitor visitor )
  {
    visitor.preVisit ( this );
  }

  public void postAccept (ContentVisitor visitor )
  {    
    visitor.postVisit ( this );
  }

  private Attr _mAttr;
  private ONode _mOwner;
  /**
   * Package-visible and null until init is called.
   */
  ContentInfoManager.AttributeContentInfo _mContentInfo;
}
