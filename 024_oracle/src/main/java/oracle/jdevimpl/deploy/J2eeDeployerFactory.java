/*
 * Picks a Deployer from the deployer id and the runtime type of the profile node's data, and hands
 * every case it does not match to DefaultDeployerFactory.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.ejb.EjbDeployer;
import oracle.jdevimpl.deploy.jca.ConnectorDeployer;
import oracle.jdevimpl.deploy.war.WarDeployer;
import oracle.jdevimpl.jar.JarNode;

class J2eeDeployerFactory extends DefaultDeployerFactory
{
    public Deployer newDeployer(String id,
                                Project project,
                                Node profileNode)
    {
        // A null node yields null data, which fails every instanceof test below, so such calls
        // reach the superclass.
        Object profileObj = (profileNode != null) ? profileNode.getData() : null;

        // For default-deployer, EJB, WAR and connector profiles get real deployers, EAR and
        // JarNode data get a NullDeployer, and any other data type falls through to super.
        if ( (  "default-deployer".equals(id) ) && (profileNode != null) )
        {
            if (profileObj instanceof EjbProfile)
            {
                return new EjbDeployer(project, (EjbProfile)profileObj);
            }
            else if (profileObj instanceof WarProfile)
            {
                return new WarDeployer(project, (WarProfile)profileObj);
            }
            else if (profileObj instanceof EarProfile)
            {
                return new NullDeployer();
            }
            else if (profileObj instanceof ConnectorProfile)
            {
                return new ConnectorDeployer
                    (project, (ConnectorProfile)profileObj);
            }
            else if (profileObj instanceof JarNode)
            {
                return new NullDeployer();
            }
        }
        else if ("ApplicationAssembler".equals(id) &&
                 profileObj instanceof J2eePackaging)
        {
            // ApplicationAssembler is chosen only when the data is J2eePackaging; otherwise that
            // id also goes to super.
            return new ApplicationAssembler(project, (J2eePackaging)profileObj);
        }

        return super.newDeployer(id, project, profileNode);
    }

    public boolean supportsConnectionType(String connType)
    {
        // Returns false for every connection type, null included.
        return false;
    }
}
