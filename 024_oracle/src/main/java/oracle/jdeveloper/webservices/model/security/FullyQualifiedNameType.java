package oracle.jdeveloper.webservices.model.security;

/**
 * The typed view of the wsdl-port element. The qualified name is kept in its namespaceURI and localpart attributes.
 */
public interface FullyQualifiedNameType
{
  public void setNamespaceURI(String namespaceURI);
  public String getNamespaceURI();
  public void setLocalpart(String localpart);
  public String getLocalpart();
}
