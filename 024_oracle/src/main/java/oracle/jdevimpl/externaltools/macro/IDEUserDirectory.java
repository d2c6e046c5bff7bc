/*
 * Expands "${ide.user.dir}" to the directory returned by Ide.getUserHomeDirectory without looking
 * at the context, so every reference gives the same value. Like the other directory-valued macros,
 * it answers true to isDirectoryMacro.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class IDEUserDirectory extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.IDEUSERDIRECTORY_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.IDEUSERDIRECTORY_DESCRIPTION);
    }

    public String expand(Context context)
    {
        return Ide.getUserHomeDirectory();
    }

    public String getMacro()
    {
        return "ide.user.dir";
    }


    @Override
    public boolean isDirectoryMacro()
    {
        return true;
    }

}
