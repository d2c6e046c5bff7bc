/*
 * Handles the default action and the context-menu setup for one ChangeList shown in a
 * ChangeListWindow. Both handleDefaultAction and menuWillShow first check that the context's view
 * is a ChangeListWindow whose context change list is this instance's list. That check lets several
 * listeners be registered while only the matching one acts. They then delegate to the overridable
 * handleDefaultActionImpl and menuWillShowImpl; the default action opens the single selected item,
 * and subclasses add menu items through the final helpers.
 */
package oracle.jdeveloper.vcs.changelist;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Node;

/**
 * A subclass of ContextMenuListener that is specifically for use with change
 * lists.
 */
public class ChangeListContextMenuListener implements ContextMenuListener
{                
    /**
     * The list this listener serves, compared by identity with the window's context change list.
     */
    private final ChangeList _changeList;   

    public ChangeListContextMenuListener(ChangeList changeList)
    {
        _changeList = changeList;
    }

    public ChangeList getChangeList()
    {
        return _changeList;
    }
    
    public boolean handleDefaultAction(Context context)
    {
        if (!(context.getView() instanceof ChangeListWindow))
            return false;

        if (getContextChangeList(context) != _changeList)
            return false;
                    
        return handleDefaultActionImpl(context);
    }
        
    /**
     * Claims the default action only when exactly one element is selected and focus is outside the
     * options area. A ChangeListItem selection is resolved to its file Node, which is created if
     * needed, and the action gets a copied Context with that Node as both selection and node,
     * leaving the caller's context unchanged. Any exception from resolving or performing is
     * swallowed, and true is still returned.
     */
    protected boolean handleDefaultActionImpl(Context context)
    {
        // Skip when focus is in options.
        if (!_changeList.isFocusInOptions())
        {
            // Need exactly one selected item.
            if ((context.getSelection() != null) &&
                (context.getSelection().length == 1))
            {
                try
                {
                    Context newContext = context;
                    
                    // Check for local selections.
                    if (context.getSelection()[0] instanceof ChangeListItem)
                    {
                        Node n = ((ChangeListItem)context.getSelection()[0]).findOrCreateNode();
                        if (n != null)
                        {
                            newContext =  new Context(context);
                            newContext.setSelection(new Element[] {n});
                            newContext.setNode(n);
                        }
                    }

                    getDefaultAction(newContext).performAction(newContext);
                }
                catch (Exception e) { /* Turn away */ }
                
                // Default action handled (or at least claimed to be!)
                return true;
            }
        }

        return false;
    }
            
    /**
     * Hook that lets subclasses choose the action for each context; by default the context is
     * ignored and the open command is looked up.
     */
    protected IdeAction getDefaultAction(Context context)
    {
        return getDefaultAction();
    }
    
    protected IdeAction getDefaultAction()
    {
        return IdeAction.find(ChangeListWindow.OPEN_CMD_ID);
    }
    
    public void menuWillHide(ContextMenu contextMenu)
    {
        // Nothing to do.
    }

    public void menuWillShow(ContextMenu contextMenu)
    {
        // Not our context menu.
        if (!(contextMenu.getContext().getView() instanceof ChangeListWindow))
            return;
                    
        // Our context menu, but not this instance of it.
        if (getContextChangeList(contextMenu.getContext()) != _changeList)
            return;

        // Here we go...
        menuWillShowImpl(contextMenu);
    }
    
    /**
     * Empty by default; it is reached only after menuWillShow has confirmed that the menu belongs
     * to this listener's list.
     */
    protected void menuWillShowImpl(ContextMenu contextMenu)
    {
        // Subclasses should override. 
    }
    
    protected final void addMenuItemCopyFileList(ContextMenu contextMenu)
    {
        // Add a "Copy File List" menu item.
        contextMenu.add(
          contextMenu.createMenuItem(IdeAction.find(ChangeListWindow.COPY_FILE_LIST_CMD_ID)), 4.0f);
    }

    
    protected final void addMenuItemSelectInNavigator(ContextMenu contextMenu)
    {
        // Add a "Select in Navigator" menu item.
        contextMenu.add(
          contextMenu.createMenuItem(IdeAction.find(57)), 10.0f);
    }

    /**
     * Returns null for any other view type; null never equals a non-null _changeList, so both
     * callers decline.
     */
    private ChangeList getContextChangeList(Context context)
    {
        if (!(context.getView() instanceof ChangeListWindow))
            return null;

        return ((ChangeListWindow)context.getView()).getContextChangeList();
    }
        
    protected IdeAction getLocalAction(ContextMenu contextMenu, int cmdId)
    {
        return getLocalAction(contextMenu.getContext(), cmdId);
    }
    
    /**
     * Casts the view without checking, so the context must come from a ChangeListWindow or a
     * ClassCastException is thrown.
     */
    protected IdeAction getLocalAction(Context context, int cmdId)
    {
        return ((ChangeListWindow)context.getView()).getLocalAction(cmdId);
    }    
}
