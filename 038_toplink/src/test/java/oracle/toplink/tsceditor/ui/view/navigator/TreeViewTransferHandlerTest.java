/*
 * Checks that exporting from the navigator tree with the tree view's transfer handler places every
 * selected object on the clipboard as one collection.
 */
package oracle.toplink.tsceditor.ui.view.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.datatransfer.Clipboard;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.swing.TransferHandler;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.dnd.CollectionTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.CollectionTransferable;
import oracle.toplink.tsceditor.ui.utility.EditableObjectTree;

import org.junit.jupiter.api.Test;

/**
 * Copying from the navigator tree.
 */
class TreeViewTransferHandlerTest {

    @Test
    void copyingSeveralNodesPutsThemAllOnTheClipboard() throws Exception {
        EditableObjectTree tree = new EditableObjectTree();
        Set objects = new HashSet();
        for (String name : new String[] { "first", "second" }) {
            // The Object cast selects that constructor overload. Each object gets its own
            // collection transfer handler.
            EditableObject object = new EditableObject((Object) name) {
                { setTransferHandler(new CollectionTransferHandler(this)); }
            };
            tree.addNode(object);
            objects.add(object);
        }
        tree.setSelectionEditableObjects(objects);
        Clipboard clipboard = new Clipboard("test");

        // Exporting with COPY onto a private clipboard leaves both the system clipboard and the
        // tree's nodes untouched.
        new TreeView.TreeTransferHandler().exportToClipboard(tree, clipboard, TransferHandler.COPY);

        // Both sides are compared as sets because HashSet gives no selection order.
        assertEquals(objects, new HashSet((Collection) clipboard.getData(CollectionTransferable.COLLECTION_FLAVOR)));
    }
}
