package oracle.jdevimpl.java.folding;

import oracle.javatools.parser.java.v2.model.SourceMember;

/**
 * Base for folds tied to one source member. All of them collapse to "{...}", and each subclass
 * must supply an id.
 */
abstract class AbstractJavaMemberBlock extends AbstractJavaFoldingBlock {

    // ---------- Constructors ----------

    /**
     * Creates a new, initially expanded instance of this class.
     *
     * @param aMember source member
     */
    protected AbstractJavaMemberBlock(SourceMember aMember) {
        // Member folds start expanded unless a caller asks otherwise.
        this(aMember, true);
    }


    /**
     * Creates a new instance of this class.
     *
     * @param aMember source member
     * @param expanded initial expansion state
     */
    protected AbstractJavaMemberBlock(SourceMember aMember, boolean expanded) {
        // No offsets are set here. Each subclass sets them from the part of the member it spans.
        super(aMember, REPLACEMENT_TEXT, expanded);
    }


    // ---------- AbstractJavaMemberBlock Implementation ----------

    protected SourceMember getMemberSym() { return (SourceMember) getSym(); }


    /**
     * Retrieves the "unique" identifier of this block.  Subclasses must
     * override this method to supply an identifier that is, for now at
     * least, guaranteed to be unique within the context (e.g., within a
     * file or class) to which the id applies.
     *
     * @return The unique identifier
     */
    protected abstract Object getId();


    // ---------- Constants ----------

    /** The common replacement text for the collapsed state of all folds. */
    protected static final String REPLACEMENT_TEXT = "{...}";
}
