// Stand-in for the IDE's XML grammar library: an element definition, its type, attributes and child elements.
package oracle.bali.xml.grammar;

import java.util.Collection;

public interface ElementDef extends GrammarComponent
{
  public String getName();

  public QualifiedName getQualifiedName();

  public Type getType();

  public Collection getAttributeDefs();

  public AttributeDef getAttributeDefByName(String attributeName);

  public AttributeDef getAttributeDefByName(String namespace, String attributeName);

  /** The elements its content allows, once each, in the order the content model names them. */
  public Collection getElementDefs();

  public ElementDef getElementDefByName(String elementName);

  public ElementDef getElementDefByName(QualifiedName qName);

  public Collection getParentElementDefs();

  public boolean isReference();

  public ElementDef getReferencedElementDef();

  public int getMinOccurs();

  /** -1 for unbounded. */
  public int getMaxOccurs();

  public String getDefaultValue();

  public String getFixedValue();

  public boolean isAbstract();

  /** The elements that may stand in for this one. */
  public SubstitutionGroup getSubstitutionGroup();

  // a child definition by namespace and local name
  public default ElementDef getElementDefByName(String namespace, String localName)
  {
    return getElementDefByName(QualifiedName.getQualifiedName(namespace, localName));
  }
}
