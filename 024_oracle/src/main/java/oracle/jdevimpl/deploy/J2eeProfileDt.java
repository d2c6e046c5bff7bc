/*
 * Starts J2EE deployment sequences (packaging, assembly, remote deploy and redeploy, and deploy of
 * prebuilt archives) for a deployment profile node. Each entry point picks a sequence ID and an
 * assembly flag and passes them to the five-argument abstractJ2eeAsync. That method builds a
 * DeployShell, marks it for assembly when asked, and decides from the "deploy-async" context
 * property whether to run asynchronously. It then wraps a DynamicDeployer in a cleanup deployer
 * and hands it to CommonHandler.deploy.
 */
package oracle.jdevimpl.deploy;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;
import oracle.jdevimpl.deploy.res.EarArb;

abstract class J2eeProfileDt extends AbstractProfileDt
{
  static final String J2EE_TECHNOLOGY_SCOPE = "J2EE";
    
  protected static void packageJ2eeAsync(Project project,
                                         Context context)
  {
    abstractJ2eeAsync("packaging-sequence", false, project, context);
  }
  
  protected static void assembleJ2eeAsync(Project project,
                                          Context context)
  {
    abstractJ2eeAsync("assembly-sequence", true, project, context);
  }
  
  protected static void deployJ2eeAsync(Project project,
                                        Context context)
  {
    abstractJ2eeAsync("remote-deploy-sequence", true, project, context);
  }
  
  protected static void redeployJ2eeAsync(Project project,
                                          Context context)
  {
    abstractJ2eeAsync("remote-redeploy-sequence", true, project, context);
  }

  protected static void deployPrebuiltJ2eeAsync(Project project,
                                                Context context,
                                                Node profileNode)
  {
    // When the caller passes no profile node, the context's node is used instead; the assembly
    // flag is false, so the shell gets no "isAssembly" entry.
    abstractJ2eeAsync("remote-deploy-prebuilt-sequence", false, 
                      project, context, 
                      profileNode != null ? profileNode : context.getNode());
  }
  
  protected static void assembleNdeployPrebuiltJ2eeAsync(Project project,
                                                         Context context,
                                                         Node profileNode)
  {
    // Uses the same fallback to the context node as deployPrebuiltJ2eeAsync, but runs with the
    // assembly flag set.
    abstractJ2eeAsync("remote-deploy-assembly-prebuilt-sequence", true, 
                       project, context, 
                       profileNode != null ? profileNode : context.getNode());
  }
    
  
  /**
   * Decorator that runs the wrapped deployer and then removes the temporary EAR built for a
   * transient profile; EarProfile instances are excluded by the type check.
   */
  private static class CleanupTransientProfilesDeployer implements Deployer
  {
    public CleanupTransientProfilesDeployer(Deployer deployer, Node profileNode)
    {
      m_Deployer = deployer;
      m_ProfileNode = profileNode;
    }
    
    public void deploy(DeployShell dsh) throws DeployException 
    {
      try 
      {
        // Cleanup sits in finally, so the temporary EAR is deleted even when deploy throws, and
        // the DeployException still reaches the caller afterwards.
        m_Deployer.deploy(dsh);
      }
      finally
      {
        Object data = m_ProfileNode.getData();
        
        // Only need to cleanup ear-url if it's a transient profile
        if (data instanceof J2eePackaging && !(data instanceof EarProfile))
        {
          J2eePackaging j2eeProfile = (J2eePackaging)data;
          
          if (j2eeProfile.isTransientProfile())
          {
            URL earURL = j2eeProfile.getEarURL();
            
            // A transient profile with no ear URL is neither logged nor deleted.
            if (earURL != null)
            {
              dsh.getLog().println(
                EarArb.format(EarArb.DELETING_TEMP_EAR, 
                              URLFileSystem.getPlatformPathName(earURL)));
              
              URLFileSystem.delete(earURL);
            }
          }
        }
      }
    }
    
    private final Deployer m_Deployer;
    private final Node m_ProfileNode;
  }


  /**
   * Four-argument form that uses the context's node as the profile node.
   */
  private static void abstractJ2eeAsync(String sequenceID,
                                        boolean isAssembly,
                                        Project project,
                                        Context context)
  {
    abstractJ2eeAsync(sequenceID, isAssembly, project, context, 
                      context.getNode());
  }


  private static void abstractJ2eeAsync(final String sequenceID,
                                        final boolean isAssembly,
                                        Project project,
                                        Context context, 
                                        Node profileNode)
  {
    //-----------------------------------------------------------------------
    //                 Setup the Deployment Dispatcher Shell
    //-----------------------------------------------------------------------
    DeployShell dsh = getDeployShell(profileNode, context);

    // Only assembly sequences add the key; for the others it is left absent rather than set to
    // FALSE.
    if (isAssembly)
      dsh.put("isAssembly", Boolean.TRUE);

    Object asyncFlagObj = context.getProperty("deploy-async");
    boolean async;
    
    // Async is the default; when the property is present, only Boolean.TRUE selects async, so
    // Boolean.FALSE or even the String "true" runs synchronously.
    if (asyncFlagObj != null)
      async = Boolean.TRUE.equals(asyncFlagObj);
    else 
      async = true;

    DynamicDeployer deployer = 
      new DynamicDeployer(sequenceID, project, profileNode);
      
    // The cleanup wrapper must wrap the DynamicDeployer so that the temporary EAR is deleted after
    // the whole sequence has finished.
    CleanupTransientProfilesDeployer transientProfilesDeployer = 
      new CleanupTransientProfilesDeployer(deployer, profileNode);
    
    CommonHandler.deploy(transientProfilesDeployer, dsh, async);
  }
}
