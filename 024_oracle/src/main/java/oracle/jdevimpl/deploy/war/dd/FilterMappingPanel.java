/*
 * Lists the web application's filter-mapping elements from WebAppEditor.getFilterMappings in a
 * three-column properties table, and creates new ones under the webapp-filter-mapping key.
 */
package oracle.jdevimpl.deploy.war.dd;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.j2ee.PropertiesPanel;

/** The filter mappings of web.xml: the filter and the URL pattern or servlet it filters. */
public class FilterMappingPanel extends PropertiesPanel
{
  public FilterMappingPanel()
  {
    // Labels and property names pair by position: FilterName first, then UrlPattern, then
    // ServletName.
    super(WarArb.getString(WarArb.FILTER_MAPPING_TITLE), "f1_ddwebfiltermappings_html", "webapp-filter-mapping",
          WarArb.getString(WarArb.CREATE_FILTER_MAPPING),
          WarArb.getString(WarArb.FILTER_MAPPING_NO_FILTER_NAME_ERROR),
          new String[] { WarArb.getString(WarArb.FILTER_MAPPING_FILTER_NAME_LABEL), WarArb.getString(WarArb.FILTER_MAPPING_URL_PATTERN_LABEL), WarArb.getString(WarArb.FILTER_MAPPING_SERVLET_NAME_LABEL) },
          new String[] { "FilterName", "UrlPattern", "ServletName" },
          null);
  }

  protected ElementList findElementList(TraversableContext tc)
  {
    return WebAppEditor.getFilterMappings(tc);
  }
}
