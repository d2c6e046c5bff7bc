/*
 * Creates deployers for the OC4J connection type, choosing by id and by the profile's data type. A
 * "default-deployer" request with an EJB profile gets Oc4jEjbDeployer. "ApplicationAssembler" and
 * "RemoteDeployer" requests with J2eePackaging data get the assembler and the remote deployer.
 * Every other combination goes to J2eeDeployerFactory.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;
import oracle.jdevimpl.deploy.ejb.Oc4jEjbDeployer;

class Oc4jDeployerFactory extends J2eeDeployerFactory
{
    public Deployer newDeployer(final String id, final Project project, final Node profileNode)
    {
        Deployer internalDeployer = null;
        // A null node gives null data, so every branch leaves the deployer null and the request
        // goes to the parent factory.
        Object profileObj = (profileNode != null) ? profileNode.getData() : null;
        if ("default-deployer".equals(id) && (profileNode != null)) {
            if (profileObj instanceof EjbProfile) {
                internalDeployer = new Oc4jEjbDeployer(project, (EjbProfile) profileObj);
            }
        }
        else if ("ApplicationAssembler".equals(id)) {
            if (profileObj instanceof J2eePackaging) {
                internalDeployer = new Oc4jAssembler(project, (J2eePackaging) profileObj);
            }
        }
        else if ("RemoteDeployer".equals(id)) {
            if (profileObj instanceof J2eePackaging) {
                internalDeployer = new Oc4jRemoteDeployer(project, (J2eePackaging) profileObj);
            }
        }
        // Falling back to super also covers a matching id whose profile data has the wrong type.
        if ( internalDeployer == null ) 
            return super.newDeployer(id, project, profileNode);
        else
            return internalDeployer;
    }
    
    public boolean supportsConnectionType(final String connType)
    {
        return "OC4J".equals(connType);
    }
}
