package oracle.jdeveloper.webservices.model;

/**
 * A part of the web service model that belongs to one web service.
 */
public interface OwnedByWebService
{
  /**
   * Returns the web service this object belongs to, or null while it is not attached to one.
   */
  public WebService getOwningService();
}
