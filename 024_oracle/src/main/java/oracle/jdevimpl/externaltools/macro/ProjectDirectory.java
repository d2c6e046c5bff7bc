/*
 * Expands "${project.dir}" to the platform path of the directory that holds the project's URL,
 * using the project returned by ContextUtils.getProject. With no project the result is null and
 * the expansion is empty.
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
public final class ProjectDirectory extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTDIRECTORY_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTDIRECTORY_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final Project project = ContextUtils.getProject(context);
        if (project != null)
        {
            // Takes the parent of the project's URL, so a URL ending /work/app/App.jpr yields the
            // /work/app directory.
            return URLFileSystem.getPlatformPathName(URLFileSystem.getParent(project.getURL()));
        }
        return null;
    }

    public String getMacro()
    {
        return "project.dir";
    }


    @Override
    public boolean isDirectoryMacro()
    {
        return true;
    }

}
