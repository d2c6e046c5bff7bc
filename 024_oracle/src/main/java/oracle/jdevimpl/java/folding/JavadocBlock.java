package oracle.jdevimpl.java.folding;

import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;

/**
 * Defines a javadoc declaration and its fold state.
 */
final class JavadocBlock
  extends AbstractJavaFoldingBlock {
  // ---------- Constructors ----------

    /**
     * Creates a new instance of this class.
     *
     * @param member A source member that is used to generate the javadoc id
     * @param expanded The expand state of the block
     */
    public JavadocBlock(SourceMember member, boolean expanded) {
        // The member is used only for the id. The offsets come from its doc comment, which must
        // not be null here.
        super(member, REPLACEMENT_TEXT, expanded);

        // The block spans the member's doc comment
        SourceDocComment docSym = member.getDocComment();
        setStartOffset(docSym.getStartOffset());
        setEndOffset(docSym.getEndOffset());
    }


    public void setUserObject(Object object) {
        // Clearing the cached id makes the next getId() rebuild it from the new object.
        key = null;

        super.setUserObject(object);
    }


    // ---------- AbstractJavaFoldingBlock Implementation ----------

    protected Object getId() {
        // A method foo(int, int) gives "@foo(II)", and a field named count gives "@count".
        if (key == null) {
            SourceMember member = getMemberSym();

            // Methods use the signature id so that the doc comments of overloads get different
            // ids. Other members use their plain name.
            if (member instanceof SourceMethod) {
                SourceMethod methodSym = (SourceMethod) member;

                key = JavaMethodBlock.getMethodId(methodSym);
            } else {
                key = member.getName();
            }

            // Prefix the id so it differs from the member's own block id
            key = new StringBuffer().append("@").append(key).toString();
        }

        return key;
    }


    protected SourceMember getMemberSym() { return (SourceMember) getSym(); }


    // ---------- Constants ----------

    /** The common replacement text for the collapsed state of all javadoc. */
    protected static final String REPLACEMENT_TEXT = "/**...*/";


    // ---------- Instance Variables ----------

    private Object key;
}
