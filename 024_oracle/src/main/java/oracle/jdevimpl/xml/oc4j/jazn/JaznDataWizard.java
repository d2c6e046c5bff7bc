/*
 * Gallery wizard that creates the jazn-data descriptor for a project: its labels come from the
 * resource bundle, and invoking it finds or creates the descriptor node in the chosen project.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataNode;
import oracle.jdevimpl.xml.DescriptorWizard;

public class JaznDataWizard extends DescriptorWizard
{
    public JaznDataWizard()
    {
    }

    public String getShortLabel()
    {
        return JaznArb.getString(JaznArb.GALLERY_SHORT_LABEL);
    }

    public String getLongLabel()
    {
        return JaznArb.getString(JaznArb.GALLERY_DESCRIPTION);
    }

    public Icon getIcon()
    {
        // Currently obtaining the "wizard" icon of the superclass.
        return super.getIcon();
    }

    protected String getRelativePath()
    {
        return "META-INF/jazn-data.xml";
    }

    protected void invokeImpl(Project project) throws Exception
    {
        JaznDataNode.findOrCreateIn(project, true, true);
    }
}
