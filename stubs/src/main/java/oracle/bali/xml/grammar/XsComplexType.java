// Stand-in for the IDE's XML grammar library: a complex schema type, its base type and content group (over Xerces).
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTypeDefinition;

class XsComplexType implements ComplexType
{
  private final XSComplexTypeDefinition _def;

  XsComplexType(XSComplexTypeDefinition def)
  {
    _def = def;
  }

  public String getName()
  {
    return _def.getName();
  }

  public String getTargetNamespace()
  {
    return _def.getNamespace();
  }

  public Annotation getAnnotation()
  {
    return new Annotation(_def.getAnnotations());
  }

  public int getVariety()
  {
    switch (_def.getContentType())
    {
      case XSComplexTypeDefinition.CONTENTTYPE_ELEMENT:
        return 3;
      case XSComplexTypeDefinition.CONTENTTYPE_MIXED:
        return 4;
      case XSComplexTypeDefinition.CONTENTTYPE_SIMPLE:
        return 5;
      default:
        return 6;
    }
  }

  /** The type this one derives from; null at the top of the chain (xsd:anyType). */
  public Type getBaseType()
  {
    XSTypeDefinition base = _def.getBaseType();
    if (base == null || base == _def
        || ("anyType".equals(base.getName()) && "http://www.w3.org/2001/XMLSchema".equals(base.getNamespace())))
      return null;
    return XsType.of(base);
  }

  public int getDerivationMethod()
  {
    switch (_def.getDerivationMethod())
    {
      case XSConstants.DERIVATION_EXTENSION:
        return 0;
      case XSConstants.DERIVATION_RESTRICTION:
        return 1;
      default:
        return 2;
    }
  }

  public Collection getAttributeDefs()
  {
    List list = new ArrayList();
    XSObjectList uses = _def.getAttributeUses();
    for (int i = 0; i < uses.getLength(); i++)
      list.add(new XsAttributeDef((XSAttributeUse) uses.item(i)));
    return list;
  }

  /** The model group of the content, or null for empty or simple content. */
  public ContentGroup getContentGroup()
  {
    XSParticle particle = _def.getParticle();
    if (particle == null || !(particle.getTerm() instanceof XSModelGroup))
      return null;
    return new XsContentGroup(particle);
  }
}
