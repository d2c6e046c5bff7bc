package oracle.toplink.addin.ui.view;

import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.editor.EditorManager;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.action.ActionNotifier;
import oracle.toplink.tsceditor.ui.action.ActionNotifierListener;
import oracle.toplink.tsceditor.ui.view.navigator.TreeView;
import oracle.toplink.uitools.DoubleClickMouseListener;
import oracle.toplink.uitools.WaitCursor;
import oracle.toplink.workbench.tools.iterators.CloneIterator;

/**
 * Represents the TopLink Addin context for the purpose of tracking
 * the editors and explorers used to view simultaneously the mappings
 * of a specific TopLink context.
 */
public class ViewContext {

    /** The <code>ActionNotifierListener</code>. */
    private ActionNotifierListener actionNotifierListener;

    /** The <code>DoubleClickMouseListener</code>. */
    private DoubleClickMouseListener doubleClickMouseListener;

    /** The list of opened editors. */
    private volatile List editors;

    /** The list of opened explorers. */
    private volatile List explorers;

    /** The <code>TreeSelectionListener</code>. */
    private TreeSelectionListener selectionListener;

    /** The TopLink context. */
    private volatile TopLinkContext topLinkContext;

    /** The class of <code>MWEditor</code>. */
    private static Class editorClass;

    /**
     * Constructor
     * 
     * @param topLinkContext
     *        The TopLink context representing the data to be effectively viewed.
     */
    public ViewContext(TopLinkContext topLinkContext) {
        // A null TopLink context throws a NullPointerException. Construction registers a listener
        // with the global ActionNotifier, which only dispose removes.
        this.initialize(topLinkContext);
    }

    /**
     * Adds the given editor to the list of editors.
     * 
     * @param editor
     *        The <code>MWEditor</code> to add.
     * @exception IllegalArgumentException
     *            if the <code>MWEditor</code> was already registered.
     */
    void addEditor(MWEditor editor) {
        // The editor should not already be registered
        if (this.editors.contains(editor)) {
            // Duplicates are rejected, so registerEditor must not pass the same editor twice.
            throw new IllegalArgumentException("The editor is already registered with its ViewContext");
        }

        // Add the editor
        this.editors.add(editor);
        // The new editor immediately shows the first explorer's selection. With no explorer, it
        // shows the context's initial selected item.
        this.updateEditor(editor);
    }

    /**
     * Adds the given explorer to the list of explorers.
     * 
     * @param explorer
     *        The <code>MWExplorer</code> to add.
     * @exception IllegalArgumentException
     *            if the <code>MWExplorer</code> was already registered.
     */
    void addExplorer(MWExplorer explorer) {
        // The explorer should not already be registered
        if (this.explorers.contains(explorer)) {
            throw new IllegalArgumentException("The explorer is already registered with its ViewContext");
        }

        // If this explorer is not the first one,
        // register the first explorer's data with the added one
        // so that they are all synchronized.
        // Otherwise, register the selection listener with it.
        if (!this.explorers.isEmpty()) {
            // This check runs before the add below. Only the first explorer carries the selection
            // listener; later explorers copy its data instead.
            this.firstExplorer().updateData(explorer);
        }
        else {
            explorer.addTreeSelectionListener(this.selectionListener);
        }

        // Every explorer gets the double-click listener, and removeExplorer takes it off again.
        explorer.addDoubleClickMouseListener(this.doubleClickMouseListener);

        // Add the explorer
        this.explorers.add(explorer);
    }

    /**
     * Builds the <code>DoubleClickMouseListener</code>.
     * 
     * @return The <code>DoubleClickMouseListener</code>.
     */
    private DoubleClickMouseListener buildDoubleClickMouseListener() {

        return new DoubleClickMouseListener() {

            // Whichever tree is clicked, the editor opens on the first explorer's context.
            public void mouseDoubleClicked(MouseEvent event) {

                // Locate the JTree
                JTree tree = (JTree) event.getSource();

                // Determine the current selection
                TreePath path = tree.getPathForLocation(event.getX(), event.getY());

                // The event might occur out of the selected TreePath's:
                if (path == null) {
                    // The path is null when the click lands outside every row.
                    return;
                }

                // Open an editor with context
                EditorManager editorManager = EditorManager.getEditorManager();
                Class c = editorClass != null ? editorClass : (editorClass = 
                	classForName("oracle.toplink.addin.ui.view.MWEditor"));
                editorManager.openEditorInFrame(c, firstExplorer().getContext());
            }
            
            /**
             * Equivalent to the synatx: <tt>MWEditor.class</tt>.
             *
             */
            Class classForName(String className)
            {
               try
               {
                  return Class.forName(className);
               }
               catch (ClassNotFoundException e)
               {
                  throw new NoClassDefFoundError(e.getMessage());
               }
            }
        };
    }

    /**
     * Builds the <code>TreeSelectionListener</code>.
     * 
     * @return The <code>TreeSelectionListener</code>.
     */
    private TreeSelectionListener buildSelectionListener() {
        return new TreeSelectionListener() {

            // One selection change refreshes all editors and explorer toolbars of this context.
            public void valueChanged(TreeSelectionEvent e) {
                // Update all the editors and explorers
                ViewContext.this.update();
            }
        };
    }

    /**
     * Disposes this <code>ViewContext</code> by closing all the editors and removing
     * the <code>ActionNotifierListener</code> from the <code>ActionNotifier</code>.
     */
    void dispose() {

        // Only editors are closed. Explorers keep their listeners.
        if (!this.editors.isEmpty()) {
            EditorManager.getEditorManager().closeEditors(this.editors);
        }

        // Removed so that the global notifier stops calling into this disposed context.
        ActionNotifier.getManager().removeActionNotifierListener(this.actionNotifierListener);
    }

    /**
     * Returns an iterator over all the editors registered by this view context.
     * 
     * @return A non-null iterator over {@link MWEditor}.
     */
    Iterator editors() {
        // Iterates a copy, so removing through the iterator, or changes made during updates, do
        // not disturb the loop. Removal goes through removeEditor and its registration check.
        return new CloneIterator(this.editors) {

            protected void remove(Object current) {
                ViewContext.this.removeEditor((MWEditor) current);
            }
        };
    }

    /**
     * Returns the number of editors opened in this view.
     * 
     * @return The number of editors opened in this view.
     */
    int editorsCount() {
        return this.editors.size();
    }

    /**
     * Returns an iterator over all the explorers registered by this view context.
     * 
     * @return A non-null iterator over <code>MWExplorer</code>.
     */
    Iterator explorers() {
        return new CloneIterator(this.explorers) {

            protected void remove(Object current) {
                ViewContext.this.removeExplorer((MWExplorer) current);
            }
        };
    }

    /**
     * Returns the number of explorers opened in this view.
     * 
     * @return The number of explorers opened in this view.
     */
    int explorersCount() {
        return this.explorers.size();
    }

    /**
     * Returns the first explorer known to this <code>ViewContext</code>.
     * 
     * @return The first explorer known to this <code>ViewContext</code>.
     */
    MWExplorer firstExplorer() {
        // Precondition: at least one explorer exists. On an empty Vector, get(0) throws
        // ArrayIndexOutOfBoundsException.
        return (MWExplorer) this.explorers.get(0);
    }

    /**
     * Returns the editable objects selected in the first explorer or, if no
     * explorer is open, the initial selected item of the TopLink context.
     * 
     * @return The collection of selected editable objects.
     */
    private Collection getSelectedEditableObjects() {

        if (!this.explorers.isEmpty()) {
            return firstExplorer().getSelectedEditableObjects();
        }
        else // Initial selection extraction
        {
            // A one-element list holding the initial item. It holds null if the context returns
            // null.
            return Collections.singletonList(this.topLinkContext.getInitialSelectedItem());
        }
    }

    /**
     * Returns the <code>TopLinkContext</code>.
     * 
     * @return The <code>TopLinkContext</code>.
     */
    public TopLinkContext getTopLinkContext() {
        return topLinkContext;
    }

    /**
     * Initializes this class.
     * 
     * @param topLinkContext
     *        The TopLink context for which to display the data.
     */
    private void initialize(TopLinkContext topLinkContext) {

        if (topLinkContext == null) {
            throw new NullPointerException("Cannot create a new ViewContext without a TopLinkContext");
        }

        this.editors = new Vector();
        this.explorers = new Vector();
        this.topLinkContext = topLinkContext;
        this.selectionListener = this.buildSelectionListener();
        this.doubleClickMouseListener = this.buildDoubleClickMouseListener();
        this.actionNotifierListener = new ActionNotifierHandler();
        // Registered last, after all fields are set, because the notifier may call back into this
        // context.
        ActionNotifier.getManager().addActionNotifierListener(this.actionNotifierListener);
    }

    /**
     * Opens a new <code>MWEditor</code> for the given explorer.
     * 
     * @param explorer
     *        The <code>MWExplorer</code> for which to open the editor.
     */
    private void openEditor(MWExplorer explorer) {

        // Open a new editor with the same context
        WaitCursor.show();

        // The editor opens on a context built from the candidate explorer's context.
        Context context = new Context(explorer.getContext());

        EditorManager editorManager = EditorManager.getEditorManager();
        Class c = editorClass != null ? editorClass : (editorClass = 
        	classForName("oracle.toplink.addin.ui.view.MWEditor"));
        editorManager.openEditorInFrame(c, context);

        WaitCursor.hide();
    }

    /**
     * Removes the given editor from the list of editors.
     * 
     * @param editor
     *        The <code>MWEditor</code> to remove.
     * @exception IllegalArgumentException
     *            if the <code>MWEditor</code> was not already registered.
     */
    void removeEditor(MWEditor editor) {

        // The editor should be registered
        if (!this.editors.contains(editor)) {
            throw new IllegalArgumentException("The editor is not registered with its ViewContext");
        }

        this.editors.remove(editor);
    }

    /**
     * Removes the given explorer from the list of explorers.
     * <p>
     * If the explorer is the main explorer, the listener is set over to the
     * next one
     * 
     * @param explorer
     *        The <code>MWExplorer</code> to remove.
     * @exception IllegalArgumentException
     *            if the <code>MWExplorer</code> was not already registered.
     */
    void removeExplorer(MWExplorer explorer) {
        // The explorer should be registered
        if (!this.explorers.contains(explorer)) {
            throw new IllegalArgumentException("The explorer is not registered with its ViewContext");
        }

        // If the main explorer is removed, move the selection
        // listener over to the next explorer.
        if (this.firstExplorer() == explorer) {
            // Kill the offending listener
            explorer.removeTreeSelectionListener(this.selectionListener);

            // Set the selection listener on the second element is any exists
            if (this.explorers.size() > 1) {
                MWExplorer tmp = (MWExplorer) this.explorers.get(1);
                tmp.addTreeSelectionListener(this.selectionListener);
            }
        }

        explorer.removeDoubleClickMouseListener(this.doubleClickMouseListener);

        // Remove the explorer
        this.explorers.remove(explorer);
    }

    /**
     * Updates all the editors and explorers for this view context.
     */
    void update() {
        // Editors are updated before explorer toolbars.
        this.updateEditors();
        this.updateExplorers();
    }

    /**
     * Updates the given editor by passing the current selected model.
     * 
     * @param editor
     *        The <code>MWEditor</code> to update.
     */
    void updateEditor(MWEditor editor) {
        // Update the editor with the list of selected models
        editor.updateEditor(this.getSelectedEditableObjects());
    }

    /**
     * Updates all the editors by passing the current selected model.
     */
    private void updateEditors() {
        // Get the the selected models
        Collection editableObjects = this.getSelectedEditableObjects();

        // Update every editor
        for (Iterator iter = this.editors(); iter.hasNext();) {
            MWEditor editor = (MWEditor) iter.next();

            // Update the editor with the list of selected models
            editor.updateEditor(editableObjects);
        }
    }

    /**
     * Updates all the explorer toolbars.
     */
    private void updateExplorers() {
        // Update every explorer
        for (Iterator iter = this.explorers(); iter.hasNext();) {
            MWExplorer explorer = (MWExplorer) iter.next();

            // Update the explorer's toolbar only
            explorer.updateToolBar();
        }
    }

    /**
     * Equivalent to the synatx: <tt>MWEditor.class</tt>.
     *
     */
    static Class classForName(String className)
    {
       try
       {
          return Class.forName(className);
       }
       catch (ClassNotFoundException e)
       {
          throw new NoClassDefFoundError(e.getMessage());
       }
    }

    /**
     * Captures each and every action executed event and checks if the action
     * was executed on one of the trees associated to this view context. Opens
     * an editor if none is open yet.
     */
    private class ActionNotifierHandler implements ActionNotifierListener {

        /**
         * {@inheritDoc}
         */
        public void actionExecuted(AbstractAction action) {
            // Get the tree associated to the action
            TreeView treeView = (TreeView) action.getValue("TreeView");

            // The action's "TreeView" value is matched by identity against each explorer's tree.
            // Actions on trees outside this context are ignored.
            MWExplorer candidate = this.findExplorer(treeView);

            // If the action was executed on one of the trees of the previous
            // explorer,
            // try to open an editor if none is open yet and update all the
            // explorers.
            if (candidate != null) {
                updateExplorers();

                // An editor is opened only when this context has none.
                if (editorsCount() == 0) {
                    openEditor(candidate);
                }
            }
        }

        /**
         * Returns the explorer containing the given tree or <code>null</code> if
         * not found.
         * 
         * @param treeView
         *        The <code>TreeView</code> for which to find the explorer.
         * @return The <code>MWExplorer</code> containing the given tree or <code>null</code>
         *         if not found.
         */
        private MWExplorer findExplorer(TreeView treeView) {
            // Iterates a copy of the explorers, so registrations made during notification do not
            // disturb the search.
            for (Iterator iter = explorers(); iter.hasNext();) {
                MWExplorer explorer = (MWExplorer) iter.next();

                if (explorer.getTreeView() == treeView) {
                    return explorer;
                }
            }
            return null;
        }
    }
}
