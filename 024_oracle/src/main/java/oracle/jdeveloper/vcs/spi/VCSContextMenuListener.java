/*
 * Adds components supplied by a subclass to the additional section of a context menu just before
 * the menu shows; subclasses implement only getContextMenuItems, and default actions are never
 * handled.
 */
package oracle.jdeveloper.vcs.spi;

import java.awt.Component;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.MenuConstants;

public abstract class VCSContextMenuListener implements ContextMenuListener
{
    public boolean handleDefaultAction(Context ctx)
    {
        return false;
    }

    public void menuWillHide(ContextMenu popup) {}

    public void menuWillShow(ContextMenu popup)
    {
        Context context = popup.getContext();

        // A popup without a context gets no extra items, and a null or empty array from the
        // subclass adds nothing.
        if(context == null)
        {
            return;
        }

        Component[] additionalItems = getContextMenuItems(context);

        if(additionalItems != null && additionalItems.length > 0)
        {
            for(int i = 0; i < additionalItems.length; i++)
            {
                popup.add(additionalItems[i],
                          MenuConstants.SECTION_ADDITIONAL_CTXT_MENU,
                          false);
            }
        }
    }

    protected abstract Component[] getContextMenuItems(Context context);
}
