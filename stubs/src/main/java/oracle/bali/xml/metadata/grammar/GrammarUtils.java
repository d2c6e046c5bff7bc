// Stand-in for the IDE's XML metadata library: grammar definitions looked up by metadata key.
package oracle.bali.xml.metadata.grammar;

import java.util.List;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.metadata.XmlKey;

public final class GrammarUtils
{
  private GrammarUtils()
  {
  }

  /**
   * The definition of the attribute key names: declared on the keyed element (a global element
   * of its namespace's grammar), or a global attribute when the key names no element; null when
   * the grammars do not declare it.
   */
  public static AttributeDef getAttributeDef(GrammarResolver resolver, XmlKey key)
  {
    QualifiedName attribute = key.getAttributeQName();
    if (resolver == null || attribute == null)
      return null;
    List path = key.getElementQNamePath();
    if (path == null || path.isEmpty())
    {
      Grammar grammar = resolver.getGrammarForNamespace(attribute.getNamespace());
      return grammar == null ? null : grammar.getAttributeDefByName(attribute.getName());
    }
    QualifiedName element = (QualifiedName)path.get(path.size() - 1);
    Grammar grammar = resolver.getGrammarForNamespace(element.getNamespace());
    ElementDef elementDef = grammar == null ? null : grammar.getElementDefByName(element.getName());
    return elementDef == null ? null : elementDef.getAttributeDefByName(attribute.getNamespace(), attribute.getName());
  }

  // an element key's definition
  /** The definition of the element key names: down its path from the root's global element, a global element where the path loses it. */
  public static ElementDef getElementDef(GrammarResolver resolver, XmlKey key)
  {
    if (resolver == null || key == null)
      return null;
    ElementDef def = null;
    for (Object o : key.getElementQNamePath())
    {
      QualifiedName q = (QualifiedName) o;
      ElementDef next = def == null ? null : def.getElementDefByName(q);
      if (next == null)
      {
        Grammar g = resolver.getGrammarForNamespace(q.getNamespace());
        next = g == null ? null : g.getElementDefByName(q.getName());
      }
      def = next;
    }
    return def;
  }
}
