package oracle.jdeveloper.webservices.model;

import oracle.javatools.data.HashStructure;

/**
 * Common base class of the parts a web service is made of (port types,
 * bindings, ports).
 */
public abstract class WebServiceSubcomponent extends PropertyGroupOwner implements OwnedByWebService
{
  /** The web service this part belongs to; set when the service adds it. */
  protected WebService m_owner;

  public WebServiceSubcomponent()
  {
    super();
  }

  protected WebServiceSubcomponent(HashStructure storage)
  {
    super(storage);
  }

  public WebService getOwningService()
  {
    return m_owner;
  }

  /**
   * Called by the web service when this part is added to it or taken off it.
   */
  protected void setOwner(WebService owner)
  {
    m_owner = owner;
  }

  /**
   * Does nothing while this part belongs to no service.
   */
  public void objectChanged(int changeID)
  {
    if (m_owner != null)
      m_owner.structureChanged(this, changeID);
  }

  /**
   * The name of this part as stored.
   */
  public String getNameAsString()
  {
    return m_storage.getString("NAME");
  }
}
