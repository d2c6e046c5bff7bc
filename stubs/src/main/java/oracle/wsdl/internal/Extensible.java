// Stand-in for the vendor WSDL parser's extensible WSDL element: its extensibility elements by prefixed name ("soap:body").
package oracle.wsdl.internal;

public interface Extensible
{
  java.util.List getExtensibilityElements(String name);
}
