/*
 * Represents a JSF core facet element pinned to one facet name, such as a facet whose name
 * attribute must equal "header". Its qualified name combines the facet element's namespace and
 * name with the name attribute and its fixed value, so each facet name gets its own distinct
 * definition. Child element lookups and the content type come lazily from the project's JSF core
 * facet element definition, which is fetched once and wrapped through the owning grammar. The only
 * attribute exposed is the required name attribute, whose fixed value is the facet name. Requests
 * to change the substitution group are ignored.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.grammar;

import java.util.Collection;
import java.util.Collections;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.FixedAttributeElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.SubstitutionGroup;
import oracle.bali.xml.grammar.Type;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;
import oracle.jdevimpl.webapp.grammar.AttributeComplexType;
import oracle.jdevimpl.webapp.jsp.grammar.JspProjectGrammarRegistry;

/**
 * An implementation of the {@code ElementDef} interface for named facets with
 * JSF.
 * 
 */
class NamedFacetElementDef implements FixedAttributeElementDef
{
  public NamedFacetElementDef(String facetName, FacesTldGrammar facesTldGrammar)
  {
    m_FacetNameAttribute = new FacetNameAttributeDef(facetName);
    m_FacesTldGrammar = facesTldGrammar;
    // The five-part qualified name is what separates one named facet from another, for example
    // facet with name=header versus facet with name=footer.
    m_QName =
        QualifiedName.getQualifiedName(FacetElementQName.getNamespace(),
                                       FacetElementQName.getName(),
                                       FacetNameAttributeQName.getNamespace(),
                                       FacetNameAttributeQName.getName(),
                                       facetName);
  }

  /**
   * {@inheritDoc}
   */
  public Annotation getAnnotation()
  {
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @return false
   */
  public boolean isAbstract()
  {
    return false;
  }

  /**
   * {@inheritDoc}
   * 
   * @return false
   */
  public boolean isReference()
  {
    return false;
  }

  /**
   * {@inheritDoc}
   * 
   * @return null
   */
  public ElementDef getReferencedElementDef()
  {
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @return null
   */
  public String getDefaultValue()
  {
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @return null
   */
  public String getFixedValue()
  {
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @return null
   */
  public Collection getParentElementDefs()
  {
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @return an empty substitution group
   */
  public SubstitutionGroup getSubstitutionGroup()
  {
    return _EMPTY_GROUP;
  }

  /**
   * {@inheritDoc}
   */
  public void removeFromSubstitutionGroup(ElementDef elementDef)
  {
  }

  /**
   * {@inheritDoc}
   */
  public void addToSubstitutionGroup(ElementDef elementDef)
  {
  }

  /**
   * {@inheritDoc}
   * 
   * @return JSF core namespace URI
   */
  public String getTargetNamespace()
  {
    // Taken from the qualified name, which uses the JSF core namespace of FacetElementQName.
    return getQualifiedName().getNamespace();
  }

  /**
   * {@inheritDoc}
   * 
   * @return the name of the qualified name
   */
  public String getName()
  {
    return getQualifiedName().getName();
  }

  /**
   * {@inheritDoc}
   * 
   * @see #getAttributeDefByName(QualifiedName)
   */
  public AttributeDef getAttributeDefByName(String attributeName)
  {
    // Uses a null namespace, which matches the unnamespaced name attribute.
    return getAttributeDefByName(null, attributeName);
  }

  /**
   * {@inheritDoc}
   * 
   * @see #getAttributeDefByName(QualifiedName)
   */
  public AttributeDef getAttributeDefByName(String namespace,
                                            String attributeName)
  {
    return getAttributeDefByName(QualifiedName.getQualifiedName(namespace,
                                                                attributeName));
  }

  /**
   * {@inheritDoc}
   * 
   * @see #getElementDefByName(QualifiedName)
   */
  public ElementDef getElementDefByName(String elementName)
  {
    // Element lookups default to this facet's own namespace, unlike attribute lookups, which
    // default to null.
    return getElementDefByName(getTargetNamespace(), elementName);
  }

  /**
   * {@inheritDoc}
   * 
   * @see #getElementDefByName(QualifiedName)
   */
  public ElementDef getElementDefByName(String namespace, String elementName)
  {
    return getElementDefByName(QualifiedName.getQualifiedName(namespace,
                                                              elementName));
  }

  /**
   * {@inheritDoc}
   * 
   * @return 0
   */
  public int getMinOccurs()
  {
    // Together with the maximum of 1, a given named facet is optional and may appear at most once.
    return 0;
  }

  /**
   * {@inheritDoc}
   * 
   * @return 1
   */
  public int getMaxOccurs()
  {
    return 1;
  }
  
  /**
   * {@inheritDoc}
   */
  public ElementDef getElementDefByName(QualifiedName qualifiedName)
  {
    // Children are those of the shared JSF core facet definition, so every named facet accepts the
    // same content.
    return findFacetElementDef().getElementDefByName(qualifiedName);
  }

  /**
   * {@inheritDoc}
   */
  public Collection getElementDefs()
  {
    return findFacetElementDef().getElementDefs();
  }

  /**
   * {@inheritDoc}
   * 
   * @return the facet element name qualified with the facet name attribute
   */
  public QualifiedName getQualifiedName()
  {
    return m_QName;
  }

  /**
   * {@inheritDoc}
   */
  public AttributeDef getAttributeDefByName(QualifiedName qualifiedName)
  {
    // Only a qualified name equal to the unnamespaced "name" matches; any other attribute,
    // including one with a namespace, gets null.
    if (m_FacetNameAttribute.getQualifiedName().equals(qualifiedName))
    {
      return m_FacetNameAttribute;
    }
    else
    {
      return null;
    }
  }

  /**
   * {@inheritDoc}
   */
  public Collection getAttributeDefs()
  {
    // Returns a new immutable one-element list on each call.
    return Collections.singletonList((Object) m_FacetNameAttribute);
  }

  /**
   * {@inheritDoc}
   * 
   * @return an {@code AttributeComplexType} instance representing the facet 
   *         element definition.
   */
  public Type getType()
  {
    if (m_Type == null)
    {
      // Built once; it combines the JSF core facet's own type with this definition, so the type
      // also carries the fixed name attribute.
      m_Type =
          new AttributeComplexType(findFacetElementDef().getType(), this);
    }
    return m_Type;
  }

  /**
   * {@inheritDoc}
   */
  public AttributeDef getFixedAttribute()
  {
    return m_FacetNameAttribute;
  }

  /**
   * The name attribute of this facet; its qualified name is shared by all instances, and only the
   * fixed value differs.
   */
  private class FacetNameAttributeDef implements AttributeDef
  {
    public FacetNameAttributeDef(String facetName)
    {
      m_FacetName = facetName;
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    public boolean isReference()
    {
      return false;
    }

    public AttributeDef getReferencedAttributeDef()
    {
      return null;
    }

    public String getDefaultValue()
    {
      return null;
    }

    public String getName()
    {
      return getQualifiedName().getName();
    }

    public String getTargetNamespace()
    {
      return getQualifiedName().getNamespace();
    }

    public QualifiedName getQualifiedName()
    {
      return FacetNameAttributeQName;
    }

    public boolean isRequired()
    {
      // Every named facet must carry its name attribute.
      return true;
    }

    public String getFixedValue()
    {
      // The fixed value is the facet name, which is what binds this definition to one facet.
      return m_FacetName;
    }

    public SimpleType getType()
    {
      return
          GrammarFactory.getBuiltInType(11);
    }

    private String m_FacetName;
  }
  
  /**
   * Resolves the facet definition from the project's base grammar provider and caches it; if the
   * result is null, the lookup is repeated on the next call.
   */
  private ElementDef findFacetElementDef()
  {
    // The jsf facet elementDef is taken from the jsf core grammar cached
    // in the JspProjectGrammarRegistry.
    if (m_FacetElementDef == null)
    {
      GrammarProvider gp = 
        JspProjectGrammarRegistry.getRegistry()
          .getGrammarProvider(m_FacesTldGrammar.getProject()).getBase();
      Grammar jsfGrammar = 
        gp.getGrammarForNamespace("http://java.sun.com/jsf/core");
      // When the project has no JSF core grammar, the lookup is skipped and the still-null value
      // is passed to getFacesElementDef.
      if (jsfGrammar != null)
      {
        m_FacetElementDef = jsfGrammar.getElementDefByName("facet");  
      }
      // Wrapping through the grammar means the children and type come from the JSF overlay, not
      // from the raw TLD definition.
      m_FacetElementDef = 
          m_FacesTldGrammar.getFacesElementDef(m_FacetElementDef);
    }
    return m_FacetElementDef;
  }

  private final FacesTldGrammar m_FacesTldGrammar;
  private final AttributeDef m_FacetNameAttribute;
  private final QualifiedName m_QName;
  private Type m_Type;
  private ElementDef m_FacetElementDef;
  private static final QualifiedName FacetElementQName =
    QualifiedName.getQualifiedName("http://java.sun.com/jsf/core", "facet");
  private static final QualifiedName FacetNameAttributeQName =
    QualifiedName.getQualifiedName(null, "name");
  /**
   * One empty group is shared by all instances; the add and remove methods do nothing, so this
   * class never changes it.
   */
  private static final SubstitutionGroup _EMPTY_GROUP = 
      new SubstitutionGroup();
}
