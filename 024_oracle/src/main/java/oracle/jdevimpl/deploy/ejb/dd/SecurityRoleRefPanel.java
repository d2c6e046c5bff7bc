package oracle.jdevimpl.deploy.ejb.dd;

/** A bean's security role references: the J2EE page with the EJB editor's help topics. */
public class SecurityRoleRefPanel extends oracle.jdevimpl.xml.j2ee.SecurityRoleRefPanel
{
  public SecurityRoleRefPanel()
  {
    super("f1_ejbddsecurityrolerefs_html", "f1_ejbddcrsecurityrolerefs_html");
  }
}
