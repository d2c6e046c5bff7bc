/*
 * Expands "${project.docpath}" to the documentation path stored in the project's
 * PathsConfiguration, turned into text with toString. The project comes from
 * ContextUtils.getProject; without one the expansion is null and the registry appends nothing. It
 * is not marked as a directory macro.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class ProjectDocpath extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTDOCPATH_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTDOCPATH_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final Project project = ContextUtils.getProject(context);
        if (project != null)
        {
            return PathsConfiguration.getInstance(project).getDocPath().toString();
        }

        return null;
    }

    public String getMacro()
    {
        return "project.docpath";
    }

}
