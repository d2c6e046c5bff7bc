package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;

import oracle.jdeveloper.faces.model.facet.Facet;

/**
 * An element that holds facet children (a component, a renderer): the facets panel lists,
 * creates and removes them through it.
 */
public interface FacetHolder
{
  List getFacets();

  Facet createFacet(String facetName);
}
