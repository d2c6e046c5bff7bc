/*
 * Represents the parameter element in the uimodel namespace; all attribute accessors and child
 * handling come from ParameterValueTypeImpl, and the constructors only fix the default element
 * name.
 */
package oracle.adfm.meta;

/**
 * class definition for parameter
 */
public class ParameterImpl extends oracle.adfm.meta.ParameterValueTypeImpl implements oracle.adfm.meta.Parameter
{
  public ParameterImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("parameter", "http://xmlns.oracle.com/adfm/uimodel", ownerDoc);
  }

  public ParameterImpl(String name, String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ParameterImpl(oracle.xml.parser.v2.XMLElement element)
  {
    super(element);
  }

}
