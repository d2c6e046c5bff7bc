package oracle.jdeveloper.cm.dt.ui.reconcile;

import java.util.ArrayList;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * ReconcileTreeModel the TreeModel for reconciliation.
 * It extends DefaultTreeModel to add the new method myNodeChanged and to
 * retrieve the JTree of the reconcile conflict tree.
 */
public class ReconcileTreeModel extends DefaultTreeModel
{
    private JTree m_tree;
    private DefaultMutableTreeNode m_defaultMutableTreeNode;

    public ReconcileTreeModel(TreeNode top)
    {
        super(top);
    }

    /**
     * Gets the JTree based on the tree model.
     *
     * @return  Returns the JTree based on the tree model (may be null)
     */
    public JTree getJTree()
    {
          return m_tree;
    }

    /**
     * Notifies listeners that the passed node has changed, through its parent's child
     * notification, or directly if the node is the root.
     */
    public void myNodeChanged(Object object)
    {
        // A null node is ignored.
        if (object != null)
        {

            Object parent = getParent(object);
            if (parent != null)
            {
                // The index is -1 when the node is not a child of this parent, and then no event
                // is fired.
                int anindex = getIndexOfChild(parent, object);
                if (anindex >= 0)
                {
                    int[] cindexes = new int[1];
                    cindexes[0] = anindex;
                    nodesChanged(parent, cindexes);
                }
            }
            else if (getRoot() == object)
            {
                // The root has no parent, so it is reported with null indices, which nodesChanged
                // treats as a change to the root itself.
                nodesChanged(object, null);
            }
        }
    }

    /**
     * Modified implementation of the nodesChanged method of the DefaultTreeModel class which
     * fires fireTreeNodesChanged for the passed node's children at the given indices, or for the
     * root itself when no indices are given.
     */
    public void nodesChanged(Object node, int[] childIndices)
    {
        if (node != null)
        {
            // Null indices are handled the same way as an empty array.
            int cc = (childIndices != null ? childIndices.length : 0);
            if (cc > 0)
            {
                Object[] children = new Object[cc];
                for (int i = 0; i < cc; i++)
                    children[i] = getChild(node, childIndices[i]);
                fireTreeNodesChanged(this, getPathToRoot(node), childIndices, children);
            }
            else if (node == getRoot())
            {
                fireTreeNodesChanged(this, getPathToRoot(node), null, null);
            }
        }
    }

    /**
     * Saves the Reconcile view JTree's root node for further reference.
     *
     * @param dmtNode The root node of the Reconcile view JTree
     */
    public void saveDefaultMutableTreeNode(DefaultMutableTreeNode dmtNode)
    {
        m_defaultMutableTreeNode = dmtNode;
    }

    /**
     * Gets the saved Reconcile view JTree's root node.
     *
     * @return  Returns the root node of the Reconcile view JTree (may be null)
     */
    public DefaultMutableTreeNode getDefaultMutableTreeNode()
    {
        return m_defaultMutableTreeNode;
    }

    /**
     * Provides an array of nodes from the root node down to this passed node (inclusive).
     */
    protected Object[] getPathToRoot(Object node)
    {
        // Parents are inserted at the front, so for a node B under A under the root the path is
        // [root, A, B].
        ArrayList path = new ArrayList();

        if( node != null )
        {
            path.add( node );
            for( Object parent = getParent(node); parent != null; parent = getParent(parent) )
            {
                path.add( 0, parent );
            }
        }
        // A null node gives an empty array.
        return path.toArray();
    }

    /**
     * Obtains the parent of the passed node if it is a DefaultMutableTreeNode with a parent.
     */
    protected Object getParent( Object node)
    {
        Object parent = null;
        // A node that is not a DefaultMutableTreeNode counts as having no parent, so its path is
        // just [node].
        if (node instanceof DefaultMutableTreeNode)
        {
            parent = ((DefaultMutableTreeNode)node).getParent();
        }
        return parent;
    }
}
