/*
 * Expands "${file.name}" to the last name in the URL chosen by ContextUtils.getURL, which is the
 * selected file element or else the context node. When no URL is available it returns null, and
 * the registry then appends nothing for the reference.
 */
package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class FileName extends MacroExpander
{

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.FILENAME_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.FILENAME_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final URL u = ContextUtils.getURL(context);
        if (u != null)
        {
            return URLFileSystem.getFileName(u);
        }
        return null;
    }

    public String getMacro()
    {
        return "file.name";
    }

}
