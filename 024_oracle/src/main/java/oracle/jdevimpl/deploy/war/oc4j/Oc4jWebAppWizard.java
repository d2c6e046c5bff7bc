/*
 * Wizard for the descriptor at WEB-INF/orion-web.xml: its labels come from GalleryArb entries and
 * its icon from DeployArb, and invokeImpl hands the project to OrionWebAppNode.findOrCreateIn with
 * both boolean flags set to true.
 */
package oracle.jdevimpl.deploy.war.oc4j;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.oc4j.war.OrionWebAppNode;
import oracle.jdevimpl.xml.DescriptorWizard;

public class Oc4jWebAppWizard extends DescriptorWizard {

    public String getShortLabel() {
        return GalleryArb.getString(94);
    }

    public String getLongLabel() {
        return GalleryArb.getString(95);
    }

    public Icon getIcon() {
        return DeployArb.getIcon(DeployArb.WEB_XML_ICON);
    }

    protected String getRelativePath() {
        return "WEB-INF/orion-web.xml";
    }

    protected void invokeImpl(Project project) throws Exception {
        OrionWebAppNode.findOrCreateIn(project, true, true);
    }
}
