/*
 * Expands "${project.name}" to the last name in the project's URL, so a URL ending /app/App.jpr
 * gives App.jpr with its suffix kept. The project comes from ContextUtils.getProject; a null
 * context or no project gives null, which the registry leaves out.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class ProjectName extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTNAME_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTNAME_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final Project project = ContextUtils.getProject(context);
        if (project != null)
        {
            return URLFileSystem.getFileName(project.getURL());
        }
        return null;
    }

    public String getMacro()
    {
        return "project.name";
    }

}
