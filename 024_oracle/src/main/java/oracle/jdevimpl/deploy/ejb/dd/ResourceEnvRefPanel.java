package oracle.jdevimpl.deploy.ejb.dd;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.J2eeArb;
import oracle.jdevimpl.xml.j2ee.J2EEEditor;
import oracle.jdevimpl.xml.j2ee.PropertiesPanel;

/** A bean's resource environment references: name, type and description. */
public class ResourceEnvRefPanel extends PropertiesPanel
{
  public ResourceEnvRefPanel()
  {
    super(J2eeArb.getString(J2eeArb.RESOURCE_ENV_REF_PANEL_TITLE), "f1_ejbddresourceenvrefs_html",
          "j2ee-resource-env-ref", J2eeArb.getString(J2eeArb.RESOURCE_ENV_REF_PANEL_VALIDATION_TITLE),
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
