/*
 * Wraps a timestamp configuration element as a JaxbNode and stores its settings as two unqualified
 * attributes, expiry and created, rather than as child elements. Reads go through the inherited
 * attribute helpers, and getExpiry substitutes 28800 when the stored value reads as zero. The
 * schema array is empty because the element declares no child slots.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TimestampConfigTypeImpl
  extends JaxbNode
  implements TimestampConfigType
{
  public TimestampConfigTypeImpl(XMLDocument XMLDocument)
  {
    super("timestamp-config-type","",XMLDocument);
  }

  public TimestampConfigTypeImpl(String localname,String namespace,XMLDocument XMLDocument)
  {
    super(localname,namespace,XMLDocument);
  }

  public TimestampConfigTypeImpl(XMLElement xmlelement)
  {
    super(xmlelement);
  }

  public void setExpiry(long expiry)
  {
    super.setJaxbAttrLongValue("expiry","",expiry);
  }

  public long getExpiry()
  {
    long expiry = super.getJaxbAttrLongValue("expiry","");
    // A zero read is replaced by 28800, so a stored 600 returns 600 while a stored 0 returns
    // 28800; after setExpiry(0), reading back never gives 0.
    expiry = (expiry == 0L ? 28800L : expiry);
    return expiry;
  }

  public void setCreated(boolean created)
  {
    super.setJaxbAttrBooleanValue("created","",created);
  }

  public boolean isCreated()
  {
    boolean created = super.getJaxbAttrBooleanValue("created","");
    created = (created == false ? false : created);
    return created;
  }

  public void populateNodeArray(XMLNode xmlnode)
  {
    for (XMLNode xmlnode1 = (XMLNode)xmlnode.getFirstChild(); xmlnode1 != null;
         xmlnode1 = (XMLNode)xmlnode1.getNextSibling())
    {
      String localname = xmlnode1.getLocalName();
      String namespace = xmlnode1.getNamespaceURI();
      namespace = (namespace == null ? "" : namespace);
    }

    super.populateNodeArray(xmlnode);
  }
  static final Object[] _TimestampConfigType = new Object[0];

  protected Object[] getSchemaObject()
  {
    return _TimestampConfigType;
  }
}
