package oracle.jdeveloper.xml.oc4j.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface FieldPersistenceManager
{
  public Property getProperty();
  public void setProperty(Property value);
  public Property createProperty();
  public String getClassName();
  public void setClassName(String value);
}
