/*
 * Expands "${ide.oracle.dir}" to the directory returned by Ide.getOracleHomeDirectory without
 * looking at the context, so every reference gives the same value. Like the other directory-valued
 * macros, it answers true to isDirectoryMacro.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class IDEOracleHome extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.IDEORACLEHOME_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.IDEORACLEHOME_DESCRIPTION);
    }

    public String expand(Context context)
    {
        return Ide.getOracleHomeDirectory();
    }

    public String getMacro()
    {
        return "ide.oracle.dir";
    }


    @Override
    public boolean isDirectoryMacro()
    {
        return true;
    }

}
