/*
 * Represents the RangeValidationBean element in the validation namespace; its MinValue and
 * MaxValue accessors and child handling come from RangeValidationBeanTypeImpl, and its
 * constructors only supply the element name and namespace.
 */
package oracle.adfm.meta;

/**
 * class definition for RangeValidationBean
 */
public class RangeValidationBeanImpl extends oracle.adfm.meta.RangeValidationBeanTypeImpl implements oracle.adfm.meta.RangeValidationBean
{
  public RangeValidationBeanImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("RangeValidationBean", "http://xmlns.oracle.com/adfm/validation", ownerDoc);
  }

  public RangeValidationBeanImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public RangeValidationBeanImpl(oracle.xml.parser.v2.XMLElement element)
  {
    super(element);
  }

}
