package oracle.jdevimpl.deploy.ejb.dd;

/**
 * The security roles of ejb-jar.xml's assembly descriptor: the J2EE roles page (its list is the
 * one the EJB descriptor editors scatter) with the EJB editor's help topics.
 */
public class SecurityRolePanel extends oracle.jdevimpl.xml.j2ee.SecurityRolePanel
{
  public SecurityRolePanel()
  {
    super("f1_ejbddsecurityroles_html", "f1_ejbddcrsecurityroles_html");
  }
}
