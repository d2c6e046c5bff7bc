package oracle.jdevimpl.java.folding;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;

/**
 * Defines an initializer method and its fold state.
 */
final class JavaInitializerBlock extends AbstractJavaMemberBlock {

    // ---------- Constructors ----------

    /**
     * Creates a new instance of this class.
     *
     * @param initializer A source class initializer
     * @param isExpanded The expand state of the block
     */
    public JavaInitializerBlock(SourceClassInitializer initializer,
                                boolean isExpanded) {
        super(initializer, isExpanded);

        // The block spans the initializer's code block
        SourceBlock code = initializer.getBlock();
        // The fold covers only the code block, so a static keyword stays outside it.
        setStartOffset(code.getStartOffset());
        setEndOffset(code.getEndOffset());
    }


    public void setUserObject(Object object) {
        // Clearing the cached id makes the next getId() take a new ordinal from the class block.
        key = null;

        super.setUserObject(object);
    }


    // ---------- Class Implementation ----------

    protected Object getId() {
        // The ordinal is taken on the first call only and then cached. The second static
        // initializer to ask gets "<clinit>2", regardless of source order.
        if (key == null) {
            // All initializers belong to a class, so we'll need the parent
            // class to keep track of their ordinal position within the class
            JavaClassBlock classBlock = getParentClassBlock();

            SourceClassInitializer initializer = getInitializerSym();

            if (initializer.isStatic()) {
                key = classBlock.nextClassInitializerId();
            } else {
                key = classBlock.nextInstanceInitializerId();
            }
        }

        return key;
    }


    protected SourceClassInitializer getInitializerSym() {
        return (SourceClassInitializer) getSym();
    }


    // ---------- Instance Variables ----------

    private Object key;
}
