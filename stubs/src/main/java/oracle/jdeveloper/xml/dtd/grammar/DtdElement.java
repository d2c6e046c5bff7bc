// Stand-in for the IDE's DTD grammar (oracle.jdeveloper.xml.dtd.grammar): an element a DTD declares, with
// its attribute list, content model and (SGML) tag-omission flags.
package oracle.jdeveloper.xml.dtd.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;

public class DtdElement implements ElementDef
{
  private final DtdGrammar _grammar;
  private final String _name;
  private final Map _attributes = new LinkedHashMap();
  private Type _type;
  private boolean _startTagRequired = true;
  private boolean _endTagRequired = true;

  public DtdElement(DtdGrammar grammar, String name)
  {
    _grammar = grammar;
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public String getTargetNamespace()
  {
    return _grammar.getTargetNamespace();
  }

  public QualifiedName getQualifiedName()
  {
    return QualifiedName.getQualifiedName(getTargetNamespace(), _name);
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  public Type getType()
  {
    return _type;
  }

  public void setType(Type type)
  {
    _type = type;
  }

  public void addAttributeDef(AttributeDef def)
  {
    _attributes.put(key(def.getName()), def);
  }

  public Collection getAttributeDefs()
  {
    return _attributes.values();
  }

  public AttributeDef getAttributeDefByName(String attributeName)
  {
    return attributeName == null ? null : (AttributeDef) _attributes.get(key(attributeName));
  }

  public AttributeDef getAttributeDefByName(String namespace, String attributeName)
  {
    return getAttributeDefByName(attributeName);
  }

  /** The elements the content model names, each once, as the grammar defines them. */
  public Collection getElementDefs()
  {
    Map found = new LinkedHashMap();
    if (_type instanceof ComplexType)
      collect(((ComplexType) _type).getContentGroup(), found);
    return new ArrayList(found.values());
  }

  private void collect(ContentGroup group, Map found)
  {
    if (group == null || group.getComponents() == null)
      return;
    for (Iterator i = group.getComponents().iterator(); i.hasNext();)
    {
      Object component = i.next();
      if (component instanceof ElementDef)
      {
        ElementDef def = (ElementDef) component;
        ElementDef global = _grammar.getElementDefByName(def.getName());
        found.put(key(def.getName()), global != null ? global : def);
      }
      else if (component instanceof ContentGroup)
        collect((ContentGroup) component, found);
    }
  }

  public ElementDef getElementDefByName(String elementName)
  {
    for (Iterator i = getElementDefs().iterator(); i.hasNext();)
    {
      ElementDef def = (ElementDef) i.next();
      if (key(def.getName()).equals(key(elementName)))
        return def;
    }
    return null;
  }

  public ElementDef getElementDefByName(QualifiedName qName)
  {
    return getElementDefByName(qName.getName());
  }

  public Collection getParentElementDefs()
  {
    Collection parents = new ArrayList();
    for (Iterator i = _grammar.getElementDefs().iterator(); i.hasNext();)
    {
      ElementDef def = (ElementDef) i.next();
      if (def.getElementDefByName(_name) != null)
        parents.add(def);
    }
    return parents;
  }

  public boolean isReference()
  {
    return false;
  }

  public ElementDef getReferencedElementDef()
  {
    return null;
  }

  public int getMinOccurs()
  {
    return 1;
  }

  public int getMaxOccurs()
  {
    return 1;
  }

  public boolean isStartTagRequired()
  {
    return _startTagRequired;
  }

  public boolean isEndTagRequired()
  {
    return _endTagRequired;
  }

  /** The SGML tag-omission flags ("- O" gives true, false). */
  public void setTagsRequired(boolean startTagRequired, boolean endTagRequired)
  {
    _startTagRequired = startTagRequired;
    _endTagRequired = endTagRequired;
  }

  private String key(String name)
  {
    return _grammar.isCaseSensitive() ? name : name.toLowerCase();
  }

  public String getDefaultValue()
  {
    return null;
  }

  public String getFixedValue()
  {
    return null;
  }

  public boolean isAbstract()
  {
    return false;
  }

  public oracle.bali.xml.grammar.SubstitutionGroup getSubstitutionGroup()
  {
    return new oracle.bali.xml.grammar.SubstitutionGroup();
  }
}
