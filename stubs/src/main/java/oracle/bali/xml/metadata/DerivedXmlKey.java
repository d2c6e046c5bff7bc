// Stand-in for the IDE's XML metadata library: keys made from a parent key and a child's name or grammar definition.
package oracle.bali.xml.metadata;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;

public final class DerivedXmlKey
{
  private DerivedXmlKey()
  {
  }

  /** The key of the child element childDef under parentKey (a key of its own without a parent). */
  public static XmlKey createElementKey(GrammarResolver resolver, XmlKey parentKey, ElementDef childDef)
  {
    return createElementKey(resolver, parentKey, childDef.getQualifiedName());
  }

  public static XmlKey createElementKey(GrammarResolver resolver, XmlKey parentKey, QualifiedName child)
  {
    List path = new ArrayList();
    if (parentKey != null && parentKey.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
      path.addAll(parentKey.getElementQNamePath());
    path.add(child);
    return ImmutableXmlKey.createElementKey(path);
  }

  /** The key of the element at the end of childPath (qualified names) under parentKey. */
  public static XmlKey createElementKey(GrammarResolver resolver, XmlKey parentKey, List childPath)
  {
    List path = new ArrayList();
    if (parentKey != null && parentKey.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
      path.addAll(parentKey.getElementQNamePath());
    path.addAll(childPath);
    return ImmutableXmlKey.createElementKey(path);
  }

  public static XmlKey createAttributeKey(GrammarResolver resolver, XmlKey elementKey, QualifiedName attribute)
  {
    return ImmutableXmlKey.createAttributeKey(elementKey.getElementQNamePath(), attribute);
  }

  /** The key of the attribute named name (in no namespace) of elementKey. */
  public static XmlKey createAttributeKey(GrammarResolver resolver, XmlKey elementKey, String name)
  {
    return createAttributeKey(resolver, elementKey, QualifiedName.getQualifiedName(null, name));
  }
}
