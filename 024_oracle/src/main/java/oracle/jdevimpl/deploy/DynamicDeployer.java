package oracle.jdevimpl.deploy;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdevimpl.deploy.res.LogArb;

/**
 * The DynamicDeployer looks up the appropriate deployment infrastructure
 * from the deployment environment depending on the specified platformId,
 * and initiates deployment to resolve the specific {@link Deployer},
 * then delegates the deployment activity to this deployer.
 * <code>DynamicDeployer</code> provides lazy resolution of
 * <code>Deployers</code>. I.e. the deployer is only resolved when a deployment
 * is initiated.
 * <p/>
 * This enables complex initialization to occur on demand after a live
 * connection becomes available as opposed to bootstrapping the complex
 * deployment framework each time the IDE loads.
 * <p/>
 * The <code>DynamicDeployer</code> forwards the call to the deployer
 * created by the shell's factory for the deployer id.
 *
 * @see Deployer
 */
public class DynamicDeployer implements Deployer
{      
    /**
     * Creates a new dynamic deployer.
     * @param id
     * @param project
     * @param profile
     */
    public DynamicDeployer(String id, Project project, Node profile)
    {
        this._id = id;
        this._project = project;
        this._profileNode = profile;
    }  
     
    // work deferred until we know the DeploymentManager type (connection)
    public void deploy(DeployShell dsh) throws DeployException
    {
        // Resolved anew on every call from the shell's factory, so the shell's platform decides
        // which deployer runs.
        Deployer delegate = dsh.getFactory().newDeployer(this._id, this._project,  
                this._profileNode);
        
        // With no deployer for this id, a message is logged and nothing is deployed; no exception
        // is thrown.
        if (delegate == null)
        {
            PrintWriter log = dsh.getLog();
            log.println(LogArb.format(LogArb.WARNING_NO_CONCRETE_DEPLOYER_FOUND, this._id,
                                      dsh.getPlatformID()));
        }
        else
        {
            // get Deployer wrapper factories
            List deployWrapperFactories = 
                Deployment.getDeployerWrapperFactories(this._id);
            
            // Wrappers apply in list order, each around the previous result, so the last factory's
            // wrapper is outermost.
            if (deployWrapperFactories != null)
            {
                // Locks the shared list while it is iterated.
                synchronized (deployWrapperFactories)
                {
                    Iterator iter = deployWrapperFactories.iterator();
                    while (iter.hasNext())
                    {
                        DeployerWrapperFactory deployWrapperFactory = 
                            (DeployerWrapperFactory)iter.next();
                        Deployer wrappedDelegate = 
                            deployWrapperFactory.newDeployer(delegate,
                                this._id, this._project, this._profileNode);
                        // A null result keeps the current delegate.
                        if (wrappedDelegate != null)
                        {                                                
                            delegate = wrappedDelegate;
                        }
                    }
                }
            }
            
            // delegate to deployer of interest
            delegate.deploy(dsh);
        }
    }
       
    /**
     * Deployer id passed to the factory and to the wrapper factories.
     */
    private final String _id;     // id of deployer to create at runtime
    private final Project _project;
    private final Node _profileNode;

} // class DynamicDeployer
