/*
 * Builds a modal dialog that lists the bookmark manager's bookmarks and acts on the selected one.
 * runDialog creates the dialog and hands it to the private constructor, which wires four buttons
 * and then calls fill. fill takes a fresh array from manager.getAllBookmarks() into shown and
 * rebuilds the list model from it in the same order, so list row i stands for shown[i]. Go and
 * Close dispose the dialog, which releases the blocking setVisible call in runDialog. Remove and
 * Remove All change the manager and then call fill again, so the list and the array change
 * together.
 */
package oracle.jdevimpl.bookmarks;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.jdevimpl.bookmarks.resource.BookmarkArb;

/**
 * The Go to Bookmark dialog: lists all bookmarks ("file, line n"); Go moves to the selected one,
 * Remove and Remove All discard bookmarks, Close ends the dialog.
 */
final class GotoBookmarkPanel extends JPanel {

    private GotoBookmarkPanel(final BookmarkManager manager, final JDialog dialog) {
        super(new BorderLayout());
        this.manager = manager;
        JLabel label = new JLabel(StringUtils.stripMnemonic(BookmarkArb.getString(BookmarkArb.PANEL_LABEL_BOOKMARK)));
        // list already exists here: field initializers run right after super(...) and before the
        // rest of the constructor, even though the field is declared at the end of the class.
        label.setLabelFor(list);
        add(label, BorderLayout.NORTH);
        add(new JScrollPane(list), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton go = button(BookmarkArb.PANEL_BUTTON_GO);
        JButton remove = button(BookmarkArb.PANEL_BUTTON_REMOVE);
        JButton removeAll = button(BookmarkArb.PANEL_BUTTON_REMOVEALL);
        JButton close = button(BookmarkArb.PANEL_BUTTON_CLOSE);
        go.addActionListener(e -> {
            int i = list.getSelectedIndex();
            // A negative index means no row is selected, so the click does nothing; otherwise the
            // index is used directly in shown, which fill built in list order.
            if (i >= 0) {
                manager.gotoBookmark(shown[i]);
                // Disposing the modal dialog ends setVisible in runDialog, so the caller regains
                // control once the editor has moved to the bookmark.
                dialog.dispose();
            }
        });
        remove.addActionListener(e -> {
            int i = list.getSelectedIndex();
            if (i >= 0) {
                manager.removeBookmark(shown[i]);
                // The list is rebuilt from the manager instead of one row being deleted, which
                // keeps shown and the model the same length; selection goes back to the first
                // entry.
                fill();
            }
        });
        removeAll.addActionListener(e -> {
            manager.removeAllBookmarks();
            fill();
        });
        close.addActionListener(e -> dialog.dispose());
        buttons.add(go);
        buttons.add(remove);
        buttons.add(removeAll);
        buttons.add(close);
        add(buttons, BorderLayout.SOUTH);
        // Fills the list once before the dialog is packed, so its preferred size accounts for the
        // current entries.
        fill();
    }

    private static JButton button(int key) {
        String label = BookmarkArb.getString(key);
        JButton button = new JButton(StringUtils.stripMnemonic(label));
        // The resource text carries the mnemonic marker: it is stripped for the visible label and
        // turned into the key code here.
        button.setMnemonic(StringUtils.getMnemonicKeyCode(label));
        return button;
    }

    private void fill() {
        shown = manager.getAllBookmarks();
        DefaultListModel model = new DefaultListModel();
        for (int i = 0; i < shown.length; i++) {
            model.addElement(describe(shown[i]));
        }
        list.setModel(model);
        // Selecting row 0 lets Go and Remove work without a click; an empty list keeps no
        // selection, and the index checks then make both buttons do nothing.
        if (shown.length > 0) {
            list.setSelectedIndex(0);
        }
    }

    /** "file, line n", with lines counted from 1 as the user sees them. */
    static String describe(Bookmark bookmark) {
        String path = bookmark.getURL().getPath();
        // For a path "/src/Foo.java", lastIndexOf gives 4 and the name is "Foo.java"; a path with
        // no '/' gives -1 + 1 = 0, so the whole path is used.
        String file = path.substring(path.lastIndexOf('/') + 1);
        return BookmarkArb.format(BookmarkArb.PANEL_BOOKMARK_FORMAT, file,
                                  Integer.toString(bookmark.getLine()));
    }

    /** Shows the dialog over the main window and returns when it closes. */
    static void runDialog(BookmarkManager manager) {
        Frame owner = Ide.getMainWindow();
        JDialog dialog = new JDialog(owner, BookmarkArb.getString(BookmarkArb.PANEL_TITLE), true);
        dialog.setContentPane(new GotoBookmarkPanel(manager, dialog));
        // pack runs before setLocationRelativeTo so the centering uses the dialog's final size.
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
    }

    private final BookmarkManager manager;
    private final JList list = new JList();
    /**
     * Replaced by each fill; its order is the list's row order.
     */
    private Bookmark[] shown;
}
