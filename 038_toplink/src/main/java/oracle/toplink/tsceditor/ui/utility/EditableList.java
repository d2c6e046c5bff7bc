/*
 * Makes a list component take part in the editor's shared editing actions and show an optional
 * context menu. initialize registers a focus handler and a selection handler, and both call
 * updateEditingActions, which reads this list's state and tells the singleton EditingManager which
 * of copy, cut, delete and paste to enable. Losing focus switches all four off. Mouse events are
 * handled by the superclass first, and then a popup trigger shows the menu, if one has been set.
 */
package oracle.toplink.tsceditor.ui.utility;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.tsceditor.ui.dnd.TransferableComponent;
import oracle.toplink.tsceditor.ui.edit.EditingManager;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.OList;

/**
 * <code>EditableList</code> is a simple extension of OList that
 * implements the TransferableComponent interface and keeps the editing
 * actions in sync with its focus and selection.
 */
public class EditableList extends OList implements TransferableComponent {
    /**
     * Null until setPopupMenu is called, and while it is null, processMouseEvent shows nothing.
     */
    private JPopupMenu popupMenu;

    /**
     * Creates a <code>JList</code> with an empty model.
     */
    public EditableList() {
        super(new DefaultListModel());
    }

    /**
     * Creates a <code>JList</code> that displays
     * the elements in the specified <code>ListModel</code>.
     *
     * @param dataModel the data model for this list
     */
    public EditableList(DefaultListModel dataModel) {
        super(dataModel);
    }

    /**
     * Returns the receiver.
     */
    public JComponent getComponent() {
        return this;
    }

    protected void initialize() {
        super.initialize();

        this.addFocusListener(new EditingFocusHandler());
        this.addListSelectionListener(new ListSelectionHandler());
    }

    protected void processMouseEvent(MouseEvent e) {
        // The list's own mouse handling runs before the menu is shown. The popup check is made on
        // every mouse event, because a platform may treat either the press or the release as the
        // trigger.
        super.processMouseEvent(e);

        if (e.isPopupTrigger() && getPopupMenu() != null) {
            getPopupMenu().show(this, e.getX(), e.getY());
        }
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    public void setPopupMenu(JPopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    protected void updateEditingActions() {
        EditingManager manager = EditingManager.getManager();
        boolean enabled = isEnabled();
        // Cut and delete need at least one selected index, while copy and paste depend only on the
        // list being enabled and on the manager allowing them. For example, an enabled list with
        // no selection can have copy and paste on but cut and delete off.
        boolean itemsSelected = (getSelectedIndices().length > 0);

        manager.setCopyEnabled(enabled && manager.isCopyAllowed(this));
        manager.setCutEnabled(enabled && itemsSelected && manager.isCutAllowed(this));
        manager.setDeleteEnabled(enabled && itemsSelected && manager.isDeleteAllowed(this));
        manager.setPasteEnabled(enabled && manager.isPasteAllowed(this));
    }

    protected class ListSelectionHandler implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            updateEditingActions();
        }
    }

    protected class EditingFocusHandler implements FocusListener {
        public void focusGained(FocusEvent e) {
            updateEditingActions();
        }

        public void focusLost(FocusEvent e) {
            // All four actions are switched off without asking the manager, so none stays enabled
            // for this list after focus leaves it.
            EditingManager manager = EditingManager.getManager();
            manager.setCopyEnabled(false);
            manager.setCutEnabled(false);
            manager.setDeleteEnabled(false);
            manager.setPasteEnabled(false);
        }
    }
}
