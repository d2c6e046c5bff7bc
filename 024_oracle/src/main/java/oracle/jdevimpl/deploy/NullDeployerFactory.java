/*
 * A deployer factory that never creates a deployer and supports no connection type, so callers get
 * null for every request.
 */
package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

// Note: package private
class NullDeployerFactory implements DeployerFactory
{
    public Deployer newDeployer(final String id, final Project project, final Node profileNode)
    {
        return null;
    }

    public boolean supportsConnectionType(final String connType)
    {
        return false;
    }
}
