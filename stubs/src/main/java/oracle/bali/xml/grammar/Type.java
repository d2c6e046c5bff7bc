// Stand-in for the IDE's XML grammar library: a simple or complex schema type.
package oracle.bali.xml.grammar;

import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSSimpleTypeDefinition;
import org.apache.xerces.xs.XSTypeDefinition;

public class Type
{
  final XSTypeDefinition _def;

  Type(XSTypeDefinition def)
  {
    _def = def;
  }

  static Type of(XSTypeDefinition def)
  {
    if (def == null)
      return null;
    return def instanceof XSComplexTypeDefinition ? new ComplexType((XSComplexTypeDefinition) def) : new Type(def);
  }

  public String getName()
  {
    return _def.getName();
  }

  public Annotation getAnnotation()
  {
    if (_def instanceof XSSimpleTypeDefinition)
      return new Annotation(((XSSimpleTypeDefinition) _def).getAnnotations());
    return new Annotation(((XSComplexTypeDefinition) _def).getAnnotations());
  }
}
