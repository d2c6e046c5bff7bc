package oracle.jdeveloper.faces.model.facet;


/**
 * The FacetExtension element of the faces-config model (implemented by FacetExtensionImpl).
 */
public interface FacetExtension
{
}
