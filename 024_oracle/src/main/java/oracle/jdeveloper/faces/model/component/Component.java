/*
 * Declares a component entry: its type and class strings, plus facets, attributes, properties and
 * extensions. Each of these has a list getter and a create method, and facets and properties can
 * also be found by name. Through ToolInfo it also carries a description and an icon.
 */
package oracle.jdeveloper.faces.model.component;

import java.util.List;

import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.base.IDHolder;
import oracle.jdeveloper.faces.model.base.MutableObject;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

/**
 * A component element of the faces-config model (implemented by ComponentImpl).
 */
public interface Component
    extends MutableObject, IDHolder, ToolInfo
{
  String getComponentType();
  void setComponentType(String componentType);
  String getComponentClass();
  void setComponentClass(String componentClass);
  List getFacets();
  Facet getFacetByName(String facetName);
  Facet createFacet(String facetName);
  List getAttributes();
  Attribute createAttribute(String name, String attributeClass);
  List getProperties();
  Property getPropertyByName(String propertyName);
  Property createProperty(String name, String propertyClass);
  List getComponentExtensions();
  /**
   * The extension is keyed by a namespace URI passed as Object rather than String.
   */
  ComponentExtension createComponentExtension(Object namespaceURI);
}
