// Stand-in for the vendor web-service stack's SOAP version (oracle.j2ee.ws.common.soap.SOAPVersion).
package oracle.j2ee.ws.common.soap;

public class SOAPVersion
{
  public static final SOAPVersion SOAP_11 =
    new SOAPVersion("http://schemas.xmlsoap.org/soap/envelope/", "text/xml; charset=utf-8");
  public static final SOAPVersion SOAP_12 =
    new SOAPVersion("http://www.w3.org/2003/05/soap-envelope", "application/soap+xml; charset=utf-8");

  private final String mNamespace;
  private final String mContentType;

  private SOAPVersion(String namespace, String contentType)
  {
    mNamespace = namespace;
    mContentType = contentType;
  }

  public static SOAPVersion getSOAPVersionForNamespace(String ns)
  {
    return SOAP_12.mNamespace.equals(ns) ? SOAP_12 : SOAP_11;
  }

  public String getContentType()
  {
    return mContentType;
  }
}
