/*
 * Before the inherited EJB deployment runs, makes sure the project has a WebLogic EJB descriptor
 * node by calling WeblogicEjbJarNode.findOrCreateIn inside a SwingClosure. Only after that does
 * super.deploy run. A DeployException passes through unchanged and any other exception is wrapped
 * in one.
 */
package oracle.jdevimpl.deploy.ejb;

import java.io.PrintWriter;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode;
import oracle.jdevimpl.deploy.DeployShell;
import oracle.jdevimpl.deploy.SwingClosure;
import oracle.jdevimpl.deploy.res.EjbArb;

public class WlEjbDeployer
  extends EjbDeployer
{
  public WlEjbDeployer(Project project, EjbProfile ejbProfile)
  {
    super(project, ejbProfile);
  }

  public void deploy(DeployShell dsh) throws DeployException
  {
    try
    {
      PrintWriter log = dsh.getLog();

      log.println(EjbArb.getString(EjbArb.WL_MSG_CHECKING_WEBLOGIC_EJB_JAR_XML_FOR_COMPLETENESS));

      SwingClosure closure = new SwingClosure()
      {
        protected void deployImpl(DeployShell dsh) throws Exception
        {
          WeblogicEjbJarNode.findOrCreateIn(WlEjbDeployer.this.getProject(), true, false);
        }
      };

      // Runs deployImpl through the closure; it has to finish before super.deploy is called below.
      closure.deploy(dsh);

      super.deploy(dsh);
    }
    catch (DeployException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new DeployException(e);
    }
  }
}
