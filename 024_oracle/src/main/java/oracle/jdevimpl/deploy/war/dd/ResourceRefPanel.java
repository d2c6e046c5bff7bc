package oracle.jdevimpl.deploy.war.dd;

import oracle.ide.panels.TraversableContext;

/** The resource references of web.xml: the J2EE page over the web application's list. */
public class ResourceRefPanel extends oracle.jdevimpl.xml.j2ee.ResourceRefPanel
{
  public ResourceRefPanel()
  {
    super("f1_ddwebresourcerefs_html", "f1_ddwebcrresourcerefs_html");
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    setElementList(WebAppEditor.getResourceRefs(tc));
  }
}
