/*
 * Expands "${file.path}" to the full platform path of the URL chosen by ContextUtils.getURL, which
 * prefers a selected file element over the context node. Null comes back when no URL is found, and
 * the registry then emits nothing in place of the reference.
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
public final class FilePath extends MacroExpander
{

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.FILEPATH_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.FILEPATH_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final URL u = ContextUtils.getURL(context);
        if (u != null)
        {
            return URLFileSystem.getPlatformPathName(u);
        }
        return null;
    }

    public String getMacro()
    {
        return "file.path";
    }

}
