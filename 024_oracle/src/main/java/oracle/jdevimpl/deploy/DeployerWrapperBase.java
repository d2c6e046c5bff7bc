package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;

/**
 * Default implementation of a DeployerWrapper.
 * This default implementation provides support for pre- and postDeploy;
 * the preprocessing can be optionally customized by overriding the
 * preDeploy() method.
 */
public class DeployerWrapperBase implements Deployer
{
    /**
     * The wrapped deployer; deploy() calls it between preDeploy and postDeploy.
     */
    private Deployer    _deployer;
    private String      _id;
    private Project     _project;
    private Node        _profileNode; 
    
    
    public DeployerWrapperBase (Deployer deployer, 
                                 String id, 
                                 Project project, 
                                 Node profileNode)
    {
        // setProject and setProfileNode can be overridden and run from this constructor, so an
        // override runs before the subclass's own fields are set.
        this._deployer = deployer;
        setProject(project);
        this._id = id;
        setProfileNode(profileNode);
    }
    
    /**
     * Will first call preDeploy(). Then will call deploy for the layered
     * deployer. Then it will call postDeploy().
     * 
     * @param dsh
     * @throws DeployException
     */
    public void deploy(DeployShell dsh) throws DeployException
    {
        // run our pre-processing
        preDeploy(dsh);
        
        // now, run the underlying deployer       
        this._deployer.deploy(dsh);
        
        // run our post-processing
        postDeploy(dsh);
    }
      
    /**
     * Performs preprocessing before deploy.
     *
     * @param dsh
     */
    protected void preDeploy(DeployShell dsh)
    {
    }

    /**
     * Performs postprocessing after deploy.
     *
     * @param dsh
     */
    private void postDeploy(DeployShell dsh)
    {
    }

    protected Project getProject()
    {
        return this._project;
    }
    
    protected void setProject(Project project)
    {
        this._project = project;
    }
    
    protected Node getProfileNode()
    {
        return this._profileNode;
    }
    
    protected void setProfileNode(Node profileNode)
    {
        this._profileNode = profileNode;
    }
}
