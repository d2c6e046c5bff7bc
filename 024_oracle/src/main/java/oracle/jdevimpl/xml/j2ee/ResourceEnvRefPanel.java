/*
 * Lists a module's or bean's resource environment references through PropertiesPanel: a name,
 * which comes first and so must be given, a type and a description. The type is an editable combo
 * box preset with the queue and topic interfaces, so other types may be typed in.
 */
package oracle.jdevimpl.xml.j2ee;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.J2eeArb;

/** The resource environment references of a module or bean: name, type and description. */
public class ResourceEnvRefPanel extends PropertiesPanel
{
  public ResourceEnvRefPanel()
  {
    this("f1_depresourceenvrefs_html");
  }

  public ResourceEnvRefPanel(String helpID)
  {
    // Each of the three arrays has one slot per property in the same order; the null choices rows
    // give plain text fields.
    super(J2eeArb.getString(J2eeArb.RESOURCE_ENV_REF_PANEL_TITLE), helpID,
          "j2ee-resource-env-ref", J2eeArb.getString(J2eeArb.CREATE_RESOURCE_ENV_REF),
          J2eeArb.getString(J2eeArb.RESOURCE_ENV_REF_PANEL_NO_NAME_ERROR),
          new String[] { J2eeArb.getString(J2eeArb.RESOURCE_ENV_REF_PANEL_NAME_LABEL),
                         J2eeArb.getString(J2eeArb.RESOURCE_ENV_REF_PANEL_TYPE_LABEL),
                         J2eeArb.getString(J2eeArb.RESOURCE_ENV_REF_PANEL_DESCRIPTION_LABEL) },
          new String[] { "ResourceEnvRefName", "ResourceEnvRefType", "Description" },
          new String[][] { null, { "javax.jms.Queue", "javax.jms.Topic" }, null });
  }

  protected ElementList findElementList(TraversableContext tc)
  {
    return J2EEEditor.findResourceEnvRefs(tc);
  }
}
