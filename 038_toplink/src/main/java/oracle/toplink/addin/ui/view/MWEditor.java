package oracle.toplink.addin.ui.view;

import java.awt.Component;
import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;

import javax.swing.Icon;
import javax.swing.JScrollPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.DefaultDirtyable;
import oracle.ide.model.UpdateMessage;
import oracle.toplink.addin.Resources;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.ErrorEditableObject;
import oracle.toplink.tsceditor.persistence.PersistenceManager;
import oracle.toplink.tsceditor.ui.view.DefaultPropertiesPage;
import oracle.toplink.tsceditor.ui.view.EditorView;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.LabelArea;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.help.HelpTopic;
import oracle.toplink.uitools.help.HelpTopicID;
import oracle.toplink.utility.Assertion;

/**
 * Composite designed to display a single EditableObject.
 */
public class MWEditor extends Editor {

    private Context context;
    private Controller controller;
    private EditorView editorView;
    private ViewContext viewContext;

    /**
     * Default constructor that creates a new <code>MWEditor</code> and sets up
     * all the layout.
     */
    public MWEditor() {
        // Builds the placeholder view before anything else, because almost every method here reads
        // editorView.
        initialize();
    }

    /**
     * Invoked when the container is activated (opened or brought to the front).
     */
    public synchronized void activate() {

        super.activate();

        // This editor becomes the active one before its view is told it was activated.
        MWUIManager.instance().setActiveEditor(this);
        editorView.activated();
    }

    /**
     * Invoked when the container is being closed.
     */
    public synchronized void close() {

        // Order matters: the selection is cleared and the view disposed before unregistering.
        // viewContext is dropped last, so getEditableObject fails and getTabLabel shows the error
        // object until setContext registers the editor again.
        super.close();

        // Remove all the objects
        updateEditor(Collections.EMPTY_LIST);

        // Empty the view itself
        editorView.disposed();

        // Cleanup
        MWUIManager.instance().unregisterEditor(this);
        viewContext = null;
    }

    /**
     * Invoked when the container is being deactivated (another editor was
     * activated).
     */
    public synchronized void deactivate() {

        super.deactivate();
        editorView.deactivated();

        // The active editor is cleared only after the view has handled its own deactivation.
        MWUIManager.instance().setActiveEditor(null);
    }

    /**
     * The <code>Editor</code> interface returns the Context of the currently
     * focused editor.
     *
     * @param event The <code>EventObject</code> to retrieve the context for
     */
    public Context getContext(EventObject event) {
        return context;
    }

    /**
     * The <code>Editor</code> interface returns the Controller of the
     * focused editor.
     *
     * @return The Controller of this editor, created on first use
     */
    public Controller getController() {

        // Created on first request and reused after that.
        if (controller == null) {
            controller = new BaseController();
        }

        return controller;
    }

    /**
     * Return the <code>Component</code> that should have default focus, which
     * is the GUI of this editor.
     */
    public Component getDefaultFocusComponent() {
        return getGUI();
    }

    /**
     * Returns the <code>EditableObject</code> represented by this editor.
     */
    public EditableObject getEditableObject() {
        // Needs the viewContext that setContext registers. It is null before that, after close,
        // and when registration failed.
        return viewContext.getTopLinkContext().getEditableObject();
    }

    /**
     * The <code>Editor</code> interface retrieves attributes corresponding
     * to the focused editor.
     *
     * @param name The ID of the attribute to be retrieved
     * @return An object corresponding to the Object being retrieved or null
     *         if none was found
     */
    public Object getEditorAttribute(String name) {

        // A null name throws here.
        if (name.equals("menu_id")) {
            return "Top&Link";
        }
        else if (name.equals("horizontal_scrollbar_policy")) {
            return new Integer(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        }
        else if (name.equals("vertical_scrollbar_policy")) {
            return new Integer(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        }
        else if (name.equals("horizontal_unit_increment")) {
            return new Integer(20);
        }
        else if (name.equals("horizontal_block_increment")) {
            return new Integer(50);
        }
        else if (name.equals("vertical_unit_increment")) {
            return new Integer(20);
        }
        else if (name.equals("vertical_block_increment")) {
            return new Integer(50);
        }

        return super.getEditorAttribute(name);
    }

    /**
     * Retrieve the actual editor view of this editor.
     *
     * @return The <code>EditorView</code> being wrapped by this editor
     */
    public EditorView getEditorView() {
        return editorView;
    }

    /**
     * Returns the GUI of this Editor.
     */
    public Component getGUI() {
        return editorView.getComponent();
    }

    /**
     * Returns the component specific help topic.
     *
     * The help topic of the focused component is used when that component
     * belongs to this editor. If we don't find a topic we just use the
     * default one.
     */
    public HelpInfo getHelpInfo() {

        // get the current window and from it the focused component
        Component   component = Ide.getMainWindow().getFocusOwner();
        // Stays null when focus is outside this editor, so the default topic below applies.
        String      helpTopic = null;

        // check if our component has the focus
        if (editorView.getComponent().isAncestorOf(component)) {

            // retrieve the helpTopic if it exists
            HelpTopicID id = HelpTopic.getHelpTopicID(component);

            if (id != null) {
                helpTopic = id.getTopicID();
            }
        }

        // in case we did not find anything, use the default
        if (SwingUtility.isEmptyString(helpTopic)) {
            // Also used when the focused component has no help topic or an empty one.
            helpTopic = "tl_default";
        }

        Assertion.ASSERT("TopLink Mappings topic ID = " + helpTopic);
        return new HelpInfo(helpTopic);
    }

    /**
     * Return the small icon that represents this context.
     */
    public synchronized Icon getTabIcon() {
        return IconLibrary.getIconLibrary().getIcon("project");
    }

    /**
     * Return the label to display in the tab corresponding to this editor.
     */
    public String getTabLabel() {

        EditableObject editableObject = (viewContext == null) ? new ErrorEditableObject() : getEditableObject();

        // A modified object gets the IDE's dirty marker in its tab label.
        if (PersistenceManager.getManager().isModified(editableObject)) {
            return DefaultDirtyable.dirtyLabel(editableObject.getDisplayString());
        }
        else {
            return editableObject.getDisplayString();
        }
    }

    /**
     * The <code>Editor</code> interface returns the title of the focused editor
     */
    public String getTitleLabel() {
        // Matches the tab label, including the dirty marker.
        return getTabLabel();
    }

    /**
     * Initialize this editor.
     */
    private void initialize() {
        // Shows the "initializing" page until real content replaces it.
        editorView = new EditorViewPane();
        TopLinkMappingsAddin.loadPlugins();
    }

    /**
     * Invoked when the container is being opened.
     */
    public synchronized void open() {
        // The ViewContext is *not* created here. Rather, it is created later
        // when the context is set.
    }

    /**
     * The <code>Editor</code> interface sets the Context of the focused
     * editor. This ensures the Context is constructed for this
     * <code>Editor</code>.
     *
     * @see Editor#getContext
     */
    public void setContext(Context context) {

        // A null context is replaced by a new IDE context for this editor. Otherwise a copy is
        // made and its view set here, so the caller's context is left unchanged. super gets the
        // original argument, which may be null.
        if (context == null) {
            this.context = Context.newIdeContext(this);
        }
        else {
            this.context = new Context(context);
            this.context.setView(this);
        }

        super.setContext(context);
        // Registration happens here, not in open.
        updateViewContext();
    }

    /**
     * Updates the title of this editor in its owner.
     */
    public void update(Object source, UpdateMessage message) {
        // Source and message are ignored; every update just refreshes the title.
        owner().updateTitle(this);
    }

    /**
     * Set the selected objects in the list.
     *
     * @param collection The new selection
     */
    synchronized void updateEditor(Collection collection) {
        editorView.setSelectedEditableObjects(collection);
    }

    /**
     * Updates the UI with the MW context object representing this editor view.
     */
    private void updateViewContext() {

        // Registers only once. Later setContext calls keep the existing viewContext.
        if (viewContext == null) {
            try {
                // Any failure shows an error object instead. viewContext stays null, so the next
                // setContext tries again.
                viewContext = MWUIManager.instance().registerEditor(this);
            }
            catch (Exception exception) {

                // The editor could not be registered, display an error
                // object instead
                ErrorEditableObject editableObject = new ErrorEditableObject();
                updateEditor(Collections.singletonList(editableObject));
            }
        }
    }

    /**
     * Default implementation of the controller, which handles no action.
     */
    private class BaseController implements Controller {

        /**
         * Can not handle this action.
         *
         * @see Controller#handleEvent
         */
        public boolean handleEvent(IdeAction action, Context context) {
            // Every action is reported as not handled.
            return false;
        }

        /**
         * Can not update this action.
         *
         * @see Controller#update
         */
        public boolean update(IdeAction action, Context context) {
            return false;
        }
    }

    /**
     * Initial <code>EditorView</code> that displays an initialization message.
     */
    private class EditorViewPane extends EditorView {

        /**
         * Ensure the properties page displays a loading message.
         */
        protected void initializeLayout() {
            super.initializeLayout();
            // Replaces the default page so the view shows the loading message until real content
            // arrives.
            setPropertiesPage(new LoadingPropertiesPage());
        }

        /**
         * Display a message letting user know that the editor is
         * initializing itself.
         */
        private class LoadingPropertiesPage extends DefaultPropertiesPage {

            /**
             * Add a <code>LabelArea</code> that displays "Initializing", which 
             * is translated.
             */
            protected void initializeLayout() {

                super.initializeLayout();

                // This "initializing" key comes from the addin's Resources bundle, not the utility
                // package one.
                getComponent().add(
                   new LabelArea(
                         Resources.getResourceBundle().getString("initializing")));
            }
        }
    }
}
