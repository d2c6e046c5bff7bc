/*
 * Adds the bounds of a range check to the shared validation bean base. MinValue and MaxValue are
 * kept as string attributes, written with printString and read with parseString. Nothing in this
 * class compares the bounds or checks that the minimum lies below the maximum. populateNodeArray
 * adds no child handling and passes the node to BaseValidationBeanTypeImpl.
 */
package oracle.adfm.meta;

/**
 * class definition for RangeValidationBeanType
 */
public class RangeValidationBeanTypeImpl extends oracle.adfm.meta.BaseValidationBeanTypeImpl implements oracle.adfm.meta.RangeValidationBeanType
{
  public RangeValidationBeanTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("RangeValidationBeanType", "http://xmlns.oracle.com/adfm/validation", ownerDoc);
  }

  public RangeValidationBeanTypeImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public RangeValidationBeanTypeImpl(oracle.xml.parser.v2.XMLElement element)
  {
    super(element);
  }

  /**
   * The attribute names start with a capital, "MaxValue" and "MinValue", and each getter reads
   * exactly the name its setter writes.
   */
  public void setMaxValue(String maxValue)
  {
    super.setJaxbAttr("MaxValue", "", oracle.xml.jaxb.JaxbDatatypeConverter.printString(maxValue));
  }

  public String getMaxValue()
  {
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(super.getJaxbAttr("MaxValue", ""));
  }

  public void setMinValue(String minValue)
  {
    super.setJaxbAttr("MinValue", "", oracle.xml.jaxb.JaxbDatatypeConverter.printString(minValue));
  }

  public String getMinValue()
  {
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(super.getJaxbAttr("MinValue", ""));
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
   * Empty because this class declares no child elements of its own.
   */
  protected Object[] getSchemaObject()
  {
    return _RangeValidationBeanType;
  }

  static final Object[] _RangeValidationBeanType = new Object[] { };
}
