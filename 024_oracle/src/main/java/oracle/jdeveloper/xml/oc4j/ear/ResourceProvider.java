package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ResourceProvider
{
  public String getDescription();
  public void setDescription(String value);
  public ElementList getProperties();
  public Property createProperty();
  public String getClassName();
  public void setClassName(String value);
  public String getName();
  public void setName(String value);
}
