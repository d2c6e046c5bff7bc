package oracle.jdeveloper.xml.oc4j.car;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface MailSession
{
  public String getDescription();
  public void setDescription(String value);
  public ElementList getProperties();
  public Property createProperty();
  public String getLocation();
  public void setLocation(String value);
}
