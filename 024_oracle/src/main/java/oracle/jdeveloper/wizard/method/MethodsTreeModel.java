package oracle.jdeveloper.wizard.method;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

/**
 * A TreeModel that supports flat and grouped-by-class modes and keeps track of the selected nodes.
 * In flat mode the method nodes are sorted.
 */
class MethodsTreeModel extends DefaultTreeModel
{
    private boolean loaded;
    private boolean grouped;
    private List nodes;
    private Vector selection; // selected MethodTreeNodes

    /**
     * Constructs a MethodsTreeModel from the given root node.
     * 
     * @param root The root node.
     * @see ClassTreeNode
     * @see DefaultTreeModel#DefaultTreeModel
     */
    MethodsTreeModel(ClassTreeNode root)
    {
        super(root, true);
    }

    /**
     * If the model has not been loaded, we load the children of the root node and store the
     * children. If the grouping of the children has changed, we ungroup or group the tree
     * according to the value of the parameter.
     * 
     * @param groupChildren If true, the tree is/remains grouped, otherwise is/remains ungrouped.
     */
    public void loadModel(boolean groupChildren)
    {
        // Captured before loading, because loading sets loaded and would hide that this is the
        // first call.
        boolean initializing = !isLoaded();

        if (!isLoaded())
        {
            ClassTreeNode root = (ClassTreeNode)getRoot();
            root.loadChildren(this);
            // The class nodes are recorded once, at first load. Later rebuilds regroup from this
            // list, not from whatever the root holds at that point.
            storeNodes(root);
            loaded = true;
        }

        // only rebuild if the grouping has changed or the flat tree is built for the first time.
        if (groupChildren != grouped || !groupChildren && initializing)
        {
            ClassTreeNode root = (ClassTreeNode)getRoot();
            root.removeAllChildren();

            List allChildren = new ArrayList();
            Iterator keys = nodes.iterator();
            while (keys.hasNext())
            {
                ClassTreeNode parent = (ClassTreeNode)keys.next();
                // getChildNodes is read here rather than the tree children, because in flat mode
                // the method nodes hang directly off the root.
                List children = parent.getChildNodes();
                if (groupChildren)
                {
                    for (int i = 0; i < children.size(); i++)
                    {
                        MutableTreeNode child = (MutableTreeNode)children.get(i);
                        parent.add(child);
                    }
                    root.add(parent);
                }
                else
                    allChildren.addAll(children);
            }

            // We need to sort the children for flat lists
            if (!groupChildren)
            {
                // The method nodes must be mutually Comparable, otherwise sorting throws.
                Collections.sort(allChildren);
                Iterator i = allChildren.iterator();
                while (i.hasNext())
                    root.add((MutableTreeNode)i.next());
            }

            // reload tells listeners the whole structure under the root changed.
            reload(root);
        }

        // Recorded even when nothing was rebuilt, so the next call compares against the mode just
        // requested.
        grouped = groupChildren;
    }

    /*
     * Returns a value indicating whether the tree has been loaded by loadModel().
     * 
     * @return true if the tree has been loaded.
     */
    public boolean isLoaded()
    {
        return loaded;
    }

    /*
     * Stores the children of the supplied node.
     * 
     * @param root The root node whose children are stored.
     */
    private void storeNodes(ClassTreeNode root)
    {
        nodes = new ArrayList();
        for (Enumeration e = root.children(); e.hasMoreElements();)
            nodes.add((ClassTreeNode)e.nextElement());
    }

    /**
     * Adds a node to the list of currently selected nodes.
     * 
     * @param node The node to add.
     */
    public void addSelectedNode(MethodTreeNode node)
    {
        if (selection == null)
            selection = new Vector();

        // Duplicates are ignored, and nodeChanged fires only when the selection actually changes.
        if (selection.indexOf(node) == -1)
        {
            selection.addElement(node);
            nodeChanged(node);
        }
    }

    /**
     * Removes a node from the list of currently selected nodes.
     * 
     * @param node The node to remove.
     */
    public void removeSelectedNode(MethodTreeNode node)
    {
        if (selection != null && selection.indexOf(node) != -1)
        {
            selection.removeElement(node);
            nodeChanged(node);
        }
    }

    /**
     * @return The selected nodes.
     */
    public Enumeration getSelectedElements()
    {
        // Never returns null. An empty selection gives an empty enumeration.
        if (selection == null)
            selection = new Vector();

        return selection.elements();
    }

    /**
     * @return The number of selected nodes.
     */
    public int getSelectionCount()
    {
        if (selection == null)
            return 0;
        else
            return selection.size();
    }

}
