/*
 * Expands "${project.outputdirectory}" to the platform path of the output directory configured on
 * the project, read through JavaProject for the project returned by ContextUtils.getProject. With
 * no context or project the result is null and the registry appends nothing.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class ProjectOutputDirectory extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTOUTPUTDIRECTORY_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTOUTPUTDIRECTORY_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final Project project = ContextUtils.getProject(context);
        if (project != null)
        {
            // The output directory URL is converted as it is, without taking a parent as
            // ProjectDirectory does.
            return URLFileSystem.getPlatformPathName(JavaProject.getInstance(project).getOutputDirectory());
        }

        return null;
    }

    public String getMacro()
    {
        return "project.outputdirectory";
    }


    @Override
    public boolean isDirectoryMacro()
    {
        return true;
    }

}
