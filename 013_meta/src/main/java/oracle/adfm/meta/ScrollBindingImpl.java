/*
 * Represents the scrollBinding element in the uimodel namespace; the scroll flags and child
 * handling come from ScrollBindingTypeImpl, and the constructors only supply the element name.
 */
package oracle.adfm.meta;

/**
 * class definition for scrollBinding
 */
public class ScrollBindingImpl extends oracle.adfm.meta.ScrollBindingTypeImpl implements oracle.adfm.meta.ScrollBinding
{
  public ScrollBindingImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("scrollBinding", "http://xmlns.oracle.com/adfm/uimodel", ownerDoc);
  }

  public ScrollBindingImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ScrollBindingImpl(oracle.xml.parser.v2.XMLElement element)
  {
    super(element);
  }

}
