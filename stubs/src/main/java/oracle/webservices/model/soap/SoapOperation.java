// Stand-in for the vendor web-service stack's SOAP operation extension (oracle.webservices.model.soap.SoapOperation).
package oracle.webservices.model.soap;

import javax.xml.namespace.QName;

public class SoapOperation
{
  public static final QName EXTENSION_TYPE = new QName("urn:webservices:model:soap", "soap-operation");

  private final String mSoapAction;

  public SoapOperation(String soapAction)
  {
    mSoapAction = soapAction;
  }

  public String getSoapAction()
  {
    return mSoapAction;
  }
}
