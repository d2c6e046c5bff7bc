/*
 * Lists the web application's servlet-mapping elements from WebAppEditor.getServletMappings in a
 * two-column properties table, and creates new ones under the webapp-servlet-mapping key.
 */
package oracle.jdevimpl.deploy.war.dd;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.j2ee.PropertiesPanel;

/** The servlet mappings of web.xml: a URL pattern and the servlet it goes to. */
public class ServletMappingPanel extends PropertiesPanel
{
  public ServletMappingPanel()
  {
    // Labels and property names pair by position: UrlPattern first, then ServletName.
    super(WarArb.getString(WarArb.SERVLET_MAPPING_TITLE), "f1_ddwebservletmappings_html", "webapp-servlet-mapping",
          WarArb.getString(WarArb.CREATE_SERVLET_MAPPING_TITLE),
          WarArb.getString(WarArb.SERVLET_MAPPING_NO_URL_PATTERN_ERROR),
          new String[] { WarArb.getString(WarArb.SERVLET_MAPPING_URL_PATTERN_LABEL), WarArb.getString(WarArb.SERVLET_MAPPING_SERVLET_NAME_LABEL) },
          new String[] { "UrlPattern", "ServletName" },
          null);
  }

  protected ElementList findElementList(TraversableContext tc)
  {
    return WebAppEditor.getServletMappings(tc);
  }
}
