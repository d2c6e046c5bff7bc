/*
 * Adds a gallery entry that finds or creates an application-client descriptor. The label and icon
 * methods supply what the gallery shows, getRelativePath names the location
 * META-INF/application-client.xml, and invokeImpl delegates to findOrCreateIn on the chosen
 * project. Any exception that call throws passes out through invokeImpl.
 */
package oracle.jdevimpl.deploy.jar;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.j2ee.car.ApplicationClientNode;
import oracle.jdevimpl.xml.DescriptorWizard;

/**
 * Project Gallery wizard for Application Client Descriptor.
 */
public class ApplicationClientWizard extends DescriptorWizard
{
  public String getShortLabel ()
  {
    return GalleryArb.getString(56);
  }

  public String getLongLabel ()
  {
    return GalleryArb.getString(57);
  }

  public Icon getIcon ()
  {
    return DeployArb.getIcon(DeployArb.APPLICATION_CLIENT_XML_ICON);
  }

  protected String getRelativePath ()
  {
    return "META-INF/application-client.xml";
  }

  protected void invokeImpl (Project project) throws Exception
  {
    ApplicationClientNode.findOrCreateIn(
        project, true, true);
  }
}
