/*
 * Gallery wizard for the ejb-jar deployment descriptor: it supplies labels and an icon, and when
 * invoked finds or creates the ejb-jar node in the given project.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdevimpl.xml.DescriptorWizard;

public
class EjbJarWizard extends DescriptorWizard
{
  public String
  getShortLabel()
  {
    return GalleryArb.getString(60);
  }

  public String
  getLongLabel()
  {
    return GalleryArb.getString(61);
  }

  public Icon
  getIcon()
  {
    return DeployArb.getIcon(DeployArb.EJB_JAR_XML_ICON);
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  // oracle.jdevimpl.xml.DescriptorWizard implementation
  //
  ////////////////////////////////////////////////////////////////////////////

  protected String
  getRelativePath()
  {
    return "META-INF/ejb-jar.xml";
  }

  protected void
  invokeImpl(Project project)
    throws Exception
  {
    // Both flags are passed to EjbJarNode.findOrCreateIn as true; any Exception it throws
    // propagates to the DescriptorWizard caller.
    EjbJarNode.findOrCreateIn(project, true, true);
  }
}
