package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.ide.model.Project;

/**
 * The JSF overlay of a project's tag library grammars: the element
 * definitions of a tag library descriptor are handed out wrapped, once each,
 * as {@code FacesElementDef}s, whose types add the named facets the
 * project's metadata gives for the component of the tag.
 */
class FacesTldGrammar
{
  FacesTldGrammar(Project project)
  {
    m_Project = project;
  }

  /**
   * @return the project whose metadata and grammars the overlay reads
   */
  Project getProject()
  {
    return m_Project;
  }

  /**
   * @return the JSF overlay of the given TLD element definition, the same
   *         one on every call; null for null
   */
  ElementDef getFacesElementDef(ElementDef tldElementDef)
  {
    if (tldElementDef == null || tldElementDef instanceof FacesElementDef)
    {
      return tldElementDef;
    }
    ElementDef facesElementDef = (ElementDef) m_ElementDefs.get(tldElementDef);
    if (facesElementDef == null)
    {
      facesElementDef = new FacesElementDef(tldElementDef, this);
      m_ElementDefs.put(tldElementDef, facesElementDef);
    }
    return facesElementDef;
  }

  /**
   * Builds the content group of a JSF complex type: the TLD content group
   * with its element definitions in the JSF overlay and, unless the base type
   * already provides the facets, each named facet allowed beside it.
   * 
   * @param tldGroup              the TLD type's content group, may be null
   * @param facetElement          the component's named facets, may be null
   * @param baseTypeContainsFacet true if the TLD type provides the facets
   * @return the content group; null when there is neither content nor facet
   */
  ContentGroup createContentGroupWithFacets(ContentGroup tldGroup,
                                            FacetElementDef facetElement,
                                            boolean baseTypeContainsFacet)
  {
    ContentGroup content = null;
    if (tldGroup != null)
    {
      List components = new ArrayList();
      Collection tldComponents = tldGroup.getComponents();
      if (tldComponents != null)
      {
        for (Iterator it = tldComponents.iterator(); it.hasNext(); )
        {
          Object component = it.next();
          if (component instanceof ElementDef)
          {
            component = getFacesElementDef((ElementDef) component);
          }
          else if (component instanceof ContentGroup)
          {
            component =
              createContentGroupWithFacets((ContentGroup) component, null,
                                           true);
          }
          components.add(component);
        }
      }
      content = new FacesContentGroup(tldGroup.getTargetNamespace(),
                                      tldGroup.getVariety(), components,
                                      tldGroup.getMinOccurs(),
                                      tldGroup.getMaxOccurs());
    }
    if (facetElement == null || baseTypeContainsFacet)
    {
      return content;
    }
    // Any number of the content's elements and the named facets, in any
    // order.
    List components = new ArrayList();
    if (content != null)
    {
      components.add(content);
    }
    components.addAll(facetElement.getNamedFacetElementDefs());
    return new FacesContentGroup(tldGroup == null ? null
                                 : tldGroup.getTargetNamespace(),
                                 _CHOICE, components, 0, -1);
  }

  private static final class FacesContentGroup implements ContentGroup
  {
    FacesContentGroup(String namespace, int variety, Collection components,
                      int minOccurs, int maxOccurs)
    {
      m_Namespace = namespace;
      m_Variety = variety;
      m_Components = components;
      m_MinOccurs = minOccurs;
      m_MaxOccurs = maxOccurs;
    }

    public String getTargetNamespace()
    {
      return m_Namespace;
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    public int getVariety()
    {
      return m_Variety;
    }

    public Collection getComponents()
    {
      return m_Components;
    }

    public int getMinOccurs()
    {
      return m_MinOccurs;
    }

    public int getMaxOccurs()
    {
      return m_MaxOccurs;
    }

    private final String m_Namespace;
    private final int m_Variety;
    private final Collection m_Components;
    private final int m_MinOccurs;
    private final int m_MaxOccurs;
  }

  private static final int _CHOICE = 8;

  private final Project m_Project;
  private final Map m_ElementDefs = new HashMap();
}
