/*
 * Builds a navigator panel with a toolbar above a scrolling tree of editable-object nodes, and
 * routes selection, context menus, toolbar actions, the delete key and clipboard transfer to
 * whatever objects are selected. initializeLayout creates the container, toolbar and tree, adds
 * and expands the root contributor nodes, then installs the mouse, selection and renderer hooks.
 * Tree selection changes reach updateTreeSelection, which records the new paths, moves one shared
 * state-change listener onto a single selected object, and re-fires the event to this view's own
 * listeners with the view as source. The locked flag is set around selection changes the view
 * makes itself, so updateTreeSelection and popup handling ignore them. Most public methods
 * delegate to the tree field, which stays null until initializeLayout has run.
 */
package oracle.toplink.tsceditor.ui.view.navigator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.neediness.NeedinessState;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.action.ActionManager;
import oracle.toplink.tsceditor.ui.action.DropDownAction;
import oracle.toplink.tsceditor.ui.action.MenuAction;
import oracle.toplink.tsceditor.ui.action.edit.DeleteAction;
import oracle.toplink.tsceditor.ui.cell.CellRendererManager;
import oracle.toplink.tsceditor.ui.dnd.CollectionTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.ComponentTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.TransferHandler;
import oracle.toplink.tsceditor.ui.dnd.TransferableComponent;
import oracle.toplink.tsceditor.ui.dnd.TransferableHandler;
import oracle.toplink.tsceditor.ui.event.MouseHandler;
import oracle.toplink.tsceditor.ui.event.TreeSelectionHandler;
import oracle.toplink.tsceditor.ui.utility.EditableObjectTree;
import oracle.toplink.tsceditor.ui.utility.EditableObjectTreeModel;
import oracle.toplink.tsceditor.ui.utility.EditableObjectTreeNode;
import oracle.toplink.tsceditor.ui.utility.widget.NeedinessComponent;
import oracle.toplink.tsceditor.ui.view.AbstractView;
import oracle.toplink.tsceditor.ui.view.View;
import oracle.toplink.tsceditor.utility.StateChangedEvent;
import oracle.toplink.tsceditor.utility.StateChangedListener;
import oracle.toplink.uitools.Panel;
import oracle.toplink.uitools.PopupMenu;
import oracle.toplink.uitools.PopupMenuAdapter;
import oracle.toplink.uitools.PopupMenuInvoker;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.Tree;
import oracle.toplink.uitools.WaitCursor;
import oracle.toplink.uitools.action.LazyAction;
import oracle.toplink.uitools.action.MenuCategory;
import oracle.toplink.uitools.action.PopupMenuAction;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.help.HelpTopicID;
import oracle.toplink.uitools.toolbar.ComponentFactory;
import oracle.toplink.uitools.toolbar.ToolBar;
import oracle.toplink.uitools.toolbar.ToolBarModel;
import oracle.toplink.uitools.toolbar.ToolBarModelBroker;

public class TreeView extends AbstractView {
    /**
     * Selection recorded by the last handled selection change; updateTreeSelection uses it to
     * detach the listener from the old object, and a canceled popup restores it.
     */
    private TreePath[] currentSelectionPaths;
    private DeleteAction deleteAction;
    /**
     * Created on the first add and reset to null when the last listener is removed, so null means
     * nobody is listening.
     */
    private Vector listeners;
    /**
     * True while the view itself changes the selection or rebuilds nodes; updateTreeSelection and
     * processPopupEvent return at once while it is set.
     */
    private boolean locked;
    private MouseListener mouseListener;
    private PopupMenuListener popupMenuListener;
    private StateChangedHandler stateChangedListener;
    private ToolBar toolbar;
    private EditableObjectTree tree;
    /**
     * Last event given to updateTreeSelection; fireTreeSelectionEvent re-sends a copy of it, so it
     * must be stored before any firing.
     */
    private TreeSelectionEvent treeSelectionEvent;
    /**
     * Key handed to the popup menu manager together with the selected object types; initialize
     * sets it to "default".
     */
    private String type;
    public static final String ID = "navigator-view";

    public TreeView() {
        setId(ID);
    }

    public void addAllNodes(Collection nodes) {
        tree.addAllNodes(nodes);
    }

    public void addNode(EditableObject editableObject) {
        tree.addNode(editableObject);
    }

    public void addNode(EditableObjectTreeNode node) {
        tree.addNode(node);
    }

    /**
     * Null is ignored; adding the same listener twice keeps both entries, so it is notified once
     * per add.
     */
    public synchronized void addTreeSelectionListener(TreeSelectionListener listener) {
        if (listener == null) {
            return;
        }

        if (listeners == null) {
            listeners = new Vector();
        }

        listeners.add(listener);
    }

    public void clearSelection() {
        tree.clearSelection();
    }

    public void clone(View view) {
    }

    /**
     * Locks so that removing every node does not run selection handling on a half-torn-down view,
     * then empties the toolbar model.
     */
    public void disposed() {
        super.disposed();
        setLocked(true);
        removeAllNodes();
        getToolBarModel().removeAll();
        setLocked(false);
    }

    public void expandAll() {
        tree.expandAll();
    }

    public void expandAll(EditableObject editableObject) {
        tree.expandAll(editableObject);
    }

    public void expandAll(EditableObjectTreeNode node) {
        tree.expandAll(node);
    }

    public void expandPath(EditableObject editableObject) {
        tree.expandPath(editableObject);
    }

    public void expandPath(EditableObjectTreeNode node) {
        tree.expandPath(node);
    }

    /**
     * Returns without work when no listener is registered, which also avoids touching
     * treeSelectionEvent before updateTreeSelection has stored one.
     */
    protected void fireTreeSelectionEvent() {
        if (listeners == null) {
            return;
        }

        // Iterating a copy lets a listener add or remove listeners during notification without
        // disturbing this loop.
        Vector listeners = (Vector) getListeners().clone();
        Iterator iter = listeners.iterator();
        TreeSelectionEvent event = getTreeSelectionEvent();
        // Listeners receive this view, not the inner tree, as the event source.
        event = (TreeSelectionEvent) event.cloneWithSource(this);

        while (iter.hasNext()) {
            ((TreeSelectionListener) iter.next()).valueChanged(event);
        }
    }

    public EditableObjectTreeNode getChildAt(int index) {
        return tree.getChildAt(index);
    }

    public int getChildCount() {
        return tree.getChildCount();
    }

    private TreePath[] getCurrentSelectionPaths() {
        return currentSelectionPaths;
    }

    protected Vector getListeners() {
        return listeners;
    }

    protected EditableObjectTreeModel getModel() {
        return tree.getTreeModel();
    }

    /**
     * One handler instance is reused because PopupMenuHandler removes itself from the menu by
     * looking up this same instance.
     */
    private PopupMenuListener getPopupMenuHandler() {
        if (popupMenuListener == null) {
            popupMenuListener = new PopupMenuHandler();
        }

        return popupMenuListener;
    }

    public EditableObjectTreeNode getRootNode() {
        return tree.getRootNode();
    }

    public EditableObject getSelectedEditableObject() {
        return tree.getSelectedEditableObject();
    }

    public Collection getSelectedEditableObjects() {
        return tree.getSelectedEditableObjects();
    }

    public String getSelectedEditableObjectSubType() {
        return tree.getSelectedEditableObjectSubType();
    }

    public String getSelectedEditableObjectType() {
        return tree.getSelectedEditableObjectType();
    }

    public Set getSelectedEditableObjectTypes() {
        return tree.getSelectedEditableObjectTypes();
    }

    public EditableObjectTreeNode getSelectedNode() {
        return tree.getSelectedNode();
    }

    public int getSelectedNodeCount() {
        return tree.getSelectedNodeCount();
    }

    public Collection getSelectedNodes() {
        return tree.getSelectedNodes();
    }

    /**
     * One handler serves every selection; updateTreeSelection detaches it from the previous single
     * object and attaches it to the new one.
     */
    private StateChangedHandler getStateChangedListener() {
        if (stateChangedListener == null) {
            stateChangedListener = new StateChangedHandler();
        }

        return stateChangedListener;
    }

    protected ToolBar getToolBar() {
        return toolbar;
    }

    /**
     * The cast relies on the active model being the ToolBarModelBroker added in initializeLayout.
     */
    protected ToolBarModelBroker getToolBarModel() {
        return (ToolBarModelBroker) getToolBar().getActiveModel();
    }

    /**
     * Null means no help topic; ViewContainer reports whatever this returns.
     */
    public String getTopicID() {
        return null;
    }

    public Tree getTree() {
        return tree;
    }

    private TreeSelectionEvent getTreeSelectionEvent() {
        return treeSelectionEvent;
    }

    public String getType() {
        return type;
    }

    protected void initialize() {
        super.initialize();
        setType("default");
    }

    /**
     * Toolbar and scrolled tree share one BorderLayout container, toolbar at the top, tree filling
     * the rest.
     */
    protected void initializeLayout() {
        super.initializeLayout();
        component = new ViewContainer();
        toolbar = new ToolBar();
        toolbar.setButtonMode(1);
        toolbar.setEditabled(false);
        toolbar.setPersonalizedButtonAllowed(true);
        toolbar.setFloatable(false);
        toolbar.setGradientEnabled(false);
        toolbar.setPopupMenuAllowed(false);
        component.add(toolbar, BorderLayout.PAGE_START);
        // The broker must be added before the next line asks for the active model; its component
        // factory turns toolbar ids into shared actions.
        toolbar.addModel(new ToolBarModelBroker());
        toolbar.getActiveModel().setComponentFactory(new ToolBarComponentFactory());
        tree = new TreeViewTree();
        tree.setEditable(false);
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.setTransferHandler(new TreeTransferHandler());

        // Repaints on every selection change so all rows re-render, not only the rows whose
        // selection flag changed.
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                tree.repaint();
            }
        });

        // The DELETE key is bound through the "delete" action key to the same deleteAction that
        // updateToolBar and focus changes refresh.
        ActionMap actionMap = tree.getActionMap();
        deleteAction = new DeleteAction();
        actionMap.put("delete", deleteAction);
        InputMap inputMap = tree.getInputMap();
        inputMap.put(KeyStroke.getKeyStroke("DELETE"), "delete");

        JScrollPane scrollPane = new JScrollPane(tree);
        // Each scroll arrow step moves 10 pixels in either direction.
        scrollPane.getVerticalScrollBar().setUnitIncrement(10);
        scrollPane.getHorizontalScrollBar().setUnitIncrement(10);
        scrollPane.setBorder(BorderConstants.NO_BORDER);
        scrollPane.setViewportBorder(BorderConstants.NO_BORDER);
        component.add(scrollPane, BorderLayout.CENTER);
        // Root nodes are added and expanded before installListeners runs, so the mouse and
        // selection handlers are not yet attached during that setup.
        initializeRootNodeContributor();
        installListeners();
    }

    /**
     * Root nodes come from the shared TreeViewNodeManager; the whole tree is expanded once they
     * are in.
     */
    protected void initializeRootNodeContributor() {
        TreeViewNodeManager manager = TreeViewNodeManager.getManager();
        Collection nodes = manager.getRootTreeNodeContributors();
        addAllNodes(nodes);
        expandAll();
    }

    /**
     * JTree keeps its own selection listeners when its selection model is replaced, so the repaint
     * listener added earlier still fires with the new model.
     */
    protected void installListeners() {
        mouseListener = new TreeMouseHandler();
        tree.addMouseListener(mouseListener);
        tree.setSelectionModel(new TreeSelectionModel());
        tree.addTreeSelectionListener(new TreeViewSelectionHandler());
        tree.setCellRenderer(new TreeNodeCellRenderer());
        // Lets SwingUtility open this tree's popup through TreePopupMenuInvoker, which reaches the
        // same path as a right-click.
        SwingUtility.registerPopupMenuInvoker(new TreePopupMenuInvoker());
    }

    /**
     * Shows the context menu for the selection. If the clicked row is not already selected, the
     * selection moves to it under the lock, so currentSelectionPaths keeps the earlier selection.
     * Example: A selected, right-click on B; B becomes selected, the menu is built for B's type,
     * and canceling it restores A through PopupMenuHandler. When the manager returns no menu or an
     * empty one, the selection captured before the click is put back.
     */
    protected void invokePopupMenu(TreePath[] selectedPaths, TreePath clickedPath, int x, int y) {
        // Overridable hook; a true result leaves the selection alone and shows no menu.
        if (isPathModified(selectedPaths, clickedPath)) {
            return;
        }

        TreeViewPopupMenuContainerManager manager = TreeViewPopupMenuContainerManager.getManager();

        try {
            // Wait cursor stays up while the menu is built; the finally block hides it even if
            // building fails.
            WaitCursor.show();

            if (!isItemInArray(selectedPaths, clickedPath)) {
                setSelectionPathImp(clickedPath);
            }

            // The menu depends on this view's type and the set of types of the now-selected
            // objects.
            PopupMenuAction popupMenuAction = manager.createPopupMenuAction(getType(), getSelectedEditableObjectTypes());

            if ((popupMenuAction != null) && (popupMenuAction.getItemCount() > 0)) {
                // Every menu action is told which view it acts on and refreshed before the menu
                // appears.
                updateActions(popupMenuAction.iterator());
                PopupMenu popupMenu = new PopupMenu(popupMenuAction);
                // The handler removes itself when the menu closes, so repeated popups do not pile
                // up listeners.
                popupMenu.addPopupMenuListener(getPopupMenuHandler());
                popupMenu.show(getTree(), x, y);
            } else {
                tree.setSelectionPaths(selectedPaths);
            }
        } finally {
            WaitCursor.hide();
        }
    }

    /**
     * Compares by identity, not equals, and scans from the last element to the first; a null array
     * yields false.
     */
    protected boolean isItemInArray(Object[] array, Object item) {
        if (array == null) {
            return false;
        }

        for (int index = array.length; --index >= 0;) {
            if (array[index] == item) {
                return true;
            }
        }

        return false;
    }

    protected final boolean isLocked() {
        return locked;
    }

    /**
     * Always false here; a subclass can override it to suppress the popup for a given click.
     */
    protected boolean isPathModified(TreePath[] selectedPaths, TreePath clickedPath) {
        return false;
    }

    public void removeAllNodes() {
        tree.removeAllNodes();
    }

    public boolean removeNode(EditableObject editableObject) {
        return tree.removeNode(editableObject);
    }

    public void removeNode(EditableObjectTreeNode node) {
        tree.removeNode(node);
    }

    /**
     * Removes one occurrence; once empty the vector is dropped so fireTreeSelectionEvent skips all
     * work.
     */
    public synchronized void removeTreeSelectionListener(TreeSelectionListener listener) {
        if ((listeners == null) || (listener == null)) {
            return;
        }

        listeners.remove(listener);

        if (listeners.isEmpty()) {
            listeners = null;
        }
    }

    public Iterator selectedEditableObjects() {
        return tree.selectedEditableObjects();
    }

    public Iterator selectedEditableObjectSubTypes() {
        return tree.selectedEditableObjectSubTypes();
    }

    public Iterator selectedEditableObjectTypes() {
        return tree.selectedEditableObjectTypes();
    }

    public Iterator selectedNodes() {
        return tree.selectedNodes();
    }

    private void setCurrentSelectionPaths(TreePath[] currentSelectionPaths) {
        this.currentSelectionPaths = currentSelectionPaths;
    }

    /**
     * Drops are aimed at the tree itself rather than the surrounding container.
     */
    public synchronized void setDropTarget(DropTarget dropTarget) {
        tree.setDropTarget(dropTarget);
    }

    protected final void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Reordering runs under the lock, so any selection events it raises are ignored by
     * updateTreeSelection.
     */
    public void setNodesAlphabeticallyOrdered(boolean nodesAlphabeticallyOrdered) {
        setLocked(true);
        tree.setNodesAlphabeticallyOrdered(nodesAlphabeticallyOrdered);
        setLocked(false);
    }

    /**
     * The public selection setters run unlocked, so the change goes through updateTreeSelection
     * and reaches listeners; the Imp variants below lock and bypass it.
     */
    public void setSelectionEditableObjects(Collection editableObjects) {
        tree.setSelectionEditableObjects(editableObjects);
    }

    public void setSelectionPath(EditableObject editableObject) {
        tree.setSelectionPath(editableObject);
    }

    public void setSelectionPath(EditableObjectTreeNode node) {
        tree.setSelectionPath(node);
    }

    /**
     * Changes the selection without updating currentSelectionPaths, the state listener or this
     * view's listeners.
     */
    protected void setSelectionPathImp(EditableObject editableObject) {
        setLocked(true);
        tree.setSelectionPath(editableObject);
        setLocked(false);
    }

    protected void setSelectionPathImp(EditableObjectTreeNode node) {
        setLocked(true);
        tree.setSelectionPath(node);
        setLocked(false);
    }

    protected void setSelectionPathImp(TreePath path) {
        setLocked(true);
        getTree().setSelectionPath(path);
        setLocked(false);
    }

    public void setSelectionPaths(Collection nodes) {
        tree.setSelectionPaths(nodes);
    }

    protected void setSelectionPathsImp(Collection nodes) {
        setLocked(true);
        tree.setSelectionPaths(nodes);
        setLocked(false);
    }

    protected void setSelectionPathsImp(TreePath[] paths) {
        setLocked(true);
        getTree().setSelectionPaths(paths);
        setLocked(false);
    }

    public void setShowsRootHandles(boolean showsRootHandles) {
        getTree().setShowsRootHandles(showsRootHandles);
    }

    public void setToolBarVisible(boolean visible) {
        getToolBar().setVisible(visible);
    }

    private void setTreeSelectionEvent(TreeSelectionEvent treeSelectionEvent) {
        this.treeSelectionEvent = treeSelectionEvent;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Walks menu or toolbar items and hands each underlying action a "TreeView" value pointing at
     * this view. Buttons give up their action, strings are looked up in ActionManager, nested
     * toolbar models and menu categories are walked recursively, and a LazyAction is unwrapped.
     * Only AbstractAction also gets update() called; MenuAction and DropDownAction just receive
     * the value; anything else is skipped.
     */
    private void updateActions(Iterator iter) {
        while (iter.hasNext()) {
            Object item = iter.next();

            if (item instanceof AbstractButton) {
                item = ((AbstractButton) item).getAction();
            } else if (item.getClass() == String.class) {
                item = ActionManager.getManager().getAction(item.toString());
            } else if (item instanceof ToolBarModel) {
                ToolBarModel model = (ToolBarModel) item;
                updateActions(model.iterator());

                continue;
            }else if (item instanceof MenuCategory) {
            	MenuCategory menuCategory = (MenuCategory)item;
            	updateActions(menuCategory.iterator());
            	
            	continue;
            }

            // Unwrapping runs after the first mapping, so a button or id that yields a LazyAction
            // still reaches its real action.
            if (item instanceof LazyAction) {
                LazyAction lazyAction = (LazyAction) item;
                item = lazyAction.getAction();
            }

            if (item instanceof AbstractAction) {
                AbstractAction action = (AbstractAction) item;
                action.putValue("TreeView", this);
                action.update();
            } else if (item instanceof MenuAction) {
                MenuAction action = (MenuAction) item;
                action.putValue("TreeView", this);
            } else if (item instanceof DropDownAction) {
                DropDownAction action = (DropDownAction) item;
                action.putValue("TreeView", this);
            }
        }
    }

    /**
     * Rebuilds the toolbar with the actions shared by every selected type. Example: types A and B
     * with actions {Add, Remove, Rename} and {Remove, Rename, Move} leave {Remove, Rename}. A type
     * whose action collection is null is skipped rather than emptying the result; if the first
     * type gives null, the next non-null collection becomes the starting set.
     */
    public void updateToolBar() {
        deleteAction.update();

        ToolBarModelBroker model = getToolBarModel();
        Iterator editableObjectTypes = selectedEditableObjectTypes();
        // The toolbar is cleared before the empty-selection check, so nothing selected leaves it
        // empty.
        model.removeAll();

        if (!editableObjectTypes.hasNext()) {
            return;
        }

        TreeViewActionManager actionManager = TreeViewActionManager.getManager();
        Collection resultActions = null;

        while (editableObjectTypes.hasNext()) {
            String editableObjectType = editableObjectTypes.next().toString();
            Collection actions = actionManager.getToolBarActions(editableObjectType);

            if (resultActions == null) {
                resultActions = actions;

                continue;
            }

            if ((actions != null) && (resultActions != null)) {
                // retainAll narrows the collection kept from the first non-null type in place.
                resultActions.retainAll(actions);
            }
        }

        if ((resultActions == null) || resultActions.isEmpty()) {
            return;
        }

        updateActions(resultActions.iterator());
        model.addAll(resultActions);
    }

    /**
     * Handles a user selection change: stores the event, swaps the remembered paths, moves the
     * state listener, then notifies this view's listeners. It runs only when not locked and holds
     * the lock throughout, so selection changes it makes itself are not handled again.
     */
    protected void updateTreeSelection(TreeSelectionEvent event) {
        if (isLocked()) {
            return;
        }

        setLocked(true);
        WaitCursor.show();

        try {
            setTreeSelectionEvent(event);
            TreePath[] oldTreePaths = getCurrentSelectionPaths();
            TreePath[] newTreePaths = tree.getSelectionPaths();
            setCurrentSelectionPaths(newTreePaths);
            StateChangedHandler handler = getStateChangedListener();

            // Only a single selection ever had the listener attached, so only that case needs
            // detaching.
            if ((oldTreePaths != null) && (oldTreePaths.length == 1)) {
                EditableObjectTreeNode node = (EditableObjectTreeNode) oldTreePaths[0].getLastPathComponent();
                EditableObject editableObject = node.getEditableObject();
                editableObject.removeStateChangeListener(handler);
                handler.setEditableObject(editableObject);
            }

            // With several nodes selected no object is listened to, though the handler still
            // points at the last one set.
            if ((newTreePaths != null) && (newTreePaths.length == 1)) {
                EditableObjectTreeNode node = (EditableObjectTreeNode) newTreePaths[0].getLastPathComponent();
                EditableObject editableObject = node.getEditableObject();
                editableObject.addStateChangeListener(handler);
                handler.setEditableObject(editableObject);
            } else if (newTreePaths == null) {
                newTreePaths = event.getPaths();

                if (newTreePaths.length > 0) {
                    TreePath shortestPath = newTreePaths[0];

                    for (int index = 1; index < newTreePaths.length; index++) {
                        TreePath path = newTreePaths[index];

                        if (path.getPathCount() < shortestPath.getPathCount()) {
                            shortestPath = path;
                        }
                    }

                    tree.setSelectionPath(shortestPath.getParentPath());
                }
            }

            // Listeners are notified in every branch, including after the fallback selection.
            fireTreeSelectionEvent();
        } finally {
            setLocked(false);
            WaitCursor.hide();
        }
    }

    /**
     * Removes itself on close; a canceled menu also restores the selection last recorded by
     * updateTreeSelection, undoing a right-click move under the lock.
     */
    protected class PopupMenuHandler extends PopupMenuAdapter {
        public void popupMenuCanceled(PopupMenuEvent e) {
            PopupMenu popupMenu = (PopupMenu) e.getSource();
            popupMenu.removePopupMenuListener(getPopupMenuHandler());
            setSelectionPathsImp(getCurrentSelectionPaths());
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            PopupMenu popupMenu = (PopupMenu) e.getSource();
            popupMenu.removePopupMenuListener(getPopupMenuHandler());
        }
    }

    /**
     * Watches the one selected editable object. It remembers that object and the model object it
     * wraps, re-fires the selection event when the source or its wrapped object changes, and
     * refreshes the toolbar on every state change.
     */
    protected class StateChangedHandler implements StateChangedListener {
        private EditableObject editableObject;
        private Object object;

        /**
         * Expects a non-null editable object, since it reads the wrapped object at once.
         */
        public void setEditableObject(EditableObject editableObject) {
            this.editableObject = editableObject;
            object = editableObject.getObject();
        }

        public void stateChanged(StateChangedEvent e) {
            Object oldObject = object;
            EditableObject oldEditableObject = editableObject;
            editableObject = (EditableObject) e.getSource();
            object = editableObject.getObject();

            // Identity comparisons; an in-place change to the same wrapped object only refreshes
            // the toolbar.
            if ((editableObject != oldEditableObject) || (editableObject.getObject() != oldObject)) {
                fireTreeSelectionEvent();
            }

            updateToolBar();
        }
    }

    /**
     * Toolbar entries are resolved by id to the shared actions held in ActionManager.
     */
    private class ToolBarComponentFactory implements ComponentFactory {
        public Object create(String id) {
            return ActionManager.getManager().getAction(id);
        }
    }

    /**
     * The popup trigger is checked on both press and release because Swing platforms report it on
     * different mouse events.
     */
    protected class TreeMouseHandler extends MouseHandler {
        public void mousePressed() {
            processPopupEvent(getMouseEvent());
        }

        public void mouseReleased() {
            processPopupEvent(getMouseEvent());
        }

        private void processPopupEvent(MouseEvent e) {
            if (isLocked() || !e.isPopupTrigger()) {
                return;
            }

            // The selection is captured before invokePopupMenu may change it, so it can be
            // restored later.
            TreePath[] selectedPaths = tree.getSelectionPaths();
            TreePath clickedPath = tree.getPathForLocation(e.getX(), e.getY());
            invokePopupMenu(selectedPaths, clickedPath, e.getX(), e.getY());
        }
    }

    protected class TreeNodeCellRenderer extends CellRenderer {
        public TreeNodeCellRenderer() {
            super(new TreeViewCellRendererAdapter());
        }

        /**
         * Each call formats with a newly built renderer instance, so nothing set for one row
         * carries into the component returned for the next.
         */
        public Component getTreeCellRendererComponent(JTree tree, Object object, boolean selected, boolean expanded,
                                                     boolean leaf, int row, boolean hasFocus) {
        	TreeNodeCellRenderer renderer = new TreeNodeCellRenderer();
        	
            return renderer.getTreeCellRendererComponentImp(
                tree, object, selected, expanded, leaf, row, hasFocus);
        }
        
        private Component getTreeCellRendererComponentImp(JTree tree, Object object, boolean selected, boolean expanded,
                                                     boolean leaf, int row, boolean hasFocus) {
        	return super.getTreeCellRendererComponent(tree, object, selected, expanded,
                                               leaf, row, hasFocus);
        }

        /**
         * Tree values are nodes; the wrapped editable object is what gets formatted.
         */
        public void format(Object object) {
            EditableObjectTreeNode node = (EditableObjectTreeNode) object;
            super.format(node.getEditableObject());
        }
    }

    /**
     * Opens the popup from code by faking a popup-trigger mouse release at the centre of the
     * selected row, or of the whole tree when nothing is selected. Example: row bounds x 20, y 40,
     * width 100, height 18 give the point (70, 49).
     */
    protected class TreePopupMenuInvoker implements PopupMenuInvoker {
        public JComponent getComponent() {
            return TreeView.this.getTree();
        }

        public Point getLocationToInvokePopupMenu() {
            TreePath path = getTree().getSelectionPath();
            int x;
            int y;

            if (path == null) {
                x = getTree().getWidth() / 2;
                y = getTree().getHeight() / 2;
            } else {
                Rectangle bounds = getTree().getPathBounds(path);
                x = bounds.x + (bounds.width / 2);
                y = bounds.y + (bounds.height / 2);
            }

            return new Point(x, y);
        }

        public void invokePopupMenu() {
            Point location = getLocationToInvokePopupMenu();
            // The last argument marks the event as a popup trigger, so processPopupEvent accepts
            // it.
            MouseEvent event = new MouseEvent(getComponent(), MouseEvent.MOUSE_RELEASED, 0, 0, location.x, location.y, 1, true);
            mouseListener.mouseReleased(event);
        }
    }

    // Never deselects the last selected path.
    protected class TreeSelectionModel extends DefaultTreeSelectionModel {
        /**
         * Only single-path removal is blocked; clearing or replacing the selection can still leave
         * it empty, which updateTreeSelection handles.
         */
        public void removeSelectionPath(TreePath path) {
            if (getSelectionCount() > 1) {
                super.removeSelectionPath(path);
            }
        }
    }

    /**
     * Leaves every transfer decision to the selected editable objects' own handlers, with the tree
     * acting only as the carrier.
     */
    public static class TreeTransferHandler extends ComponentTransferHandler {
        /**
         * Deletion is allowed only when something is selected and every selected object has a
         * handler that allows it; one refusal or missing handler makes it false.
         */
        public boolean canDelete(JComponent component) {
            if (!(component instanceof EditableObjectTree)) {
                return false;
            }

            EditableObjectTree tree = (EditableObjectTree) component;
            Iterator iter = tree.selectedEditableObjects();

            if (!iter.hasNext()) {
                return false;
            }
            
            boolean canDelete = true;
            
            while (iter.hasNext()) {
                EditableObject editableObject = (EditableObject) iter.next();
                TransferHandler transferHandler = editableObject.getTransferHandler();

                if ((transferHandler == null) || !transferHandler.canDelete()) {
                	canDelete = false;
                	break;
                }
            }

            return canDelete;
        }

        /**
         * Export needs exactly one selected node, and it asks the object's transferable rather
         * than its transfer handler.
         */
        public boolean canExport(JComponent component, int action) {
            if (!(component instanceof Tree)) {
                return false;
            }

            Tree tree = (Tree) component;

            if (tree.getSelectionCount() != 1) {
                return false;
            }

            TreePath path = tree.getSelectionPath();
            EditableObjectTreeNode node = (EditableObjectTreeNode) path.getLastPathComponent();
            EditableObject editableObject = node.getEditableObject();

            if (editableObject == null) {
                return false;
            }

            TransferableHandler transferable = editableObject.getTransferable();

            if (transferable == null) {
                return false;
            }

            return transferable.canExport(action);
        }

        /**
         * Imports target the single selected object; no selection or several selected means no
         * import.
         */
        public boolean canImport(JComponent component, DataFlavor[] transferFlavors) {
            if (!(component instanceof EditableObjectTree)) {
                return false;
            }

            EditableObjectTree tree = (EditableObjectTree) component;

            if (tree.getSelectionCount() != 1) {
                return false;
            }

            EditableObject editableObject = tree.getSelectedEditableObject();

            if (editableObject == null) {
                return false;
            }

            TransferHandler transferHandler = editableObject.getTransferHandler();

            if (transferHandler == null) {
                return false;
            }

            return transferHandler.canImport(transferFlavors);
        }

        public void exportToClipboard(JComponent component, Clipboard clipboard, int action) {
            if (!(component instanceof EditableObjectTree)) {
                return;
            }

            EditableObjectTree tree = (EditableObjectTree) component;

            if (tree.getSelectionCount() > 1) {
                // Each object's own export runs against a scratch clipboard; a copy or cut then puts
                // all of the exported objects on the clipboard together, a delete leaves it as is.
                Clipboard clipboard2 = new Clipboard("Temporary");
                Iterator iter = tree.selectedEditableObjects();
                Collection items = new Vector();

                while (iter.hasNext()) {
                    EditableObject editableObject = (EditableObject) iter.next();
                    TransferHandler transferHandler = editableObject.getTransferHandler();

                    if (transferHandler != null) {
                        transferHandler.exportToClipboard(clipboard2, action);
                        // Only objects that have a transfer handler are gathered; the rest are
                        // skipped silently.
                        items.add(editableObject);
                    }
                }

                if (action != TransferHandler.DELETE) {
                    // The collection handler is built on the root node's editable object and given
                    // the gathered items.
                    CollectionTransferHandler collectionHandler = new CollectionTransferHandler(tree.getRootNode().getEditableObject());
                    collectionHandler.setItems(items);
                    collectionHandler.exportToClipboard(clipboard, action);
                }

                return;
            }

            if (tree.getSelectionCount() == 1) {
                EditableObject editableObject = tree.getSelectedEditableObject();
                TransferHandler transferHandler = editableObject.getTransferHandler();

                if (transferHandler != null) {
                    transferHandler.exportToClipboard(clipboard, action);
                }
            }
        }

        public int getSourceActions(JComponent c) {
            return 3;
        }

        /**
         * Imports into the object at the selection path; it does not check that a path is
         * selected.
         */
        public boolean importData(JComponent component, Transferable transferable) {
            if (!(component instanceof Tree)) {
                return false;
            }

            Tree tree = (Tree) component;
            TreePath path = tree.getSelectionPath();
            EditableObjectTreeNode node = (EditableObjectTreeNode) path.getLastPathComponent();
            EditableObject editableObject = node.getEditableObject();
            TransferHandler transferHandler = editableObject.getTransferHandler();

            if (transferHandler != null) {
                return transferHandler.importData(transferable);
            }

            return false;
        }
    }

    /**
     * Formatting is done by the shared CellRendererManager, which receives the object as an
     * EditableObject.
     */
    private class TreeViewCellRendererAdapter implements CellRendererAdapter {
        public void format(Object object) {
            CellRendererManager manager = CellRendererManager.getManager();
            manager.format((EditableObject) object);
        }
    }

    /**
     * Passes tree selection notifications on to updateTreeSelection, which does the locking and
     * the re-firing.
     */
    protected class TreeViewSelectionHandler extends TreeSelectionHandler {
        public void execute() {
            updateTreeSelection(getTreeSelectionEvent());
        }
    }

    /**
     * Tree used by the view: its row text comes from the shared cell formatter, it reports
     * neediness for a single selected model object, and it refreshes the delete action on focus
     * and selection changes.
     */
    protected class TreeViewTree extends EditableObjectTree implements NeedinessComponent, TransferableComponent {
        private TreeViewCellRendererAdapter decorator;

        public TreeViewTree() {
        }

        /**
         * Returns an empty string for null, the hidden root, or a node without an editable object;
         * otherwise it formats the object and uses the text the formatter left.
         */
        public String convertValueToText(Object object, boolean selected, boolean expanded, boolean leaf,
            int row, boolean hasFocus) {

            String text = "";

            if ((object == null) || (object == getRootNode())) {
                return text;
            }

            EditableObjectTreeNode node = (EditableObjectTreeNode) object;
            EditableObject editableObject = node.getEditableObject();

            if (editableObject == null) {
                return text;
            }

            decorator.format(editableObject);

            // The result is read from the static format field right after formatting, since the
            // formatter writes there rather than returning it.
            if (CellRendererAdapter.format.text == null) {
                return text;
            }

            return CellRendererAdapter.format.text;
        }

        public JComponent getComponent() {
            return this;
        }

        /**
         * A key exists only for exactly one selected node whose object wraps a ModelObject with a
         * neediness state; every other case gives null.
         */
        public String getNeedinessStateKey() {
            if (getSelectedNodeCount() != 1) {
                return null;
            }

            EditableObject editableObject = getSelectedEditableObject();
            Object object = editableObject.getObject();

            if (!(object instanceof ModelObject)) {
                return null;
            }

            ModelObject modelObject = (ModelObject) object;
            NeedinessState state = modelObject.getNeedinessState();

            if (state == null) {
                return null;
            }

            return state.getPrimaryNeedinessKey();
        }

        /**
         * The decorator must exist before any row text is asked for. The TreeViewSelectionHandler
         * created here is the one nested in this class, which shadows the outer class of the same
         * name.
         */
        protected void initialize() {
            super.initialize();
            decorator = new TreeViewCellRendererAdapter();
            addFocusListener(new EditingFocusHandler());
            addTreeSelectionListener(new TreeViewSelectionHandler());
        }

        /**
         * Only a single selection can be needy; zero or several selected nodes give false.
         */
        public boolean isNeedy() {
            if (getSelectedNodeCount() != 1) {
                return false;
            }

            EditableObject editableObject = getSelectedEditableObject();
            return editableObject.isNeedy();
        }

        /**
         * Refreshes the outer view's delete action so it matches the current focus and selection.
         */
        protected void updateEditingActions() {
            deleteAction.update();
        }

        protected class EditingFocusHandler implements FocusListener {
            public void focusGained(FocusEvent e) {
                updateEditingActions();
            }

            public void focusLost(FocusEvent e) {
            }
        }

        protected class TreeViewSelectionHandler implements TreeSelectionListener {
            public void valueChanged(TreeSelectionEvent e) {
                updateEditingActions();
            }
        }
    }

    /**
     * Panel returned as the view's component; it reports the view's help topic and passes focus
     * requests on to the tree.
     */
    protected class ViewContainer extends Panel implements HelpTopicID {
        public ViewContainer() {
            super(new BorderLayout());
        }

        public String getTopicID() {
            return TreeView.this.getTopicID();
        }

        public void requestFocus() {
            tree.requestFocus();
        }
    }
}
