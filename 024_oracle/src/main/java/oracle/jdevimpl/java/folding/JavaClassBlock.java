package oracle.jdevimpl.java.folding;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;

/**
 * Fold over a class body. Besides its own id, it holds counters that give ordinal ids to the
 * anonymous classes and initializers that ask it for one.
 */
final class JavaClassBlock extends AbstractJavaMemberBlock {

    // ---------- Constructors ----------

    /**
     * Creates a new instance of this class.
     *
     * @param aClass A source class
     * @param expand The expand state of the block
     */
    public JavaClassBlock(SourceClass aClass, boolean expand) {
        super(aClass, expand);

        // The block spans the class body
        SourceClassBody classBody = aClass.getSourceBody();
        // The offsets come from the body, not the declaration, so the class header stays outside
        // the fold.
        setStartOffset(classBody.getStartOffset());
        setEndOffset(classBody.getEndOffset());
    }


    public void setUserObject(Object object) {
        // Clearing the cached id makes the next getId() recompute it for the new object.
        key = null;

        super.setUserObject(object);
    }


    // ---------- Class Implementation ----------

    protected Object getId() {
        // The id is computed once and cached. An anonymous class takes a number from its enclosing
        // block only on this first call.
        if (key == null) {
            SourceClass aClass = getClassSym();

            if (!aClass.isAnonymous()) {
                // If we have a concrete (i.e., non-anonymous) class, then
                // use the class name as the id
                key = aClass.getName();
            } else {
                // If we have an anonymous class, then we'll need some
                // context to compute its id
                key = getAnonymousId();
            }
        }

        return key;
    }


    protected SourceClass getClassSym() { return (SourceClass) getSym(); }


    /**
     * Retrieves the id for this block (necessarily, an anonymous class) within
     * the context of the "outlining tree region" that it defines.
     *
     * @return The unique anonymous id of this block.
     */
    protected String getAnonymousId() {
        String id = "";

        JavaClassBlock parentBlock = getEnclosingClassBlock();

        // An anonymous class with no enclosing class block has no context, so its id is the empty
        // string.
        if (parentBlock != null) {
            // If we have a parent class, we need to increment its anonymous
            // counter to get an id
            id = parentBlock.nextAnonymousId();
        } else {
            // Without an enclosing class there is no context, so the id
            // is empty
            id = "";
        }

        return id;
    }


    protected String nextAnonymousId() {
        SourceClass aClass = getClassSym();
        // The pre-increment starts numbering at 1. In a class Outer, the first call gives
        // "Outer$1" and the next gives "Outer$2".
        String id = Integer.toString(++anonymousClassId);

        return
            new StringBuffer().
                append(aClass.getName()).
                append("$").
                append(id).
                toString();
    }


    protected String nextClassInitializerId() {
        // Static and instance initializers keep separate counters. Two static blocks give
        // "<clinit>1" and "<clinit>2", and the first instance block still gets "<init>1".
        String id = Integer.toString(++classInitId);

        return
            new StringBuffer().
                append("<clinit>").
                append(id).
                toString();
    }


    protected String nextInstanceInitializerId() {
        String id = Integer.toString(++instanceInitId);

        return
            new StringBuffer().
                append("<init>").
                append(id).
                toString();
    }


    // ---------- Instance variables ----------

    private Object key;

    // The number of anonymous classes that this class has seen (to prevent
    // us from looking up a duplicate anonymous class id with the same context)
    // This value is incremented by the nextAnonymousId() method
    private int anonymousClassId;

    // The number of static initializers encountered
    private int classInitId;

    // The number of instance initializers encountered
    private int instanceInitId;
}
