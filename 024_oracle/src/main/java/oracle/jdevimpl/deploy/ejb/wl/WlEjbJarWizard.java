/*
 * Supplies the labels, icon and relative path for a descriptor wizard that produces
 * META-INF/weblogic-ejb-jar.xml. On invocation it hands the project to
 * WeblogicEjbJarNode.findOrCreateIn to locate or create that descriptor's node, and it reads its
 * labels from the gallery resource bundle by numeric key.
 */
package oracle.jdevimpl.deploy.ejb.wl;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.wl.ejb.WeblogicEjbJarNode;
import oracle.jdevimpl.xml.DescriptorWizard;

public class WlEjbJarWizard extends DescriptorWizard
{
    public String getShortLabel()
    {
        return GalleryArb.getString(108);
    }

    public String getLongLabel()
    {
        return GalleryArb.getString(109);
    }

    public Icon getIcon()
    {
        return DeployArb.getIcon(DeployArb.EJB_JAR_XML_ICON);
    }

    protected String getRelativePath()
    {
        return "META-INF/weblogic-ejb-jar.xml";
    }

    protected void invokeImpl(Project project) throws Exception
    {
        WeblogicEjbJarNode.findOrCreateIn(project, true, true);
    }
}
