package oracle.jdevimpl.java.folding;

import oracle.javatools.parser.java.v2.model.SourceFile;

/**
 * Defines a tuple that represents some Java structure in the source file
 * being outlined.
 */
final class JavaFileBlock extends AbstractJavaFoldingBlock {

    // ---------- Constructors ----------

    /**
     * Creates a new instance of this class.
     *
     * @param file The source file
     */
    public JavaFileBlock(SourceFile file) {
        // Unlike the member blocks, this sets no offsets or replacement text here.
        super(file);
    }


    // ---------- AbstractFoldingBlock Overrides ----------

    protected Object getId() { return null; }


    /**
     * This cast holds because the constructor accepts only a SourceFile.
     */
    protected SourceFile getFileSym() { return (SourceFile) getSym(); }
}
