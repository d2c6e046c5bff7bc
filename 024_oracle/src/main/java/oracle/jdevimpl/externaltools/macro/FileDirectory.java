/*
 * Expands "${file.dir}" to the platform path of the directory that holds the file found by
 * ContextUtils.getURL. That method prefers a selected file element and falls back to the context
 * node. With no URL the result is null, and the registry then appends nothing.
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
public final class FileDirectory extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.FILEDIRECTORY_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.FILEDIRECTORY_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final URL u = ContextUtils.getURL(context);
        if (u != null)
        {
            // Takes the parent of the URL, so a URL ending /work/src/Main.java yields the path of
            // /work/src.
            return URLFileSystem.getPlatformPathName(URLFileSystem.getParent(u));
        }
        return null;
    }

    public String getMacro()
    {
        return "file.dir";
    }


    @Override
    public boolean isDirectoryMacro()
    {
        return true;
    }
}
