// Stand-in for the JSF configuration model's Facet: a named facet of a component or renderer.
package oracle.jdeveloper.faces.model.facet;

public interface Facet
{

  String getFacetName();
}
