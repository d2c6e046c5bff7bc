package oracle.jdevimpl.java.folding;

/**
 * Defines a tuple that represents some Java structure in the source file
 * being outlined.
 */
final class JavaImportsBlock extends AbstractJavaFoldingBlock {
   // ---------- Constructors ----------

    /**
     * Creates a new instance of this class.
     *
     * @param start The start offset of the block
     * @param end The end offset of the block
     * @param expand The expand state of the block
     */
    public JavaImportsBlock(int start, int end, boolean expand) {
        // No source symbol backs the imports, so null is passed and the offsets come from the
        // caller. The id is the fixed text "import ...;", so every imports block has the same id.
        super(null, start, end, REPLACEMENT_TEXT, expand);
    }


    // ---------- Class Implementation ----------

    protected Object getId() { return REPLACEMENT_TEXT; }


    // ---------- Constants ----------

    /** The common replacement text for the collapsed state of all imports. */
    protected static final String REPLACEMENT_TEXT = "import ...;";
}
