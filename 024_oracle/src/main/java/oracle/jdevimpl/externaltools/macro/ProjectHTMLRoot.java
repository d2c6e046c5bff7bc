/*
 * Expands "${project.html.root}" to the platform path of the HTML root directory held in the
 * project's J2eeSettings, using the project from ContextUtils.getProject. A null context or a
 * missing project yields null. It is flagged as a directory macro.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class ProjectHTMLRoot extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTHTMLROOT_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTHTMLROOT_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final Project project = ContextUtils.getProject(context);
        if (project != null)
        {
            // Unlike ProjectDirectory, no parent is taken here: the stored directory URL is
            // converted directly.
            return URLFileSystem.getPlatformPathName(J2eeSettings.getInstance(project).getHtmlRootDirectory());
        }

        return null;
    }

    public String getMacro()
    {
        return "project.html.root";
    }


    @Override
    public boolean isDirectoryMacro()
    {
        return true;
    }

}
