/*
 * Holds one sort criterion: the attribute to sort on, kept as a string through printString and
 * parseString, and an ascending flag kept through printBoolean and parseBoolean. Each getter reads
 * the exact attribute name its setter writes, with an empty namespace argument.
 * SortCriteriaCollectionTypeImpl.createJaxbNode builds one of these for each matching sort child.
 * The class adds no child elements, so populateNodeArray defers to JaxbNode.
 */
package oracle.adfm.meta;

/**
 * class definition for SortCriteriaType
 */
public class SortCriteriaTypeImpl extends oracle.xml.jaxb.JaxbNode implements oracle.adfm.meta.SortCriteriaType
{
  public SortCriteriaTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("SortCriteriaType", "http://xmlns.oracle.com/adfm/uimodel", ownerDoc);
  }

  public SortCriteriaTypeImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public SortCriteriaTypeImpl(oracle.xml.parser.v2.XMLElement element)
  {
    super(element);
  }

  public void setAttribute(String attribute)
  {
    super.setJaxbAttr("attribute", "", oracle.xml.jaxb.JaxbDatatypeConverter.printString(attribute));
  }

  public String getAttribute()
  {
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(super.getJaxbAttr("attribute", ""));
  }

  public void setAscending(boolean ascending)
  {
    super.setJaxbAttr("ascending", "", oracle.xml.jaxb.JaxbDatatypeConverter.printBoolean(ascending));
  }

  /**
   * Returns whatever parseBoolean makes of the stored text; no default for a missing attribute is
   * applied here.
   */
  public boolean isAscending()
  {
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("ascending", ""));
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


  protected Object[] getSchemaObject()
  {
    return _SortCriteriaType;
  }

  static final Object[] _SortCriteriaType = new Object[] { };
}
