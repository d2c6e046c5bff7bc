/*
 * Presents an existing attribute definition with a replacement simple type. Every AttributeDef
 * query except getType is answered by the wrapped definition, while getType returns the type
 * passed at construction. AugmentedHtmlElementDef builds these for attributes without a fixed
 * value, pairing each with the type returned by GrammarFactory.getElUnion.
 */
package oracle.jdevimpl.webapp.html.grammar;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.jdevimpl.webapp.grammar.AugmentedGrammarComponent;

class AugmentedAttributeDef implements AugmentedGrammarComponent,
       AttributeDef
{

  AugmentedAttributeDef(
    AttributeDef attributeDef,
    SimpleType   simpleType)
  {
    _attributeDef = attributeDef;
    _simpleType   = simpleType;
  }

  /**
   * Exposes the wrapped definition so callers can reach the unaugmented attribute behind this one.
   */
  public GrammarComponent getBaseGrammarComponent()
  {
    return _attributeDef;
  }

  public Annotation getAnnotation()
  {
    return _attributeDef.getAnnotation();
  }

  public String getTargetNamespace()
  {
    return _attributeDef.getTargetNamespace();
  }

  public String getName()
  {
    return _attributeDef.getName();
  }

  public QualifiedName getQualifiedName()
  {
    return _attributeDef.getQualifiedName();
  }

  public boolean isReference()
  {
    return _attributeDef.isReference();
  }

  public AttributeDef getReferencedAttributeDef()
  {
    return _attributeDef.getReferencedAttributeDef();
  }

  public boolean isRequired()
  {
    return _attributeDef.isRequired();
  }

  public String getDefaultValue()
  {
    return _attributeDef.getDefaultValue();
  }

  public String getFixedValue()
  {
    return _attributeDef.getFixedValue();
  }

  /**
   * Never consults the wrapped definition, so its own type stays hidden behind the replacement.
   */
  public SimpleType getType()
  {
    return _simpleType;
  }

  private final AttributeDef _attributeDef;
  private final SimpleType   _simpleType;
}
