package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;

/**
 * Static helpers that pick the element, URL or project a macro expands against. Each method
 * returns null rather than throwing when the context is null.
 */
class ContextUtils
{
    /**
     * Gets the appropriate Element to use.  Tries to get the selected
     * element if possible, but since all elements may not be selected,
     * if context is null or no selection found, use node.
     * @return the selected Element or null if context is null and no node.
     */
    public static Element getSelectedElement(Context ctx)
    {
        if (ctx == null)
        {
            return null;
        }

        final Element sel[] = ctx.getSelection();
        boolean isFile = false;
        if (sel != null && sel.length >= 1)
        {
            if (sel[0] != null)
            {
                if (!(sel[0] instanceof Locatable))
                {
                    isFile = true;
                }
                else if (((Locatable)sel[0]).getURL() == null)
                {
                    isFile = true;
                }
                else if (((Locatable)sel[0]).getURL().getProtocol().equals("file"))
                {
                    isFile = true;
                }
            }
        }
        if (isFile)
        {
            return sel[0];
        }

        return ctx.getNode();
    }

    /**
     * @return the selected Element cast to a locatable or null if none.
     * @see #getSelectedElement(Context)
     */
    public static Locatable getLocatable(Context ctx)
    {
        final Element e = getSelectedElement(ctx);
        // Null when the chosen element is not Locatable, even if there is a selection.
        if (e instanceof Locatable)
        {
            return (Locatable)e;
        }
        return null;
    }

    /**
     * @return the selected Locatable's URL or null if none.
     * @see #getSelectedElement(Context)
     */
    public static URL getURL(Context ctx)
    {
        final Locatable l = getLocatable(ctx);
        if (l != null)
        {
            // May still be null, because a selected Locatable with no URL is accepted by
            // getSelectedElement.
            return l.getURL();
        }
        return null;
    }

    /**
     * @return the context's Project or null if none.
     */
    public static Project getProject(Context ctx)
    {
        if (ctx == null)
        {
            return null;
        }

        // instanceof also rejects null, so a context without a project yields null.
        if (ctx.getProject() instanceof Project)
        {
            return ctx.getProject();
        }
        return null;

    }
}
