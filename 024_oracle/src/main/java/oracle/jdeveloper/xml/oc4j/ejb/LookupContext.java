package oracle.jdeveloper.xml.oc4j.ejb;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface LookupContext
{
  public ElementList getContextAttributes();
  public String getLocation();
  public void setLocation(String value);
}
