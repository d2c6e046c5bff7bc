package oracle.jdevimpl.help;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.navigator.LazyNavigator;
import oracle.help.navigator.Navigator;
import oracle.ide.util.ResourceUtils;

/**
 * Navigator that displays Cue Cards in a tree that is similar to the contents tree.
 * The tree actually consists out of category nodes. Under these category nodes, the actual
 * cue cards can be found.
 * Note that it actually is a LazyNavigator, which allows it to only import any data such as
 * the views when it really needs to do so.
 *
 * @see CueCardTreeModel
 */
public class CueCardNavigator extends LazyNavigator {


    /**
     * Defines the default label of the navigator.
     *
     * @return null, no default label is defined
     */
    public String getDefaultLabel() {
        return null;
    }

    /**
     * Hands out the current Cue Card Set that is selected in the tree.
     *
     * @return CueCardSet that is selected
     * @see oracle.jdevimpl.help.CueCardSet
     * @see oracle.help.common.Topic
     * @see oracle.help.common.TopicDisplay#displayTopic(Topic topic)
     */
    public Topic getCurrentSelection() {
        // The tree is built lazily in doInitializationNow, so before that there is no selection
        // and null is returned.
        if (_tree == null)
            return null;

        Topic currentSel = null;

        Object selObj = _tree.getLastSelectedPathComponent();

        // Category nodes are not topics; only a set node yields a selection.
        if (selObj == null || selObj instanceof CueCardCategoryNode) {
            currentSel =  null;
        } else if (selObj instanceof CueCardSetNode) {
            CueCardSetNode node = (CueCardSetNode)selObj;
            CueCardSet cueCardSet = node.getCueCardSet();
            currentSel = cueCardSet;
        } else {
            currentSel = null;
        }

        return currentSel;
    }

    //
    // Internal
    //

    // Initialize this navigator now that we are about to display it.
    protected void doInitializationNow() {
        View [] initialViews = getInitialViewsArray();

        // Create the tree model and fill with data
        _treeModel = new CueCardTreeModel();

        if (initialViews != null) {
           for (int i=0; i < initialViews.length; i++)
              addViewNow(initialViews[i]);
        }

        // Create the tree
        _tree = new JTree(_treeModel);
        // The root is hidden and handles are shown, so categories appear as top-level, expandable
        // entries.
        _tree.setRootVisible(false);
        _tree.setShowsRootHandles(true);

        // Add tree to a scroll pane
        _scrollPane = new JScrollPane(_tree);
        // Don't display the pane with a border
        _scrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        // Set up the layout for this panel
        setLayout(new BorderLayout());
 
        // Add a label indicating what this panel is handing out (cue cards).
        JLabel lbl  = new JLabel();

        // Set the label text and mnemonic from the resource bundle, labelling the tree
        ResourceUtils.resLabel(lbl, _tree, HelpArb.getString(HelpArb.CUE_CARD_NAVIGATOR_TITLE_LINE)); 

        add(lbl, BorderLayout.NORTH);

        // Add the scroll pane to this panel
        add(_scrollPane, BorderLayout.CENTER);


        // Set selection model
        _tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // Set cell renderer
        CueCardTreeCellRenderer renderer = new CueCardTreeCellRenderer();

        // Add any tree cell renderer
        addTreeCellRenderer(renderer);

        // Add key binding for the spacebar key to display the selected node
        _tree.getInputMap().put(KeyStroke.getKeyStroke("SPACE"), "pressed");
        // Space activates the selected set, the keyboard counterpart of a double click.
        _tree.getActionMap().put("pressed", new PressAction());

        // Get tool tips to work in the tree
        ToolTipManager.sharedInstance().registerComponent(_tree);

        // Add a mouse listener to handle double clicks
        addMouseListener(_tree);
    }

    protected void addMouseListener(JTree tree) {
        CueCardMouseAdapter mouseAdapter = new CueCardMouseAdapter();
        tree.addMouseListener(mouseAdapter);
    }

    protected void addTreeCellRenderer(DefaultTreeCellRenderer renderer) {
        _tree.setCellRenderer(renderer);
    }

    protected void addViewNow(View view) {
        try {
            // View data is expected to be a CueCardCategory array. Null means no cue cards are
            // defined and leaves the tree as it is.
            CueCardCategory[] cueCardCategories = (CueCardCategory[])view.getViewData();

            // Add items to the tree model
            if (cueCardCategories != null) { // We can have no cuecards defined. that's okay..
                for (int i=0; i < cueCardCategories.length; i++) {
                    // One category node is added per category, with that category's sets added
                    // beneath it.
                    CueCardCategoryNode categoryNode = _treeModel.addCategoryNode(cueCardCategories[i].getCategoryName());
                    CueCardSet [] cueCardSets        = cueCardCategories[i].getCueCardSets();

                    _treeModel.addCueCardSetNodes(categoryNode, cueCardSets);
                }
            }
        } catch (IOException e) {
            // Printstacktrace only, as there is not much anyone else can do, really.
            e.printStackTrace();
        }
    }

    /**
     * Views stay in the tree once added; removing a view leaves its nodes in place.
     */
    protected void removeViewNow(View view) {
        // no-op for this implementation.
    }

  
    /**
     * Uses the node under the mouse pointer, not the tree selection. Returns null over empty space
     * or over category nodes.
     */
    protected CueCardSet getCueCardSet(MouseEvent e) {
        CueCardSet cueCardSet = null;

        JTree tree = (JTree)e.getComponent();

        TreePath treePath = tree.getPathForLocation(e.getX(), e.getY());

        if (treePath != null) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)treePath.getLastPathComponent();

            if (node != null && node.getUserObject() instanceof CueCardSet) {
                cueCardSet = (CueCardSet)node.getUserObject();
            }
        }

        return cueCardSet;
    }
  
    private static class CueCardTreeCellRenderer extends DefaultTreeCellRenderer {
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
          // The super call sets selection colours, icons and focus state; only the text and tool
          // tip are replaced afterwards.
          super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
          
          if (value != null) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
            
            // Could be a String or a CueCardSet instance
            Object userObj = node.getUserObject();
            
            if (userObj instanceof String) {
              setText((String) userObj);
              // Tool tips show only because doInitializationNow registers the tree with
              // ToolTipManager.
              setToolTipText((String)userObj);
            }
            else {
              if (userObj instanceof CueCardSet) {
                CueCardSet entry = (CueCardSet)userObj;
                setText(entry.getDisplayText());
                setToolTipText(entry.getDisplayText());
              }
            }
          }
          
          return this;
        }
      }

    private class CueCardMouseAdapter extends MouseAdapter {
      public void mouseClicked(MouseEvent e) {
        // Only left-button double clicks on a set activate it; clicks on categories or empty space
        // are ignored.
        if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
          CueCardSet cueCardSet = getCueCardSet(e);
          if (cueCardSet != null) {
            fireTopicActivated(cueCardSet);
          }
        }
      }
    }
    
    private class PressAction extends AbstractAction {
      public void actionPerformed(ActionEvent e) {
        // Get the tree that was used..
        JTree tree = (JTree)e.getSource();
        // Get the path
        TreePath treePath = tree.getSelectionPath();

        // With no selection there is no path, so the action does nothing.
        Object selObj = treePath != null ? treePath.getLastPathComponent() : null;

        if (selObj != null && selObj instanceof CueCardSetNode) {
          CueCardSetNode node = (CueCardSetNode)selObj;
          CueCardSet cueCardSet = node.getCueCardSet();
          fireTopicActivated(cueCardSet);
        }
      }
    }
    
    private JScrollPane _scrollPane;  // Contains the tree
    private JTree       _tree;        // The actual tree
    private CueCardTreeModel _treeModel; // The model of the tree
}
