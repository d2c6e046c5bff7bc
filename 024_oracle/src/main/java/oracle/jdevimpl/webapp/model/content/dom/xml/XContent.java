/*
 * Base for the DOM-backed content wrappers. It holds the owning XDocument and a lazily created
 * Properties object, and supplies defaults that subclasses may override: null locations, not
 * foreign and not generated. Flags are fixed and clone is unsupported.
 */
package oracle.jdevimpl.webapp.model.content.dom.xml;

import oracle.jdevimpl.webapp.model.content.Location;
import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.Properties;

public abstract class XContent implements OContent
{
  
  public ODocument getDocument()
  {
    return _mDocument;
  }

  /**
   * Accepts null or an XDocument; any other ODocument is rejected, so _mDocument is always an
   * XDocument or null.
   */
  public void setDocument ( ODocument doc )
  {
    if (doc != null && !(doc instanceof XDocument))
      throw new IllegalArgumentException("Document should be of XDocument instance"); 
    _mDocument = (XDocument)doc;
  }

  /**
   * Created on first request and reused afterwards.
   */
  public Properties getProperties()
  {
    if ( _mProperties == null )
      _mProperties = new Properties();
    return _mProperties;
  }

  public Location getStartLocation()
  {
    // to be implemented by sub-classes if needed
    return null;
  }

  public Location getEndLocation()
  {
    // to be implemented by sub-classes if needed
    return null;
  }
  
  public OContent clone ( int cloneCount )
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Only flag 0 reads as set. Because setFlag ignores its value, setFlag(3) followed by getFlag(3)
   * still returns false.
   */
  public boolean getFlag ( short index ) throws ArrayIndexOutOfBoundsException
  {
    // always return true for flag 0
    if ( index == 0 )
      return true;
    // always return false for other flags
    return false;
  }

  public void setFlag ( short index, boolean value )
  {
    // the flags are fixed (see getFlag)
  }

  public void setFlag ( short index )
  {
    setFlag(index, true);
  }

  public boolean isForeignContent()
  {
    return false;
  }

  public boolean isGeneratedContent() {
    return false;
  }

  public ONode getForeignSource() {
    return null;
  }

  /**
   * Protected so that subclasses can read the document without casting.
   */
  protected XDocument _mDocument;
  private Properties _mProperties;

}
