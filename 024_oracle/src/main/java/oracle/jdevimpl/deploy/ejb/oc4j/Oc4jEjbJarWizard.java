/*
 * Gallery wizard that adds the orion-ejb-jar.xml descriptor to a project. It supplies its labels
 * and icon from resource bundles and the descriptor's relative path, and when invoked it finds the
 * project's descriptor node or creates one.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;
import oracle.jdevimpl.xml.DescriptorWizard;

public class Oc4jEjbJarWizard
  extends DescriptorWizard
{
  public String getShortLabel()
  {
    return GalleryArb.getString(92);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(93);
  }

  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.EJB_JAR_XML_ICON);
  }

  protected String getRelativePath()
  {
    return "META-INF/orion-ejb-jar.xml";
  }

  /**
   * Finds or creates the orion-ejb-jar.xml node in the project.
   */
  protected void invokeImpl(Project project)
    throws Exception
  {
    OrionEjbJarNode.findOrCreateIn(project, true, true);
  }
}
