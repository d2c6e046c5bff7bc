/*
 * Shared base for deployment profile targets, supplying path resolution and construction of the
 * DeployShell that carries flags and the log through a deployment. getDeployShell(Node, Context)
 * builds on getDeployShell(Node, PrintWriter), which builds on getDeployShellImpl, and each layer
 * adds entries to the shell before returning it.
 */
package oracle.jdevimpl.deploy;

import java.io.PrintWriter;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.deploy.common.ConnectionDefault;
import oracle.jdeveloper.deploy.dt.DeployProfileDt;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentOptions;
import oracle.jdevimpl.deploy.res.LogArb;

// Package Visible class, used to eliminate duplicated code for deploy targets
// in the framework.
abstract class AbstractProfileDt
  extends DeployProfileDt
{
  // Return base of relative path.  The base is the URL that the deployment path
  // is relative to.  Either a project URL or the URL of a profile.
  protected String getBasePath(URL profileURL)
  {
    URL projectURL = getProjectURL(getCreationContext());
    // Falls back from the creation context's project to the current IDE context's project, and
    // finally to the profile URL itself, so a base can be computed even without an open project.
    if (projectURL == null)
    {
      projectURL = getProjectURL(Context.newIdeContext());

      if (projectURL == null)
      {
        projectURL = profileURL;
      }
    }

    return URLFileSystem.getPathNoExt(
      DeployUtil.getDeployPathURL(projectURL, profileURL));
  }

  //---- Static Helpers -----------------------------------------

  protected static DeployShell getDeployShellImpl(Node profileNode, PrintWriter log)
  {
    boolean isConnectionDefault = false;
    if (profileNode != null)
    {
      Object profileObj = profileNode.getData();
      isConnectionDefault = profileObj instanceof ConnectionDefault;
      if (isConnectionDefault)
      {
        final ConnectionDefault profile = (ConnectionDefault)profileObj;
        final String defaultConn = profile.getDefaultConnection();
        // Only a non-empty default connection is tried. If creating a shell for it throws, a
        // warning is logged and the generic "default" shell is used instead.
        if (ModelUtil.hasLength(defaultConn))
        {
          try
          {
            return initDeployShell(DeployShell.newDeployShellForConnection(defaultConn, log),
                                   isConnectionDefault);
          }
          catch (Exception e)
          {}
          log.println(LogArb.getString(LogArb.WARNING_UNABLE_TO_INFER_PLATFORM_ID));
        }
      }
    }
    // isConnectionDefault is recorded even on this fallback path, so it reflects the profile's
    // type rather than whether its connection was used.
    return initDeployShell(new DeployShell("default", log), isConnectionDefault);
  }

  static DeployShell getDeployShell(Node profileNode, PrintWriter log)
  {
    final DeployShell dsh = getDeployShellImpl(profileNode, log);
    final DeploymentOptions opts = Deployment.getDeploymentOptions();
    // The compile flag is added only when the option is on, so consumers see the key absent rather
    // than FALSE otherwise.
    if (opts.isCompileBeforeDeploy())
    {
      dsh.put("isCompileBeforeDeploy", Boolean.TRUE);
    }
    return dsh;
  }

  private static DeployShell initDeployShell(DeployShell dsh, boolean isConnectionDefault)
  {
    dsh.put("isConnectionDefault", isConnectionDefault ? Boolean.TRUE : Boolean.FALSE);
    return dsh;
  }

  static DeployShell getDeployShell(Node profileNode, Context context)
  {
    final DeployShell dsh = getDeployShell(profileNode, Deployment.getLogPrintWriter());
    // The context attached here becomes the object AsyncDeployer synchronizes on.
    dsh.setContext(context);
    return dsh;
  }

  // Return URL of the specified context's project.
  private static URL getProjectURL(Context context)
  {
    if (context != null)
    {
      Node project = context.getProject();

      if (project != null)
      {
        return project.getURL();
      }
    }

    return null;
  }
}
