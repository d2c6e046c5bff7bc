/*
 * Expands "${java.path}" to the home directory of the JDK configured for the context's project.
 * The project comes from ContextUtils.getProject, which returns null for a null context; a null
 * project gives a null expansion, which the registry omits.
 */
package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class JavaPath extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.JAVAPATH_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.JAVAPATH_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final Project project = ContextUtils.getProject(context);
        if (project != null)
        {
            // Starts from the bin directory of the project's JDK rather than from a home setting,
            // so /opt/jdk/bin ends up as /opt/jdk.
            final URL sdkBin = JProjectLibraries.getInstance(project).getJDK().getSDKBinDir();
            // the parent of the SDK's bin directory
            return URLFileSystem.getPlatformPathName(URLFileSystem.getParent(sdkBin));
        }

        return null;
    }

    public String getMacro()
    {
        return "java.path";
    }


    @Override
    public boolean isDirectoryMacro()
    {
        return true;
    }

}
