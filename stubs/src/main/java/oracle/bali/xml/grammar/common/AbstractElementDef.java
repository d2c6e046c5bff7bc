// Stand-in for the IDE's XML grammar library: an element definition whose attributes and child elements
// are read from its type (its complex type's attributes and content group).
package oracle.bali.xml.grammar.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;

public abstract class AbstractElementDef implements ElementDef
{
  public QualifiedName getQualifiedName()
  {
    return QualifiedName.getQualifiedName(getTargetNamespace(), getName());
  }

  public Collection getAttributeDefs()
  {
    return getType() instanceof ComplexType ? ((ComplexType) getType()).getAttributeDefs() : Collections.EMPTY_LIST;
  }

  public AttributeDef getAttributeDefByName(String attributeName)
  {
    return getAttributeDefByName(null, attributeName);
  }

  /** A null namespace matches an unqualified attribute. */
  public AttributeDef getAttributeDefByName(String namespace, String attributeName)
  {
    for (Iterator i = getAttributeDefs().iterator(); i.hasNext();)
    {
      AttributeDef def = (AttributeDef) i.next();
      if (def.getName().equals(attributeName)
          && (namespace == null || def.getTargetNamespace() == null || namespace.equals(def.getTargetNamespace())))
        return def;
    }
    return null;
  }

  /** The elements the content group names, each once, in order. */
  public Collection getElementDefs()
  {
    Map found = new LinkedHashMap();
    if (getType() instanceof ComplexType)
      collect(((ComplexType) getType()).getContentGroup(), found);
    return new ArrayList(found.values());
  }

  private static void collect(ContentGroup group, Map found)
  {
    if (group == null || group.getComponents() == null)
      return;
    for (Iterator i = group.getComponents().iterator(); i.hasNext();)
    {
      Object component = i.next();
      if (component instanceof ElementDef)
      {
        ElementDef def = (ElementDef) component;
        if (!found.containsKey(def.getQualifiedName()))
          found.put(def.getQualifiedName(), def);
      }
      else if (component instanceof ContentGroup)
        collect((ContentGroup) component, found);
    }
  }

  public ElementDef getElementDefByName(String elementName)
  {
    return getElementDefByName(QualifiedName.getQualifiedName(getTargetNamespace(), elementName));
  }

  public ElementDef getElementDefByName(QualifiedName qName)
  {
    for (Iterator i = getElementDefs().iterator(); i.hasNext();)
    {
      ElementDef def = (ElementDef) i.next();
      if (def.getQualifiedName().equals(qName))
        return def;
    }
    return null;
  }

  /** Not known from the definition alone. */
  public Collection getParentElementDefs()
  {
    return Collections.EMPTY_LIST;
  }
}
