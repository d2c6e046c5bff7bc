package oracle.toplink.tsceditor.ui.edit;

/**
 * Listener who listens for changes in the copy/cut/delete/paste editing state.
 */
public interface EditingStateChangedListener {
    /**
     * Called after one of the four editing flags changes value, with its mode name and new state.
     */
    public void editingStateChanged(EditingStateChangedEvent event);
}
