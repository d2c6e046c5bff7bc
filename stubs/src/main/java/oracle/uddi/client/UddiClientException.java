// Stand-in for the vendor UDDI client's fault exception: the registry answered with a SOAP fault; its detail holds the UDDI dispositionReport.
package oracle.uddi.client;

import oracle.uddi.UddiException;

import org.w3c.dom.Element;

public class UddiClientException extends UddiException
{
  private final Element detail;

  public UddiClientException(String message, Element detail)
  {
    super(message);
    this.detail = detail;
  }

  /** The fault's detail element (holding a dispositionReport), or null. */
  public Element getDetail()
  {
    return detail;
  }
}
