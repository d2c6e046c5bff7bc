// Stand-in for the vendor WSDL parser's message part: its name and its schema type or element.
package oracle.wsdl.internal;

public class Part
{
  private final javax.wsdl.Part part;
  private final String namespaceURI;

  Part(javax.wsdl.Part part, String namespaceURI)
  {
    this.part = part;
    this.namespaceURI = namespaceURI;
  }

  public QName getName()
  {
    return new QName(namespaceURI, part.getName());
  }

  public QName getType()
  {
    return QName.of(part.getTypeName());
  }

  public QName getElement()
  {
    return QName.of(part.getElementName());
  }
}
