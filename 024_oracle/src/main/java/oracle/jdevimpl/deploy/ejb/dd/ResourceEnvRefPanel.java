package oracle.jdevimpl.deploy.ejb.dd;

/** A bean's resource environment references: the J2EE page with the EJB editor's help topic. */
public class ResourceEnvRefPanel extends oracle.jdevimpl.xml.j2ee.ResourceEnvRefPanel
{
  public ResourceEnvRefPanel()
  {
    super("f1_ejbddresourceenvrefs_html");
  }
}
