package oracle.jdevimpl.deploy;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode;

/**
 * This class looks up the
 * <code>weblogic.xml</code>
 * descriptor of the project during deployment.
 */
public class WlDescriptorValidator extends ProfileDeployer
{
  /**
   * Pass the project to the constructor,
   * which should be used as the target for deployment.
   */
  public WlDescriptorValidator(Project project)
  {
    // The project given here is what the descriptor lookup runs against.
    super(project);
  }

  /**
   * Deploy the project into the context of the
   * DeployShell dsh.
   */
  public void deploy(DeployShell dsh)
    throws DeployException
  {
    // Callers only ever see a DeployException: one from the lookup propagates as is, and anything
    // else is wrapped.
    try
    {
      completeWeblogicXml(dsh);
    }
    catch (DeployException duEx)
    {
      throw duEx;
    }
    catch (Exception ex)
    {
      throw new DeployException(ex);
    }
  }


  /**
   * Looks up the <tt>weblogic.xml</tt> descriptor node of the project.
   */
  private void completeWeblogicXml(DeployShell dsh)
    throws DeployException
  {
      WeblogicWebAppNode.findInElement(getProject());
  }
}
