/*
 * Static helpers for audit code that works on the Java parser's source model. The conversion
 * methods classify how one type converts to another. analyzeAssignmentConversion builds on
 * analyzeMethodInvocationConversion, which uses box and unbox to route to
 * analyzePrimitiveConversion or analyzeReferenceConversion. The factory methods build or rewrite
 * source elements through the owning file's SourceFactory, and several assert that their input is
 * already detached from the tree. The lookup methods walk parent or owning-class chains to find
 * enclosing types, methods and members, expected types, handled exceptions and member
 * accessibility. The class holds no state beyond int constants, so the methods can be called in
 * any order.
 */
package oracle.jdevimpl.audit.java;

import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceQuestionExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceAssertStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.javatools.parser.java.v2.util.Conversions;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.audit.util.Strings;

/**
 * Collection of helper methods.
 */
public class JavaHelper {
    /**
     * Result codes returned by the conversion-analysis methods; each method returns exactly one of
     * these six values.
     */
    public static final int INVOCABLE = 0;
    public static final int NARROWABLE = 1;
    public static final int UNNARROWABLE = 2;
    public static final int CASTABLE = 3;
    public static final int INCOMPATIBLE = 4;
    public static final int UNKNOWN = 5;
    /**
     * Bit flags that analyzeMemberAccess ORs together. ACCESSIBLE has the same value as
     * NARROWABLE, so a result should only be tested against constants of the family the called
     * method returns.
     */
    public static final int ACCESSIBLE = 1;
    public static final int SAME_TOP_LEVEL_CLASS = 2;
    public static final int SAME_PACKAGE = 4;
    public static final int SAME_HIERARCHY = 8;

    /**
     * Never instantiated; every member is static.
     */
    private JavaHelper() {
        super();
    }

    /**
     * Starts from the method-invocation result and refines it for a constant int-or-smaller right
     * side, which may be narrowed when its value fits the target. With a null expr, or a right
     * side that is not a primitive of code 1 to 4, the method-invocation result is returned
     * unchanged.
     */
    public static int analyzeAssignmentConversion(JavaType lhs, JavaType rhs, SourceExpression expr,
                                                  JavaProvider provider) {
        int compat = analyzeMethodInvocationConversion(lhs, rhs, provider);
        // An int constant assigned to a wrapper such as Byte fails plain method-invocation
        // conversion, so the wrapper's primitive is looked up to see whether constant narrowing
        // could still apply.
        PrimitiveType boxed = (compat == INCOMPATIBLE && rhs.isPrimitive() && !lhs.isPrimitive()) ? unbox(lhs) : null;
        // Only a CASTABLE result, or a wrapper of byte, char or short (codes 1 to 3), can go on to
        // the range check; every other result is final.
        if (compat != CASTABLE && (boxed == null || boxed.primCode < 1 || boxed.primCode > 3)) {
            return compat;
        }
        if (expr == null || !rhs.isPrimitive()) {
            return compat;
        }
        switch (((PrimitiveType)rhs).primCode) {
        case 1: // byte
        case 2: // char
        case 3: // short
        case 4: // int
            break;
        default:
            return compat;
        }
        // A reference left side that is not a wrapper cannot take a narrowed constant, so the
        // conversion stays a cast.
        PrimitiveType target = unbox(lhs);
        if (target == null) {
            return CASTABLE;
        }
        // A right side that is not a compile-time constant gives no value to range-check, so the
        // earlier result stands.
        Object value = ConstantExpressionEvaluator.evaluate(expr);
        if (value == null) {
            return compat;
        }

        long min = 0;
        long max = 0;

        switch (target.primCode) {
        case 1: // byte
            min = Byte.MIN_VALUE;
            max = Byte.MAX_VALUE;
            break;
        case 2: // char
            min = Character.MIN_VALUE;
            max = Character.MAX_VALUE;
            break;
        case 3: // short
            min = Short.MIN_VALUE;
            max = Short.MAX_VALUE;
            break;
        case 4: // int
            min = Integer.MIN_VALUE;
            max = Integer.MAX_VALUE;
            break;
        // Targets of long, float, double or boolean get no range check and are reported as needing
        // a cast.
        default:
            return CASTABLE;
        }

        long val;

        // A char constant is widened through its code point, so it is compared as an unsigned
        // number.
        if (value instanceof Character) {
            val = (long)((Character)value).charValue();
        }
        else {
            val = ((Number)value).intValue();
        }

        // For example, byte b = 100 is CASTABLE from int, and 100 lies in -128..127, so
        // NARROWABLE; byte b = 200 gives UNNARROWABLE. For Byte b = 10, Integer to Byte is
        // INCOMPATIBLE, unbox(Byte) gives byte, and 10 fits, so NARROWABLE.
        return (val >= min && val <= max) ? NARROWABLE : UNNARROWABLE;
    }

    /**
     * Returns UNKNOWN when either type is missing. Otherwise it splits on which side is primitive:
     * primitive to primitive uses the primitive table, one side primitive and the other a
     * reference boxes or unboxes first, and reference to reference goes straight to the reference
     * rules.
     */
    public static int analyzeMethodInvocationConversion(JavaType toType, JavaType fromType, JavaProvider provider) {
        if (toType == null || fromType == null) {
            return UNKNOWN;
        }
        // Identity is checked by reference, so equal but distinct type objects fall through to the
        // detailed rules below.
        if (fromType == toType) {
            return INVOCABLE;
        }
        // index 8 holds the type of the null literal
        if (toType == PrimitiveType.PRIMITIVE_objects[8]) {
            // A target of the null type is never classified, whatever the source.
            return UNKNOWN;
        }
        if (fromType.isPrimitive()) {
            PrimitiveType from = (PrimitiveType)fromType;

            if (toType.isPrimitive()) {
                // The null type cannot become a primitive, so it is INCOMPATIBLE; other primitive
                // pairs are classified by the primitive table.
                return (fromType == PrimitiveType.PRIMITIVE_objects[8])
                       ? INCOMPATIBLE : analyzePrimitiveConversion((PrimitiveType)toType, from);
            }
            // The null literal converts to any reference type without boxing.
            if (fromType == PrimitiveType.PRIMITIVE_objects[8]) {
                return INVOCABLE;
            }
            else if (CommonUtilities.provider2jdkVersion(provider) >= 3) {
                // Boxing is tried only when the provider's version code is at least 3. The boxed
                // source is then checked with the reference rules, so int to Object is judged as
                // Integer to Object.
                fromType = box(from, provider);
                if (fromType != null) {
                    return analyzeReferenceConversion(toType, fromType, provider);
                }
            }
            return INCOMPATIBLE;
        }
        // A reference source can reach a primitive target only by unboxing, under the same version
        // gate. The unboxed primitive is then checked with the primitive table, so Integer to long
        // is judged as int to long.
        if (toType.isPrimitive()) {
            assert (!fromType.isPrimitive());
            if (CommonUtilities.provider2jdkVersion(provider) >= 3) {
                PrimitiveType from = unbox(fromType);
                if (from != null) {
                    return analyzePrimitiveConversion((PrimitiveType)toType, from);
                }
            }
            return INCOMPATIBLE;
        }
        return analyzeReferenceConversion(toType, fromType, provider);
    }

    /**
     * Classifies reference-to-reference conversions. INVOCABLE means the conversion is implicit,
     * CASTABLE means an explicit cast can succeed, and INCOMPATIBLE means no cast can. Arrays,
     * interfaces and classes are handled in that order of checks on the source type.
     */
    public static int analyzeReferenceConversion(JavaType toType, JavaType fromType, JavaProvider provider) {
        if (toType == null || fromType == null) {
            return UNKNOWN;
        }
        // Unlike the identity test in analyzeMethodInvocationConversion, this uses equals, so
        // equal but distinct type objects match here.
        if (toType.equals(fromType)) {
            return INVOCABLE;
        }
        // An array source converts to another array by its component types, to an interface only
        // when that is Cloneable or Serializable, and to a class only when that is Object.
        if (fromType.isArray()) {
            if (toType.isArray()) {
                toType = toType.getComponentType();
                fromType = fromType.getComponentType();
                if (toType == null || fromType == null) {
                    return UNKNOWN;
                }
                // A null-type component is accepted for any target component.
                if (fromType == PrimitiveType.PRIMITIVE_objects[8]) {
                    return INVOCABLE;
                }
                // Primitive components must match exactly; int[] never converts to long[], even
                // though int widens to long.
                if (toType.isPrimitive()) {
                    return fromType.equals(toType) ? INVOCABLE : INCOMPATIBLE;
                }
                // Reference components recurse, so String[][] to Object[][] is decided by String[]
                // to Object[] and then by String to Object.
                return analyzeMethodInvocationConversion(toType, fromType, provider);
            }
            else if (toType.isInterface()) {
                String n = toType.getQualifiedName();
                return "java.lang.Cloneable".equals(n) || "java.io.Serializable".equals(n) ? INVOCABLE : INCOMPATIBLE;
            }
            else {
                return "java.lang.Object".equals(toType.getQualifiedName()) ? INVOCABLE : INCOMPATIBLE;
            }
        }
        // An interface source can be cast to most targets, because some subclass may implement it.
        // The exceptions are a final class that does not inherit from the interface, and an array
        // unless the interface is Cloneable or Serializable.
        if (fromType.isInterface()) {
            if (toType.isArray()) {
                String n = fromType.getQualifiedName();
                return "java.lang.Cloneable".equals(n) || "java.io.Serializable".equals(n) ? CASTABLE : INCOMPATIBLE;
            }
            else if (toType.isInterface()) {
                return Conversions.inheritsFrom(fromType, toType) ? INVOCABLE : CASTABLE;
            }
            else {
                if ("java.lang.Object".equals(toType.getQualifiedName()))
                    return INVOCABLE;
                else {
                    // A final class has no subclasses, so unless it implements the interface
                    // itself no object of that class can satisfy the cast.
                    if (toType.isFinal() && !Conversions.inheritsFrom(toType, fromType))
                        return INCOMPATIBLE;
                    else
                        return CASTABLE;
                }
            }
        }
        // A class source reaches an array type only from Object, and then only with a cast.
        if (toType.isArray()) {
            if ("java.lang.Object".equals(fromType.getQualifiedName())) {
                return CASTABLE;
            }
            else {
                return INCOMPATIBLE;
            }
        }
        // A class that does not implement the interface may still have a subclass that does,
        // unless it is final.
        if (toType.isInterface()) {
            if (Conversions.inheritsFrom(fromType, toType)) {
                return INVOCABLE;
            }
            else if (fromType.isFinal()) {
                return INCOMPATIBLE;
            }
            else {
                return CASTABLE;
            }
        }
        // Upcasts are implicit and downcasts need a cast. Unrelated classes, such as String and
        // Integer, are INCOMPATIBLE.
        if (Conversions.inheritsFrom(fromType, toType)) {
            return INVOCABLE;
        }
        else if (Conversions.inheritsFrom(toType, fromType)) {
            return CASTABLE;
        }
        else {
            return INCOMPATIBLE;
        }
    }

    /** @param toPrimitive target type. */
    public static int analyzePrimitiveConversion(PrimitiveType toPrimitive, PrimitiveType fromPrimitive) {
        // Widening gives INVOCABLE, narrowing gives CASTABLE, and boolean paired with anything but
        // boolean gives INCOMPATIBLE. For example, short to long is INVOCABLE and double to int is
        // CASTABLE.
        if (fromPrimitive == null || toPrimitive == null) {
            return UNKNOWN;
        }

        // primCode: 0 boolean, 1 byte, 2 char, 3 short, 4 int, 5 long, 6 float, 7 double
        switch (fromPrimitive.primCode) {
        case 0:
            switch (toPrimitive.primCode) {
            case 0:
                return INVOCABLE;
            default:
                return INCOMPATIBLE;
            }
        case 1:
            switch (toPrimitive.primCode) {
            case 0:
                return INCOMPATIBLE;
            // Byte to char needs a cast, because char is unsigned and cannot hold negative byte
            // values.
            case 2:
                return CASTABLE;
            case 1:
                return INVOCABLE;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return INVOCABLE;
            }
            break;
        case 3:
            switch (toPrimitive.primCode) {
            case 0:
                return INCOMPATIBLE;
            // Char and short have the same width but different ranges, so each direction needs a
            // cast.
            case 2:
                return CASTABLE;
            case 1:
                return CASTABLE;
            case 3:
                return INVOCABLE;
            case 4:
            case 5:
            case 6:
            case 7:
                return INVOCABLE;
            }
            break;
        case 2:
            switch (toPrimitive.primCode) {
            case 0:
                return INCOMPATIBLE;
            case 1:
            case 3:
                return CASTABLE;
            case 2:
                return INVOCABLE;
            case 4:
            case 5:
            case 6:
            case 7:
                return INVOCABLE;
            }
            break;
        case 4:
            switch (toPrimitive.primCode) {
            case 1:
            case 3:
            case 2:
                return CASTABLE;
            case 0:
                return INCOMPATIBLE;
            case 4:
                return INVOCABLE;
            case 5:
            case 6:
            case 7:
                return INVOCABLE;
            }
            break;
        case 5:
            switch (toPrimitive.primCode) {
            case 1:
            case 3:
            case 2:
            case 4:
                return CASTABLE;
            case 0:
                return INCOMPATIBLE;
            case 5:
                return INVOCABLE;
            case 6:
            case 7:
                return INVOCABLE;
            }
            break;
        case 6:
            switch (toPrimitive.primCode) {
            case 1:
            case 3:
            case 2:
            case 4:
            case 5:
                return CASTABLE;
            case 0:
                return INCOMPATIBLE;
            case 6:
                return INVOCABLE;
            case 7:
                return INVOCABLE;
            }
            break;
        case 7:
            switch (toPrimitive.primCode) {
            case 1:
            case 3:
            case 2:
            case 4:
            case 5:
            case 6:
                return CASTABLE;
            case 0:
                return INCOMPATIBLE;
            case 7:
                return INVOCABLE;
            }
            break;
        }
        // This is reached only for a code outside 0 to 7 on either side, such as the null type's
        // code 8, and it yields UNKNOWN when assertions are off.
        assert (false) : "from " + fromPrimitive + ", to " + toPrimitive;
        return UNKNOWN;
    }

    /**
     * Maps a primitive code to its java.lang wrapper, as resolved by the given provider. Codes
     * outside 0 to 7 give null, and analyzeMethodInvocationConversion treats null as no boxing.
     */
    public static JavaType box(PrimitiveType primitive, JavaProvider provider) {
        switch (primitive.primCode) {
        case 0:
            return provider.getClass("java.lang.Boolean");
        case 1:
            return provider.getClass("java.lang.Byte");
        case 2:
            return provider.getClass("java.lang.Character");
        case 3:
            return provider.getClass("java.lang.Short");
        case 4:
            return provider.getClass("java.lang.Integer");
        case 5:
            return provider.getClass("java.lang.Long");
        case 6:
            return provider.getClass("java.lang.Float");
        case 7:
            return provider.getClass("java.lang.Double");
        default:
            return null;
        }
    }

    /**
     * Returns a primitive unchanged and maps the eight java.lang wrappers to their primitives by
     * simple name. Any other type yields null. candidate must not be null.
     */
    public static PrimitiveType unbox(JavaType candidate) {
        if (candidate.isPrimitive()) {
            return (PrimitiveType)candidate;
        }
        if ("java.lang".equals(candidate.getPackageName())) {
            String name = candidate.getName();
            PrimitiveType[] prims = PrimitiveType.PRIMITIVE_objects;

            // The first character picks the candidate name cheaply; only 'B' has two names to tell
            // apart.
            switch (name.charAt(0)) {
            case 'B':
                if ("Boolean".equals(name)) {
                    return prims[0];
                }
                else {
                    if ("Byte".equals(name)) {
                        return prims[1];
                    }
                }
                break;
            case 'C':
                if ("Character".equals(name)) {
                    return prims[2];
                }
                break;
            case 'D':
                if ("Double".equals(name)) {
                    return prims[7];
                }
                break;
            case 'F':
                if ("Float".equals(name)) {
                    return prims[6];
                }
                break;
            case 'I':
                if ("Integer".equals(name)) {
                    return prims[4];
                }
                break;
            case 'L':
                if ("Long".equals(name)) {
                    return prims[5];
                }
                break;
            case 'S':
                if ("Short".equals(name)) {
                    return prims[3];
                }
                break;
            }
        }
        return null;
    }

    /**
     * Builds a boolean expression that is the logical negation of expr, simplifying where the node
     * kind allows. The asserts require expr to be detached and of type boolean. For several kinds,
     * the nodes of the old expression are detached and reused inside the result.
     */
    public static SourceExpression createComplementExpression(SourceExpression expr) {
        assert (expr.getParent() == null);
        assert (expr.getResolvedType().getQualifiedName().equals("boolean"));

        SourceFactory factory = expr.getOwningSourceFile().getFactory();

        // For these kinds the result is a bare logical not, with no wrapper expression added.
        switch (expr.getSymbolKind()) {
        case 49:
        case 53:
        case 57:
            return factory.createUnaryExpression(41, // logical not
                                                 expr);
        // Each listed operator is replaced by its paired operator. For the pairs passed true, both
        // operands are complemented recursively too; for the others, the operands are reused as
        // they are.
        case 50:
            // Negate by switching the operator, complementing the operands where needed.
            switch (expr.getOperatorCode()) {
            case 3:
                return createInfixExpression(43, expr, true);
            case 7:
                return createInfixExpression(10, expr, true);
            case 10:
                return createInfixExpression(7, expr, true);
            case 12:
                return createInfixExpression(20, expr, false);
            case 20:
                return createInfixExpression(42, expr, false);
            case 21:
                return createInfixExpression(30, expr, false);
            case 22:
                return createInfixExpression(25, expr, false);
            case 25:
                return createInfixExpression(22, expr, false);
            case 30:
                return createInfixExpression(21, expr, false);
            case 42:
                return createInfixExpression(20, expr, false);
            case 43:
                return createInfixExpression(3, expr, true);
            } //switch
            // Operator codes not listed here fall through to the generic not-with-wrapper form at
            // the end.
            break;
        case 60:
            switch (expr.getOperatorCode()) {
            // A double negation is dropped: the operand is detached so it can stand in place of
            // the whole expression.
            case 41: // logical not
                // !e -> e
                expr = expr.getFirstOperand();
                expr.removeSelf();
                return expr;
            }
            break;
        // Boolean literals are flipped textually rather than wrapped in a not.
        case 52:
            // true -> false
            // false -> true
            return factory.createExpression(((SourceLiteralExpression)expr).getLiteral().literalBoolean
                                            ? "false" : "true");
        case 56:
            // e1 ? e2 : e3 -> e1 ? !e2 : !e3
            {
                SourceExpression op1 = expr.getOperandAt(0);
                SourceExpression op2 = expr.getOperandAt(1);
                SourceExpression op3 = expr.getOperandAt(2);
                // The operands are detached before the recursive calls, because
                // createComplementExpression asserts that its argument has no parent.
                op1.removeSelf();
                op2.removeSelf();
                op3.removeSelf();
                op2 = createComplementExpression(op2);
                op3 = createComplementExpression(op3);
                return factory.createQuestionExpression(op1, op2, op3);
            }
        } //switch
        // The fallback wraps expr with createWrapperExpression before applying the not, so any
        // other boolean expression form is still covered.
        return factory.createUnaryExpression(41, // logical not
                                             factory.createWrapperExpression(expr));
    }

    /**
     * Detaches both operands of the infix expr and joins them under operatorCode, first
     * complementing each when negate is set. Detaching before recursion satisfies the no-parent
     * assert in createComplementExpression.
     */
    private static SourceInfixExpression createInfixExpression(int operatorCode, SourceExpression expr, boolean negate) {
        SourceExpression op1 = expr.getOperandAt(0);
        SourceExpression op2 = expr.getOperandAt(1);
        op1.removeSelf();
        op2.removeSelf();
        if (negate) {
            op1 = createComplementExpression(op1);
            op2 = createComplementExpression(op2);
        }
        return expr.getOwningSourceFile().getFactory().createInfixExpression(operatorCode, op1, op2);
    }

    /**
     * Returns stat itself when it is already a block statement; otherwise wraps it in a new
     * one-statement block. stat must be detached, since it is placed inside the new block.
     */
    public static SourceBlockStatement createBlockStatement(SourceStatement stat) {
        assert (stat.getParent() == null);
        // already a block statement
        if (stat.getSymbolKind() == 29) {
            return (SourceBlockStatement)stat;
        }
        // The factory comes from the statement's own source file, so stat must belong to a file
        // even though it has no parent.
        SourceFactory factory = stat.getOwningSourceFile().getFactory();
        SourceBlock block = factory.createBlock(new SourceElement[]{ stat });
        return factory.createBlockStatement(block);
    }

    /**
     * Builds the statement "var = rhs;" with a simple-name target. rhs provides the factory, so it
     * must belong to a source file.
     */
    public static SourceExpressionStatement createAssignmentStatement(String var, SourceExpression rhs) {
        SourceFactory factory = rhs.getOwningSourceFile().getFactory();
        SourceAssignmentExpression assignment =
            factory.createAssignment(6 // simple assignment
                                     , factory.createSimpleNameExpression(var), rhs);
        return factory.createExpressionStatement(assignment);
    }

    /**
     * Detaches and returns a local variable's initializer; the variable must have one, or
     * removeSelf is called on null. A brace list such as {1, 2} on an array variable is turned
     * into new int[]{1, 2}, because a bare brace list is valid only in a declaration.
     */
    public static SourceExpression extractInitializer(SourceLocalVariable source) {
        SourceExpression expr = source.getInitializer();
        expr.removeSelf();
        if (expr instanceof SourceListExpression) {
            SourceTypeReference type = source.getSourceType();
            if (type.isArray()) {
                SourceFactory factory = source.getOwningSourceFile().getFactory();
                expr = factory.createNewInitializedArrayExpression(factory.createType(type.getName(), type.getArrayDimension()),
                                                                   (SourceListExpression)expr);
            }
        }
        return expr;
    }

    /** Gets the checked exceptions a construct is handling including subclasses. */
    public static JavaHasNameSet getHandledExceptions(SourceElement elem) {
        // Walks outward from elem, adding the types caught by every enclosing try and stopping at
        // the first method, whose throws clause is added last. With no enclosing method, the walk
        // runs to the root.
        JavaHasNameSet handledExceptions = new JavaHasNameSet();
        // Gather handled exceptions.
      loop:
        for (SourceElement parent = elem.getParent(); parent != null; parent = parent.getParent()) {
            switch (parent.getSymbolKind()) {
            case 19: // method
                SourceMethod method = (SourceMethod)parent;
                // Exceptions a method declares count as handled for its body. The walk stops here,
                // so try statements outside the method are never reached.
                handledExceptions.addAll(method.getExceptions());
                break loop;
            case 31: // catch clause
                SourceCatchClause clause = (SourceCatchClause)parent;
                // Code inside a catch block is not covered by its own try's catch clauses. The
                // walk therefore jumps to the owning try, and the loop step moves on to that try's
                // parent.
                parent = clause.getOwningTry();
                break;
            case 44: // try statement
                // Catch clauses whose variable or type does not resolve are skipped rather than
                // failing the whole collection.
                for (Iterator it = ((SourceTryStatement)parent).getCatchClauses().iterator(); it.hasNext(); ) {
                    SourceVariable parm = ((SourceCatchClause)it.next()).getCatchVariable();
                    if (parm == null) {
                        continue;
                    }
                    JavaType type = parm.getResolvedType();
                    if (type == null) {
                        continue;
                    }
                    handledExceptions.add(type);
                }
                break;
            }
        } //for
        return handledExceptions;
    }

    /**
     * Adds an empty constructor to clazz with one parameter per type name, named p0, p1 and so on.
     * It copies the class's access bits onto the constructor. For example, {"java.util.List",
     * null} produces (List p0, Object p1).
     */
    public static SourceMethod createConstructor(SourceClass clazz, String[] parameters) {
        SourceFactory factory = clazz.getOwningSourceFile().getFactory();
        SourceLocalVariable[] parms = new SourceLocalVariable[parameters.length];
        for (int i = 0; i < parms.length; i++) {
            String type = parameters[i];
            if (type == null) {
                type = "java.lang.Object";
            }
            // Only the text after the last dot is kept, so each parameter type is written by its
            // simple name.
            type = Strings.lastToken(type, '.');
            parms[i] = factory.createLocalVariable(factory.createType(type), "p" + i);
        }
        SourceFormalParameterList parmList = factory.createFormalParameterList(parms);
        SourceBlock block = factory.createBlock();
        SourceMethod cons = factory.createConstructor(parmList, null, block);
        clazz.getSourceConstructors().add(cons);
        cons.setModifiers(clazz.getModifiers() & 7 /* access modifiers */);
        return cons;
    }

    /**
     * Adds an empty public method stub to clazz and returns it. names must have at least as many
     * entries as parameters, and a null returnType passes a null return type to the factory.
     */
    public static SourceMethod createMethod(SourceClass clazz, String method, String returnType, String[] parameters,
                                            String[] names) {
        SourceFactory factory = clazz.getOwningSourceFile().getFactory();
        SourceTypeReference rtype = null;
        if (returnType != null) {
            rtype = factory.createType(returnType);
        }
        SourceLocalVariable[] parms = new SourceLocalVariable[parameters.length];
        for (int i = 0; i < parms.length; i++) {
            String type = parameters[i];
            // Both a null entry and the text "null" become java.lang.Object, so the stub declares
            // a usable parameter type.
            if (type == null || type.equals("null")) {
                type = "java.lang.Object";
            }
            parms[i] = factory.createLocalVariable(factory.createType(type), names[i]);
        }
        SourceBlock block = factory.createBlock();
        SourceMethod callStub = factory.createMethod(rtype, method, factory.createFormalParameterList(parms), null, block);
        clazz.getSourceMethods().add(callStub);
        callStub.setModifiers(Modifier.PUBLIC);
        return callStub;
    }

    /**
     * Collects the abstract methods of clazz that have no concrete method with the same erased
     * signature. The result depends on the order of clazz.getMethods(): the first method seen with
     * a signature decides, and a later concrete one removes an abstract entry. For example, an
     * abstract run seen first and then a concrete run leaves nothing. A concrete run seen first
     * makes a later abstract run be ignored.
     */
    public static Collection getUnimplementedMethods(SourceClass clazz) {
        JavaProvider provider = clazz.getOwningSourceFile().getProvider();
        // Abstract methods by erased signature; dropped again once a concrete one with that signature shows up.
        Set added = new HashSet();
        // The LinkedHashMap keeps abstract methods in the order they were first seen, and its
        // values are the result.
        Map removed = new LinkedHashMap();
      outer:
        for (Iterator i = clazz.getMethods().iterator(); i.hasNext(); ) {
            JavaMethod method = (JavaMethod)i.next();
            // Private and static methods are neither inherited nor overridden, so they take no
            // part in the matching.
            if (method.isPrivate() || method.isStatic()) {
                continue;
            }
            // The signature is the name followed by ",erasure" for each parameter; for example,
            // put(K, V) with raw type bounds becomes "put,java.lang.Object,java.lang.Object".
            String signature = method.getName();
            Collection parameters = method.getParameters();
            if (!parameters.isEmpty()) {
                StringBuffer buf = new StringBuffer(signature);
                for (Iterator j = parameters.iterator(); j.hasNext(); ) {
                    buf.append(',');
                    JavaVariable parm = (JavaVariable)j.next();
                    JavaType ptype = parm.getResolvedType();
                    if (ptype == null) {
                        // A method with any unresolved parameter type, or one with no erasure, is
                        // left out entirely, so it can neither be reported nor cancel another
                        // method.
                        continue outer;
                    }
                    JavaType erasure = getTypeErasure(ptype, provider);
                    if (erasure == null) {
                        continue outer;
                    }
                    String name = erasure.getQualifiedName();
                    buf.append(name);
                }
                signature = buf.toString();
            }
            if (added.add(signature)) {
                if (method.isAbstract()) {
                    removed.put(signature, method);
                }
            }
            else {
                if (!method.isAbstract()) {
                    removed.remove(signature);
                }
            }
        }
        // This is a view of the map's values, not a separate copy.
        return removed.values();
    }

    /**
     * Strips every array level, erases the element type (falling back to Object when there is no
     * erasure), then rebuilds the same number of dimensions. For example, a two-dimensional array
     * of List<String> becomes List[][].
     */
    public static JavaType getTypeErasure(JavaType type, JavaProvider provider) {
        int dims = 0;
        while (type.isArray()) {
            type = type.getComponentType();
            dims++;
        }
        JavaType erasure = type.getTypeErasure();
        if (erasure == null) {
            erasure = provider.getClass("java.lang.Object");
        }
        if (dims > 0) {
            erasure = CommonUtilities.createArrayType(provider, erasure, dims);
        }
        return erasure;
    }

    /**
     * Uses the declared name when the parameter has a source element. Otherwise it derives a name
     * from the type: the first letter of a primitive ("int" gives "i"), or the type's simple name
     * with a lowercase first letter ("String" gives "string").
     */
    public static String getParameterName(JavaVariable parm) {
        SourceVariable source = (SourceVariable)parm.getSourceElement();
        if (source != null) {
            return source.getName();
        }
        else {
            JavaType type = parm.getResolvedType();
            String name = type.getName();
            if (type.isPrimitive()) {
                return name.substring(0, 1);
            }
            return Character.toLowerCase(name.charAt(0)) + name.substring(1);
        }
    }

    /** Gets the default initializer for a given data type. */
    public static SourceExpression getDefaultInitializer(SourceFactory factory, JavaType type) {
        String code;
        // Each primitive gets a zero literal of its own type. A primitive name outside the eight
        // listed throws IllegalArgumentException.
        if (type.isPrimitive()) {
            if (type.getName().equals("boolean")) {
                code = "false";
            }
            else if (type.getName().equals("byte")) {
                code = "0";
            }
            else if (type.getName().equals("char")) {
                code = "0";
            }
            else if (type.getName().equals("short")) {
                code = "0";
            }
            else if (type.getName().equals("int")) {
                code = "0";
            }
            else if (type.getName().equals("long")) {
                code = "0l";
            }
            else if (type.getName().equals("float")) {
                code = "0.0f";
            }
            else if (type.getName().equals("double")) {
                code = "0.0";
            }
            else {
                throw new IllegalArgumentException();
            }
        }
        else {
            // Arrays get an empty array, and List, Set and Map get the shared empty constants from
            // java.util.Collections. Any other reference type gets null.
            if (type.isArray()) {
                code = "new " + typeName(type.getComponentType()) + "[0]";
            }
            else if ("java.util.List".equals(type.getQualifiedName())) {
                code = "java.util.Collections.EMPTY_LIST";
            }
            else if ("java.util.Set".equals(type.getQualifiedName())) {
                code = "java.util.Collections.EMPTY_SET";
            }
            else if ("java.util.Map".equals(type.getQualifiedName())) {
                code = "java.util.Collections.EMPTY_MAP";
            }
            else {
                code = "null";
            }
        }
        return factory.createExpression(code);
    }

    /**
     * Writes an array component with "[0]" per dimension, so an int[][] type yields "new
     * int[0][0]" in getDefaultInitializer.
     */
    private static String typeName(JavaType type) {
        if (type.isArray()) {
            return typeName(type.getComponentType()) + "[0]";
        }
        return type.getName();
    }

    /** Gets the type the context of an expression expects, or null if it is not known. */
    public static JavaType getExpectedType(SourceExpression expr) {
        // Decides the expected type from the kind of expr's parent, recursing through parents that
        // pass their context on unchanged. expr must have a parent. Null means no type could be
        // determined.
        SourceElement elem = expr.getParent();
        switch (elem.getSymbolKind()) {
        // The parent is a variable declaration, so the expression is its initializer and takes the
        // declared type.
        case 7:
        case 10:
        case 17:
            return ((SourceVariable)elem).getResolvedType();
        case 40: // return statement
            // A return in a void method, or outside any method, gives no expected type.
            SourceMethod parent = getEnclosingMethod(elem);
            if (parent != null) {
                JavaType type = parent.getReturnType();
                if (type != null && !"void".equals(type.getName())) {
                    return type;
                }
            }
            break;
        case 43: // throw
            return expr.getOwningSourceFile().getProvider().getClass("java.lang.Throwable");
        case 33:
        case 39:
        case 45:
            return CommonUtilities.getPrimitiveType("boolean");
        case 48: // assignment
            {
                // The left operand expects whatever the whole assignment expects. The right
                // operand expects the type of the left operand.
                SourceExpression op0 = ((SourceAssignmentExpression)elem).getFirstOperand();
                if (expr == op0) {
                    return getExpectedType((SourceExpression)elem);
                }
                else {
                    return op0.getResolvedType();
                }
            }
        case 56: // conditional expression
            SourceQuestionExpression ternary = (SourceQuestionExpression)elem;
            if (expr == ternary.getFirstOperand()) {
                return CommonUtilities.getPrimitiveType("boolean");
            }
            // A branch of a conditional takes the type of the other branch when that resolves;
            // otherwise the conditional's own context decides.
            SourceExpression other = null;
            if (expr == ternary.getSecondOperand()) {
                other = ternary.getThirdOperand();
            }
            else if (expr == ternary.getThirdOperand()) {
                other = ternary.getSecondOperand();
            }
            if (other != null) {
                JavaType type = other.getResolvedType();
                if (type != null) {
                    return type;
                }
            }
            return getExpectedType((SourceExpression)elem);
        case 59: // typecast
            return ((SourceTypecastExpression)elem).getResolvedType();
        // For these parent kinds the expression passes its parent's context through.
        case 49:
            return getExpectedType((SourceExpression)elem);
        case 51:
            return getExpectedType((SourceExpression)elem);
        case 60:
        case 61:
            return getExpectedType((SourceExpression)elem);
        case 50: // infix
            SourceInfixExpression infix = (SourceInfixExpression)elem;

            switch (infix.getOperatorCode()) {
            // Only operator code 20 is handled; the other operand's type is expected unless that
            // operand is the literal null, which gives no usable type.
            case 20:
                SourceExpression other2;
                if (expr == infix.getFirstOperand()) {
                    other2 = infix.getSecondOperand();
                }
                else {
                    other2 = infix.getFirstOperand();
                }
                if (other2.getText().equals("null")) {
                    return null;
                }
                return other2.getResolvedType();
            }
            break;
        case 53:
        case 55:
            {
                // For the call target, the expected type is the class declaring the resolved
                // method. For an argument, it is the matching parameter type. An unresolved method
                // gives null.
                SourceInvokeExpression call = (SourceInvokeExpression)elem;
                JavaMethod resolved = call.getResolvedMethod();
                SourceExpression target = call.getLhsOperand();
                if (expr == target) {
                    if (resolved != null) {
                        return resolved.getOwningClass();
                    }
                }
                else if (resolved != null) {
                    SourceListExpression parms = call.getArgumentList();
                    int index = parms.getOperands().indexOf(expr);
                    if (index < 0) {
                        return null;
                    }
                    else {
                        // For a method (String, Object...) called with three arguments, the count
                        // 3 differs from 2. Indexes 1 and 2 therefore get Object, and index 0 gets
                        // String. With exactly two arguments the second gets Object[].
                        JavaType[] types = resolved.getParameterTypes();
                        // When the argument count differs from the declared parameter types, the
                        // call is variable arity and trailing arguments take the last parameter's
                        // component type.
                        if (parms.getOperandCount() != types.length && index >= types.length - 1) {
                            return types[types.length - 1].getComponentType();
                        }
                        return types[index];
                    }
                }
            }
            break;
        case 28: // assert statement
            SourceAssertStatement assertion = (SourceAssertStatement)elem;
            if (expr == assertion.getExpression()) {
                return CommonUtilities.getPrimitiveType("boolean");
            }
            break;
        case 38: // for statement
            SourceForStatement loop = (SourceForStatement)elem;
            if (expr == loop.getForConditional()) {
                return CommonUtilities.getPrimitiveType("boolean");
            }
            break;
        }
        return null;
    }

    /**
     * Starts from the parent, so elem itself is never returned; null means no enclosing class was
     * found.
     */
    public static SourceClass getEnclosingType(SourceElement elem) {
        for (elem = elem.getParent(); elem != null; elem = elem.getParent()) {
            if (elem.getSymbolKind() == 3) {
                return (SourceClass)elem;
            }
        }
        return null;
    }

    /**
     * Returns the nearest ancestor of either kind 6 or 19 as a SourceMethod; elem itself is never
     * considered.
     */
    public static SourceMethod getEnclosingMethod(SourceElement elem) {
        for (elem = elem.getParent(); elem != null; elem = elem.getParent()) {
            switch (elem.getSymbolKind()) {
            case 6:
            case 19:
                return (SourceMethod)elem;
            }
        }
        return null;
    }

    /**
     * Returns the nearest ancestor whose kind is one of the six listed, so a class, a method or
     * any other of those kinds may be returned.
     */
    public static SourceMember getEnclosingMember(SourceElement elem) {
        for (elem = elem.getParent(); elem != null; elem = elem.getParent()) {
            switch (elem.getSymbolKind()) {
            case 3:
            case 5:
            case 6:
            case 9:
            case 10:
            case 19:
                return (SourceMember)elem;
            }
        }
        return null;
    }

    /**
     * A null array gives null, and null entries stay null in the result at the same index.
     */
    public static String[] getQualifiedNames(JavaType[] types) {
        if (types == null) {
            return null;
        }
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            JavaType type = types[i];
            if (type != null) {
                names[i] = type.getQualifiedName();
            }
        }
        return names;
    }

    public static String[] getNames(JavaType[] types) {
        if (types == null) {
            return null;
        }
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            JavaType type = types[i];
            if (type != null) {
                names[i] = type.getName();
            }
        }
        return names;
    }

    /**
     * All or nothing: one unresolved name makes the whole result null rather than a partly filled
     * array.
     */
    public static JavaType[] getTypes(String[] source, JavaManager model) {
        int count = source.length;
        JavaType[] types = new JavaType[count];
        for (int i = 0; i < count; i++) {
            JavaType type = model.getClass(source[i]);
            if (type == null) {
                return null;
            }
            types[i] = type;
        }
        return types;
    }

    public static String getQualifiedName(JavaType type) {
        if (type == null) {
            return null;
        }
        return type.getQualifiedName();
    }

    /**
     * Keeps argument order, with one slot for each argument of the call.
     */
    public static JavaType[] getArgumentTypes(SourceInvokeExpression call) {
        int count = call.getArgumentCount();
        JavaType[] types = new JavaType[count];
        for (int i = 0; i < types.length; i++) {
            SourceExpression argument = call.getArgumentAt(i);
            types[i] = argument.getResolvedType();
        }
       return types;
    }

    /**
     * True when candidate is a subtype of prototype.
     */
    public static boolean isSuperclassOf(JavaType prototype, JavaType candidate) {
        return candidate.isSubtypeOf(prototype);
    }

    /**
     * True when prototype is a subtype of candidate; the arguments play the opposite roles to
     * isSuperclassOf.
     */
    public static boolean isSubclassOf(JavaType prototype, JavaType candidate) {
        return prototype.isSubtypeOf(candidate);
    }

    /**
     * Starts from the member itself when it is a type, otherwise from its declaring class. It
     * climbs owning classes until one has no owner, so a doubly nested class resolves to its
     * outermost class.
     */
    public static JavaType getTopLevelType(JavaMember member) {
        if (member == null) {
            return null;
        }
        JavaType type = member instanceof JavaType? (JavaType)member: member.getOwningClass();
        for (JavaType parent = type.getOwningClass();
             parent != null;
             parent = type.getOwningClass()) {
            type = parent;
        }
        return type;
    }

    /**
     * Public members need no further analysis. This also skips analyzeMemberAccess, which needs
     * usage to lie inside a type.
     */
    public static boolean isAccessibleFrom(JavaMember member, SourceElement usage) {
        int modifiers = member.getModifiers();
        if (Modifier.isPublic(modifiers)) {
            return true;
        }
        else {
            return (JavaHelper.analyzeMemberAccess(member, usage) & ACCESSIBLE) != 0;
        }
    }

    /**
     * Computes relationship flags between the place of use and the member, plus ACCESSIBLE when
     * Java access rules allow the use. usage must lie inside a class, or the top-level comparison
     * fails on null.
     */
    public static int analyzeMemberAccess(JavaMember member, SourceElement usage) {
        JavaType otherClass = member instanceof JavaType? (JavaType)member: member.getOwningClass();
        JavaType myClass = getEnclosingType(usage);
        boolean sameTopLevel = getTopLevelType(myClass).equals(getTopLevelType(member));
        boolean samePackage = myClass.getPackage().equals(otherClass.getPackage());
        // Look for a declaring or enclosing class the using class or one of its enclosing classes derives from.
        boolean sameHierarchy = false;
      outer:
        do {
            // Each class from the using class outward is tested against each class from the
            // member's class outward. For example, a protected member of A used in an inner class
            // of B, where B extends A, matches when the outer loop reaches B.
            JavaType superclass = otherClass;
            do {
                if (isSuperclassOf(superclass, myClass)) {
                    sameHierarchy = true;
                    break outer;
                }
                superclass = superclass.getOwningClass();
            }
            while (superclass != null);
            myClass = myClass.getOwningClass();
        }
        while (myClass != null);
        int modifiers = member.getModifiers();
        // A private member is still reachable within the same top-level class. Package access
        // excludes private members, and protected access also covers subclasses in other packages.
        boolean accessible = Modifier.isPublic(modifiers)
                             | sameTopLevel
                             | ((samePackage && !Modifier.isPrivate(modifiers)))
                             | (sameHierarchy && Modifier.isProtected(modifiers));
        int compatibility = 0;
        if (accessible) {
            compatibility |= ACCESSIBLE;
        }
        if (sameHierarchy) {
            compatibility |= SAME_HIERARCHY;
        }
        if (samePackage) {
            compatibility |= SAME_PACKAGE;
        }
        if (sameTopLevel) {
            compatibility |= SAME_TOP_LEVEL_CLASS;
        }
        return compatibility;
    }

    /**
     * A qualified call is searched in its target's type. An unqualified call is searched in the
     * class around the call.
     */
    public static JavaType getSearchType(SourceMethodCallExpression call) {
        SourceExpression target = call.getLhsOperand();
        return target != null? target.getResolvedType(): JavaHelper.getEnclosingType(call);
    }

    /**
     * A resolved type on the left means static access and an instance expression means non-static
     * access. With no left side the call follows the enclosing member, and with neither it counts
     * as static.
     */
    public static boolean isStatic(SourceMethodCallExpression call, SourceMember enclosing) {
        JavaHasType lhs = call.getResolvedLhs();
        if (lhs != null) {
            return lhs instanceof JavaType; // lhs is type => static access.
        }
        else if (enclosing != null) {
            return enclosing.isStatic();
        }
        else {
            return true;
        }
    }
}
