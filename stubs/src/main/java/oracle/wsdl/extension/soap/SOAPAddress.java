// Stand-in for the vendor WSDL parser's soap:address: the endpoint location of a port.
package oracle.wsdl.extension.soap;

import oracle.wsdl.internal.ExtensibilityElement;

public class SOAPAddress implements ExtensibilityElement
{
  private final javax.wsdl.extensions.soap.SOAPAddress address;

  public SOAPAddress(javax.wsdl.extensions.soap.SOAPAddress address)
  {
    this.address = address;
  }

  public String getLocation()
  {
    return address.getLocationURI();
  }

  /** A soap:address at location. */
  public SOAPAddress(String location)
  {
    this(new com.ibm.wsdl.extensions.soap.SOAPAddressImpl());
    address.setLocationURI(location);
  }

  public javax.wsdl.extensions.soap.SOAPAddress toJavax()
  {
    return address;
  }
}
