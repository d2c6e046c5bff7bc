// Stand-in for the IDE's DTD grammar (oracle.jdeveloper.xml.dtd.grammar): what a DTD parser reads goes
// into a DtdGrammar of one namespace (elements with their content and attributes, entities, notations).
package oracle.jdeveloper.xml.dtd.grammar;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.SimpleType;

public class DtdLoader
{
  private final DtdGrammar _grammar;
  /** Elements named in content models before their own declaration. */
  private final Map _pending = new HashMap();

  public DtdLoader()
  {
    this(null, true);
  }

  public DtdLoader(String namespace, boolean caseSensitive)
  {
    _grammar = new DtdGrammar(namespace, caseSensitive);
  }

  public DtdGrammar getGrammar()
  {
    return _grammar;
  }

  public String getNamespace()
  {
    return _grammar.getTargetNamespace();
  }

  public DtdElement findElement(String name)
  {
    return (DtdElement) _grammar.getElementDefByName(name);
  }

  /** A new element, or the one content models named before it was declared. */
  public DtdElement createElement(String name)
  {
    DtdElement element = (DtdElement) _pending.remove(key(name));
    return element != null ? element : new DtdElement(_grammar, name);
  }

  /** The element a content model names: the declared one, else one kept for its declaration. */
  public DtdElement getContentElement(String name)
  {
    DtdElement element = findElement(name);
    if (element == null)
    {
      element = (DtdElement) _pending.get(key(name));
      if (element == null)
      {
        element = new DtdElement(_grammar, name);
        _pending.put(key(name), element);
      }
    }
    return element;
  }

  public void setElementDefinition(DtdElement element, ComplexType type, boolean startTagRequired,
                                   boolean endTagRequired)
  {
    element.setType(type);
    element.setTagsRequired(startTagRequired, endTagRequired);
  }

  public void addElement(DtdElement element)
  {
    _grammar.addElementDef(element);
  }

  public DtdAttribute createAttribute(String name, boolean required, String defaultValue, String fixedValue,
                                      SimpleType type)
  {
    return new DtdAttribute(getNamespace(), name, required, defaultValue, fixedValue, type);
  }

  /** An attribute declared again keeps its first declaration. */
  public void addAttribute(DtdElement element, DtdAttribute attribute)
  {
    if (element.getAttributeDefByName(attribute.getName()) == null)
      element.addAttributeDef(attribute);
  }

  public void addEntity(String name, Entity entity)
  {
    _grammar.getEntities().put(name, entity);
  }

  public Entity findEntity(String name)
  {
    return (Entity) _grammar.getEntities().get(name);
  }

  /** The grammar finds entities by value from their declarations. */
  public void addEntityValue(String value, Entity entity)
  {
  }

  public void addNotation(String name, Notation notation)
  {
    _grammar.getNotations().put(name, notation);
  }

  public Notation findNotation(String name)
  {
    return (Notation) _grammar.getNotations().get(name);
  }

  private String key(String name)
  {
    return _grammar.isCaseSensitive() ? name : name.toLowerCase();
  }
}
