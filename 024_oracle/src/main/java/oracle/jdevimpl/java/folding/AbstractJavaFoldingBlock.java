package oracle.jdevimpl.java.folding;

import oracle.javatools.editor.folding.FoldingBlock;

/**
 * Base of the Java folding blocks: the source symbol a block folds is its user object, and each
 * block has an id by which a rebuilt tree finds the block it replaces.
 */
abstract class AbstractJavaFoldingBlock extends FoldingBlock {

    /**
     * A block of sym with no offsets or replacement text yet.
     */
    protected AbstractJavaFoldingBlock(Object sym) {
        this(sym, 0, 0, null, true);
    }

    /**
     * A block of sym folding to replacement; the subclass sets its offsets.
     */
    protected AbstractJavaFoldingBlock(Object sym, String replacement, boolean expanded) {
        this(sym, 0, 0, replacement, expanded);
    }

    protected AbstractJavaFoldingBlock(Object sym, int start, int end, String replacement, boolean expanded) {
        super(sym, start, end, replacement, expanded);
    }

    /** The source symbol of this block. */
    protected Object getSym() { return getUserObject(); }

    /** The id of this block among its siblings. */
    protected abstract Object getId();

    /** The nearest class block this block lies in, or null. */
    protected JavaClassBlock getEnclosingClassBlock() {
        for (FoldingBlock b = getParent(); b != null; b = b.getParent()) {
            if (b instanceof JavaClassBlock)
                return (JavaClassBlock) b;
        }
        return null;
    }

    /** The class block this block is a direct child of, or null. */
    protected JavaClassBlock getParentClassBlock() {
        FoldingBlock parent = getParent();
        return parent instanceof JavaClassBlock ? (JavaClassBlock) parent : null;
    }
}
