package oracle.jdevimpl.java.folding;

import java.util.Iterator;

import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.folding.CodeFoldingModel;
import oracle.javatools.editor.folding.FoldingBlock;

/**
 * The folding model of a Java editor: its tree is rebuilt from each compile, and between
 * compiles the blocks' offsets follow the edits. The change id of the text the tree was built
 * from is kept with the root.
 */
class JavaCodeFoldingModel extends CodeFoldingModel {

    JavaCodeFoldingModel(BasicDocument document) {
        super(document);
    }

    /** The change id of the text the current root was built from. */
    int getLastChangeId() { return lastChangeId; }

    void setRoot(Object root, int changeId) {
        lastChangeId = changeId;
        setRoot(root);
    }

    /** Moves the blocks after offset by length inserted characters. */
    void insertUpdate(int offset, int length) {
        writeLock();
        try {
            if (getRoot() instanceof FoldingBlock)
                shift((FoldingBlock) getRoot(), offset, length, false);
        }
        finally {
            writeUnlock();
        }
    }

    /** Moves the blocks after offset back by length removed characters. */
    void removeUpdate(int offset, int length) {
        writeLock();
        try {
            if (getRoot() instanceof FoldingBlock)
                shift((FoldingBlock) getRoot(), offset, length, true);
        }
        finally {
            writeUnlock();
        }
    }

    private static void shift(FoldingBlock block, int offset, int length, boolean removed) {
        block.setStartOffset(move(block.getStartOffset(), offset, length, removed));
        block.setEndOffset(move(block.getEndOffset(), offset, length, removed));
        for (Iterator it = block.getChildren(); it.hasNext(); )
            shift((FoldingBlock) it.next(), offset, length, removed);
    }

    private static int move(int pos, int offset, int length, boolean removed) {
        if (pos < offset)
            return pos;
        if (!removed)
            return pos + length;
        // A position inside the removed range lands at its start.
        return pos < offset + length ? offset : pos - length;
    }

    private int lastChangeId = -1;
}
