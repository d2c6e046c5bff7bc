/*
 * Gallery wizard that adds META-INF/orion-application-client.xml to a project, taking its short
 * and long labels from gallery bundle entries and its icon from the deploy bundle.
 */
package oracle.jdevimpl.xml.oc4j.car;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.oc4j.car.OrionApplicationClientNode;
import oracle.jdevimpl.xml.DescriptorWizard;

public class OrionApplicationClientWizard extends DescriptorWizard
{
  //Creates a ORION application client wizard.
  public OrionApplicationClientWizard()
  {
  }

  //Implements getShortLabel().
  public String getShortLabel()
  {
    return GalleryArb.getString(88);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(89);
  }

  //Implements getIcon().
  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.CLIENT_PROFILE_ICON);
  }

  //Implements getRelativePath().
  protected String getRelativePath()
  {
    return "META-INF/orion-application-client.xml";
  }

  //Implements invokeImpl().
  protected void invokeImpl(Project project) throws Exception
  {
    // Creation is delegated to OrionApplicationClientNode.findOrCreateIn, passing true for both of
    // its flags.
    OrionApplicationClientNode.findOrCreateIn(project, true, true);
  }
}
