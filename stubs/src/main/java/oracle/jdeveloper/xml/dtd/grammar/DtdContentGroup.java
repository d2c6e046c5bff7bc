// Stand-in for the IDE's DTD grammar (oracle.jdeveloper.xml.dtd.grammar): a group of a content model, all
// (7, SGML '&'), choice (8, '|') or sequence (9, ','), its bounds and the elements it excludes (SGML -(...)).
package oracle.jdeveloper.xml.dtd.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.SimpleType;

public class DtdContentGroup implements ContentGroup
{
  private final int _variety;
  private final List _components = new ArrayList();
  private final List _excluded = new ArrayList();
  private int _minOccurs = 1;
  private int _maxOccurs = 1;

  public DtdContentGroup(int variety)
  {
    _variety = variety;
  }

  public String getTargetNamespace()
  {
    return null;
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  public int getVariety()
  {
    return _variety;
  }

  public Collection getComponents()
  {
    return _components;
  }

  public void addComponent(GrammarComponent component)
  {
    _components.add(component);
  }

  public int getMinOccurs()
  {
    return _minOccurs;
  }

  public int getMaxOccurs()
  {
    return _maxOccurs;
  }

  public void setOccurs(int minOccurs, int maxOccurs)
  {
    _minOccurs = minOccurs;
    _maxOccurs = maxOccurs;
  }

  /** The elements that may not appear anywhere inside this content. */
  public void excludeElements(Collection elements)
  {
    _excluded.addAll(elements);
  }

  /** The model as a DTD writes it, e.g. (a|b)*. */
  public String toString()
  {
    String separator = _variety == 7 ? "&" : _variety == 8 ? "|" : ",";
    StringBuffer text = new StringBuffer("(");
    for (Iterator i = _components.iterator(); i.hasNext();)
    {
      Object component = i.next();
      if (component instanceof ElementDef)
      {
        ElementDef def = (ElementDef) component;
        text.append(def.getName()).append(quantifier(def.getMinOccurs(), def.getMaxOccurs()));
      }
      else if (component instanceof SimpleType)
        text.append("#PCDATA");
      else
        text.append(component);
      if (i.hasNext())
        text.append(separator);
    }
    text.append(')').append(quantifier(_minOccurs, _maxOccurs));
    if (!_excluded.isEmpty())
    {
      text.append(" -(");
      for (Iterator i = _excluded.iterator(); i.hasNext();)
        text.append(((ElementDef) i.next()).getName()).append(i.hasNext() ? "|" : "");
      text.append(')');
    }
    return text.toString();
  }

  private static String quantifier(int min, int max)
  {
    if (max == -1)
      return min == 0 ? "*" : "+";
    return min == 0 ? "?" : "";
  }
}
