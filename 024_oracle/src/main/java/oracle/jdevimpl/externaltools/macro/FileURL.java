/*
 * Expands "${file.url}" to the text form of the URL picked by ContextUtils.getURL. It does no path
 * conversion, so unlike the path macros the result keeps its protocol. A missing URL yields null,
 * which the registry treats as an empty expansion.
 */
package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class FileURL extends MacroExpander
{

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.FILEURL_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.FILEURL_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final URL u = ContextUtils.getURL(context);
        if (u != null)
        {
            return u.toString();
        }
        return null;
    }

    public String getMacro()
    {
        return "file.url";
    }

}
