// Stand-in for the vendor WSDL parser's extensibility element (an element of another namespace, such as a SOAP binding detail).
package oracle.wsdl.internal;

public interface ExtensibilityElement
{
}
