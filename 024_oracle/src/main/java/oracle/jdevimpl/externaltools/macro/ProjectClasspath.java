/*
 * Expands "${project.classpath}" to the project's class path as text, read from PathsConfiguration
 * for the project that ContextUtils.getProject finds. A null context or no project gives null,
 * which the registry writes as nothing.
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
public final class ProjectClasspath extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTCLASSPATH_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTCLASSPATH_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final Project project = ContextUtils.getProject(context);
        if (project != null)
        {
            // toString renders the whole path as one string; ProjectFirstSourcepathEntry splits a
            // string like this on the path separator.
            return PathsConfiguration.getInstance(project).getClassPath().toString();
        }

        return null;
    }

    public String getMacro()
    {
        return "project.classpath";
    }

}
