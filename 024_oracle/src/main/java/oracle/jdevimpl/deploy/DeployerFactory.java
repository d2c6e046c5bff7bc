package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * DeployerFactory is a runtime factory for {@link Deployer}s.
 *
 * @see DeployShell
 */
public interface DeployerFactory
{
    /**
     * Returns <code>true</code> if the specified factory can resolve
     * {@link Deployer}s using the specified connection <code>type</code>.
     *
     * @return <code>true</code> if the type is supported
     */
    boolean supportsConnectionType(String type);

    /**
     * Returns a {@link Deployer} given a deployer <code>id</code>,
     * project and profile node.
     *
     * @param id
     * @param project
     * @param profile
     * @return the <code>Deployer</code>
     */
    Deployer newDeployer(String id, Project project, Node profile);

}
