/*
 * A gallery wizard that creates the JBoss EJB descriptor at META-INF/jboss.xml in a project. Its
 * labels come from the gallery resource bundle, and it reuses the EJB JAR XML icon. Invoking it
 * finds or creates the JbossNode in the project.
 */
package oracle.jdevimpl.xml.jboss.ejb;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.jboss.ejb.JbossNode;
import oracle.jdevimpl.xml.DescriptorWizard;

public class JbossWizard extends DescriptorWizard {
  public String getShortLabel() {
    return GalleryArb.getString(106);
  }

  public String getLongLabel() {
    return GalleryArb.getString(107);
  }

  public Icon getIcon() {
    return DeployArb.getIcon(DeployArb.EJB_JAR_XML_ICON);
  }

  protected String getRelativePath() {
    return "META-INF/jboss.xml";
  }

  protected void invokeImpl(Project project) throws Exception {
    JbossNode.findOrCreateIn(project, true, true);
  }
}
