/*
 * Expands "${ide.dir}" to the directory returned by Ide.getHomeDirectory and ignores the context,
 * so it needs no selection or project. isDirectoryMacro answers true, the same flag that other
 * directory-valued macros such as file.dir set.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class IDEInstallDirectory extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.IDEINSTALLDIRECTORY_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.IDEINSTALLDIRECTORY_DESCRIPTION);
    }

    public String expand(Context context)
    {
        return Ide.getHomeDirectory();
    }

    public String getMacro()
    {
        return "ide.dir";
    }


    @Override
    public boolean isDirectoryMacro()
    {
        return true;
    }
}
