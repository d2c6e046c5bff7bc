// Stand-in for the IDE's XML grammar library: a complex schema type, its base type and content group.
package oracle.bali.xml.grammar;

import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTypeDefinition;

public class ComplexType extends Type
{
  ComplexType(XSComplexTypeDefinition def)
  {
    super(def);
  }

  /** The type this one derives from; null at the top of the chain (xsd:anyType). */
  public Type getBaseType()
  {
    XSTypeDefinition base = _def.getBaseType();
    if (base == null || base == _def
        || ("anyType".equals(base.getName()) && "http://www.w3.org/2001/XMLSchema".equals(base.getNamespace())))
      return null;
    return Type.of(base);
  }

  /** The model group of the content, or null for empty or simple content. */
  public ContentGroup getContentGroup()
  {
    XSParticle particle = ((XSComplexTypeDefinition) _def).getParticle();
    if (particle == null || !(particle.getTerm() instanceof XSModelGroup))
      return null;
    return new ContentGroup((XSModelGroup) particle.getTerm());
  }
}
