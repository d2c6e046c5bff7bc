/*
 * Wraps one renderer element of a faces-config DOM. Its component-family, renderer-type and
 * renderer-class children are read and written by name through the AttributeHolder helpers. Facet
 * and renderer-extension children are exposed as lists that are built on first request and then
 * reused. createRendererNode, createFacet and createRendererExtension build new element nodes.
 * createFacet and createRendererExtension wrap theirs in the matching implementation class,
 * sharing this renderer's model.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.renderer;

import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.renderer.RendererExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.AttributeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.facet.FacetImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Implementation of Renderer: a renderer element of a render kit.
 */
public class RendererImpl
  extends AttributeHolder
  implements Renderer, FacetHolder
{
  /**
   * Builds a renderer element with its family, type and class. The parent only supplies the
   * owner document; the caller attaches the element. Empty values are refused.
   */
  public static final Node createRendererNode(Node parent, String componentFamily,
                                              String rendererType, String className)
  {
    // All three values are checked before any node is created, so a refused call builds nothing.
    if (isEmpty(componentFamily))
      throw new IllegalArgumentException("componentFamily must be non empty");
    if (isEmpty(rendererType))
      throw new IllegalArgumentException("rendererType must be non empty");
    if (isEmpty(className))
      throw new IllegalArgumentException("className must be non empty");
    Document doc = parent.getOwnerDocument();
    // The element gets the faces configuration namespace and is made by parent's owner document.
    // Its three children are then set in the order family, type, class.
    Node n = doc.createElementNS("http://java.sun.com/JSF/Configuration", _RENDERER);
    setNamedChildValue(n, _FAMILY, componentFamily);
    setNamedChildValue(n, _TYPE, rendererType);
    setNamedChildValue(n, _CLASS, className);
    return n;
  }

  public RendererImpl(XmlModel model, Node node, XmlKey key)
  {
    super(model, node, key);
  }

  public String getComponentFamily()
  {
    return getNamedChildValue(_FAMILY);
  }

  public void setComponentFamily(String componentFamily)
  {
    setNamedChildValue(_FAMILY, componentFamily);
  }

  public String getRendererType()
  {
    return getNamedChildValue(_TYPE);
  }

  /**
   * Writes the renderer-type child; the matching getter is getRendererType.
   */
  public void setRenderType(String rendererType)
  {
    setNamedChildValue(_TYPE, rendererType);
  }

  public String getRendererClass()
  {
    return getNamedChildValue(_CLASS);
  }

  public void setRendererClass(String rendererClass)
  {
    setNamedChildValue(_CLASS, rendererClass);
  }

  public List getFacets()
  {
    // Built once from the facet children, each wrapped as a FacetImpl, then returned from the
    // field on later calls.
    if (_facets == null)
      _facets = createNameList(_FACET, FacetImpl.class, FacetImpl.XML_KEY);
    return _facets;
  }

  public Facet getFacetByName(String facetName)
  {
    // Scans in list order and returns the first facet whose name equals facetName, so the earlier
    // of two duplicates wins. A null facetName throws NullPointerException because equals is
    // called on it.
    for (Iterator i = getFacets().iterator(); i.hasNext();)
    {
      Facet f = (Facet) i.next();
      if (facetName.equals(f.getFacetName()))
        return f;
    }
    return null;
  }

  public Facet createFacet(String facetName)
  {
    // The node comes from FacetImpl.createFacetNode with this renderer's node as the parent
    // argument.
    Node n = FacetImpl.createFacetNode(getNode(), facetName);
    return new FacetImpl(getModel(), n, FacetImpl.XML_KEY);
  }

  public List getRendererExtensions()
  {
    if (_extensions == null)
      _extensions = createNameList(_EXTENSION, RendererExtensionImpl.class,
                                   RendererExtensionImpl.XML_KEY);
    return _extensions;
  }

  public RendererExtension createRendererExtension(Object namespaceURI)
  {
    Node n = RendererExtensionImpl.createExtensionNode(getNode(), _EXTENSION, namespaceURI);
    return new RendererExtensionImpl(getModel(), n, RendererExtensionImpl.XML_KEY);
  }

  /**
   * True only for the three children that createRendererNode always writes; facet and
   * renderer-extension children are not required.
   */
  protected boolean isRequired(String child)
  {
    return _FAMILY.equals(child) || _TYPE.equals(child) || _CLASS.equals(child);
  }

  private static final String _RENDERER = "renderer";
  private static final String _FAMILY = "component-family";
  private static final String _TYPE = "renderer-type";
  private static final String _CLASS = "renderer-class";
  private static final String _FACET = "facet";
  private static final String _EXTENSION = "renderer-extension";

  public static final XmlKey XML_KEY = createKey(_RENDERER);

  /**
   * Both caches stay null until their getter first runs.
   */
  private List _facets;
  private List _extensions;
}
