/*
 * Wraps a tag-library element definition, passing most queries straight to it and replacing only
 * its type and its referenced element with JSF-aware versions. getType builds a FacesComplexType
 * for complex varieties. It hands that type three things: a facet element made from the facet
 * names the project lists for this element, whether the TLD element already has a JSF core facet
 * child, and an attribute list in which matching component properties replace plain TLD
 * attributes. The result is cached in m_Type, so the helpers that read project metadata run only
 * while no type has been cached yet.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.SubstitutionGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.common.AbstractElementDef;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdevimpl.webapp.faces.metadata.FacesMetadataUtils;
import oracle.jdevimpl.webapp.jsp.metadata.JspProjectMetadataRegistry;
import oracle.jdevimpl.webapp.jsp.metadata.JspProjectMetadataResolver;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacetUtils;

/**
 * A JSF-specific element definition that overlays the JSF-specific grammatical
 * behavior atop a plain element definition.
 */
class FacesElementDef extends AbstractElementDef
{
  /**
   * Creates a new element definition for the given plain grammar 
   * {@code TLDElementDef}.
   * 
   * @param tldElementDef the grammar element specification for the element
   *                      from the tag library descriptor
   */
  FacesElementDef(ElementDef tldElementDef, FacesTldGrammar grammarProvider)
  {
    m_TldElementDef = tldElementDef;
    m_FacesTldGrammar = grammarProvider;
  }

  public String getTargetNamespace()
  {
    return m_TldElementDef.getTargetNamespace();
  }

  public String getName()
  {
    return m_TldElementDef.getName();
  }

  public Annotation getAnnotation()
  {
    return m_TldElementDef.getAnnotation();
  }

  public SubstitutionGroup getSubstitutionGroup()
  {
    return m_TldElementDef.getSubstitutionGroup();
  }

  public boolean isReference()
  {
    return m_TldElementDef.isReference();
  }

  public ElementDef getReferencedElementDef()
  {
    // The referenced definition is passed through the grammar's getFacesElementDef instead of
    // being returned raw, so callers follow references into the same kind of overlay.
    ElementDef referenced = m_TldElementDef.getReferencedElementDef();
    return m_FacesTldGrammar.getFacesElementDef(referenced);
  }

  public boolean isAbstract()
  {
    return m_TldElementDef.isAbstract();
  }

  public Collection getParentElementDefs()
  {
    return m_TldElementDef.getParentElementDefs();
  }

  public int getMinOccurs()
  {
    return m_TldElementDef.getMinOccurs();
  }

  public int getMaxOccurs()
  {
    return m_TldElementDef.getMaxOccurs();
  }

  public String getFixedValue()
  {
    return m_TldElementDef.getFixedValue();
  }

  public String getDefaultValue()
  {
    return m_TldElementDef.getDefaultValue();
  }

  public Type getType()
  {
    if (m_Type != null)
    {
      return m_Type;
    }
    
    Type base = m_TldElementDef.getType();
    // Varieties 3 through 6 all get the same wrapper, and the casts assume each of them is a
    // ComplexType; FacesComplexType then reports variety 5 as 4 and keeps the TLD content group
    // for variety 6. Any other variety is cached and returned unchanged.
    switch (base.getVariety())
    {
      case 3:
      case 4:
        m_Type =
            new FacesComplexType((ComplexType) base, _getFacetElement(), 
                                 baseTypeHasFacet(), _getAttributeDefs(),
                                 m_FacesTldGrammar);
        break;
      case 5:
        m_Type =
            new FacesComplexType((ComplexType) base, _getFacetElement(), 
                                 baseTypeHasFacet(), _getAttributeDefs(),
                                 m_FacesTldGrammar);
        break;
      case 6:
        m_Type =
            new FacesComplexType((ComplexType) base, _getFacetElement(), 
                                 baseTypeHasFacet(), _getAttributeDefs(),
                                 m_FacesTldGrammar);
        break;
      default:
        m_Type = base;
        break;
    }
    return m_Type;
  }
  
  /**
   * True when the TLD element itself declares a child named facet in the JSF core namespace;
   * FacesComplexType passes this flag on when it builds its content group with facets.
   */
  private boolean baseTypeHasFacet()
  {
    return m_TldElementDef.getElementDefByName("http://java.sun.com/jsf/core",
                                               "facet") != null;
  }

  /**
   * Only Faces UI components get a new list, in TLD order, where an unnamespaced attribute that
   * matches a component property becomes a FacesComponentAttributeDef. For example, an
   * unnamespaced attribute with a matching property is wrapped, while a namespaced attribute or
   * one with no property is kept as is. Non-components get the TLD collection itself.
   */
  private Collection _getAttributeDefs()
  {
    if (_isUIComponent())
    {
      Collection tldAttributes = m_TldElementDef.getAttributeDefs();
      Collection facesAttributes = new ArrayList(tldAttributes.size());
      // find the component's properties. Those will be replaced by
      // JSF attribute bindings subtypes, if any.
      for (Iterator it = tldAttributes.iterator(); it.hasNext(); )
      {
        AttributeDef attributeDef = (AttributeDef) it.next();
        // Only attributes without a namespace are replaced.
        String namespace = attributeDef.getTargetNamespace();
        // hasLength is false for both null and empty namespaces, so both count as unnamespaced.
        if (ModelUtil.hasLength(namespace) == false)
        {
          String attributeName = attributeDef.getName();
          Property property = _getComponentProperty(attributeName);
          if (property != null)
          {
            AttributeDef fAttributeDef = 
              _createFacesAttrDef(property, attributeDef);
            facesAttributes.add(fAttributeDef);
            // Skips the fallback add below, so each TLD attribute appears exactly once in the
            // result.
            continue;
          }
        }
        // Keep the tld attribute def.
        facesAttributes.add(attributeDef);
      }
      // Return the equivalent JSF attribute definitions
      return facesAttributes;
    }
    return m_TldElementDef.getAttributeDefs();
  }

  /**
   * Returns null when the project lists no facet names, and FacesComplexType then keeps the plain
   * TLD name without the " with facets" suffix.
   */
  private FacetElementDef _getFacetElement()
  {
    List facets = _getFacets();
    FacetElementDef fElement = null;
    if (!facets.isEmpty())
    {
      fElement = new FacetElementDef(facets, m_FacesTldGrammar);
    }
    return fElement;
  }

  private List _getFacets()
  {
    // The element key comes from this element's qualified name, so facet names are looked up per
    // tag.
    XmlKey key = ImmutableXmlKey.createElementKey(getQualifiedName());
    return FacetUtils.getFacetNames(key, m_FacesTldGrammar.getProject());
  }

  private boolean _isUIComponent()
  {
    XmlKey key = ImmutableXmlKey.createElementKey(getQualifiedName());
    // Asks the project's JSP metadata resolver whether this tag is a Faces UI component; the
    // answer decides if any attribute is replaced.
    JspProjectMetadataResolver prjMd = 
      JspProjectMetadataRegistry.getRegistry().
        getJspProjectMetadataResolver(m_FacesTldGrammar.getProject());
    
    return prjMd.isFacesUIComponent(key);
  }

  
  private Property _getComponentProperty(String attributeName)
  {
    // The key pairs this element's qualified name with the attribute name; a null property leaves
    // the TLD attribute def in place.
    XmlKey attributeKey = 
      ImmutableXmlKey.createAttributeKey(getQualifiedName(), attributeName);
    return 
        FacesMetadataUtils.getProperty(m_FacesTldGrammar.getProject(),
                                       attributeKey);
  }

  private AttributeDef _createFacesAttrDef(Property property,
                                           AttributeDef tldAttrDef)
  {
    return new FacesComponentAttributeDef(m_FacesTldGrammar, property, 
                                          tldAttrDef);
  }
  


  private final ElementDef m_TldElementDef;
  private final FacesTldGrammar m_FacesTldGrammar;
  private Type m_Type;
}
