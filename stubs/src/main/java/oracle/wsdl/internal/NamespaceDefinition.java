// Stand-in for the vendor WSDL parser's namespace declarations of a document: prefixes and the WSDL and SOAP namespaces.
package oracle.wsdl.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public class NamespaceDefinition
{
  private final Map<String, String> prefixes = new LinkedHashMap<String, String>();
  private javax.wsdl.Definition target;
  private String wsdlNamespaceURI;
  private String soapNamespaceURI;

  public void declareNamespace(String prefix, String namespaceURI)
  {
    prefixes.put(prefix, namespaceURI);
    if (target != null)
      target.addNamespace(prefix, namespaceURI);
  }

  public void declareDefaultNamespace(String namespaceURI)
  {
    declareNamespace(null, namespaceURI);
  }

  public void setWSDLNamespaceURI(String namespaceURI)
  {
    wsdlNamespaceURI = namespaceURI;
  }

  public void setSOAPNamespaceURI(String namespaceURI)
  {
    soapNamespaceURI = namespaceURI;
  }

  /** The declarations now and later go to definition. */
  void attach(javax.wsdl.Definition definition)
  {
    target = definition;
    for (Map.Entry<String, String> e : prefixes.entrySet())
      definition.addNamespace(e.getKey(), e.getValue());
  }
}
