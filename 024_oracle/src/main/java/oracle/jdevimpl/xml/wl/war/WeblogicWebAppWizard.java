/*
 * Gallery entry for the WEB-INF/weblogic.xml descriptor. It supplies labels, an icon and the
 * relative path to the DescriptorWizard base, and on invocation finds or creates the
 * WeblogicWebAppNode in the project.
 */
package oracle.jdevimpl.xml.wl.war;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.wl.war.WeblogicWebAppNode;
import oracle.jdevimpl.xml.DescriptorWizard;

public class WeblogicWebAppWizard extends DescriptorWizard
{
  public String getShortLabel()
  {
    return GalleryArb.getString(112);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(113);
  }

  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.WEB_XML_ICON);
  }

  @Override
  protected String getRelativePath()
  {
    return "WEB-INF/weblogic.xml";
  }

  @Override
  protected void invokeImpl(Project project) throws Exception
  {
    WeblogicWebAppNode.findOrCreateIn(project, true, true);
  }
}
