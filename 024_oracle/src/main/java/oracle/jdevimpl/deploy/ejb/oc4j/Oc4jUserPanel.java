package oracle.jdevimpl.deploy.ejb.oc4j;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.oc4j.ejb.SecurityRoleMapping;

/**
 * Master list of the users of a security role mapping: the mapping selected in the security role
 * mappings page, or the default method access's mapping, as the context's
 * is-for-default-method-access says.
 */
public class Oc4jUserPanel extends Oc4jGroupPanel
{
    public Oc4jUserPanel()
    {
        super(343, Oc4jEjbJarEditor.USER_KEY, "f1_dd_oejb_secrmap_crusrdetail_html");
    }

    protected ElementList getPrincipals(SecurityRoleMapping mapping)
    {
        return mapping.getUsers();
    }
}
