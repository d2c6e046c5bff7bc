/*
 * Extends the shared validation bean base with the two attributes of a regular-expression check,
 * Pattern and Flags. Both are stored through printString and read back through parseString.
 * Neither value is compiled or checked here, so any reading of the pattern or flags happens
 * outside this class. It declares no child elements, so populateNodeArray passes the node on to
 * BaseValidationBeanTypeImpl.
 */
package oracle.adfm.meta;

/**
 * class definition for RegExpValidationBeanType
 */
public class RegExpValidationBeanTypeImpl extends oracle.adfm.meta.BaseValidationBeanTypeImpl implements oracle.adfm.meta.RegExpValidationBeanType
{
  public RegExpValidationBeanTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("RegExpValidationBeanType", "http://xmlns.oracle.com/adfm/validation", ownerDoc);
  }

  public RegExpValidationBeanTypeImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public RegExpValidationBeanTypeImpl(oracle.xml.parser.v2.XMLElement element)
  {
    super(element);
  }

  /**
   * "Pattern" and "Flags" are capitalised attribute names, and each getter reads exactly the name
   * its setter writes.
   */
  public void setPattern(String pattern)
  {
    super.setJaxbAttr("Pattern", "", oracle.xml.jaxb.JaxbDatatypeConverter.printString(pattern));
  }

  public String getPattern()
  {
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(super.getJaxbAttr("Pattern", ""));
  }

  public void setFlags(String flags)
  {
    super.setJaxbAttr("Flags", "", oracle.xml.jaxb.JaxbDatatypeConverter.printString(flags));
  }

  public String getFlags()
  {
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(super.getJaxbAttr("Flags", ""));
  }

  public void populateNodeArray(oracle.xml.parser.v2.XMLNode node)
  {
    int i = 0;
    String namespaceURI = "";
    String localName = "";
    for (oracle.xml.parser.v2.XMLNode child = (oracle.xml.parser.v2.XMLNode)node.getFirstChild();
                                      child != null;
                                      child = (oracle.xml.parser.v2.XMLNode)child.getNextSibling(), 
                                          i++)
    {
      localName = child.getLocalName();
      namespaceURI = child.getNamespaceURI();

      if (localName == null)
        continue;

      if (namespaceURI == null)
      {
        namespaceURI = "";
      }
    }


    super.populateNodeArray(node);
  }


  /**
   * Empty, since this class adds no child elements to its base.
   */
  protected Object[] getSchemaObject()
  {
    return _RegExpValidationBeanType;
  }

  static final Object[] _RegExpValidationBeanType = new Object[] { };
}
