/*
 * Lists taglib elements in a two-column properties table of URI and location, and creates new ones
 * under the webapp-taglib key.
 */
package oracle.jdevimpl.deploy.war.dd;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.j2ee.PropertiesPanel;

/** The tag libraries of web.xml (under jsp-config from 2.4 on): the taglib URI and the TLD's location. */
public class TaglibPanel extends PropertiesPanel
{
  public TaglibPanel()
  {
    super(WarArb.getString(WarArb.TAGLIB_LIST_LABEL), "f1_ddwebtaglibs_html", "webapp-taglib",
          WarArb.getString(WarArb.CREATE_TAGLIB_TITLE),
          WarArb.getString(WarArb.TAGLIB_NO_TAGLIB_URI_ERROR),
          new String[] { WarArb.getString(WarArb.TAGLIB_TAGLIB_URI_LABEL), WarArb.getString(WarArb.TAGLIB_TAGLIB_LOCATION_LABEL) },
          new String[] { "TaglibUri", "TaglibLocation" },
          null);
  }

  protected ElementList findElementList(TraversableContext tc)
  {
    // With no descriptor version, or with the 2.4 schema, taglibs come from the jsp-config
    // element. Any other version string uses the web-app element's own taglib list.
    return WebAppEditor.getWebAppDescriptorVersion(tc) == null
        || "http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd".equals(WebAppEditor.getWebAppDescriptorVersion(tc))
      ? WebAppEditor.getJspConfig(tc).getTaglibs() : WebAppEditor.getWebApp(tc).getTaglibs();
  }
}
