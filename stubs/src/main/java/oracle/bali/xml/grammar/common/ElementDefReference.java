// Stand-in for the IDE's XML grammar library: a use of an element definition in a content model, with
// its own occurrence bounds (max -1: unbounded); all else is the referenced definition's.
package oracle.bali.xml.grammar.common;

import java.util.Collection;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SubstitutionGroup;
import oracle.bali.xml.grammar.Type;

public class ElementDefReference implements ElementDef
{
  private final ElementDef _def;
  private final int _minOccurs;
  private final int _maxOccurs;

  public ElementDefReference(ElementDef def, int minOccurs, int maxOccurs)
  {
    _def = def;
    _minOccurs = minOccurs;
    _maxOccurs = maxOccurs;
  }

  public boolean isReference()
  {
    return true;
  }

  public ElementDef getReferencedElementDef()
  {
    return _def;
  }

  public int getMinOccurs()
  {
    return _minOccurs;
  }

  public int getMaxOccurs()
  {
    return _maxOccurs;
  }

  public String getTargetNamespace()
  {
    return _def.getTargetNamespace();
  }

  public Annotation getAnnotation()
  {
    return _def.getAnnotation();
  }

  public String getName()
  {
    return _def.getName();
  }

  public QualifiedName getQualifiedName()
  {
    return _def.getQualifiedName();
  }

  public Type getType()
  {
    return _def.getType();
  }

  public Collection getAttributeDefs()
  {
    return _def.getAttributeDefs();
  }

  public AttributeDef getAttributeDefByName(String attributeName)
  {
    return _def.getAttributeDefByName(attributeName);
  }

  public AttributeDef getAttributeDefByName(String namespace, String attributeName)
  {
    return _def.getAttributeDefByName(namespace, attributeName);
  }

  public Collection getElementDefs()
  {
    return _def.getElementDefs();
  }

  public ElementDef getElementDefByName(String elementName)
  {
    return _def.getElementDefByName(elementName);
  }

  public ElementDef getElementDefByName(QualifiedName qName)
  {
    return _def.getElementDefByName(qName);
  }

  public Collection getParentElementDefs()
  {
    return _def.getParentElementDefs();
  }

  public String getDefaultValue()
  {
    return _def.getDefaultValue();
  }

  public String getFixedValue()
  {
    return _def.getFixedValue();
  }

  public boolean isAbstract()
  {
    return _def.isAbstract();
  }

  public SubstitutionGroup getSubstitutionGroup()
  {
    return _def.getSubstitutionGroup();
  }
}
