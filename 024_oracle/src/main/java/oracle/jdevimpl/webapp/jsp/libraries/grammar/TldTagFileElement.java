/*
 * Describes one JSP tag file of a tag library as a grammar element. The constructor reads the tag
 * file's document once, under the model's read lock. It collects each attribute directive into a
 * map keyed by qualified name and takes body-content and dynamic-attributes from the tag
 * directives. From these it builds one AttributeComplexType whose base is either an empty type or
 * a wildcard type; isEmpty later inspects that base. Child element lookups are handed to the
 * enclosing TldGrammar. The name, attribute map and type are set only in the constructor.
 */
package oracle.jdevimpl.webapp.jsp.libraries.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SubstitutionGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.j2ee.tld.TagFile;
import oracle.jdevimpl.webapp.grammar.AttributeComplexType;
import oracle.jdevimpl.webapp.grammar.GrammarFactory;
import oracle.jdevimpl.webapp.grammar.WildcardContent;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class TldTagFileElement implements ElementDef
{
  TldTagFileElement(TldGrammar grammar, TagFile tagElement) throws GrammarException
  {
    init();

    // _grammar must be set before _load, which needs its location to find the tag file and its
    // namespace to build the type.
    _grammar = grammar;
    _load(tagElement);
  }

  public String getTargetNamespace()
  {
    return (_grammar.getTargetNamespace());
  }

  public String getName()
  {
    return (_name);
  }

  public QualifiedName getQualifiedName()
  {
    return (QualifiedName.getQualifiedName(getTargetNamespace(), getName()));
  }

  public Type getType()
  {
    return (_type);
  }

  public Collection getAttributeDefs()
  {
    return (_attributeMap.values());
  }

  public AttributeDef getAttributeDefByName(String attributeName)
  {
    // Looks up a qualified name with a null namespace, so it finds an entry only if a stored
    // attribute's qualified name compares equal to that.
    return (getAttributeDefByName(null, attributeName));
  }

  public AttributeDef getAttributeDefByName(String ns, String attributeName)
  {
    return (getAttributeDefByName(QualifiedName.getQualifiedName(ns, attributeName)));
  }

  public AttributeDef getAttributeDefByName(QualifiedName qName)
  {
    return ((AttributeDef)_attributeMap.get(qName));
  }

  public Collection getParentElementDefs()
  {
    return null;
  }

  public boolean isReference()
  {
    return false;
  }

  public ElementDef getReferencedElementDef()
  {
    return null;
  }

  public Collection getElementDefs()
  {
    // When the body is not empty, any element of the enclosing grammar may appear as a child, so
    // the grammar's whole element list is returned.
    if (!isEmpty())
    {
      return (_grammar.getElementDefs());
    }
    else
    {
      return (Collections.EMPTY_LIST);
    }
  }

  public ElementDef getElementDefByName(String elementName)
  {
    // Unlike the attribute lookup, a bare element name is resolved in the library's target
    // namespace, because child tags belong to the same grammar.
    return (getElementDefByName(getTargetNamespace(), elementName));
  }

  public ElementDef getElementDefByName(String ns, String elementName)
  {
    return (getElementDefByName(QualifiedName.getQualifiedName(ns, elementName)));
  }

  public ElementDef getElementDefByName(QualifiedName qName)
  {
    // Returns null for an empty body or for a name outside the target namespace. Otherwise the
    // grammar is asked by local name; for example, the target namespace with name x gives
    // _grammar.getElementDefByName(x).
    if (isEmpty())
    {
      return (null);
    }
    else if (getTargetNamespace().equals(qName.getNamespace()))
    {
      return (_grammar.getElementDefByName(qName.getName()));
    }
    else
    {
      return (null);
    }
  }

  public SubstitutionGroup getSubstitutionGroup()
  {
    // Every instance shares this one group, and the two methods below leave it unchanged.
    return (_EMPTY_GROUP);
  }

  public void addToSubstitutionGroup(ElementDef elementDef)
  {
    // cannot add elements to empty group
  }

  public void removeFromSubstitutionGroup(ElementDef elementDef)
  {
    // cannot remove elements from empty group
  }
  
  public boolean isAbstract()
  {
    return false;
  }

  public int getMinOccurs()
  {
    return 0;
  }

  public int getMaxOccurs()
  {
    return -1;
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  public String getDefaultValue()
  {
    return (null);
  }

  public String getFixedValue()
  {
    return (null);
  }

  protected boolean isEmpty()
  {
    // Relies on _type being the AttributeComplexType built by _load; the variety code of its base,
    // the empty or wildcard type chosen there, decides the result.
    return (((ComplexType)getType()).getBaseType().getVariety() == 6);
  }

  /**
   * Attribute directives become the attribute map and tag directives set the body kind and dynamic
   * attributes; the complex type is then assembled after the read lock is released.
   */
  private synchronized void _load(TagFile tagElement) throws GrammarException
  {
    _name = tagElement.getName();

    // The tag file path is resolved against the grammar's location to get the file's XML model.
    XmlModel model = TldUtils.getTagFileXmlModel(_grammar.getLocation(), tagElement.getPath());

    boolean empty = false;
    String text = "";
    String dynamicAttributes = null;

    // The lock is held only while the DOM is walked; the finally block releases it even if
    // attribute creation throws.
    model.acquireReadLock();
    try
    {
      // get the prefix to use for jsp namespace
      String attType = "directive.attribute";
      String tagType = "directive.tag";
      String jspNS = XmlDomUtils.getJspNamespace(model.getDocument(), "http://java.sun.com/JSP/Page");

      // get attributes
      _attributeMap = new HashMap();
      // Directives are matched by namespace and local name, so they are found whatever prefix the
      // page uses.
      NodeList attributes = model.getDocument().getElementsByTagNameNS(jspNS, attType);
      int size = attributes.getLength();
      for (int i = 0; i < size; i++)
      {
        // Definitions that come back null or without a qualified name are skipped, and a later
        // definition with the same qualified name replaces an earlier one.
        AttributeDef attr = TldGrammarFactory.createAttribute(_grammar, _name, (Element)attributes.item(i));

        if (attr != null)
        {
          QualifiedName qname = attr.getQualifiedName();

          if (qname != null)
          {
            _attributeMap.put(qname, attr);
          }
        }
      }

      // get tag elements
      NodeList tagElements = model.getDocument().getElementsByTagNameNS(jspNS, tagType);
      int tagElementCount = tagElements.getLength();
      for (int i = 0; i < tagElementCount; i++)
      {
        Element tagEl = (Element)tagElements.item(i);

        // Each tag directive overwrites the previous value, so when there are several, the last
        // one's setting is used.
        dynamicAttributes = tagEl.getAttributeNS(null, "dynamic-attributes");

        String bodyContent = tagEl.getAttributeNS(null, "body-content");
        // Only the value empty marks the body as empty; tagdependent and scriptless reset it, and
        // any other value keeps the earlier decision. Directives saying empty and then scriptless
        // leave empty false.
        if (bodyContent != null)
        {
          if (bodyContent.equals("empty"))
          {
            empty = true;
          }
          else if (bodyContent.equals("tagdependent"))
          {
            empty = false;
          }
          else if (bodyContent.equals("scriptless"))
          {
            empty = false;
          }
        }
      }
    }
    finally
    {
      model.releaseReadLock();
    }

    // create type for complex type
    Type t = (empty) ? GrammarFactory.getEmptyType(getTargetNamespace())
        : GrammarFactory.getWildcardType(getTargetNamespace());

    // create attribute wildcard
    Wildcard attrWildcard = null; // for now, will be null

    // create dynamic attributes if specified; for now it will be a non restrictive wildcard element
    if (ModelUtil.hasLength(dynamicAttributes))
    {
      // Any non-empty dynamic-attributes value adds an attribute wildcard in the target namespace;
      // otherwise attrWildcard stays null.
      attrWildcard = new WildcardContent(getTargetNamespace(), 0, Collections.EMPTY_LIST, 1);
    }

    // create type
    _type = new AttributeComplexType(text, t, attrWildcard, this);
  }

  private static final SubstitutionGroup _EMPTY_GROUP = new SubstitutionGroup();

  private TldGrammar _grammar;

  private String _name;

  /**
   * Keyed by each attribute definition's QualifiedName; getAttributeDefs returns this map's values
   * collection.
   */
  private Map _attributeMap;

  /**
   * Set once by _load; isEmpty casts it to ComplexType.
   */
  private Type _type;

  void init()
  {
    // Collections.EMPTY_MAP is immutable, so this placeholder must be replaced before any put,
    // which _load does.
    _attributeMap = Collections.EMPTY_MAP;
  }
}
