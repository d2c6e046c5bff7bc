package oracle.jdevimpl.webapp.grammar;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;

import java.util.Collection;

/**
 * The type of an element whose content comes from a base type (empty or any content) while its
 * attributes are those its element definition holds, plus an optional attribute wildcard. The type
 * derives from its base by extension.
 */
public class AttributeComplexType implements ComplexType
{
  public AttributeComplexType(String name, Type baseType, Wildcard attributeWildcard,
                              ElementDef elementDef)
  {
    _name = name;
    _baseType = baseType;
    _attributeWildcard = attributeWildcard;
    _elementDef = elementDef;
  }

  /** An anonymous type without an attribute wildcard. */
  public AttributeComplexType(Type baseType, ElementDef elementDef)
  {
    this(null, baseType, null, elementDef);
  }

  public String getName()
  {
    return _name;
  }

  public String getTargetNamespace()
  {
    return _elementDef.getTargetNamespace();
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  /** The content kind of the base type. */
  public int getVariety()
  {
    return _baseType.getVariety();
  }

  public Type getBaseType()
  {
    return _baseType;
  }

  public int getDerivationMethod()
  {
    return 0;
  }

  public Collection getAttributeDefs()
  {
    return _elementDef.getAttributeDefs();
  }

  public Wildcard getAttributeWildcard()
  {
    return _attributeWildcard;
  }

  /** The content comes from the base type. */
  public ContentGroup getContentGroup()
  {
    return _baseType instanceof ComplexType ? ((ComplexType)_baseType).getContentGroup() : null;
  }

  private final String _name;
  private final Type _baseType;
  private final Wildcard _attributeWildcard;
  private final ElementDef _elementDef;
}
