/*
 * Gallery wizard for the web deployment descriptor at WEB-INF/web.xml: its labels and icon come
 * from resource bundles, and invokeImpl finds or creates the descriptor node in the given project.
 */
package oracle.jdevimpl.deploy.war.dd;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.xml.DescriptorWizard;

public class WebAppWizard extends DescriptorWizard {

  public WebAppWizard() {
    super();
  }

  public String getShortLabel() {
    return GalleryArb.getString(64);
  }

  public String getLongLabel() {
    return GalleryArb.getString(65);
  }

  public Icon getIcon() {
    return DeployArb.getIcon(DeployArb.WEB_XML_ICON);
  }

  protected String getRelativePath() {
    return "WEB-INF/web.xml";
  }

  protected void invokeImpl(Project project) throws Exception {
    WebAppNode.findOrCreateIn(project, true, true);
  }
}
