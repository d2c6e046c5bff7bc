/*
 * Wraps one component element of the DOM. Type and class are read and written as the text of named
 * children through PropertyHolder's helpers; facets and component-extensions are lists built on
 * the first call and reused. The create methods build a node from this component's node and wrap
 * it in a model object of the same model. isRequired answers true for type and class only.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.component;

import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.component.ComponentExtension;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacetHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.facet.FacetImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Implementation of Component: a component element (component-type, component-class, facets,
 * attributes, properties, component-extensions).
 */
public class ComponentImpl
  extends PropertyHolder
  implements Component, FacetHolder
{
  /**
   * Builds a component element with its type and class. The parent only supplies the owner
   * document; the caller attaches the element. Empty values are refused.
   */
  public static final Node createComponentNode(Node parent, String componentType,
                                               String componentClass)
  {
    // Both values are checked before any node is built, so a refused call leaves the document
    // untouched.
    if (isEmpty(componentType))
      throw new IllegalArgumentException("componentType must be non empty");
    if (isEmpty(componentClass))
      throw new IllegalArgumentException("componentClass must be non empty");
    Document doc = parent.getOwnerDocument();
    // The element is created in the faces-config namespace, in the parent's document.
    Node n = doc.createElementNS("http://java.sun.com/JSF/Configuration", _COMPONENT);
    setNamedChildValue(n, _TYPE, componentType);
    setNamedChildValue(n, _CLASS, componentClass);
    return n;
  }

  public ComponentImpl(XmlModel model, Node node, XmlKey key)
  {
    super(model, node, key);
  }

  public String getComponentType()
  {
    return getNamedChildValue(_TYPE);
  }

  public void setComponentType(String componentType)
  {
    setNamedChildValue(_TYPE, componentType);
  }

  public String getComponentClass()
  {
    return getNamedChildValue(_CLASS);
  }

  public void setComponentClass(String componentClass)
  {
    setNamedChildValue(_CLASS, componentClass);
  }

  public List getFacets()
  {
    // Built on the first call; later calls get the same list.
    if (_facets == null)
      _facets = createNameList(_FACET, FacetImpl.class, FacetImpl.XML_KEY);
    return _facets;
  }

  public Facet getFacetByName(String facetName)
  {
    // The first facet whose name matches wins; facetName must be non-null, as equals is called on
    // it.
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
    // The new facet's node comes from FacetImpl and is wrapped with this component's model.
    Node n = FacetImpl.createFacetNode(getNode(), facetName);
    return new FacetImpl(getModel(), n, FacetImpl.XML_KEY);
  }

  public List getComponentExtensions()
  {
    if (_extensions == null)
      _extensions = createNameList(_EXTENSION, ComponentExtensionImpl.class,
                                   ComponentExtensionImpl.XML_KEY);
    return _extensions;
  }

  public ComponentExtension createComponentExtension(Object namespaceURI)
  {
    // ExtensionImpl.createExtensionNode makes a detached component-extension element and declares
    // a non-null namespaceURI on it under the prefix ext; the caller attaches it.
    Node n = ComponentExtensionImpl.createExtensionNode(getNode(), _EXTENSION, namespaceURI);
    return new ComponentExtensionImpl(getModel(), n, ComponentExtensionImpl.XML_KEY);
  }

  protected boolean isRequired(String child)
  {
    // True only for component-type and component-class.
    return _TYPE.equals(child) || _CLASS.equals(child);
  }

  private static final String _COMPONENT = "component";
  private static final String _TYPE = "component-type";
  private static final String _CLASS = "component-class";
  private static final String _FACET = "facet";
  private static final String _EXTENSION = "component-extension";

  /**
   * Key derived from the element name component.
   */
  public static final XmlKey XML_KEY = createKey(_COMPONENT);

  private List _facets;
  private List _extensions;
}
