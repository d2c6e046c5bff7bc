package oracle.jdevimpl.deploy.ejb.dd;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.J2eeArb;
import oracle.jdevimpl.xml.j2ee.J2EEEditor;
import oracle.jdevimpl.xml.j2ee.PropertiesPanel;

/** A bean's resource references: name, resource type, authentication, sharing scope, description. */
public class ResourceRefPanel extends PropertiesPanel
{
  public ResourceRefPanel()
  {
    super(J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_TITLE), "f1_ejbddresourcerefs_html",
          "j2ee-resource-ref", J2eeArb.getString(J2eeArb.CREATE_RESOURCE_REF_TITLE),
          J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_NO_RES_REF_NAME_ERROR),
          new String[] { J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_NAME_LABEL),
                         J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_RESOURCE_TYPE_LABEL),
                         J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_AUTHENTICATION_LABEL),
                         J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_SHARING_SCOPE_LABEL),
                         J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_DESCRIPTION_LABEL) },
          new String[] { "ResRefName", "ResType", "ResAuth", "ResSharingScope", "Description" },
          new String[][] { null,
                           { "javax.sql.DataSource", "javax.jms.QueueConnectionFactory",
                             "javax.jms.TopicConnectionFactory", "javax.mail.Session",
                             "java.net.URL" },
                           { "Container", "Application" }, { null, "Shareable", "Unshareable" },
                           null });
  }

  protected ElementList findElementList(TraversableContext tc)
  {
    return J2EEEditor.findResourceRefs(tc);
  }
}
