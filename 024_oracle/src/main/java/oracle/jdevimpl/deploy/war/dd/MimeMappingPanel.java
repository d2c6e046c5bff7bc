/*
 * Lists the web application's MIME mappings in a two-column properties table that pairs a file
 * extension with its MIME type. The message passed for a missing value is the missing-extension
 * one.
 */
package oracle.jdevimpl.deploy.war.dd;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.j2ee.PropertiesPanel;

/** The MIME mappings of web.xml: a file extension and its MIME type. */
public class MimeMappingPanel extends PropertiesPanel
{
  public MimeMappingPanel()
  {
    // Labels and property names pair by index: Extension with the extension label, MimeType with
    // the type label.
    super(WarArb.getString(WarArb.MIME_MAPPING_TITLE), "f1_ddwebmimemappings_html", "webapp-mime-mapping",
          WarArb.getString(WarArb.CREATE_MIME_MAPPING_TITLE),
          WarArb.getString(WarArb.MIME_MAPPING_NO_EXTENSION_ERROR),
          new String[] { WarArb.getString(WarArb.MIME_MAPPING_EXTENSION_LABEL), WarArb.getString(WarArb.MIME_MAPPING_MIME_TYPE_LABEL) },
          new String[] { "Extension", "MimeType" },
          null);
  }

  protected ElementList findElementList(TraversableContext tc)
  {
    return WebAppEditor.getMimeMappings(tc);
  }
}
