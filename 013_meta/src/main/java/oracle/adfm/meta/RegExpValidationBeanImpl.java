/*
 * Represents the RegExpValidationBean element in the validation namespace; the Pattern and Flags
 * accessors and child handling come from RegExpValidationBeanTypeImpl, and the constructors only
 * supply the element name and namespace.
 */
package oracle.adfm.meta;

/**
 * class definition for RegExpValidationBean
 */
public class RegExpValidationBeanImpl extends oracle.adfm.meta.RegExpValidationBeanTypeImpl implements oracle.adfm.meta.RegExpValidationBean
{
  public RegExpValidationBeanImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("RegExpValidationBean", "http://xmlns.oracle.com/adfm/validation", ownerDoc);
  }

  public RegExpValidationBeanImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public RegExpValidationBeanImpl(oracle.xml.parser.v2.XMLElement element)
  {
    super(element);
  }

}
