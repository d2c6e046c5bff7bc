/*
 * Holds shared edit-action state. One instance, created on the first getManager call, keeps four
 * enable flags for copy, cut, delete and paste plus a lazily created UndoManager. The isXAllowed
 * methods ask a component's transfer handler whether an action is possible right now. The
 * setXEnabled methods store a flag and notify EditingStateChangedListeners only when its value
 * actually changes. Listeners register and unregister through synchronized methods and receive an
 * event naming the mode and the new value.
 */
package oracle.toplink.tsceditor.ui.edit;

import java.awt.Component;
import java.awt.datatransfer.Transferable;

import javax.swing.TransferHandler;
import javax.swing.undo.UndoManager;

import oracle.toplink.tsceditor.ui.dnd.ComponentTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.TransferableComponent;

public class EditingManager {
    /**
     * The singleton instance.
     */
    private static EditingManager INSTANCE;

    /**
     * If true copying is allowed.
     */
    private boolean copyEnabled;

    /**
     * If true cutting is allowed.
     */
    private boolean cutEnabled;

    /**
     * If true deleting is allowed.
     */
    private boolean deleteEnabled;

    /**
     * If true pasting is allowed.
     */
    private boolean pasteEnabled;

    /**
     * Editing state changed listeners.
     */
    private java.util.Vector listeners;

    /**
     * An undo manager which coordinates undo entries.
     */
    private UndoManager undoManager;

    private EditingManager() {
        super();
        initialize();
    }

    public synchronized void addEditingStateChangedListener(EditingStateChangedListener aListener) {
        // Null listeners are ignored, and the vector is created on the first registration. Adding
        // the same listener twice registers it twice, so it is then notified twice.
        if (aListener == null) {
            return;
        }
        if (this.getListeners() == null) {
            this.listeners = new java.util.Vector();
        }
        this.getListeners().addElement(aListener);
    }

    /**
     * Fire the editing state changed event.
     */
    protected void fireEditingStateChangedEvent(String mode, boolean enabled) {
        java.util.Vector v = this.getListeners();

        if (v == null) {
            return;
        }
        // Dispatches over a clone, so a listener that adds or removes listeners during its
        // callback does not disturb this iteration. One event object is shared by all listeners.
        java.util.Vector targets = (java.util.Vector) v.clone();
        java.util.Enumeration e = targets.elements();
        EditingStateChangedEvent event = new EditingStateChangedEvent(this, mode, enabled);
        while (e.hasMoreElements()) {
            EditingStateChangedListener listener = (EditingStateChangedListener) e.nextElement();
            listener.editingStateChanged(event);
        }
    }

    protected java.util.Vector getListeners() {
        return listeners;
    }

    public UndoManager getUndoManager() {
        // Created on first request and then reused, so all callers share one undo history.
        if (this.undoManager == null) {
            this.undoManager = new UndoManager();
        }
        return this.undoManager;
    }

    /**
     * Singleton.
     */
    public static EditingManager getManager() {
        // The first call creates the instance; every later call returns that same one.
        if (EditingManager.INSTANCE == null) {
            EditingManager.INSTANCE = new EditingManager();
        }
        return EditingManager.INSTANCE;
    }

    protected void initialize() {}

    public boolean isCopyAllowed(Component component) {
        // Copy is possible only for a TransferableComponent whose handler is a
        // ComponentTransferHandler; a plain TransferHandler or no handler gives false. The handler
        // is asked about COPY for the wrapped component.
        if (component != null && (component instanceof TransferableComponent)) {
            TransferableComponent transferableComponent = (TransferableComponent) component;
            TransferHandler handler = transferableComponent.getTransferHandler();
            if (handler == null) {
                return false;
            }
            if (handler instanceof ComponentTransferHandler) {
                ComponentTransferHandler componentTransferHandler = (ComponentTransferHandler) handler;
                return componentTransferHandler.canExport(transferableComponent.getComponent(), TransferHandler.COPY);
            }
            return false;
        }
        return false;
    }

    public boolean isCopyEnabled() {
        return this.copyEnabled;
    }

    public boolean isCutAllowed(Component component) {
        if (component != null && (component instanceof TransferableComponent)) {
            TransferableComponent transferableComponent = (TransferableComponent) component;
            TransferHandler handler = transferableComponent.getTransferHandler();
            if (handler == null) {
                return false;
            }
            if (handler instanceof ComponentTransferHandler) {
                ComponentTransferHandler componentTransferHandler = (ComponentTransferHandler) handler;
                // Cut asks about COPY_OR_MOVE rather than MOVE, so the answer depends on how the
                // handler treats that combined action.
                return componentTransferHandler.canExport(transferableComponent.getComponent(), TransferHandler.COPY_OR_MOVE);
            }
            return false;
        }
        return false;
    }

    public boolean isCutEnabled() {
        return this.cutEnabled;
    }

    public boolean isDeleteAllowed(Component component) {
        if (component != null && (component instanceof TransferableComponent)) {
            TransferableComponent transferableComponent = (TransferableComponent) component;
            TransferHandler handler = transferableComponent.getTransferHandler();
            if (handler == null) {
                return false;
            }
            if (handler instanceof ComponentTransferHandler) {
                ComponentTransferHandler componentTransferHandler = (ComponentTransferHandler) handler;
                // Delete depends only on the handler's canDelete answer for the wrapped component,
                // not on any export action.
                return componentTransferHandler.canDelete(transferableComponent.getComponent());
            }
            return false;
        }
        return false;
    }

    public boolean isDeleteEnabled() {
        return this.deleteEnabled;
    }

    public boolean isPasteAllowed(Component component) {
        if (component != null && (component instanceof TransferableComponent)) {
            TransferableComponent jComponent = (TransferableComponent) component;
            Transferable transferable;
            try {
                // Reads the system clipboard on every call. Clipboard.getContents throws
                // IllegalStateException when the clipboard is unavailable, and that case is
                // treated as not pastable.
                transferable = jComponent.getComponent().getToolkit().getSystemClipboard().getContents(component);
            }
            catch (IllegalStateException e) {
                return false;
            }
            if (transferable == null) {
                return false;
            }
            // Unlike the other checks, any TransferHandler is accepted here. It is asked whether
            // it can import the clipboard's flavors into the wrapped component.
            TransferHandler transferHandler = jComponent.getTransferHandler();
            if (transferHandler != null) {
                return transferHandler.canImport(jComponent.getComponent(), transferable.getTransferDataFlavors());
            }
            return false;
        }
        return false;
    }

    public boolean isPasteEnabled() {
        return this.pasteEnabled;
    }

    public synchronized void removeEditingStateChangedListener(EditingStateChangedListener aListener) {
        java.util.Vector v = this.getListeners();

        // Removing a null listener, or any listener before the vector exists, does nothing.
        // removeElement drops only the first matching entry.
        if ((aListener != null) && (v != null)) {
            v.removeElement(aListener);
        }
    }

    public void setCopyEnabled(boolean newValue) {
        boolean oldValue = this.isCopyEnabled();
        // Setting the current value again fires no event, so listeners hear only real transitions.
        // All flags start false: on a fresh manager, setCopyEnabled(false) fires nothing, while
        // setCopyEnabled(true) fires one event with mode "copy" and true.
        if (oldValue == newValue) {
            return;
        }
        this.copyEnabled = newValue;
        this.fireEditingStateChangedEvent("copy", newValue);
    }

    public void setCutEnabled(boolean newValue) {
        boolean oldValue = this.isCutEnabled();
        if (oldValue == newValue) {
            return;
        }
        this.cutEnabled = newValue;
        // Same change-only rule as copy, reported under mode "cut".
        this.fireEditingStateChangedEvent("cut", newValue);
    }

    public void setDeleteEnabled(boolean newValue) {
        boolean oldValue = this.isDeleteEnabled();
        if (oldValue == newValue) {
            return;
        }
        this.deleteEnabled = newValue;
        // Same change-only rule, reported under mode "delete".
        this.fireEditingStateChangedEvent("delete", newValue);
    }

    public void setPasteEnabled(boolean newValue) {
        boolean oldValue = this.isPasteEnabled();
        if (oldValue == newValue) {
            return;
        }
        this.pasteEnabled = newValue;
        // Same change-only rule, reported under mode "paste".
        this.fireEditingStateChangedEvent("paste", newValue);
    }
}
