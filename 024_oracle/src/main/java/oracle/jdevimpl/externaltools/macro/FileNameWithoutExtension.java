package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class FileNameWithoutExtension extends MacroExpander
{

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.FILENAMEWITHOUTEXTENSION_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.FILENAMEWITHOUTEXTENSION_DESCRIPTION);
    }

    public String expand(Context context)
    {
        final URL u = ContextUtils.getURL(context);
        if (u != null)
        {
            final String filename = URLFileSystem.getFileName(u);
            final int extPos = filename.lastIndexOf('.');
            // Below 1 covers both a name with no dot and a leading dot, so "notes" and ".profile"
            // give the whole name. "Main.java" gives "Main" and "a.b.c" gives "a.b".
            if (extPos < 1)
            {
                return filename;
            }

            return filename.substring(0, extPos);
        }
        return null;
    }

    public String getMacro()
    {
        return "file.name.no.ext";
    }

}
