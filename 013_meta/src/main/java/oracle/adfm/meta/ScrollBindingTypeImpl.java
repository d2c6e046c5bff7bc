/*
 * Extends the attribute values binding with three boolean attributes: ScrollCurrRow, UseEstRC and
 * DeferAssignValues. Each is written through printBoolean and read through parseBoolean under the
 * same capitalised name. It adds no child handling of its own, so populateNodeArray defers to
 * AttributeValuesTypeImpl.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;

/**
 * class definition for ScrollBindingType
 */
public class ScrollBindingTypeImpl extends oracle.adfm.meta.AttributeValuesTypeImpl implements oracle.adfm.meta.ScrollBindingType
{
  public ScrollBindingTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("ScrollBindingType", "http://xmlns.oracle.com/adfm/uimodel", ownerDoc);
  }

  public ScrollBindingTypeImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ScrollBindingTypeImpl(oracle.xml.parser.v2.XMLElement element)
  {
    super(element);
  }

  public void setScrollCurrRow(boolean scrollCurrRow)
  {
    super.setJaxbAttr("ScrollCurrRow", "", oracle.xml.jaxb.JaxbDatatypeConverter.printBoolean(scrollCurrRow));
  }

  public boolean isScrollCurrRow()
  {
    // Returns whatever parseBoolean makes of the stored text; this class applies no default of its
    // own when the attribute is absent.
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("ScrollCurrRow", ""));
  }

  public void setUseEstRC(boolean useEstRC)
  {
    super.setJaxbAttr("UseEstRC", "", oracle.xml.jaxb.JaxbDatatypeConverter.printBoolean(useEstRC));
  }

  public boolean isUseEstRC()
  {
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("UseEstRC", ""));
  }

  /**
   * Uses the imported JaxbDatatypeConverter by its simple name where the other accessors spell out
   * the full name; both refer to the same class.
   */
  public void setDeferAssignValues(boolean deferAssignValues)
  {
    super.setJaxbAttr("DeferAssignValues", "", JaxbDatatypeConverter.printBoolean(deferAssignValues));
  }

  public boolean isDeferAssignValues()
  {
    return oracle.xml.jaxb.JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("DeferAssignValues", ""));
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
   * Unlike the other types in this package, this one returns a non-empty array, holding the names
   * BaseValidationBean and AttrNames in that order.
   */
  protected Object[] getSchemaObject()
  {
    return _ScrollBindingType;
  }

  static final Object[] _ScrollBindingType = new Object[] { "BaseValidationBean", "AttrNames" };
}
