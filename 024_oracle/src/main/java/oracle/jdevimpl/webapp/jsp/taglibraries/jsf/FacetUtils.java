/*
 * Works out which facet names a Faces tag may carry and builds matching keys, using the component
 * and renderer facets in the project's merged faces configuration. Other helpers recognise facet
 * elements and drop names already used by sibling facets. The node and context overloads of
 * getFacetNames reduce to the key and project form.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.faces.metadata.FacesJspTagMapper;
import oracle.jdevimpl.webapp.faces.metadata.FacesMetadataUtils;

import org.w3c.dom.Node;

/**
 * Utility class related to retrieving facet names and keys given certain parameters
 *
 */
public final class FacetUtils
{
  
  public static List getFacetNames(Node node, JDevXmlContext jdevXmlContext)
  {
    XmlModel model = jdevXmlContext.getModel();
    XmlKey key = model.getNodeXmlKey(node);
    return getFacetNames( key, jdevXmlContext);
  }

  public static List getFacetNames(XmlKey key, JDevXmlContext jdevXmlContext)
  {
    Project project = jdevXmlContext.getProject();
    return getFacetNames(key, project);
  }
  
  /**
   * Component facets are listed before renderer facets, and a name declared by both appears twice.
   * The column fallback applies only when neither source gives a name. The result is an
   * unmodifiable non-empty list or Collections.EMPTY_LIST, including when the project is null.
   */
  public static List getFacetNames(XmlKey key, Project project)
  {
    if (project != null)
    {
      ArrayList facetNameList = new ArrayList();
      FacesConfig facesConfig = FacesConfigNode.getMergedFacesConfigIncludingRI(project);
      FacesJspTagMapper facesTagMapper = FacesMetadataUtils.getFacesJspTagMapper(project);
      String componentType = facesTagMapper.getComponentType(key);
      // A tag with no mapped component type skips the component lookup instead of passing null to
      // the configuration.
      Component component = (componentType == null)? null:facesConfig.getComponentByType( componentType);
      if (null != component)
      {
        addFacets(component.getFacets(), facetNameList);
      }
      String rendererType = facesTagMapper.getRendererType(key);
      Renderer renderer = (rendererType == null)? null: facesConfig.getRendererByType(rendererType);
      if (null != renderer)
      {
        addFacets(renderer.getFacets(), facetNameList);
      }
      //Special case: Column
      if (ModelUtil.areEqual(key.getNamespace(), "http://java.sun.com/jsf/html")
          && key.getLocalName().equals("column") && facetNameList.isEmpty())
      {
        facetNameList.add("header");
        facetNameList.add("footer");
      }
      
      if (!facetNameList.isEmpty())
      {
        return Collections.unmodifiableList(facetNameList);
      } 
    }
    return Collections.EMPTY_LIST;
  }
  
  /**
   * Edits the caller's list in place, so it must be modifiable and not the list from
   * getFacetNames. The facetNode sibling itself is skipped, and so are facets with an empty name.
   * For example, sibling facets named "header" and "footer", with facetNode being footer, remove
   * only "header". List.remove drops only the first occurrence of a name.
   */
  public static void removeAnyUsedFacetNames(Node parentNode, Node facetNode,List facetNameList)
  {
    for (Node node = parentNode.getFirstChild(); node != null; node = node.getNextSibling())
    {
      if (node != facetNode)
      {
        if ("http://java.sun.com/jsf/core".equals(node.getNamespaceURI()) && 
            "facet".equals(node.getLocalName()))
        {
          String nameAttribute =  ((org.w3c.dom.Element)node).getAttributeNS(null, "name");
          if (nameAttribute.length()!=0)
          {
            // If the name is not in the list, remove leaves the list unchanged.
            facetNameList.remove(nameAttribute);
          }
        }
      }
    }          
    
  }
  
  /**
   * Returns one fixed-attribute key per facet name, or Collections.EMPTY_LIST when there are none.
   */
  public static List getFacetKeys(XmlKey key, JDevXmlContext jdevXmlContext)
  {
    Project project = jdevXmlContext.getProject();
    List fnames = getFacetNames(key, project);
    if (!fnames.isEmpty())
    {
      ArrayList keys = new ArrayList();
      
      QualifiedName pName = key.getElementQName();
      // The path holds the parent's name plus one facet name at a time. Each facet name is removed
      // after its key is built, so the next key sees only the parent and the next facet.
      ArrayList l = new ArrayList();
      l.add(pName);
      
      for (Iterator it = fnames.iterator(); it.hasNext();)
      {
        String n = (String)it.next();
        QualifiedName fq = QualifiedName.getQualifiedName("http://java.sun.com/jsf/core", "facet", 
          null, "name", n);
        l.add(fq);
        XmlKey fk = 
          ImmutableXmlKey.createFixedAttributeElementKey(l, null, "name", n);
        keys.add(fk);
        l.remove(fq);
      }
      return keys;
    }
    return Collections.EMPTY_LIST;
  }
  
  /**
   * Null-safe; the element must have local name facet in the core namespace, read directly from
   * the DOM.
   */
  public static boolean isFacetNode(Node node)
  {
    return  node != null &&
      Node.ELEMENT_NODE == node.getNodeType() &&
      "facet".equals(node.getLocalName()) &&
      "http://java.sun.com/jsf/core".equals(node.getNamespaceURI());
  }
  
  private FacetUtils()
  {
  }
 
  /**
   * Appends the names in the order the facets are listed; the facets list must not be null.
   */
  private static void addFacets(List facets, List facetNameList)
  {
    if (!facets.isEmpty())
    {
      for (Iterator iterator = facets.iterator(); iterator.hasNext();)
      {
        String facetName = ((Facet)iterator.next()).getFacetName();
        facetNameList.add(facetName);
      }
    }
    
  }
}
