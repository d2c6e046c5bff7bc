/*
 * Provides one context menu shared by all JLists, built with cut, copy, paste and delete, a
 * separator, and select all. show rejects invokers that are not JLists and ignores disabled ones.
 * Otherwise it focuses the list, then updateActions records the list and refreshes each action.
 * Last, relocatePopupMenu shifts the point so the menu fits on screen. updateActions has to run
 * before relocation, because relocation converts coordinates against the stored list.
 */
package oracle.toplink.tsceditor.ui.utility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JList;
import javax.swing.SwingUtilities;

import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.action.edit.CopyAction;
import oracle.toplink.tsceditor.ui.action.edit.CutAction;
import oracle.toplink.tsceditor.ui.action.edit.DeleteAction;
import oracle.toplink.tsceditor.ui.action.edit.PasteAction;
import oracle.toplink.tsceditor.ui.action.edit.SelectAllAction;
import oracle.toplink.uitools.PopupMenu;
import oracle.toplink.utility.ResourceBundle;

public class ListPopupMenu extends PopupMenu {
    /**
     * Created on the first call to getPopupMenu and returned on every later call.
     */
    private static ListPopupMenu INSTANCE;

    private JList list;

    private AbstractAction cancelAction;
    private AbstractAction copyAction;
    private AbstractAction cutAction;
    private AbstractAction deleteAction;
    private AbstractAction pasteAction;
    private AbstractAction selectAllAction;

    private ListPopupMenu() {
    }

    protected AbstractAction getCancelAction() {
        return cancelAction;
    }

    protected AbstractAction getCopyAction() {
        return copyAction;
    }

    protected AbstractAction getCutAction() {
        return cutAction;
    }

    protected AbstractAction getDeleteAction() {
        return deleteAction;
    }

    protected JList getList() {
        return list;
    }

    protected AbstractAction getPasteAction() {
        return pasteAction;
    }

    public static ListPopupMenu getPopupMenu() {
        if (INSTANCE == null) {
            INSTANCE = new ListPopupMenu();
        }

        return INSTANCE;
    }

    protected AbstractAction getSelectAllAction() {
        return selectAllAction;
    }

    protected void initialize() {
        super.initialize();

        cutAction = new CutAction();
        add(cutAction);

        copyAction = new CopyAction();
        add(copyAction);

        pasteAction = new PasteAction();
        add(pasteAction);

        deleteAction = new DeleteAction();
        add(deleteAction);

        addSeparator();

        selectAllAction = new SelectAllAction();
        add(selectAllAction);
    }

    protected void setList(JList list) {
        this.list = list;
    }

    public final void show(Component invoker, int x, int y) {
        // A non-JList invoker raises IllegalArgumentException with a message from the resource
        // bundle.
        if (!(invoker instanceof JList)) {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            throw new IllegalArgumentException(resourceBundle.getString("show.instanceof"));
        }

        if (!invoker.isEnabled()) {
            return;
        }

        invoker.requestFocus();
        updateActions((JList) invoker);

        Point location = relocatePopupMenu(x, y);
        super.show(invoker, location.x, location.y);
    }

    /**
     * Adjusts the requested location so the popup menu stays on screen.
     */
    protected Point relocatePopupMenu(int x, int y) {
        // Packing first gives getBounds the menu's real size before its corners are measured.
        pack();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // The point is taken in the list's coordinates and converted to screen coordinates, so it
        // can be compared with the screen size.
        Point minXMinY = new Point(x, y);
        SwingUtilities.convertPointToScreen(minXMinY, getList());

        Point maxXMaxY = new Point(x + (int) getBounds().getWidth(), y + (int) getBounds().getHeight());
        SwingUtilities.convertPointToScreen(maxXMaxY, getList());

        // A left overflow moves the menu right by that amount. For example, x=10 with a screen x
        // of -20 gives x=30, which lands at screen x 0. Otherwise a right-edge overflow of 76
        // pixels on a 1024-wide screen moves x left by 76.
        if (minXMinY.getX() < 0) {
            x = (int) (x - minXMinY.getX());
        } else if (maxXMaxY.getX() > screenSize.getWidth()) {
            x = (int) (x - (maxXMaxY.getX() - screenSize.getWidth()));
        }

        // If the bottom passes the screen, the menu moves up by its whole height so it opens above
        // the point.
        if (maxXMaxY.getY() > screenSize.getHeight()) {
            y = (int) (y - getBounds().getHeight());
        }

        return new Point(x, y);
    }

    protected void updateActions(JList list) {
        // With no list, all five actions are disabled; otherwise each action recomputes its own
        // enabled state through update.
        if (list == null) {
            getCutAction().setEnabled(false);
            getCopyAction().setEnabled(false);
            getDeleteAction().setEnabled(false);
            getPasteAction().setEnabled(false);
            getSelectAllAction().setEnabled(false);
        } else {
            setList(list);
            getCutAction().update();
            getCopyAction().update();
            getDeleteAction().update();
            getPasteAction().update();
            getSelectAllAction().update();
        }
    }

}
