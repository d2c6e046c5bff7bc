package oracle.jdevimpl.deploy.ejb.dd;

/** A bean's resource references: the J2EE page with the EJB editor's help topics. */
public class ResourceRefPanel extends oracle.jdevimpl.xml.j2ee.ResourceRefPanel
{
  public ResourceRefPanel()
  {
    super("f1_ejbddresourcerefs_html", "f1_ejbddcrresourcerefs_html");
  }
}
