/*
 * Expands "${ide.name}" to the IDE's program name from Ide.getProgramName. The context argument is
 * ignored, so the value is the same wherever the reference appears and needs no selection or
 * project.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class IDEApplicationName extends MacroExpander
{

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.IDEAPPLICATIONNAME_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.IDEAPPLICATIONNAME_DESCRIPTION);
    }

    public String expand(Context context)
    {
        return Ide.getProgramName();
    }

    public String getMacro()
    {
        return "ide.name";
    }

}
