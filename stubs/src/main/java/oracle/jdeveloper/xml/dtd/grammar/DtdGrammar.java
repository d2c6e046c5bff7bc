// Stand-in for the IDE's DTD grammar (oracle.jdeveloper.xml.dtd.grammar): the elements, entities and
// notations of a DTD, and whether its names are case-sensitive (XML) or not (SGML/HTML).
package oracle.jdeveloper.xml.dtd.grammar;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;

public class DtdGrammar implements Grammar
{
  private final String _namespace;
  private final boolean _caseSensitive;
  private final Map _elements = new LinkedHashMap();
  private final Map _entities = new LinkedHashMap();
  private final Map _notations = new LinkedHashMap();
  private String _rootElementName;

  public DtdGrammar(String namespace, boolean caseSensitive)
  {
    _namespace = namespace;
    _caseSensitive = caseSensitive;
  }

  public String getTargetNamespace()
  {
    return _namespace;
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  public boolean isCaseSensitive()
  {
    return _caseSensitive;
  }

  public String getRootElementName()
  {
    return _rootElementName;
  }

  public void setRootElementName(String name)
  {
    _rootElementName = name;
  }

  public void addElementDef(ElementDef def)
  {
    _elements.put(_caseSensitive ? def.getName() : def.getName().toLowerCase(), def);
  }

  public Collection getElementDefs()
  {
    return _elements.values();
  }

  public ElementDef getElementDefByName(String name)
  {
    return name == null ? null : (ElementDef) _elements.get(_caseSensitive ? name : name.toLowerCase());
  }

  /** A DTD declares no global attributes. */
  public AttributeDef getAttributeDefByName(String name)
  {
    return null;
  }

  public void addEntity(Entity entity)
  {
    _entities.put(entity.getName(), entity);
  }

  /** The entities by name. */
  public Map getEntities()
  {
    return _entities;
  }

  /** The entities by their replacement text. */
  public Map getEntityValues()
  {
    Map values = new HashMap();
    for (Iterator i = _entities.values().iterator(); i.hasNext();)
    {
      Entity entity = (Entity) i.next();
      if (entity.getValue() != null && !values.containsKey(entity.getValue()))
        values.put(entity.getValue(), entity);
    }
    return values;
  }

  public void addNotation(Notation notation)
  {
    _notations.put(notation.getName(), notation);
  }

  /** The notations by name. */
  public Map getNotations()
  {
    return _notations;
  }
}
