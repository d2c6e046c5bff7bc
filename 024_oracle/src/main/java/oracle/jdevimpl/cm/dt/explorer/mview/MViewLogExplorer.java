/*
 * Builds the explorer tree for a materialized view log. When the current node is an MViewLogNode
 * holding a log, the root carries the log's name and four flat leaves: its master, and whether
 * rowids and primary keys are logged and columns are filtered, each as a localized label.
 * Otherwise the root is just the node's short label. Rows render through
 * DBObjectExplorerCellRenderer.
 */
package oracle.jdevimpl.cm.dt.explorer.mview;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import oracle.ide.model.Node;
import oracle.javatools.db.ora.MaterializedViewLog;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.jdbc.MViewLogNode;
import oracle.jdevimpl.cm.dt.explorer.BaseCMExplorer;
import oracle.jdevimpl.cm.dt.explorer.DBObjectExplorerCellRenderer;

public class MViewLogExplorer extends BaseCMExplorer
{

    public MViewLogExplorer()
    {
    }

    protected DefaultMutableTreeNode buildTree()
    {
        DefaultMutableTreeNode result;
        Node node = getNode();
        MaterializedViewLog mviewlog = null;
        if(node instanceof MViewLogNode)
            mviewlog = ((MViewLogNode)node).getMViewLog();
        if(mviewlog != null)
        {
            result = new DefaultMutableTreeNode(mviewlog.getName());
            // There are no folders here; every property is a direct child of the root, with the
            // master first.
            DefaultMutableTreeNode _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_LOG_EXP_MASTER, mviewlog.getMaster()));
            result.add(_nd);
            // Flags appear as the literal letters Y or N.
            _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_LOG_EXP_ROWID, mviewlog.isRowidLogged() ? "Y" : "N"));
            result.add(_nd);
            _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_LOG_EXP_PK, mviewlog.isPrimaryKeyLogged() ? "Y" : "N"));
            result.add(_nd);
            _nd = new DefaultMutableTreeNode(ConnectionArb.format(ConnectionArb.MVIEW_LOG_EXP_FILTERED, mviewlog.isColumsFiltered() ? "Y" : "N"));
            result.add(_nd);
        } else
        {
            result = new DefaultMutableTreeNode(node.getShortLabel());
        }
        return result;
    }

    protected boolean isValidNode(Node node)
    {
        return node instanceof MViewLogNode;
    }

    protected TreeCellRenderer getCellRenderer()
    {
        // A new renderer instance is returned on every call.
        return new DBObjectExplorerCellRenderer();
    }
}
