/*
 * Expands "${file.ext}" to the suffix of the context element's URL. It reads context.getElement()
 * directly instead of going through ContextUtils, so the selection rules used by the other file
 * macros do not apply here.
 */
package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class FileExtension extends MacroExpander
{

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.FILEEXTENSION_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.FILEEXTENSION_DESCRIPTION);
    }

    public String expand(Context context)
    {
        if (context == null)
        {
            return null;
        }

        // Also covers a null element, since instanceof is false for null; both cases give null,
        // which the registry drops.
        if (!(context.getElement() instanceof Locatable))
        {
            return null;
        }

        final URL u = ((Locatable)context.getElement()).getURL();
        return URLFileSystem.getSuffix(u);
    }

    public String getMacro()
    {
        return "file.ext";
    }

}
