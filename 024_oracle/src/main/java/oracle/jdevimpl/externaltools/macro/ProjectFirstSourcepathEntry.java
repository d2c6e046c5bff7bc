/*
 * Expands "${project.first.sourcepath}" to the first entry of the project's source path. The whole
 * source path is rendered as a string and cut at the first platform path separator. With no
 * project the result is null.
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
public final class ProjectFirstSourcepathEntry extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTFIRSTSOURCEPATHENTRY_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.PROJECTFIRSTSOURCEPATHENTRY_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final Project project = ContextUtils.getProject(context);
        if (project != null)
        {
            final String fullPath = PathsConfiguration.getInstance(project).getSourcePath().toString();
            // The JVM's path.separator property, which is ';' on Windows and ':' on Unix-like
            // systems.
            final String pathSep = System.getProperty("path.separator");
            // With ':' as the separator, "/a/src:/b/src" gives "/a/src"; with no separator the
            // whole string counts as one entry and is returned unchanged.
            final int sepIdx = fullPath.indexOf(pathSep);
            if (sepIdx == -1)
            {
                return fullPath;
            }
            return fullPath.substring(0, sepIdx);
        }

        return null;
    }

    public String getMacro()
    {
        return "project.first.sourcepath";
    }


    @Override
    public boolean isDirectoryMacro()
    {
        return true;
    }

}
