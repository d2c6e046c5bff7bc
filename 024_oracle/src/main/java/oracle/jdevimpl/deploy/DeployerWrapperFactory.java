package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * DeployerWrapperFactory - a factory that can produce a Deployer wrapper.
 * 
 * @see Deployer
 */
public interface DeployerWrapperFactory
{
    /**
     * Wraps the passed deployer with a new deployer and returns the new
     * deployer.
     * 
     * @param deployer - may not be <null/>
     * @param id
     * @param project
     * @param profileNode
     * @return the wrapping deployer, or <code>null</code> to keep the passed one
     */
    Deployer newDeployer( Deployer deployer,
                          String id, 
                          Project project, 
                          Node profileNode );
}
