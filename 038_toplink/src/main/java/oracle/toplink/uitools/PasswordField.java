package oracle.toplink.uitools;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentInputMapUIResource;
import javax.swing.text.Document;
import javax.swing.undo.UndoManager;

/**
 * This implementation of <code>JPasswordField</code> includes a pop-up menu
 * that is accessible when the user right clicks (right mouse button) on the
 * text field, and undo/redo support.
 */
public class PasswordField extends JPasswordField
{
    //The popup menu, created lazily
    private TextFieldPopupMenu popupMenu;

    //The manager used to track the changes for undo
    private UndoManager undoManager;

    /**
     * The no-argument form starts with no document, no text and 0 columns.
     */
    public PasswordField()
    {
        this(null, null, 0);
    }
    
    public PasswordField(int columns)
    {
        this(null, null, columns);
    }
    
    public PasswordField(String text)
    {
        this(null, text, 0);
    }
    
    
    public PasswordField(String text, int columns)
    {
        this(null, text, columns);
    }
    
    
    public PasswordField(Document doc, String text, int columns)
    {
        // Each instance registers its own invoker with SwingUtility. The invoker refers back to
        // this field for the component and the menu.
        super(doc, text, columns);
        // Register the copy paste, undo and redo for text fields.
        initialize();
    }

    /**
     * Adds a <code>DocumentListener</code> to the document of this text
     * component.
     *
     * @param listener The <code>DocumentListener</code> to add to this text
     *                 component
     * @see javax.swing.text.Document
     */
    public void addDocumentListener(DocumentListener listener)
    {
        // Listeners go to the document current at call time. If another document is installed
        // later, they stay on the old one.
        getDocument().addDocumentListener(listener);
    }

    /**
     * Creates the pop up menu of this text component. Subclasses can override
     * this to provide a different menu.
     *
     * @return A menu abstraction containing the actions to apply on the text
     *         of the text component when a pop up event occurs
     * @see TextFieldPopupMenu
     */
    protected TextFieldPopupMenu createPopupMenu()
    {
        return new TextFieldPopupMenu();
    }


    /**
     * Returns the length of the text in this text component.
     *
     * @return The length of the text in this text component
     */
    public int getLength()
    {
        // This reads the document length, so the password characters are never copied out the way
        // getPassword does.
        return getDocument().getLength();
    }

    /**
     * Returns the pop up menu of this text component, creating it the first
     * time it is requested.
     *
     * @return A menu abstraction containing the actions to apply on the text
     *         of the text component when a pop up event occurs
     * @see TextFieldPopupMenu
     */
    protected TextFieldPopupMenu getPopupMenu()
    {
        // The menu is built through the overridable createPopupMenu the first time it is needed
        // and reused afterwards.
        if (popupMenu == null) {
            popupMenu = createPopupMenu();
        }

        return popupMenu;
    }

    /**
     * Returns the undo manager for this PasswordField.
     *
     * @return The <code>UndoManager</code> for this PasswordField
     */
    public UndoManager getUndoManager()
    {
        // undoManager has no field initializer. A manager created lazily while the superclass
        // constructor is still running is therefore kept once this constructor continues.
        if (undoManager == null) {
            undoManager = new UndoManager();
        }

        return undoManager;
    }

    /**
     * Prepares all the <code>InputMap</code>s and <code>ActionMap</code>s
     * needed for this text component.
     */
    protected void initialize()
    {
        // Locate and register the copy paste for text components.
        SwingUtility.registerPopupMenuInvoker(new PasswordFieldPopupMenuInvoker());

        // Register undoable listener.
        this.getDocument().removeUndoableEditListener(this.getUndoManager());
        this.getDocument().addUndoableEditListener(this.getUndoManager());

        // Initialize the ActionMap for this component.
        initializeActionMap();

        // Initialize the InputMap's for this component.
        initializeInputMap();
    }


    /**
     * Initialize the UIMap for this text component, <code>ActionMap</code> aspect.
     * If the UI does not define an <code>ActionMap</code>, a default
     * <code>ActionMapUIResource</code> is created.
     */
    protected void initializeActionMap()
    {
        // Get the Action Map defined by the UI.
        ActionMap actionMap = SwingUtilities.getUIActionMap(this);

        // If the UI does not define one, we'll create the ActionMap ourself.
        if (actionMap == null) {
            // The new map is created only when the UI supplies none. Either way the undo and redo
            // entries are added before the map is installed.
            actionMap = new ActionMapUIResource();
        }

        // In all case, we will at least provide the default action for text components.
        initializeActionMapEntries(actionMap);

        // Install the Action Map on this component.
        SwingUtilities.replaceUIActionMap(this, actionMap);
    }

    /**
     * Provides all default <code>Action</code> objects to the
     * <code>ActionMap</code>: 'undo' and 'redo'.
     */
    protected void initializeActionMapEntries(ActionMap actionMap)
    {
        // These keys must match the names bound in initializeInputMapEntries, since Ctrl-Z and
        // Ctrl-Y look their actions up by name.
        actionMap.put("undo", new UndoAction());
        actionMap.put("redo", new RedoAction());
    }


    /**
     * Initializes the <code>InputMap</code> for this text component. This is the
     * preferred way for defining keyboard bindings. One will be created if it
     * is not yet defined by the UI.
     */
    protected void initializeInputMap()
    {
        InputMap inputMap;

        // Create the Input Map if it is not yet defined.
        inputMap = SwingUtilities.getUIInputMap(this, WHEN_FOCUSED);
        // An input map already supplied by the UI is kept and extended, so its bindings stay. A
        // new one is created and installed only when none exists.
        if (inputMap == null) {
            inputMap = new ComponentInputMapUIResource(this);
            SwingUtilities.replaceUIInputMap(this, WHEN_FOCUSED, inputMap);
        }

        initializeInputMapEntries(inputMap);
    }


    /**
     * Maps keystroke and mnemonic keys that invoke an Action defined in the <code>ActionMap</code>.
     * By default, the following bindings are defined:
     * <ul>
     * <li> Undo = CTRL-Z </li>
     * <li> Redo = CTRL-Y </li>
     * </ul>
     */
    protected void initializeInputMapEntries(InputMap inputMap)
    {
        // Each keystroke maps to an action name, not to an action, so the binding does nothing
        // unless the ActionMap holds that name.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK), "undo");
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK), "redo");
    }


    /**
     * Returns true if this text component has no text.
     *
     * @return True if this text component has no text
     */
    public boolean isEmpty()
    {
        return (getLength() == 0);
    }

    /**
     * Processes mouse events when they occur. If the event is a pop up
     * trigger, the pop up menu is shown.
     *
     * @param event The <code>MouseEvent</code> to be proccessed
     */
    protected void processMouseEvent(MouseEvent event)
    {
        // The superclass handles the event first, so normal focus and caret handling happens
        // before the menu opens. Checking isPopupTrigger on every mouse event covers platforms
        // that report the trigger on press and those that report it on release.
        super.processMouseEvent(event);

        if (event.isPopupTrigger()) {
            SwingUtility.showPopupMenu(getPopupMenu(), this, event.getX(), event.getY());
        }
    }

    /**
     * Removes a <code>DocumentListener</code> from the document of this text
     * component.
     *
     * @param listener The <code>DocumentListener</code> to remove from this text
     *                 component
     */
    public void removeDocumentListener(DocumentListener listener)
    {
        getDocument().removeDocumentListener(listener);
    }


    /**
     * This implementation is an override of the inherited default
     * implementation. The reason is to manage the background color depending
     * on whether or not this text component is enabled or not.
     *
     * @param editable The state to be reached
     */
    public void setEditable(boolean editable)
    {
        boolean oldEditable = isEditable();

        // The background is only touched on an actual change. As long as state goes through this
        // method and setEnabled, the field shows the text field background only while it is both
        // enabled and editable, and the 'control' color otherwise. A disabled field keeps its
        // color here because setEnabled already chose it.
        if (oldEditable != editable) {
            super.setEditable(editable);
            if (!isEnabled()) {
                return;
            }

            if (editable) {
                super.setBackground(UIManager.getColor("TextField.background"));
            } else {
                super.setBackground(UIManager.getColor("control"));
            }
        }
    }

    /**
     * This implementation is an override of the inherited default
     * implementation. The reason is to manage the background color depending
     * on whether or not this text component is editable or not.
     *
     * @param enabled The state to be reached
     */
    public void setEnabled(boolean enabled)
    {
        boolean oldEnabled = isEnabled();

        if (oldEnabled != enabled) {
            super.setEnabled(enabled);
            // This mirrors setEditable. A non-editable field already has the 'control' color, so
            // only an editable field switches between the two colors.
            if (!isEditable()) {
                return;
            }

            if (enabled) {
                super.setBackground(UIManager.getColor("TextField.background"));
            } else {
                super.setBackground(UIManager.getColor("control"));
            }
        }
    }


    /**
     * Sets the text of this text component without recording the change for
     * undo.
     *
     * @param text The text to be set
     */
    public void setText(String text)
    {
        // Taking the undo manager off the document while the text is replaced keeps text set by
        // code out of the undo history, so Ctrl-Z cannot bring back such a value. Re-adding it
        // afterwards also registers the manager on fields where initialize never ran.
        this.getDocument().removeUndoableEditListener(this.getUndoManager());
        super.setText(text);
        this.getDocument().addUndoableEditListener(this.getUndoManager());
    }


    // PRIVATE INNER CLASS: PASSWORD FIELD POPUP MENU INVOKER
    /**
     * Responsible of showing the pop up menu of this text component when
     * the user invokes it.
     *
     * @see PopupMenuInvoker
     */
    private class PasswordFieldPopupMenuInvoker implements PopupMenuInvoker
    {
        public JComponent getComponent()
        {
            return PasswordField.this;
        }

        public void invokePopupMenu()
        {
            // Without a mouse position, the menu is placed at the center of the field, e.g. (60,
            // 10) for a 120 x 20 field.
            SwingUtility.showPopupMenu(getPopupMenu(), getComponent(), PasswordField.this.getWidth() / 2, PasswordField.this.getHeight() / 2);
        }
    }


    // PRIVATE INNER CLASS: REDO ACTION
    /**
     * This action performs the redo operation on the text of the text component
     * using its undo manager.
     */
    private class RedoAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent event)
        {
            UndoManager undoManager = PasswordField.this.getUndoManager();

            // Redo is ignored while the field is disabled or read-only, and when the manager has
            // nothing to redo, so UndoManager.redo is never reached in a state where it would
            // throw.
            if (isEnabled() && isEditable() && undoManager.canRedo()) {
                undoManager.redo();
            }
        }
    }


    // PRIVATE INNER CLASS: UNDO ACTION
    /**
     * This action performs the undo operation on the text of the text component
     * using its undo manager.
     */
    private class UndoAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent event)
        {
            UndoManager undoManager = PasswordField.this.getUndoManager();

            // Undo follows the same rule as redo: it only runs when the field is enabled and
            // editable and the manager can undo.
            if (isEnabled() && isEditable() && undoManager.canUndo()) {
                undoManager.undo();
            }
        }
    }
}
