package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.grammar;

import java.util.Collection;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;

/**
 * A JSF-specific complex type definition that overlays the JSF-specific
 * grammatical behavior atop a plain content type definition.
 */
class FacesComplexType
  implements ComplexType
{

  /**
   * Creates a new complex type definition for the given plain grammar 
   * {@code TLDComplexType}.
   * 
   * @param tldComplexType       the grammar type specification for the 
   *                             type from the tag library descriptor
   * @param facetElement         the facet element, if any is required to 
   *                             be a child of that type
   * @param baseTypeContainsFacet is true if the facets of this complex type
   *                             are provided by its base elementDef type.
   * @param attributes           the attributes for this type
   * @param grammar              the grammar being used.
   */
  public FacesComplexType(ComplexType tldComplexType,
                          FacetElementDef facetElement,
                          boolean baseTypeContainsFacet,
                          Collection attributes,
                          FacesTldGrammar grammar)
  {
    // facetElement may be null when the element has no named facets; the name then stays the TLD
    // name, but the content group is still built through the grammar.
    m_TldComplexType = tldComplexType;
    m_FacetElement = facetElement;
    m_BaseTypeContainsFacet = baseTypeContainsFacet;
    m_FacesTldGrammar = grammar;
    m_AttributeDefs = attributes;
  }


  public Annotation getAnnotation()
  {
    return null;
  }


  public String getTargetNamespace()
  {
    return m_TldComplexType.getTargetNamespace();
  }


  public String getName()
  {
    if (m_FacetElement != null)
    {
      // A distinct name keeps this overlay apart from the TLD type it wraps, e.g. a TLD type named
      // "X" is reported as "X with facets".
      return m_TldComplexType.getName() + " with facets";
    }
    return m_TldComplexType.getName();
  }


  public Type getBaseType()
  {
    // The wrapped TLD type is reported as the base, so callers can still reach the unmodified
    // definition.
    return m_TldComplexType;
  }


  public int getDerivationMethod()
  {
    return 0;
  }


  public boolean isAbstract()
  {
    return m_TldComplexType.isAbstract();
  }


  public Wildcard getAttributeWildcard()
  {
    return m_TldComplexType.getAttributeWildcard();
  }


  public int getVariety()
  {
    int variety = m_TldComplexType.getVariety();
    if (variety == 5)
    {
      // Variety 5 is reported as variety 4.
      variety = 4;
    }
    return variety;
  }


  public ContentGroup getContentGroup()
  {
    // Built once on first call and cached; later changes to the TLD type's content group are not
    // seen here.
    if (m_ContentGroup == null)
    {
      if (m_TldComplexType.getVariety() == 6)
      {
        // There's no JSF content specific to this type so just delegate
        // to the TLD complex type.
        m_ContentGroup = m_TldComplexType.getContentGroup();
      }
      else
      {
        // Every other variety gets the TLD content combined with the facet element, which may be
        // null, and the base-type facet flag.
        m_ContentGroup =
          m_FacesTldGrammar.createContentGroupWithFacets(m_TldComplexType.getContentGroup(),
                                                         m_FacetElement,
                                                         m_BaseTypeContainsFacet);
                                                
      }
    }
    return m_ContentGroup;
  }

  public Collection getAttributeDefs()
  {
    return m_AttributeDefs;
  }

  private final ComplexType m_TldComplexType;
  private final FacetElementDef m_FacetElement;
  private final boolean m_BaseTypeContainsFacet;
  private final Collection m_AttributeDefs;
  private final FacesTldGrammar m_FacesTldGrammar;
  private ContentGroup m_ContentGroup;
}
