package oracle.toplink.addin.ui.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.util.Collection;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.explorer.Explorer;
import oracle.ide.help.HelpInfo;
import oracle.ide.view.View;
import oracle.toplink.addin.Resources;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.view.navigator.TreeView;
import oracle.toplink.uitools.DoubleClickMouseListener;
import oracle.toplink.uitools.Panel;
import oracle.toplink.uitools.Tree;
import oracle.toplink.uitools.action.LazyAction;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.uitools.toolbar.ToolBar;
import oracle.toplink.uitools.toolbar.ToolBarModel;

/**
 * Defines a context's content; the structure of the context.
 * The structure per say, is not modifiable. Its content is modifiable with
 * add, rename, and remove operations.
 */
public class MWExplorer extends Explorer {

    private Context context;
    private ExplorerTreeView treeView;
    private JPanel viewContainer;
    private ViewContext viewContext;

    /**
     * Default constructor that creates a new <code>MWExplorer</code> and sets
     * up all the layout.
     */
    public MWExplorer() {
        initialize();
    }

    /**
     * {@inheritDoc}
     */
    public void activate() {
        super.activate();
        // activated is reached both from here and from stateChanged(0), so it may run twice for
        // one activation.
        activated();
    }

    /**
     * Invoked when the container is activated (opened or brought to the front).
     */
    private void activated() {
        getUIManager().setActiveExplorer(this);
        resetToolbar();
    }

    /**
     * Register a <code>DoubleClickMouseListener</code> on the tree.
     * 
     * @param listener The listener to register
     */
    void addDoubleClickMouseListener(DoubleClickMouseListener listener) {
        treeView.getTree().addDoubleClickMouseListener(listener);
    }

    /**
     * Registers a listener for <code>TreeSelectionEvent</code>.
     *
     * @param listener The listener to register
     */
    void addTreeSelectionListener(TreeSelectionListener listener) {
        treeView.addTreeSelectionListener(listener);
    }

    /**
     * When the currently opened set of descriptors in the explorer are closed
     * the contents of the explorer are cleared.
     */
    public void close() {
        super.close();
        closed();
    }

    /**
     * Cleanup the information and its corresponding context.
     */
    private void closed() {

        getUIManager().unregisterExplorer(this);

        // Explorers can share one tree model through updateData, so the nodes are removed only
        // when no explorer is left on this view context.
        if (viewContext != null && viewContext.explorersCount() == 0) {
            treeView.removeAllNodes();
        }

        // Cleared last because the count check above still needs it.
        viewContext = null;
    }

    /**
     * {@inheritDoc}
     */
    public void deactivate() {
        super.deactivate();
        deactivated();
    }

    /**
     * Invoked when the container is deactivated (another explorer was opened
     * or the IDE is being closed).
     */
    private void deactivated() {
        MWUIManager.instance().setActiveExplorer(null);
        treeView.deactivated();
    }

    /**
     * Return the context for this explorer.
     *
     * @param event The <code>EventObject</code> to retrieve the context for
     * @return The singleton <code>Context</code> that represents this
     * explorer
     */
    public Context getContext(EventObject event) {
        // The context is null until setContext runs. The event is stored on the shared context, so
        // each call replaces the previous one.
        if(context != null)
            context.setEvent(event);

        return context;
    }

    /**
     * Returns the root node of this explorer.
     */
    EditableObject getEditableObject() {
        // Needs the viewContext registered in updateView. It is null after closed.
        return viewContext.getTopLinkContext().getEditableObject();
    }

    /**
     * Returns the component for this explorer.
     *
     * @return The component for this component
     */
    public Component getGUI() {
        return viewContainer;
    }

    /**
     * Returns the component specific help topic.
     */
    public HelpInfo getHelpInfo() {
        return new HelpInfo("f1_idestructurepane_html");
    }

    /**
     * Return the currently selected <code>EditableObjects</code> contained in
     * the <code>JTree</code>.
     */
    Collection getSelectedEditableObjects() {
        return treeView.getSelectedEditableObjects();
    }

    /**
     * Return the actual <code>JTree</code> which is wrapped by composite
     * class.
     */
    TreeView getTreeView() {
        return treeView;
    }

    /**
     * Retrieves the singleton <code>MWUIManager</code> so it can
     * be accessible.
     */
    private MWUIManager getUIManager() {
        return MWUIManager.instance();
    }

    /**
     * Initialize this explorer.
     */
    private void initialize() {
        TopLinkMappingsAddin.loadPlugins();
        treeView = new ExplorerTreeView();
        
        viewContainer = new Panel(new BorderLayout());
        viewContainer.add(treeView.getComponent(), BorderLayout.CENTER);
    }

    /**
     * Unregister a <code>DoubleClickMouseListener</code>.
     * 
     * @param listener The listener to remove
     */
    void removeDoubleClickMouseListener(DoubleClickMouseListener listener) {
        treeView.getTree().removeDoubleClickMouseListener(listener);
    }

    /**
     * Unregisters a listener for <code>TreeSelectionEvent</code>.
     *
     * @param listener The listener to unregister
     */
    void removeTreeSelectionListener(TreeSelectionListener listener) {
        treeView.removeTreeSelectionListener(listener);
    }

    /**
     * Resets the toolbar because this explorer is now the current selected one.
     */
    private void resetToolbar() {
        treeView.resetToolBar();
    }

    /**
     * The <code>Explorer</code> interface sets the Context of the focused
     * explorer.
     *
     * @see Explorer#getContext
     */    
    public void setContext(Context context) {

        // Stored before super.setContext so getContext already returns it during that call.
        this.context = context;

        super.setContext(context);

        // Registers only once. Later context changes keep the current view context.
        if (viewContext == null) {
            try {
                updateView();
            }
            catch(NoSuchElementException exception) {
                // When updateView throws NoSuchElementException, the tree is replaced with a
                // centered message. Its text is a darker shade of the tree background, so it reads
                // as a faint hint.
                JLabel noStucture = new JLabel(
                        Resources.getResourceBundle().getString("EXPLORER_NO_STRUCTURE"));
                noStucture.setBackground(treeView.getTree().getBackground());
                noStucture.setForeground(treeView.getTree().getBackground().darker());
                noStucture.setHorizontalAlignment(JLabel.CENTER);

                // The tree component is removed here. After this the container holds only the
                // label.
                viewContainer.removeAll();
                viewContainer.add(noStucture);
                viewContainer.setBackground(treeView.getTree().getBackground());
            }
        }
    }

    /**
     * Notifies this explorer that its container was activated (0),
     * deactivated (1) or closed (2).
     */
    public void stateChanged(int state) {

        super.stateChanged(state);

        // 0 is activated, 1 is deactivated and 2 is closed. Any other value only reaches super.
        switch (state) {
            case 0: {
                activated();
                break;
            }

            case 1: {
                deactivated();
                break;
            }

            case 2: {
                closed();
                break;
            }
        }
    }

    /**
     * Inform this class the data has changed in its model.
     *
     * @param otherExplorer The explorer to keep in sync
     */
    void updateData(MWExplorer otherExplorer) {

        Tree thisTree  = treeView.getTree();
        Tree otherTree = otherExplorer.treeView.getTree();

        // Keep the expanded and selected state
        TreePath[] selectedPaths = thisTree.getSelectionPaths();
        // Cleared first and then applied again through the other tree. Both trees now share one
        // selection model, so the paths end up selected in both.
        thisTree.clearSelection();

        // Ensure the data and its selection are in sync
        otherTree.setModel(thisTree.getModel());
        otherTree.setSelectionModel(thisTree.getSelectionModel());
        otherTree.setSelectionPaths(selectedPaths);

        // Expand the same nodes in the other tree
        TreePath rootNodePath = new TreePath(treeView.getRootNode());
        // Expansion state is kept per tree, not in the shared model, so it is copied path by path.
        Enumeration enumeration = thisTree.getExpandedDescendants(rootNodePath);

        while (enumeration != null && enumeration.hasMoreElements()) {
            TreePath path = (TreePath) enumeration.nextElement();
            otherTree.expandPath(path);
        }
    }

    /**
     * Update the <code>ToolBar</code> of this explorer.
     */
    void updateToolBar() {
        treeView.updateToolBar();
    }

    /**
     * Select the <code>EditableObject</code> that is currently being edited
     * if it is in this explorer.
     */
    private void updateTreeSelection() {

        // Add the node
        EditableObject editableObject = getEditableObject();
        // The edited object is added as the tree's root node.
        treeView.addNode(editableObject);

        // Set the current selected editor
        if (viewContext.editorsCount() > 0) {
            MWEditor mwEditor = (MWEditor) viewContext.editors().next();
            treeView.setSelectionEditableObjects(mwEditor.getEditorView().getEditableObjects());
        }
        else {
            treeView.setSelectionPath(editableObject);
        }
    }

    /**
     * Display the structure that was selected.
     */
    private void updateView() {

        // A NoSuchElementException from here or below is handled in setContext.
        viewContext = getUIManager().registerExplorer(this);
        getUIManager().setActiveExplorer(this);

        // This is necessary to know which ToolBarModel to retrieve
        treeView.setType(getEditableObject().getType());

        // Only the first explorer registered on this view context adds the node and sets the
        // selection.
        if (viewContext.explorersCount() == 1) {
            updateTreeSelection();
        }
    }

    /**
     * This class overrides what the <code>TreeView</code> since
     * <code>MWExplorer</code> requires a slightly different UI than its
     * <code>TreeView</code>.
     */
    private class ExplorerTreeView extends TreeView {

        private static Class stringClass;

        /**
         * Create a new <code>ExplorerTreeView</code>.
         */
        ExplorerTreeView() {
            initializeLayout();
        }

        /**
         * {@inheritDoc}
         * <p>
         * Customizes the <code>JTree</code> so it will not show the root
         * handles and require three clicks to collapse/expand a group node.
         */
        protected void initializeLayout() {

            super.initializeLayout();

            // Hiding root handles removes the expand control in front of top-level nodes.
            setShowsRootHandles(false);

            // Better support to expand groups
            getTree().setToggleClickCount(3);

            // Remove unnecessary border of the scroll pane
            getComponent().setBorder(BorderConstants.NO_BORDER);

            // Remove the border and the margin of the toolbar
            final ToolBar toolbar = getToolBar();

            toolbar.setBorder(BorderConstants.NO_BORDER);
            toolbar.setMargin(new Insets(0, 0, 0, 0));
            // Personalization is turned off so the embedded toolbar shows only the model's
            // buttons.
            toolbar.setPersonalizedButtonAllowed(false);

        }

        /**
         * Resets the toolbar to its original parent when switching
         * <code>Explorer</code>.
         */
        void resetToolBar() {
            View explorer = MWExplorer.this.owner();

            // Adding it to the owner's toolbar moves it out of any other parent, because a Swing
            // component has only one parent.
            if (getToolBar().getParent() != explorer.getToolbar()) {
                explorer.getToolbar().add(getToolBar());
            }

            updateToolBar();
        }

        /**
         * Customize the margins of the sub-menu buttons since they look truncated.
         */
        private void updateComponent(ToolBarModel toolBarModel) {

            Iterator iterator = toolBarModel.iterator();
            Hashtable cache = getToolBar().getButtonCache();

            while(iterator.hasNext()) {

                Object object = iterator.next();

                // An entry whose class is exactly String is a key into the button cache and is
                // replaced by the cached item. The String class is looked up once and then reused.
                if (object.getClass() == (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))))
                    object = cache.get(object);

                // Lazy actions are turned into their real action. Entries that come out null are
                // skipped.
                if (object instanceof LazyAction) {
                    LazyAction lazyAction = (LazyAction) object;
                    object = lazyAction.getAction();
                }

                if (object == null) {
                        continue;
                }

                // Anything that is not a component, such as an action, is mapped to its button
                // through the cache.
                if (!(object instanceof Component)) {
                    object = cache.get(object);
                }

                if (object instanceof AbstractButton) {
                    AbstractButton button = (AbstractButton) object;
                    // Sets 0 above and below and 2 pixels on the left and right.
                    button.setMargin(new Insets(0, 2, 0, 2));
                }
                else if (object instanceof ToolBarModel) {
                    // Nested models are handled recursively, so sub-menu buttons at every depth
                    // get the same margins.
                    updateComponent((ToolBarModel) object);
                }
            }
        }

        /**
         * {@inheritDoc}
         * <p>
         * Customizes the sub-menu buttons since they look truncated.
         */
        public void updateToolBar() {
            super.updateToolBar();
            // Runs after super.updateToolBar so these margins are applied last.
            updateComponent(getToolBarModel());
        }

        static Class classForName(String className){
            try {
                return Class.forName(className);
            }
            catch(ClassNotFoundException exception) {
                // As in Resources, a missing class is raised as an Error so callers need no throws
                // clause.
                throw new NoClassDefFoundError(exception.getMessage());
            }
        }

    }
}
