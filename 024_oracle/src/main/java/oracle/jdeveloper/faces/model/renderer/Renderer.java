/*
 * Declares the editable model of a renderer: its component family, renderer type and class name
 * strings, plus lists of facets, attributes and renderer extensions, each with a create method.
 */
package oracle.jdeveloper.faces.model.renderer;

import java.util.List;

import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.base.IDHolder;
import oracle.jdeveloper.faces.model.base.MutableObject;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

public interface Renderer
    extends MutableObject, IDHolder, ToolInfo
{
    /**
     * Component family and renderer type together identify a renderer within its render kit, since
     * RenderKit looks renderers up by both values at once.
     */
    String getComponentFamily();

    void setComponentFamily(String componentFamily);

    String getRendererType();

    void setRenderType(String rendererType);

    String getRendererClass();

    void setRendererClass(String rendererClass);

    List getFacets();

    Facet getFacetByName(String facetName);

    Facet createFacet(String facetName);

    List getAttributes();

    Attribute createAttribute(String name, String attributeClass);

    Attribute getAttributeByName(String attrName);

    List getRendererExtensions();

    RendererExtension createRendererExtension(Object namespaceURI);
}
