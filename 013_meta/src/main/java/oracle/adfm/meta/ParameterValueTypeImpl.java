/*
 * Gives typed access to four attributes of a parameter value element in the uimodel namespace:
 * readonly as a boolean, and value, option and id as strings. Each setter converts its argument
 * with JaxbDatatypeConverter and stores it through setJaxbAttr with an empty namespace argument.
 * The matching getter reads the same name back and parses it with the paired routine. It declares
 * no child elements, so populateNodeArray defers to JaxbNode.
 */
package oracle.adfm.meta;

/**
 * class definition for ParameterValueType
 */
public class ParameterValueTypeImpl extends oracle.xml.jaxb.JaxbNode implements oracle.adfm.meta.ParameterValueType
{
  public ParameterValueTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("ParameterValueType", "http://xmlns.oracle.com/adfm/uimodel", ownerDoc);
  }

  public ParameterValueTypeImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ParameterValueTypeImpl(oracle.xml.parser.v2.XMLElement element)
  {
    super(element);
  }

  public void setReadonly(boolean readonly)
  {
    super.setJaxbAttr("readonly", "", oracle.xml.jaxb.JaxbDatatypeConverter.printBoolean(readonly));
  }

  /**
   * Reads the attribute text written by setReadonly and parses it with parseBoolean.
   */
  public boolean isReadonly()
  {
    boolean result = oracle.xml.jaxb.JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("readonly", ""));
    return (result != false ? result:false);
  }

  public void setValue(String value)
  {
    super.setJaxbAttr("value", "", oracle.xml.jaxb.JaxbDatatypeConverter.printString(value));
  }

  public String getValue()
  {
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(super.getJaxbAttr("value", ""));
  }

  public void setOption(String option)
  {
    super.setJaxbAttr("option", "", oracle.xml.jaxb.JaxbDatatypeConverter.printString(option));
  }

  public String getOption()
  {
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseString(super.getJaxbAttr("option", ""));
  }

  /**
   * id goes through printAnySimpleType and parseAnySimpleType, while value and option use the
   * string routines.
   */
  public void setId(String id)
  {
    super.setJaxbAttr("id", "", oracle.xml.jaxb.JaxbDatatypeConverter.printAnySimpleType(id));
  }

  public String getId()
  {
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("id", ""));
  }

  /**
   * Walks the direct children without filing any of them, since this type has no child slots; the
   * JaxbNode call at the end does the processing.
   */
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
    return _ParameterValueType;
  }

  /**
   * Empty because this type declares no child elements; ParameterImpl does not override
   * getSchemaObject, so it returns this same array.
   */
  static final Object[] _ParameterValueType = new Object[] { };
}
