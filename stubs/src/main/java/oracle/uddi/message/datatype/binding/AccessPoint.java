// Stand-in for the vendor UDDI client's accessPoint: the address of a binding and its URL type.
package oracle.uddi.message.datatype.binding;

import oracle.uddi.message.UddiElement;

import org.w3c.dom.Element;

public class AccessPoint extends UddiElement
{
  public static final String URLTYPE_MAILTO = "mailto";
  public static final String URLTYPE_HTTP = "http";
  public static final String URLTYPE_HTTPS = "https";
  public static final String URLTYPE_FTP = "ftp";
  public static final String URLTYPE_FAX = "fax";
  public static final String URLTYPE_PHONE = "phone";
  public static final String URLTYPE_OTHER = "other";

  public AccessPoint(Element element)
  {
    super(element);
  }

  public String getContent()
  {
    return element.getTextContent().trim();
  }

  public String getUrlType()
  {
    return attr("URLType");
  }
}
