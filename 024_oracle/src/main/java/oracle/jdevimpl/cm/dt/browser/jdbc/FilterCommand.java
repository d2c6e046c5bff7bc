/*
 * Runs the filter command for the single selected node of the connection navigator and keeps the
 * filter action's enabled and checked state in step. For a database connection node it edits the
 * SchemaFilter held by the node's tree child filter in a schema dialog, then refreshes that tree
 * node. For a schema folder or object folder it edits the folder's own filter and, when a filter
 * was stored, runs the refresh action so the nodes are rebuilt. The tree node is found by a
 * breadth-first search from the navigator root, so the connection-node path needs the context view
 * to be a NavigatorWindow.
 */
package oracle.jdevimpl.cm.dt.browser.jdbc;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.explorer.ChildFilter;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.util.ModelUtil;
import oracle.ide.view.View;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionFilter;
import oracle.jdeveloper.cm.dt.DatabaseConnectionNode;
import oracle.jdeveloper.cm.dt.browser.CBBaseFolder;
import oracle.jdeveloper.cm.dt.browser.DatabaseBrowser;
import oracle.jdeveloper.cm.dt.browser.SchemaFilter;
import oracle.jdeveloper.cm.dt.browser.jdbc.ObjectFolder;
import oracle.jdeveloper.cm.dt.browser.jdbc.SchemaFolder;
import oracle.jdevimpl.cm.dt.ConnectionCommands;

public class FilterCommand extends Command
{
    public static final String FILTERABLE_PROPERTY_KEY = "Filterable";
    
    public FilterCommand()
    {
        super(ConnectionCommands.FILTER_CMD, 1);
    }
    
    /**
     * Returns 0 when a filter was edited and 1 when the context is null, the selection is not
     * exactly one connection node or folder, or a folder dialog was cancelled or changed nothing.
     * A connection node yields 0 even when its dialog is cancelled or no tree node is found,
     * because _filterSchemas reports nothing back.
     */
    public int doit() throws Exception
    {
        int result = 1;
        
        Context ctx = getContext();
        
        if (ctx != null)
        {
            Element element = getElement(ctx);
            if (element instanceof DatabaseConnectionNode)
            {
                _filterSchemas(ctx);
                result = 0;
            }
            else if (element instanceof CBBaseFolder)
            {
                result = _filterObjects((CBBaseFolder)element);
                if (result == 0)
                {
                    // Immediately refresh to update filtered nodes.
                    IdeAction refresh = IdeAction.find(51);
                    // If no refresh action is found, the refresh is skipped; the new filter is
                    // still stored on the folder.
                    if (refresh != null)
                    {
                        refresh.performAction(ctx);
                    }
                }
            }
        }
        
        return result;
    }
    
    /**
     * Yields the selected element only when exactly one is selected; an empty, null or multiple
     * selection gives null, which every caller treats as nothing to filter.
     */
    private static Element getElement(Context ctx)
    {
        Element element = null;
        
        Element[] sel = ctx.getSelection();
        if (sel != null && sel.length == 1)
        {
            element = sel[0];
        }
        
        return element;
    }
    
    private void _filterSchemas(Context ctx)
    {
        // The cast holds because doit calls this only after seeing a DatabaseConnectionNode.
        DatabaseConnectionNode sel = (DatabaseConnectionNode)getElement(ctx);
        TNode node = getTreeNode(ctx.getView(), sel);
        
        if (node != null)
        {
            ChildFilter cFilter = node.getChildFilter();
            // Only a DefaultConnectionFilter carries a SchemaFilter; any other child filter makes
            // the command do nothing.
            if (cFilter instanceof DefaultConnectionFilter)
            {
                SchemaFilter filter = ((DefaultConnectionFilter)cFilter).getFilter();
                DatabaseBrowser dbBrowser = (DatabaseBrowser)sel.getConnectionBrowser();
                Database db = dbBrowser.getDatabase();
                
                try {
                    // Listing the schemas may throw DBException, which the catch below shows as an
                    // error dialog instead of propagating.
                    SchemasFilterPanel panel = new SchemasFilterPanel(db.listSchemas(), db.getUserName());
                    panel.setFilter(filter);
                    if (OnePageWizardDialogFactory.runDialog(panel, panel.getDefaultFocus(), ConnectionArb.getString(ConnectionArb.FILTER_SCHEMA_TITLE)))
                    {
                        ((DefaultConnectionFilter)cFilter).setFilter(panel.getFilter());
                        // This view cast is valid because getTreeNode returned a node, which it
                        // does only for a NavigatorWindow; refreshing the node rebuilds its
                        // children under the new filter.
                        TreeExplorer tree = ((NavigatorWindow)ctx.getView()).getTreeExplorer();
                        tree.refresh(node);
                    }
                }
                catch (DBException ex) {
                    MessageDialog.error(null, ex.getMessage(), ConnectionArb.getString(ConnectionArb.FILTER_SCHEMA_TITLE), null);
                }
            }
        }
    }
    
    /**
     * Returns 0 when a new filter was stored on the folder and 1 otherwise, including for folders
     * that are neither SchemaFolder nor ObjectFolder.
     */
    private int _filterObjects(CBBaseFolder node)
    {
        int result = 1;
        
        if (node instanceof SchemaFolder)
        {
            SchemaFolder folder = (SchemaFolder)node;
            ObjectTypeFilterPanel panel = new ObjectTypeFilterPanel(folder.getSupportedTypes());
            
            panel.setFilter(folder.getFilter());
            if (OnePageWizardDialogFactory.runDialog(panel, panel.getDefaultFocus(), ConnectionArb.getString(ConnectionArb.OBJECT_FILTER_PANEL_TITLE)))
            {
                // A schema folder takes the panel's filter whenever the dialog is confirmed, even
                // if unchanged, so doit refreshes after every OK.
                folder.setFilter(panel.getFilter());
                result = 0;
            }
        }
        else if (node instanceof ObjectFolder)
        {
            ObjectFolder folder = (ObjectFolder)node;
            ConnectionFilter filter = folder.getFilter();
            FilterPanel panel = new FilterPanel();
            
            panel.setFilter(filter);
            if (OnePageWizardDialogFactory.runDialog(panel, panel.getDefaultFocus(), ConnectionArb.getString(ConnectionArb.FILTER_PANEL_TITLE)))
            {
                ConnectionFilter newFilter = panel.getFilter();
                
                // An object folder is updated only when the filter actually changed, so confirming
                // an unchanged filter skips the refresh in doit.
                if (ModelUtil.areDifferent(newFilter, filter))
                {
                    folder.setFilter(newFilter);
                    result = 0;
                }
            }
        }
        
        return result;
    }
    
    /**
     * Enables the action only for an open connection node whose tree node holds a
     * DefaultConnectionFilter, or for a folder whose canBeFiltered is true. The checked state
     * shows whether that selection is filtered. Any other selection, including none or several,
     * disables the action and clears the state.
     */
    public static void updateFilterAction(Context ctx, IdeAction action)
    {
        boolean enabled = false;
        boolean filtered = false;
        Element sel = getElement(ctx);
        
        if (sel instanceof DatabaseConnectionNode)
        {
            if (((DatabaseConnectionNode)sel).isOpen())
            {
                TNode node = getTreeNode(ctx.getView(), sel);
                if (node != null)
                {
                    ChildFilter filter = node.getChildFilter();
                    if (filter instanceof DefaultConnectionFilter)
                    {
                        enabled = true;
                        filtered = ((DefaultConnectionFilter)filter).isFiltered();
                    }
                }
            }
        }
        else if (sel instanceof CBBaseFolder)
        {
            enabled = ((CBBaseFolder)sel).canBeFiltered();
            filtered = ((CBBaseFolder)sel).isFiltered();
        }
        
        action.setState(filtered);
        action.setEnabled(enabled);
    }
    
    /**
     * Returns null when the view is not a NavigatorWindow, has no tree explorer, or the
     * breadth-first search from the root does not find sel.
     */
    private static TNode getTreeNode(View view, Element sel)
    {
        TNode node = null;
        
        if (view instanceof NavigatorWindow)
        {
            TreeExplorer tree = ((NavigatorWindow)view).getTreeExplorer();
            if (tree != null)
            {
                TNode root = tree.getRoot();
                node = tree.searchTNodeBreadthFirst(sel, root);
            }
        }
        
        return node;
    }
}
