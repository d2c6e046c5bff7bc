package oracle.toplink.addin.ui.view;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.explorer.ExplorerWindow;
import oracle.ide.model.Node;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.view.ActiveViewEvent;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.View;
import oracle.ide.view.ViewAdapter;
import oracle.ide.view.ViewEvent;
import oracle.ide.view.ViewListener;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.CollectionChangeAdapter;
import oracle.toplink.utility.CollectionChangeEvent;
import oracle.toplink.utility.CollectionChangeListener;
import oracle.toplink.utility.TriStateBoolean;

/**
 * The singleton class that manages the TopLink views registering and
 * dispatching the appropriate notifications for the different state changes.
 */
public final class MWUIManager {

    /** The active editor. */
    private MWEditor activeEditor;

    /** The active explorer. */
    private MWExplorer activeExplorer;

    /**
     * The table of open editors: the keys are URLs and the values are Sets of
     * MWEditors.
     */
    private HashMap editors;

    /**
     * The single <code>ViewListener</code> listening to all the editors states'.
     */
    private ViewListener editorViewListener;

    /**
     * The table of open explorers: the keys are URLs and the values are Sets of
     * MWExplorers.
     */
    private HashMap explorers;

    /**
     * This list contains all the listeners registered with the manager.
     * If the list is empty, it is set to <code>null</code>.
     */
    private Vector listeners;

    /** The collection of <code>ViewContext</code> s. */
    private Collection viewContexts;

    /** The singleton instance. */
    private static MWUIManager INSTANCE;

    /** The class of <code>MWExplorer</code>. */
    private static Class explorerClass;

    /**
     * Constructor
     */
    private MWUIManager() {
        this.initialize();
    }

    /**
     * Returns the singleton instance of <code>MWUIManager</code>,
     * creating it if it does not yet exist.
     */
    public static MWUIManager instance() {
        // Created on the first call. Building the instance registers listeners with the IDE main
        // window and the mediator, so the IDE must be up before this is called.
        if (INSTANCE == null) {
            INSTANCE = new MWUIManager();
        }
        return INSTANCE;
    }

    /**
     * Adds the <code>ViewListener</code> to the list of listeners.
     * 
     * @param listener
     *        The <code>ViewListener</code> to be added.
     */
    public synchronized void addViewListener(ViewListener listener) {
        if (listener == null) {
            return;
        }

        // The list is null whenever no listener is registered; removeViewListener sets it back to
        // null once it empties. Adding a listener twice stores it twice, so it is notified twice
        // per event.
        if (listeners == null) {
            this.listeners = new Vector();
        }

        this.listeners.add(listener);
    }

    /**
     * Creates a new ViewContext with the TopLink context.
     * 
     * @param jdevContext
     *        The JDeveloper <code>Context</code>.
     * @return The new ViewContext instance.
     */
    private ViewContext createViewContext(Context jdevContext) {

        // The TopLink context is resolved from the node and project of the given IDE context.
        TopLinkContext topLinkContext = MWJDeveloperMediator.instance().getTopLinkContext(jdevContext.getNode(),
                jdevContext.getProject());

        return new ViewContext(topLinkContext);
    }

    /**
     * Returns a iterator on the editors associated with the given
     * <code>Node</code>. The iterator should be consumed quickly otherwise an
     * exception will be thrown as soon as the list of editors changes.
     * 
     * @param node
     *        The <code>Node</code> for which to retrieve the editors.
     * @return A non-null iterator on <code>MWEditor</code>.
     */
    public Iterator editors(Node node) {
        // Iterates the copy returned by getEditors, so registrations made after this call are not
        // seen by the iterator.
        return this.getEditors(node).iterator();
    }

    /**
     * Returns a iterator on the editors associated with the given MWExplorer.
     * The iterator should be consumed quickly otherwise an exception will be
     * thrown as soon as the list of editors changes.
     * 
     * @param explorer
     *        The <code>MWExplorer</code> for which to retrieve the
     *        editors.
     * @return A non-null iterator on <code>MWEditor</code>.
     */
    public Iterator editors(MWExplorer explorer) {
        // Looks up by the node of the explorer's context, so it returns every editor registered
        // under that node's URL.
        return this.getEditors(explorer).iterator();
    }

    /**
     * Returns a iterator on the explorers associated with the given
     * <code>Node</code>. The iterator should be consumed quickly otherwise
     * an exception will be thrown as soon as the list of explorers changes.
     * 
     * @param node
     *        The <code>Node</code> for which to retrieve the explorers.
     * @return A non-null iterator on <code>MWExplorer</code>.
     */
    public Iterator explorers(Node node) {
        // Iterates a copy, so later registrations are not seen by the iterator.
        return this.getExplorers(node).iterator();
    }

    /**
     * Returns a iterator on the explorers associated with the given
     * <code>MWEditor</code>. The iterator should be consumed quickly
     * otherwise an exception will be thrown as soon as the list of explorers
     * changes.
     * 
     * @param editor
     *        The <code>MWEditor</code> for which to retrieve the explorers.
     * @return A non-null iterator on <code>MWExplorer</code>.
     */
    public Iterator explorers(MWEditor editor) {
        return this.getExplorers(editor).iterator();
    }

    /**
     * Sends the given <code>ViewEvent</code> instance to all registered
     * listeners.
     * 
     * @param e
     *        The <code>ViewEvent</code> to fire.
     */
    protected void fireViewEvent(ViewEvent e) {
        // If there are no listeners, there is no need to fire the event
        if (this.listeners == null) {
            return;
        }

        // Clone to avoid potential problems if listeners are to be added during
        // notification of current listeners.
        Vector target = (Vector) this.listeners.clone();

        // Notify the listeners: 1 = activated, 2 = deactivated, 3 = closed
        for (Iterator iter = target.iterator(); iter.hasNext();) {
            ViewListener listener = (ViewListener) iter.next();

            // IDs 1, 2 and 3 match the values created by ActiveViewHandler and EditorViewHandler.
            // Any other ID reaches the assertion once per listener.
            int eventType = e.getID();
            if (eventType == 1) {
                listener.viewActivated(e);
            }
            else if (eventType == 2) {
                listener.viewDeactivated(e);
            }
            else if (eventType == 3) {
                listener.viewClosed(e);
            }
            else {
                Assertion.ASSERT("The type of the event is unknown: " + eventType);
            }
        }
    }

    /**
     * Returns the active editor.
     * 
     * @return The active editor or <code>null</code> if none is register
     *         as active.
     */
    public MWEditor getActiveEditor() {
        return this.activeEditor;
    }

    /**
     * Returns the active explorer.
     * 
     * @return The active explorer or <code>null</code> if none is registered
     *         as active.
     */
    public MWExplorer getActiveExplorer() {
        return this.activeExplorer;
    }

    /**
     * Returns the set of the editors registered for the given <code>Node</code>.
     * 
     * @param node
     *        The <code>Node</code> for which to retrieve the editors.
     * @return The set of the registered <code>MWEditor</code> or an empty
     *         set if none is registered.
     */
    public Set getEditors(Node node) {
        // The registry is keyed by node URL, so two nodes with the same URL share one set.
        HashSet registeredEditors = this.getEditorsImp(node);

        if (registeredEditors == null) {
            return Collections.EMPTY_SET;
        }
        else {
            // A copy is returned so callers can change it without altering the registry. The empty
            // case returns the immutable shared empty set.
            return (Set) registeredEditors.clone();
        }
    }

    /**
     * Returns the set of the editors registered for the given
     * <code>MWExplorer</code>.
     * 
     * @param explorer
     *        The <code>MWExplorer</code> for which to retrieve the
     *        editors.
     * @return The set of the registered <code>MWEditor</code> or an empty
     *         set if none is registered.
     */
    public Set getEditors(MWExplorer explorer) {
        return this.getEditors(explorer.getContext().getNode());
    }

    /**
     * Returns a direct reference to the set of the editors registered for the
     * given <code>Node</code>.
     * 
     * @param node
     *        The <code>Node</code> for which to retrieve the editors.
     * @return The set of the registered <code>MWEditor</code> or <code>null</code>
     *         if none is registered.
     */
    protected HashSet getEditorsImp(Node node) {
        // The key is the node URL. A null node fails here with a NullPointerException.
        return (HashSet) this.editors.get(node.getURL());
    }

    /**
     * Returns the single <code>ViewListener</code> listening to all the
     * editors states'.
     */
    protected ViewListener getEditorViewListener() {
        if (this.editorViewListener == null) {
            // One shared instance is kept so that unregisterEditor removes exactly the listener
            // that registerEditor added.
            this.editorViewListener = new EditorViewHandler();
        }

        return this.editorViewListener;
    }

    /**
     * Returns the set of the explorers registered for the given <code>Node</code>.
     * 
     * @param node
     *        The <code>Node</code> for which to retrieve the explorers.
     * @return The set of the registered <code>MWExplorer</code> or an empty
     *         set if none is registered.
     */
    public Set getExplorers(Node node) {
        HashSet registeredExplorers = this.getExplorersImp(node);

        if (registeredExplorers == null) {
            return Collections.EMPTY_SET;
        }
        else {
            return (Set) registeredExplorers.clone();
        }
    }

    /**
     * Returns the set of the explorers registered for the given <code>MWEditor</code>.
     * 
     * @param editor
     *        The <code>MWEditor</code> for which to retrieve the explorers.
     * @return The set of the registered <code>MWExplorer</code> or an empty
     *         set if none is registered.
     */
    public Set getExplorers(MWEditor editor) {
        return this.getExplorers(editor.getContext().getNode());
    }

    /**
     * Returns a direct reference to the set of the explorers registered for the
     * given <code>Node</code>.
     * 
     * @param node
     *        The <code>Node</code> for which to retrieve the explorers.
     * @return The set of the registered <code>MWExplorer</code> or <code>null</code>
     *         if none is registered.
     */
    protected HashSet getExplorersImp(Node node) {
        return (HashSet) this.explorers.get(node.getURL());
    }

    /**
     * Determines the transition state of the views.
     * <p>
     * A tri-state boolean is returned:
     * <p>
     * <ul> <li><code>TRUE</code> = TopLink views are becoming active.</li>
     * <li><code>FALSE</code> = TopLink views are no longer active.</li>
     * <li><code>UNDEFINED</code> = none of the above.</li> </ul>
     * <p>
     * Also, returns the instance of the old and new views fetched from the
     * respective containers (<code>MWEditor</code> or <code>MWExplorer</code>).
     * A view that is not a TopLink view is left as <code>null</code> in the
     * array.
     * <p>
     * The array looks like this:
     * <ul>
     * <ol>
     * <code>TriStateBoolean</code>
     * </ol>
     * <ol>
     * <code>MWExplorer</code> or <code>MWEditor</code>
     * </ol>
     * <ol>
     * <code>MWExplorer</code> or <code>MWEditor</code>
     * </ol>
     * <ul>
     * 
     * @param oldView
     *        The old <code>View</code> instance.
     * @param newView
     *        The new <code>View</code> instance.
     * @return An array containing the result Boolean flag, the old view, and
     *         the the new view.
     */
    protected Object[] getViewTransferState(View oldView, View newView) {
        // 0th index: Boolean flag
        // 1st index: old view
        // 2nd index: new view
        Object[] data = new Object[3];

        boolean oldExplorerView = false;
        boolean oldEditorView = false;
        boolean newExplorerView = false;
        boolean newEditorView = false;

        // Was TopLink active
        if ((Object) oldView instanceof ExplorerWindow) {
            // An explorer window is unwrapped to its explorer, so only the contained view is
            // tested.
            ExplorerWindow explorerWindow = (ExplorerWindow) (Object) oldView;
            oldView = explorerWindow.getExplorer();

            // Must check that the explorer is the TopLink one and not
            // Oracle's Explorer.
            if (oldView != null) {
                Class viewClass = oldView.getClass();
                // Exact class equality is used, so a subclass of MWExplorer inside an explorer
                // window is not counted as a TopLink view. The class is looked up once and cached
                // in explorerClass.
                oldExplorerView = (viewClass == (explorerClass != null ? explorerClass
                        : (explorerClass = classForName("oracle.toplink.addin.ui.view.MWExplorer"))));

                if (oldExplorerView) {
                    data[1] = oldView;
                }
            }
        }
        else if (oldView instanceof MWEditor) {
            oldEditorView = true;
            data[1] = oldView;
        }
        else if (oldView instanceof MWExplorer) {
            oldExplorerView = true;
            data[1] = oldView;
        }

        // Is TopLink active
        if ((Object) newView instanceof ExplorerWindow) {
            ExplorerWindow explorerWindow = (ExplorerWindow) (Object) newView;
            newView = explorerWindow.getExplorer();

            // Must check that the explorer is the TopLink one and not
            // Oracle's Explorer.
            if (newView != null) {
                Class viewClass = newView.getClass();
                newExplorerView = (viewClass == (explorerClass != null ? explorerClass
                        : (explorerClass = classForName("oracle.toplink.addin.ui.view.MWExplorer"))));

                if (newExplorerView) {
                    data[2] = newView;
                }
            }
        }
        else if (newView instanceof MWEditor) {
            newEditorView = true;
            data[2] = newView;
        }
        else if (newView instanceof MWExplorer) {
            newExplorerView = true;
            data[2] = newView;
        }

        // Transition from no TopLink to some TopLink
        if ((!oldExplorerView) && (!oldEditorView) && (newExplorerView || newEditorView)) {
            data[0] = TriStateBoolean.TRUE;
        }

        // Transition from TopLink to no TopLink
        else if ((oldExplorerView || oldEditorView) && (!newExplorerView) && (!newEditorView)) {
            data[0] = TriStateBoolean.FALSE;
        }

        // No transition
        else {
            data[0] = TriStateBoolean.UNDEFINED;
        }

        return data;
    }

    /**
     * Returns <code>true</code> if some editors are registered for the given
     * node URL, <code>false</code> otherwise.
     * 
     * @param node
     *        The <code>Node</code> for which to check the editors.
     * @return <code>true</code> if some editors are registered for the given
     *         node URL, <code>false</code> otherwise.
     */
    public boolean hasEditors(Node node) {
        // This tests whether a non-empty set exists. unregisterEditor leaves the set in the map,
        // so an empty set counts as no editors.
        HashSet registeredEditors = this.getEditorsImp(node);
        if (registeredEditors == null || registeredEditors.isEmpty()) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Returns <code>true</code> if some editors are registered for the given
     * explorer, <code>false</code> otherwise.
     * 
     * @param explorer
     *        The <code>MWExplorer</code> for which to check the explorers.
     * @return <code>true</code> if some editors are registered for the given
     *         explorer, <code>false</code> otherwise.
     */
    public boolean hasEditors(MWExplorer explorer) {
        return this.hasEditors(explorer.getContext().getNode());
    }

    /**
     * Returns <code>true</code> if some explorers are registered for the
     * given node URL, <code>false</code> otherwise.
     * 
     * @param node
     *        The <code>Node</code> for which to check the explorers.
     * @return <code>true</code> if some explorers are registered for the
     *         given node URL, <code>false</code> otherwise.
     */
    public boolean hasExplorers(Node node) {
        // This tests whether a non-empty set exists, so it is false after the last explorer is
        // unregistered.
        HashSet registeredExplorers = this.getExplorersImp(node);
        if (registeredExplorers == null || registeredExplorers.isEmpty()) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Returns <code>true</code> if some explorers are registered for the
     * given editor, <code>false</code> otherwise.
     * 
     * @param editor
     *        The <code>MWEditor</code> for which to check the explorers.
     * @return <code>true</code> if some explorers are registered for the
     *         given editor, <code>false</code> otherwise.
     */
    public boolean hasExplorers(MWEditor editor) {
        return this.hasExplorers(editor.getContext().getNode());
    }

    /**
     * Initializes this class.
     */
    private void initialize() {
        this.editors = new HashMap();
        this.explorers = new HashMap();
        // View contexts are matched by node identity in viewContext(Node), while the editor and
        // explorer maps are keyed by node URL.
        this.viewContexts = new Vector();
        this.initializeListeners();
    }

    /**
     * Initializes the listeners.
     */
    private void initializeListeners() {
        // Listen to the view changes from the application
        Ide.getMainWindow().addActiveViewListener(new ActiveViewHandler());

        // Remove the view context of each TopLink context removed
        // from the mediator.
        CollectionChangeListener listener = new CollectionChangeAdapter() {

            // Every removed TopLink context has its view context disposed, which closes that
            // context's editors.
            public void itemsRemoved(CollectionChangeEvent e) {
                for (Iterator iter = e.items(); iter.hasNext();) {
                    MWUIManager.this.removeViewContext((TopLinkContext) iter.next());
                }
            }
        };

        // The same listener is registered under both collection IDs, so a removal from either one
        // disposes the matching view context.
        MWJDeveloperMediator.instance().addCollectionChangeListener(1, listener);
        MWJDeveloperMediator.instance().addCollectionChangeListener(2, listener);
    }

    /**
     * Determines whether the given <code>MWEditor</code> is registered to
     * this manager, <code>false</code> otherwise.
     * 
     * @param editor
     *        The <code>MWEditor</code> for which to check the registration.
     * @return <tt>true</tt> if the given <code>MWEditor</code> is
     *         registered to this manager, <tt>false</tt> otherwise.
     */
    public boolean isRegistered(MWEditor editor) {

        // The check uses the node the editor reports now. An editor whose context node has changed
        // since registration is looked up under the new URL.
        Node node = editor.getContext().getNode();

        HashSet registeredEditors = this.getEditorsImp(node);

        if (registeredEditors == null) {
            return false;
        }
        else {
            return registeredEditors.contains(editor);
        }
    }

    /**
     * Determines whether the given <code>MWExplorer</code> is registered with
     * this manager, <code>false</code> otherwise.
     * 
     * @param explorer
     *        The <code>MWExplorer</code> for which to check the registration.
     * @return <tt>true</tt> if the given <code>MWExplorer</code> is
     *         registered with this manager, <tt>false</tt> otherwise.
     */
    public boolean isRegistered(MWExplorer explorer) {

        Node node = explorer.getContext().getNode();

        HashSet registeredExplorers = this.getExplorersImp(node);

        if (registeredExplorers == null) {
            return false;
        }
        else {
            return registeredExplorers.contains(explorer);
        }
    }

    /**
     * Registers an <code>MWEditor</code> with this manager.
     * Each view is represented by its TopLink Addin context.
     * 
     * @param editor
     *        The <code>MWEditor</code> to register.
     * @return The <code>ViewContext</code> associated with the given editor.
     */
    public ViewContext registerEditor(MWEditor editor) {
        // Get the node for which the editor is registered
        Node node = editor.getContext().getNode();
        // The view context is found or created before the duplicate check below. As a result,
        // every editor gets one, even when the URL map already lists it.
        ViewContext viewContext = this.viewContext(node);

        if (viewContext == null) {
            viewContext = this.createViewContext(editor.getContext());
            this.viewContexts.add(viewContext);
        }

        // Test for the registration in the ViewContext to catch misssing
        // registrations due to editor being reopened after all the TopLink
        // MWExplorers were closed.
        viewContext.addEditor(editor);

        // Do not register the editor if it was already. Reopened editors, for
        // some reason, do not report to not registered.
        if (!this.isRegistered(editor)) {

            // Get the table listing all the (node, set of editors)
            // couples
            HashSet registeredEditors = this.getEditorsImp(node);

            // The set for a URL is created on the first registration and is never removed
            // afterwards.
            if (registeredEditors == null) {
                registeredEditors = new HashSet();
                this.editors.put(node.getURL(), registeredEditors);
            }

            // Add the editor as registered
            registeredEditors.add(editor);

            // Register the single multiplexer listener to this editor
            editor.addViewListener(this.getEditorViewListener());
        }

        return viewContext;
    }

    /**
     * Registers an <code>MWExplorer</code> with this manager.
     * <code>ExplorerWindow</code> are tracked separately.
     * 
     * @param explorer
     *        The <code>MWExplorer</code> to register.
     * @return The <code>ViewContext</code> associated with the given explorer.
     */
    public ViewContext registerExplorer(MWExplorer explorer) {
        // Get the Node for which the explorer is registered
        Node node = explorer.getContext().getNode();

        // Do not register the explorer if it was already.
        // Reopened explorers, for some reason, do not report to not
        // registered.
        if (!this.isRegistered(explorer)) {

            // Get the table listing all the (node, set of explorers) couples
            HashSet registeredExplorers = this.getExplorersImp(node);

            if (registeredExplorers == null) {
                registeredExplorers = new HashSet();
                this.explorers.put(node.getURL(), registeredExplorers);
            }

            // Add the explorer as registered
            registeredExplorers.add(explorer);
        }

        ViewContext viewContext = this.viewContext(node);

        if (viewContext == null) {
            viewContext = this.createViewContext(explorer.getContext());
            this.viewContexts.add(viewContext);
        }

        // Throws IllegalArgumentException if the explorer is already held by this view context.
        // The first explorer of a context receives the selection listener; later ones are
        // synchronized from it.
        viewContext.addExplorer(explorer);

        return viewContext;
    }

    /**
     * Removes the <code>ViewContext</code> of a TopLink context.
     * If none is found, the command is silently ignore.
     * 
     * @param context
     *        The <code>TopLinkContext</code> of the view to remove.
     */
    public void removeViewContext(TopLinkContext context) {
        // The lookup is by node identity. The editor and explorer sets keyed by URL are left
        // unchanged here.
        ViewContext viewContext = viewContext(context.getNode());
        if (viewContext != null) {
            viewContext.dispose();
            this.viewContexts.remove(viewContext);
        }
    }

    /**
     * Removes the given <code>ViewListener</code> to the list of listeners.
     * If the listener is <code>null</code>, nothing is done.
     * 
     * @param listener
     *        The <code>ViewListener</code> to be removed.
     */
    public synchronized void removeViewListener(ViewListener listener) {
        if ((this.listeners == null) || (listener == null)) {
            return;
        }

        // Vector.remove drops only the first occurrence, so a listener added twice must be removed
        // twice.
        this.listeners.remove(listener);

        if (this.listeners.isEmpty()) {
            this.listeners = null;
        }
    }

    /**
     * Sets a new <code>activeEditor</code>.
     * 
     * @param activeEditor
     *        The <code>MWEditor</code> to set as active.
     */
    public void setActiveEditor(MWEditor activeEditor) {
        this.activeEditor = activeEditor;
    }

    /**
     * Sets a new <code>activeExplorer</code>.
     * 
     * @param activeExplorer
     *        The <code>MWExplorer</code> to set as active.
     */
    public void setActiveExplorer(MWExplorer activeExplorer) {
        this.activeExplorer = activeExplorer;
    }

    /**
     * Unregisters an <code>MWEditor</code> with this manager.
     * The view listener is also removed.
     * 
     * @param editor
     *        The <code>MWEditor</code> to remove.
     */
    public void unregisterEditor(MWEditor editor) {
        // If needed, null the active editor
        if (this.getActiveEditor() == editor) {
            this.setActiveEditor(null);
        }

        // Get the Node for which the editor is registered
        Node node = editor.getContext().getNode();

        // Precondition: the editor was registered under its current node's URL; otherwise the set
        // is null and the next line throws a NullPointerException.
        HashSet registeredEditors = this.getEditorsImp(node);

        // Unregister the editor
        registeredEditors.remove(editor);

        // Remove this manager as listener
        editor.removeViewListener(this.getEditorViewListener());

        // Take out the ViewContext
        ViewContext viewContext = viewContext(node);

        // Precondition: a view context still exists for the node and holds the editor. After
        // removeViewContext, viewContext is null here.
        viewContext.removeEditor(editor);
    }

    /**
     * Unregisters an <code>MWExplorer</code> with this manager.
     * The double-click mouse listener is also removed.
     * 
     * @param explorer
     *        The <code>MWExplorer</code> to remove.
     */
    public void unregisterExplorer(MWExplorer explorer) {
        // If needed, null the active explorer
        if (this.getActiveExplorer() == explorer) {
            this.setActiveExplorer(null);
        }

        // Get the Node for which the explorer is registered
        Node node = explorer.getContext().getNode();

        // Precondition: the explorer was registered under its current node's URL; otherwise the
        // set is null.
        HashSet registeredExplorers = this.getExplorersImp(node);

        // Unregister the explorer
        registeredExplorers.remove(explorer);

        // Take out the ViewContext
        ViewContext viewContext = viewContext(node);

        // Precondition: a view context still exists for the node. If this is the first explorer,
        // removeExplorer hands the selection listener to the next one.
        viewContext.removeExplorer(explorer);
    }

    /**
     * Returns the <code>ViewContext</code> for the given <code>Node</code>
     * or <code>null</code> if not found.
     * 
     * @param node
     *        The node for which to retrieve the <code>ViewContext.</code>
     * @return The <code>ViewContext</code> for the given <code>Node</code>
     *         or <code>null</code> if not found.
     */
    private ViewContext viewContext(Node node) {
        // Linear scan comparing nodes by identity. Equal but distinct node objects do not match.
        for (Iterator iter = this.viewContexts.iterator(); iter.hasNext();) {
            ViewContext viewContext = (ViewContext) iter.next();

            TopLinkContext topLinkContext = viewContext.getTopLinkContext();
            if (topLinkContext.getNode() == node) {
                return viewContext;
            }
        }

        return null;
    }

    /**
     * Looks up the class with the given name.
     *
     */
    static Class classForName(String className)
    {
       try
       {
          // A missing class is rethrown as the unchecked NoClassDefFoundError, so callers need no
          // checked exception handling.
          return Class.forName(className);
       }
       catch (ClassNotFoundException e)
       {
          throw new NoClassDefFoundError(e.getMessage());
       }
    }

    /**
     * Catches to the activation of views and other changes related to the
     * activation of TopLink views. In particular when the active view
     * is NOT one of the TopLink views: all the TopLink editors and explorers
     * are notified that they are no longer active.
     */
    protected class ActiveViewHandler implements ActiveViewListener {

        /** The flag indicating if the last view was a TopLink view. */
        private boolean wasInTopLinkView;

        public void activeViewChanged(ActiveViewEvent e) {
            View oldView = e.getOldView();
            View newView = e.getNewView();

            // Determine the state of the transition
            Object data[] = getViewTransferState(oldView, newView);
            // data[1] and data[2] are not used here. The events below carry the raw views from the
            // IDE event, which may be explorer windows rather than unwrapped explorers.
            TriStateBoolean synchronizeState = (TriStateBoolean) data[0];

            // Become active
            if (synchronizeState.isTrue()) {
                // The wasInTopLinkView flag remembers that TopLink views are active, for use in
                // the UNDEFINED branch below.
                ViewEvent event = new ViewEvent(e.getNewView(), 1);
                fireViewEvent(event);
                this.wasInTopLinkView = true;
            }
            // No longer active
            else if (synchronizeState.isFalse()) {
                ViewEvent event = new ViewEvent(e.getOldView(), 2);
                fireViewEvent(event);
                this.wasInTopLinkView = false;
            }
            // No change
            else {
                // Working section with TopLink explorer open:
                // only previous view is not null.
                if (((Object) newView instanceof NavigatorWindow) && this.wasInTopLinkView) {
                    if (e.getOldView() != null) {
                        ViewEvent event = new ViewEvent(e.getOldView(), 2);
                        fireViewEvent(event);
                    }

                    this.wasInTopLinkView = false;
                }
                // Working section with TopLink explorer closed, and the view
                // changes: do not fire a DEACTIVATED since nothing of interest
                // is happening since the TopLink views are not active.
            }
        }
    }

    /**
     * Captures the <code>ViewEvent</code> notifications from the
     * <code>MWEditor</code> instances and fires the appropriate
     * <code>ViewEvent</code> to the registered <code>ViewListener</code>
     * s'.
     */
    protected class EditorViewHandler extends ViewAdapter {

        /**
         * Only closings are forwarded, as ID 3. Activation and deactivation of editors come from
         * ActiveViewHandler instead. The source is cast to MWEditor because this handler is only
         * attached in registerEditor.
         */
        public void viewClosed(ViewEvent e) {
            // Pass along the appropriate ViewEvent
            ViewEvent event = new ViewEvent((MWEditor) e.getSource(), 3);
            fireViewEvent(event);
        }
    }
}
