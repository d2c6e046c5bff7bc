package oracle.jdevimpl.java.folding;

import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;

/**
 * Defines a method and its fold state.
 */
final class JavaMethodBlock
  extends AbstractJavaMemberBlock {
  // ---------- Constructors ----------

    /**
     * Creates a new instance of this class.
     *
     * @param method A source method
     * @param isExpanded The expand state of the block
     */
    public JavaMethodBlock(SourceMethod method, boolean isExpanded) {
        super(method, isExpanded);

        // The block spans the method body
        SourceBlock code = method.getBlock();
        // Only the method body folds, so the signature stays visible.
        setStartOffset(code.getStartOffset());
        setEndOffset(code.getEndOffset());
    }


    public void setUserObject(Object object) {
        // Clearing the cached id makes the next getId() rebuild it from the new object.
        key = null;

        super.setUserObject(object);
    }


  // ---------- Class Implementation ----------

    protected Object getId() {
        if (key == null) {
            SourceMethod methodSym = getMethodSym();

            // Overloads differ in their parameter descriptors, so each overload gets its own id.
            key = getMethodId (methodSym);
        }

        return key;
    }


    protected SourceMethod getMethodSym() {
        return (SourceMethod) getSym();
    }


    /**
     * Computes the id (e.g., foo(II)) of the supplied method from its name
     * and the descriptors of its parameter types.  Parameters whose type
     * cannot be resolved contribute 'V'.
     *
     * @param method The source method
     * @return The computed id
     */
    protected static Object getMethodId(SourceMethod method) {
        // This is static so that JavadocBlock can build the same id for a method's doc comment.
        StringBuffer id = new StringBuffer();

        String name = method.getName();

        // Stick the method name in the stringbuffer
        id.append(name);

        // Stick on the open paren
        id.append("(");

        // Now enumerate the parameters
        List params = method.getSourceParameters();

        for (Iterator itr = params.iterator(); itr.hasNext();) {
            SourceVariable param = (SourceVariable) itr.next();

            // Each unresolved parameter adds 'V', so foo(int, Missing) gives "foo(IV)". Overloads
            // that differ only in unresolved types therefore share an id.
            JavaType type = param.getResolvedType();

            if (type != null) {
                id.append(type.getDescriptor());
            } else {
                id.append('V');
            }
        }

        // Stick on the closing paren
        id.append(")");

        return id.toString();
    }


    // ---------- Instance Variables ----------

    private Object key;
}
