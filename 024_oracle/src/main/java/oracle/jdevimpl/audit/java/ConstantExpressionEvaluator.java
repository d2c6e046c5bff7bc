/*
 * Computes the compile-time value of Java source expressions and final variables, returning a
 * boxed primitive, a String, or null when no constant value can be found. The private evaluator
 * walks the expression tree recursively. It switches on the node's symbol kind and operator code
 * and applies Java's numeric promotion, narrowing casts and conditional-operator typing.
 * Internally a char is held as a CharacterNumber, a Number, so the arithmetic paths treat it like
 * the other numerics; the public entry points turn it back into a Character. Every subexpression's
 * result, null included, is cached as a node binding under an id registered when the class loads,
 * so shared or repeated subtrees are computed once.
 */
package oracle.jdevimpl.audit.java;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.parser.java.v2.BindingRegistry;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;
import oracle.javatools.parser.java.v2.scanner.LexerLiteral;

/**
 * This class attempts to evaluate expressions of primitive and string type at compile time.
 *
 * To keep track of these kinds of expressions, some new constant types are created internally
 * compared to Java's basic primitives.  For instance, the char type is treated as a distinct numerical
 * type from int.
 *
 * These types are typically hidden from the user; the internal CharacterNumber is returned
 * as a Character.  An internal binding is created to cache the computed values for a given
 * SourceExpression.
 */
public class ConstantExpressionEvaluator {

    /**
     * Binding id from BindingRegistry, assigned in the static initializer. evaluateCached looks up
     * cached results under it, and ConstantValue.getBindingType reports it, so both must use this
     * same value.
     */
    private static final int BINDING_CONSTANT;
    /**
     * The order of these codes is relied on. Promotion takes the larger code, so byte < char <
     * short < int < long < float < double must hold, with boolean, String and invalid above every
     * numeric type.
     */
    private static final int TYPE_BYTE = 1;
    private static final int TYPE_CHAR = 2;
    private static final int TYPE_SHORT = 3;
    private static final int TYPE_INT = 4;
    private static final int TYPE_LONG = 5;
    private static final int TYPE_FLOAT = 6;
    private static final int TYPE_DOUBLE = 7;
    private static final int TYPE_BOOLEAN = 8;
    private static final int TYPE_STRING = 9;
    /**
     * Highest code, so a null or unsupported operand always wins in binaryPromotedType. The
     * operator switches then find no matching case and the result becomes null.
     */
    private static final int TYPE_INVALID = 10;
    /**
     * Maps wrapper classes, String and CharacterNumber to the type codes above. It is filled once
     * in the static initializer and only read afterwards.
     */
    private static final Map TYPES;


    /**
     * Evaluate the value of the given expression at compile time, or return null if a value
     * cannot be computed.
     *
     * Numeric types return the appropriate java.lang numeric class constant, except char
     * which returns a java.lang.Character.
     *
     * @param expression The expression to evaluate.
     * @return The expression's result, or null if the result cannot be computed at compile time.
     */
    public static Object evaluate(SourceExpression expression) {
        // Looks up the cached internal value, or computes it. A null expression gives null.
        Object object = evaluateCached(expression);

        // Internal char values are CharacterNumber, so they are converted here so that callers
        // receive a standard Character.
        if (object instanceof CharacterNumber) {
            object = new Character(((CharacterNumber) object).charValue());
        }
        return object;
    }

    /**
     * Evaluate the given variable for the fixed value of a final variable.
     *
     * <p>Fixed values are only available for {@code final} variables. This method
     * does not evaluate the constant value of non-final variables.</p>
     *
     * <p>If the variable does not have a fixed value, {@code null} will be returned.</p>
     *
     * <p>If the value is a primitive type {@code short}, {@code int}, {@code long},
     * {@code float}, {@code double}, {@code boolean}, or {@code String}, the
     * corresponding wrapper type will be returned.</p>
     *
     * <p>A {@code char} value is returned as a java.lang.Character object.</p>
     *
     * @param variable A final variable.
     * @return The constant value of the variable, or {@code null} if the variable is not final or does not
     * have a fixed value.
     *
     * @see JavaVariable#getConstantValue()
     */
    public static Object evaluate(JavaVariable variable) {
        // Only final variables are considered. A non-final variable yields null even if its
        // initializer is a constant.
        if (!variable.isFinal()) {
            return null;
        }

        // For a variable declared in source, the value comes from evaluating its initializer
        // expression, and a declaration with no initializer gives null.
        if (variable instanceof SourceVariable) {
            SourceExpression initializer = ((SourceVariable) variable).getInitializer();
            if (initializer == null) {
                return null;
            }
            return ConstantExpressionEvaluator.evaluate(initializer);
        }

        // For other variables, the parser's own constant value is used, but only when the resolved
        // type is a primitive or java.lang.String; any other type gives null.
        JavaType resolvedType = variable.getResolvedType();
        if ((resolvedType.isPrimitive()) || ("java.lang.String".equals(resolvedType.getQualifiedName()))) {
            return variable.getConstantValue();
        }

        return null;
    }


    /**
     * Determine the internal type code of the given object.  Only the wrapped primitive types and
     * String return valid results.  All other objects are treated as invalid (TYPE_INVALID).
     *
     * @param object Value to test.
     * @return Internal type constant.
     */
    private static int constantType(Object object) {
        // null means the value could not be computed, so it maps to the invalid code and every
        // operator using it yields null.
        if (object == null) {
            return TYPE_INVALID;
        }
        return constantType(object.getClass());
    }

    /**
     * Determine the internal type code of the given Java class.  Only the wrapped primitive types and
     * String return valid results.  All other classes are treated as invalid (TYPE_INVALID).
     *
     * @param type Java class to test.
     * @return Internal type constant.
     */
    private static int constantType(Class type) {
        // Lookup is by exact class, so only the exact classes registered in TYPES are recognised.
        // Any other object, including a subclass, maps to TYPE_INVALID.
        Integer code = (Integer) TYPES.get(type);
        if (code == null) {
            return TYPE_INVALID;
        }
        return code.intValue();
    }

    /**
     * Determine the internal type code of the given Java type.  Only primitive types
     * return valid results.  All other types are treated as invalid (TYPE_INVALID).
     *
     * @param type Java type to test.
     * @return Internal type constant.
     */
    private static int constantType(JavaType type) {
        // Only primitive types map to a valid code. String and every other reference type give
        // TYPE_INVALID, as does a null type.
        if ((type != null) && type.isPrimitive()) {
            switch (PrimitiveType.lookupPrimitive(type.getRawName()).primCode) {
            case 0 :
                // boolean
                return TYPE_BOOLEAN;
            case 1 :
                // byte
                return TYPE_BYTE;
            case 2 :
                // char
                return TYPE_CHAR;
            case 3 :
                // short
                return TYPE_SHORT;
            case 4 :
                // int
                return TYPE_INT;
            case 5 :
                // long
                return TYPE_LONG;
            case 6 :
                // float
                return TYPE_FLOAT;
            case 7 :
                // double
                return TYPE_DOUBLE;
            }
        }
        return TYPE_INVALID;
    }

    /**
     * Converts the given basic type to the result of applying the unary numeric promotion rule.
     *
     * Specifically, byte, char, and short will be promoted to int.
     *
     * If the given type cannot be promoted, it will return itself.
     *
     * @param operandType A constant type.
     * @return the promoted type, or the given type if promotion does not apply.
     */
    private static int unaryPromotedType(int operandType) {
        // Codes at or below int become int; everything above passes through unchanged. For
        // example, short (3) becomes 4, long (5) stays 5, and boolean (8) or invalid (10) stay as
        // they are, so later switches reject them.
        return operandType > TYPE_INT ? operandType : TYPE_INT;
    }

    /**
     * Converts the given basic types to the result of applying the binary numeric promotion rule.
     *
     * Specifically, byte, char, and short will be promoted to int.
     *
     * @param operand1 A constant type.
     * @param operand2 Another constant type.
     * @return the promoted type.
     */
    private static int binaryPromotedType(int operand1, int operand2) {
        // Starts at int so that byte, char and short are widened, then takes the larger operand
        // code. For example, byte (1) with char (2) gives int (4), and int (4) with double (7)
        // gives double (7). String (9) with int gives 9, which selects concatenation, and a null
        // operand (10) gives invalid.
        int result = TYPE_INT;

        if (operand1 > result) result = operand1;
        if (operand2 > result) result = operand2;

        return result;
    }

    /**
     * Class for representing an internal char type in compile-time expression evaluation.
     */
    private static class CharacterNumber extends Number {

        private final char value;

        public CharacterNumber(char value) {
            this.value = value;
        }

        /**
         * Unboxes the given Character. Passing null throws a NullPointerException on unboxing.
         */
        public CharacterNumber(Character value) {
            this.value = value.charValue();
        }

        public char charValue() {
            return value;
        }

        /**
         * Each widening accessor returns the same unsigned code point, so arithmetic on a char
         * operand uses its numeric value. For example, 'A' + 1 computes 65 + 1 = 66.
         */
        public double doubleValue() {
            return value;
        }

        public float floatValue() {
            return value;
        }

        public int intValue() {
            return value;
        }

        public long longValue() {
            return value;
        }

        /**
         * Returns the character itself rather than its number. This matters because String
         * concatenation calls String.valueOf, so "x" + 'A' yields "xA" and not "x65".
         */
        public String toString() {
            return String.valueOf(value);
        }
    }

    /**
     * Evaluate the given expression, caching the result as a binding on the expression.
     *
     * @param expression The expression to evaluate.
     * @return The internal constant value, or null if it cannot be computed.
     */
    private static Object evaluateCached(SourceExpression expression) {
        // A missing operand, such as getSecondOperand on a node that has none, evaluates to null
        // here instead of failing.
        if (expression == null) {
            return null;
        }

        // A binding already present means this node was evaluated before. Its stored value is
        // returned even when that value is null.
        ConstantValue binding = (ConstantValue) expression.getBinding(BINDING_CONSTANT);
        if (binding != null) {
            return binding.getValue();
        }

        // The result is cached even when it is null, so a non-constant expression is recognised on
        // later calls without walking the tree again.
        Object value = evaluateUncached(expression);
        expression.setBinding(new ConstantValue(value));
        return value;
    }

    /**
     * Node binding that holds one cached internal value, either a boxed primitive, a
     * CharacterNumber, a String or null. It is registered on an expression under BINDING_CONSTANT.
     */
    private static class ConstantValue implements NodeBinding {

        private Object value;

        public ConstantValue(Object value) {
            // Internal values must never be java.lang.Character; a char is always stored as a
            // CharacterNumber so that the Number-based arithmetic can cast it.
            assert !(value instanceof Character);
            this.value = value;
        }

        public Object getValue() {
            return value;
        }

        /**
         * Reports the registered id, so that getBinding(BINDING_CONSTANT) finds this object on the
         * expression.
         */
        public int getBindingType() {
            return ConstantExpressionEvaluator.BINDING_CONSTANT;
        }
    }

    /**
     * Compute the internal constant value of the given expression without consulting the cache.
     *
     * @param expression The expression to evaluate.
     * @return The internal constant value, or null if it cannot be computed.
     */
    private static Object evaluateUncached(SourceExpression expression) {
        // Guards the recursive calls made through evaluateCached. An absent operand yields null,
        // which becomes TYPE_INVALID for the caller.
        if (expression == null) {
            return null;
        }

        // Dispatches on the parser's symbol kind for the node. Any kind not handled falls through
        // to the final return of null.
        switch (expression.getSymbolKind()) {
        case 49 :
        case 57 :
            // variable access
            JavaHasType object = expression.getResolvedObject();
            // If the name does not resolve to a variable, for example a method or type, there is
            // no constant to read.
            if (!(object instanceof JavaVariable)) {
                return null;
            }

            JavaVariable variable = (JavaVariable) object;
            // A non-final variable can change at run time, so it never yields a constant.
            if (!variable.isFinal()) {
                return null;
            }

            if (object instanceof SourceVariable) {
                SourceVariable sourceVariable = (SourceVariable) object;
                // The initializer goes through the cache, so a final field read in many places is
                // evaluated only once.
                Object initializerValue = evaluateCached(sourceVariable.getInitializer());
                // The value takes the declared type, so final double d = 1 gives a Double.
                int declaredType = constantType(variable.getResolvedType());
                // A numeric initializer is converted to the variable's declared type whenever the
                // codes differ. For example, final char c = 65 turns Integer 65 into a
                // CharacterNumber 'A', and final long n = 5 gives Long 5.
                if ((initializerValue instanceof Number) &&
                    (declaredType != constantType(initializerValue))) {
                    Number initializerNumber = (Number) initializerValue;
                    switch (declaredType) {
                    case TYPE_BYTE :
                        return new Byte(initializerNumber.byteValue());
                    case TYPE_SHORT :
                        return new Short(initializerNumber.shortValue());
                    case TYPE_CHAR :
                        return new CharacterNumber((char) initializerNumber.intValue());
                    case TYPE_INT :
                        return new Integer(initializerNumber.intValue());
                    case TYPE_LONG :
                        return new Long(initializerNumber.longValue());
                    case TYPE_FLOAT :
                        return new Float(initializerNumber.floatValue());
                    case TYPE_DOUBLE :
                        return new Double(initializerNumber.doubleValue());
                    }
                }
                // Non-numeric values such as Boolean or String, values whose type already matches,
                // and null are returned unchanged.
                return initializerValue;
            }

            // A variable that is not from source, for example from a compiled class, is read from
            // the parser's stored constant value.
            Object value = variable.getConstantValue();
            // That stored value may be a Character, which is wrapped so that it follows the
            // internal char convention.
            if (value instanceof Character) {
                value = new CharacterNumber(((Character) value).charValue());
            }
            return value;
        case 50 :
            // binary operation
            Object operand1 = evaluateCached(expression.getFirstOperand());
            int operand1Type = constantType(operand1);
            Object operand2 = evaluateCached(expression.getSecondOperand());
            int operand2Type = constantType(operand2);
            // Derived once for every operator. The shift operators ignore it and promote each
            // operand on its own.
            int binaryPromotedType = binaryPromotedType(operand1Type, operand2Type);

            // Operator codes select the arithmetic. Any code not listed, or a promoted type not
            // handled under an operator, breaks out and ends in null.
            switch (expression.getOperatorCode()) {
            case 35 :
                // *
                switch (binaryPromotedType) {
                // Uses Java's wrapping int arithmetic, so 65536 * 65536 gives 0 rather than
                // overflowing into a long.
                case TYPE_INT :
                    return new Integer(((Number)operand1).intValue() *
                                       ((Number)operand2).intValue());
                case TYPE_LONG :
                    return new Long(((Number)operand1).longValue() *
                                    ((Number)operand2).longValue());
                case TYPE_FLOAT :
                    return new Float(((Number)operand1).floatValue() *
                                     ((Number)operand2).floatValue());
                case TYPE_DOUBLE :
                    return new Double(((Number)operand1).doubleValue() *
                                      ((Number)operand2).doubleValue());
                }
                break;
            case 17 :
                // /
                switch (binaryPromotedType) {
                case TYPE_INT :
                    // A zero divisor yields null for all four numeric types, so neither x / 0 nor
                    // x / 0.0 produces a constant.
                    int option2Int = ((Number)operand2).intValue();
                    return option2Int != 0 ?
                           new Integer(((Number)operand1).intValue() / option2Int) :
                           null;
                case TYPE_LONG :
                    long option2Long = ((Number)operand2).longValue();
                    return option2Long != 0L ?
                           new Long(((Number)operand1).longValue() / option2Long) :
                           null;
                case TYPE_FLOAT :
                    float option2Float = ((Number)operand2).floatValue();
                    return option2Float != 0 ?
                           new Float(((Number)operand1).floatValue() / option2Float) :
                           null;
                case TYPE_DOUBLE :
                    double option2Double = ((Number)operand2).doubleValue();
                    return option2Double != 0 ?
                           new Double(((Number)operand1).doubleValue() / option2Double) :
                           null;
                }
                break;
            case 33 :
                // %
                switch (binaryPromotedType) {
                // Java's remainder takes the sign of the dividend, so -7 % 3 gives -1 and 7 % -3
                // gives 1. A zero divisor yields null as for division.
                case TYPE_INT :
                    int option2Int = ((Number)operand2).intValue();
                    return option2Int != 0 ?
                           new Integer(((Number)operand1).intValue() % option2Int) :
                           null;
                case TYPE_LONG :
                    long option2Long = ((Number)operand2).longValue();
                    return option2Long != 0L ?
                           new Long(((Number)operand1).longValue() % option2Long) :
                           null;
                case TYPE_FLOAT :
                    float option2Float = ((Number)operand2).floatValue();
                    return option2Float != 0.0F ?
                           new Float(((Number)operand1).floatValue() % option2Float) :
                           null;
                case TYPE_DOUBLE :
                    double option2Double = ((Number)operand2).doubleValue();
                    return option2Double != 0.0 ?
                           new Double(((Number)operand1).doubleValue() % option2Double) :
                           null;
                }
                break;
            case 1 :
                // +
                switch (binaryPromotedType) {
                case TYPE_INT :
                    return new Integer(((Number)operand1).intValue() +
                                       ((Number)operand2).intValue());
                case TYPE_LONG :
                    return new Long(((Number)operand1).longValue() +
                                    ((Number)operand2).longValue());
                case TYPE_FLOAT :
                    return new Float(((Number)operand1).floatValue() +
                                     ((Number)operand2).floatValue());
                case TYPE_DOUBLE :
                    return new Double(((Number)operand1).doubleValue() +
                                      ((Number)operand2).doubleValue());
                // Reached when either operand is a String, because String has the larger code.
                // String.valueOf formats the other operand, so "a" + true gives "atrue" and "a" +
                // 'b' gives "ab" through CharacterNumber.toString. The result is interned.
                case TYPE_STRING :
                    return (String.valueOf(operand1) +
                            String.valueOf(operand2)).intern();
                }
                break;
            case 31 :
                // -
                switch (binaryPromotedType) {
                case TYPE_INT :
                    return new Integer(((Number)operand1).intValue() -
                                       ((Number)operand2).intValue());
                case TYPE_LONG :
                    return new Long(((Number)operand1).longValue() -
                                    ((Number)operand2).longValue());
                case TYPE_FLOAT :
                    return new Float(((Number)operand1).floatValue() -
                                     ((Number)operand2).floatValue());
                case TYPE_DOUBLE :
                    return new Double(((Number)operand1).doubleValue() -
                                      ((Number)operand2).doubleValue());
                }
                break;
            case 28 :
                // <<
                switch (unaryPromotedType(operand1Type)) {
                case TYPE_INT :
                    // The count must be an integral type, since codes up to long cover byte
                    // through long. Java masks an int shift count to its low five bits, so 1 << 33
                    // gives 2.
                    return operand2Type <= TYPE_LONG ?
                           new Integer(((Number)operand1).intValue() <<
                                       ((Number)operand2).intValue()) :
                           null;
                case TYPE_LONG :
                    // A long shift uses the count's int value, and Java masks it to six bits, so
                    // 1L << 65 gives 2.
                    return operand2Type <= TYPE_LONG ?
                           new Long(((Number)operand1).longValue() <<
                                    ((Number)operand2).intValue()) :
                           null;
                }
                break;
            case 51 :
                // >>
                switch (unaryPromotedType(operand1Type)) {
                case TYPE_INT :
                    return operand2Type <= TYPE_LONG ?
                           new Integer(((Number)operand1).intValue() >>
                                       ((Number)operand2).intValue()) :
                           null;
                case TYPE_LONG :
                    return operand2Type <= TYPE_LONG ?
                           new Long(((Number)operand1).longValue() >>
                                    ((Number)operand2).intValue()) :
                           null;
                }
                break;
            case 56 :
                // >>>
                switch (unaryPromotedType(operand1Type)) {
                case TYPE_INT :
                    return operand2Type <= TYPE_LONG ?
                           new Integer(((Number)operand1).intValue() >>>
                                       ((Number)operand2).intValue()) :
                           null;
                case TYPE_LONG :
                    return operand2Type <= TYPE_LONG ?
                           new Long(((Number)operand1).longValue() >>>
                                    ((Number)operand2).intValue()) :
                           null;
                }
                break;
            case 30 :
                // <
                switch (binaryPromotedType) {
                case TYPE_INT :
                    return ((Number)operand1).intValue() <
                           ((Number)operand2).intValue();
                case TYPE_LONG :
                    return ((Number)operand1).longValue() <
                           ((Number)operand2).longValue();
                case TYPE_FLOAT :
                    return ((Number)operand1).floatValue() <
                           ((Number)operand2).floatValue();
                case TYPE_DOUBLE :
                    return ((Number)operand1).doubleValue() <
                           ((Number)operand2).doubleValue();
                }
                break;
            case 22 :
                // >
                switch (binaryPromotedType) {
                case TYPE_INT :
                    return ((Number)operand1).intValue() >
                           ((Number)operand2).intValue();
                case TYPE_LONG :
                    return ((Number)operand1).longValue() >
                           ((Number)operand2).longValue();
                case TYPE_FLOAT :
                    return ((Number)operand1).floatValue() >
                           ((Number)operand2).floatValue();
                case TYPE_DOUBLE :
                    return ((Number)operand1).doubleValue() >
                           ((Number)operand2).doubleValue();
                }
                break;
            case 25 :
                // <=
                switch (binaryPromotedType) {
                case TYPE_INT :
                    return ((Number)operand1).intValue() <=
                           ((Number)operand2).intValue();
                case TYPE_LONG :
                    return ((Number)operand1).longValue() <=
                           ((Number)operand2).longValue();
                case TYPE_FLOAT :
                    return ((Number)operand1).floatValue() <=
                           ((Number)operand2).floatValue();
                case TYPE_DOUBLE :
                    return ((Number)operand1).doubleValue() <=
                           ((Number)operand2).doubleValue();
                }
                break;
            case 21 :
                // >=
                switch (binaryPromotedType) {
                case TYPE_INT :
                    return ((Number)operand1).intValue() >=
                           ((Number)operand2).intValue();
                case TYPE_LONG :
                    return ((Number)operand1).longValue() >=
                           ((Number)operand2).longValue();
                case TYPE_FLOAT :
                    return ((Number)operand1).floatValue() >=
                           ((Number)operand2).floatValue();
                case TYPE_DOUBLE :
                    return ((Number)operand1).doubleValue() >=
                           ((Number)operand2).doubleValue();
                }
                break;
            case 20 :
                // ==
                switch (binaryPromotedType) {
                case TYPE_INT :
                    return ((Number)operand1).intValue() ==
                           ((Number)operand2).intValue();
                case TYPE_LONG :
                    return ((Number)operand1).longValue() ==
                           ((Number)operand2).longValue();
                case TYPE_FLOAT :
                    return ((Number)operand1).floatValue() ==
                           ((Number)operand2).floatValue();
                case TYPE_DOUBLE :
                    return ((Number)operand1).doubleValue() ==
                           ((Number)operand2).doubleValue();
                case TYPE_STRING :
                    // Both operands must be Strings, and they are compared by reference.
                    // Concatenation results are interned above, so equal concatenated constants
                    // are the same instance.
                    return operand1Type == operand2Type ?
                           operand1 == operand2 :
                           null;
                // Both operands must be Boolean. A Boolean paired with a String promotes to the
                // String code and is handled by the String branch.
                case TYPE_BOOLEAN :
                    return operand1Type == operand2Type ?
                           operand1.equals(operand2) :
                           null;
                }
                break;
            case 42 :
                // !=
                switch (binaryPromotedType) {
                case TYPE_INT :
                    return ((Number)operand1).intValue() !=
                           ((Number)operand2).intValue();
                case TYPE_LONG :
                    return ((Number)operand1).longValue() !=
                           ((Number)operand2).longValue();
                case TYPE_FLOAT :
                    return ((Number)operand1).floatValue() !=
                           ((Number)operand2).floatValue();
                case TYPE_DOUBLE :
                    return ((Number)operand1).doubleValue() !=
                           ((Number)operand2).doubleValue();
                case TYPE_STRING :
                    return operand1Type == operand2Type ?
                           operand1 != operand2 :
                           null;
                case TYPE_BOOLEAN :
                    return operand1Type == operand2Type ?
                           !operand1.equals(operand2) :
                           null;
                }
                break;
            case 7 :
                // &
                switch (binaryPromotedType) {
                // Bitwise AND on integral operands promoted to int or long, for example 12 & 10
                // gives 8. Float and double have no case and yield null.
                case TYPE_INT :
                    return new Integer(((Number)operand1).intValue() &
                                       ((Number)operand2).intValue());
                case TYPE_LONG :
                    return new Long(((Number)operand1).longValue() &
                                    ((Number)operand2).longValue());
                // The logical AND form needs two Booleans; a Boolean paired with a number has
                // promoted type boolean but unequal codes, so it yields null.
                case TYPE_BOOLEAN :
                    return operand1Type == operand2Type ?
                           (((Boolean)operand1).booleanValue() &
                            ((Boolean)operand2).booleanValue() ?
                            Boolean.TRUE : Boolean.FALSE) :
                           null;
                }
                break;
            case 12 :
                // ^
                switch (binaryPromotedType) {
                case TYPE_INT :
                    return new Integer(((Number)operand1).intValue() ^
                                       ((Number)operand2).intValue());
                case TYPE_LONG :
                    return new Long(((Number)operand1).longValue() ^
                                    ((Number)operand2).longValue());
                case TYPE_BOOLEAN :
                    return operand1Type == operand2Type ?
                           (((Boolean)operand1).booleanValue() ^
                            ((Boolean)operand2).booleanValue() ?
                            Boolean.TRUE : Boolean.FALSE) :
                           null;
                }
                break;
            case 10 :
                // |
                switch (binaryPromotedType) {
                case TYPE_INT :
                    return new Integer(((Number)operand1).intValue() |
                                       ((Number)operand2).intValue());
                case TYPE_LONG :
                    return new Long(((Number)operand1).longValue() |
                                    ((Number)operand2).longValue());
                case TYPE_BOOLEAN :
                    return operand1Type == operand2Type ?
                           (((Boolean)operand1).booleanValue() |
                            ((Boolean)operand2).booleanValue() ?
                            Boolean.TRUE : Boolean.FALSE) :
                           null;
                }
                break;
            case 3 :
                // &&
                switch (operand1Type) {
                case TYPE_BOOLEAN :
                    return operand2Type == TYPE_BOOLEAN ?
                           (((Boolean)operand1).booleanValue() &
                            ((Boolean)operand2).booleanValue() ?
                            Boolean.TRUE : Boolean.FALSE) :
                           null;
                }
                break;
            case 43 :
                // ||
                switch (operand1Type) {
                case TYPE_BOOLEAN :
                    return operand2Type == TYPE_BOOLEAN ?
                           (((Boolean)operand1).booleanValue() |
                            ((Boolean)operand2).booleanValue() ?
                            Boolean.TRUE : Boolean.FALSE) :
                           null;
                }
                break;
            }
            break;
        case 56 :
            // conditional ?:
            Object ternaryCondition = evaluateCached(expression.getFirstOperand());
            int conditionType = constantType(ternaryCondition);
            if (conditionType != TYPE_BOOLEAN) {
                return null;
            }

            // Both branches are evaluated because the result type depends on both of them, even
            // though only one value is returned.
            Object ternaryOption1 = evaluateCached(expression.getSecondOperand());
            int option1Type = constantType(ternaryOption1);

            Object ternaryOption2 = evaluateCached(expression.getThirdOperand());
            int option2Type = constantType(ternaryOption2);

            Object ternaryResult =
                ((Boolean)ternaryCondition).booleanValue() ? ternaryOption1 :
                ternaryOption2;

            // When both branches have the same type, including both invalid (null), the chosen
            // value is returned as it is.
            if (option1Type == option2Type) {
                return ternaryResult;
            }

            Object largeOptionObject;
            int smallOptionType, largeOptionType;
            // Orders the two branch types by code. Since codes rank the numeric types, the larger
            // one usually decides the result type, apart from the int-constant and char cases
            // below.
            if (option1Type < option2Type) {
                largeOptionObject = ternaryOption2;
                smallOptionType = option1Type;
                largeOptionType = option2Type;
            } else {
                largeOptionObject = ternaryOption1;
                smallOptionType = option2Type;
                largeOptionType = option1Type;
            }
            // Is null only if the chosen branch is not a Number. In that case the larger type is
            // boolean, String or invalid, which has no case below and ends in null.
            Number ternaryResultNumber =
                ternaryResult instanceof Number ? (Number)ternaryResult : null;

            switch (largeOptionType) {
            case TYPE_INT :
                // an int constant that fits the narrower type keeps that type
                int largeOptionInt = ((Number)largeOptionObject).intValue();
                switch (smallOptionType) {
                case TYPE_BYTE :
                    return largeOptionInt >= Byte.MIN_VALUE &&
                           largeOptionInt <= Byte.MAX_VALUE ?
                           new Byte(ternaryResultNumber.byteValue()) :
                           new Integer(ternaryResultNumber.intValue());
                case TYPE_SHORT :
                    return largeOptionInt >= Short.MIN_VALUE &&
                           largeOptionInt <= Short.MAX_VALUE ?
                           new Short(ternaryResultNumber.shortValue()) :
                           new Integer(ternaryResultNumber.intValue());
                case TYPE_CHAR :
                    return largeOptionInt >= Character.MIN_VALUE &&
                           largeOptionInt <= Character.MAX_VALUE ?
                           new CharacterNumber((char)ternaryResultNumber.intValue()) :
                           new Integer(ternaryResultNumber.intValue());
                }
                // Only byte, char or short have a code below int, so this line is reached only if
                // the type-code order above is changed.
                throw new InternalError();
            // char paired with byte has no common narrower type, so the chosen value widens to
            // int.
            case TYPE_CHAR :
                switch (smallOptionType) {
                case TYPE_BYTE :
                    return new Integer(ternaryResultNumber.intValue());
                }
                throw new InternalError();
            // byte with short yields short. char with short yields int, because neither type holds
            // all values of the other.
            case TYPE_SHORT :
                switch (smallOptionType) {
                case TYPE_BYTE :
                    return new Short(ternaryResultNumber.shortValue());
                case TYPE_CHAR:
                    return new Integer(ternaryResultNumber.intValue());
                }
                throw new InternalError();
            // For long, float and double the chosen value simply widens to the larger type, so
            // flag ? 1 : 2L gives Long 1.
            case TYPE_LONG :
                return new Long(ternaryResultNumber.longValue());
            case TYPE_FLOAT :
                return new Float(ternaryResultNumber.floatValue());
            case TYPE_DOUBLE :
                return new Double(ternaryResultNumber.doubleValue());
            }
            break;
        case 61 :
            // evaluates to its single operand
            return evaluateCached(expression.getFirstOperand());
        case 60 :
            // unary operation
            Object unaryOperand = evaluateCached(expression.getFirstOperand());
            // The operand's code is promoted before dispatch, so byte, char and short operands
            // take the int paths. Boolean, String and invalid keep their codes.
            int unaryOperandType = unaryPromotedType(constantType(unaryOperand));

            switch (expression.getOperatorCode()) {
            case 44 :
                // +
                switch (unaryOperandType) {
                // Unary plus on a promoted value rebuilds it as an Integer, so +(byte) 5 yields
                // Integer 5. Wider types are returned unchanged.
                case TYPE_INT :
                    return new Integer(((Number)unaryOperand).intValue());
                case TYPE_LONG :
                    return unaryOperand;
                case TYPE_FLOAT :
                    return unaryOperand;
                case TYPE_DOUBLE :
                    return unaryOperand;
                }
                break;

            case 37 :
                // -
                switch (unaryOperandType) {
                case TYPE_INT :
                    // Negation wraps for the minimum value, so -Integer.MIN_VALUE gives
                    // Integer.MIN_VALUE.
                    return new Integer(-((Number)unaryOperand).intValue());
                case TYPE_LONG :
                    return new Long(-((Number)unaryOperand).longValue());
                case TYPE_FLOAT :
                    return new Float(-((Number)unaryOperand).floatValue());
                case TYPE_DOUBLE :
                    return new Double(-((Number)unaryOperand).doubleValue());
                }
                break;
            case 9 :
                // ~
                switch (unaryOperandType) {
                case TYPE_INT :
                    return new Integer(~((Number)unaryOperand).intValue());
                case TYPE_LONG :
                    // XOR with all bits set is bitwise complement, so for example 0L gives -1L.
                    return new Long(((Number)unaryOperand).longValue() ^ -1L);
                }
                break;
            case 41 :
                // !
                switch (unaryOperandType) {
                // Only a Boolean operand is accepted, and true gives Boolean.FALSE. A numeric
                // operand falls through to null.
                case TYPE_BOOLEAN :
                    return ((Boolean)unaryOperand).booleanValue() ?
                           Boolean.FALSE : Boolean.TRUE;
                }
                break;
            }
            break;
        case 59 :
            // cast
            Object castObject =
                evaluateCached(expression.getSecondOperand());

            int sourceType = constantType(castObject);

            // The target comes from the cast node's resolved type, through the JavaType overload,
            // so only primitive targets get a valid code.
            int targetType =
                constantType(expression.getResolvedType());

            switch (targetType) {
            case TYPE_BYTE :
                switch (sourceType) {
                case TYPE_BYTE :
                    return castObject;
                case TYPE_SHORT :
                    // Narrowing keeps the low-order bits, so (byte) 300 gives 44 (300 - 256) and
                    // (byte) 128 gives -128.
                    return new Byte(((Number)castObject).byteValue());
                case TYPE_CHAR :
                    return new Byte(((Number)castObject).byteValue());
                case TYPE_INT :
                    return new Byte(((Number)castObject).byteValue());
                case TYPE_LONG :
                    return new Byte(((Number)castObject).byteValue());
                case TYPE_FLOAT :
                    return new Byte(((Number)castObject).byteValue());
                case TYPE_DOUBLE :
                    return new Byte(((Number)castObject).byteValue());
                }
                break;
            case TYPE_SHORT :
                switch (sourceType) {
                case TYPE_BYTE :
                    return new Short(((Number)castObject).shortValue());
                case TYPE_SHORT :
                    return castObject;
                case TYPE_CHAR :
                    return new Short(((Number)castObject).shortValue());
                case TYPE_INT :
                    return new Short(((Number)castObject).shortValue());
                case TYPE_LONG :
                    return new Short(((Number)castObject).shortValue());
                case TYPE_FLOAT :
                    return new Short(((Number)castObject).shortValue());
                case TYPE_DOUBLE :
                    return new Short(((Number)castObject).shortValue());
                }
                break;
            case TYPE_CHAR :
                switch (sourceType) {
                case TYPE_BYTE :
                    return new CharacterNumber((char)((Number)castObject).byteValue());
                case TYPE_SHORT :
                    return new CharacterNumber((char)((Number)castObject).shortValue());
                case TYPE_CHAR :
                    // A cast from char to char returns the same CharacterNumber, which keeps the
                    // invariant against raw Character values.
                    assert !(castObject instanceof Character);
                    return castObject;
                case TYPE_INT :
                    return new CharacterNumber((char)((Number)castObject).intValue());
                case TYPE_LONG :
                    return new CharacterNumber((char)((Number)castObject).longValue());
                case TYPE_FLOAT :
                    return new CharacterNumber((char)((Number)castObject).floatValue());
                case TYPE_DOUBLE :
                    return new CharacterNumber((char)((Number)castObject).doubleValue());
                }
                break;
            case TYPE_INT :
                switch (sourceType) {
                case TYPE_BYTE :
                    return new Integer(((Number)castObject).intValue());
                case TYPE_SHORT :
                    return new Integer(((Number)castObject).intValue());
                case TYPE_CHAR :
                    return new Integer(((Number)castObject).intValue());
                case TYPE_INT :
                    return castObject;
                case TYPE_LONG :
                    // Narrowing from long keeps the low 32 bits, so (int) 4294967297L gives 1.
                    return new Integer(((Number)castObject).intValue());
                case TYPE_FLOAT :
                    return new Integer(((Number)castObject).intValue());
                case TYPE_DOUBLE :
                    return new Integer(((Number)castObject).intValue());
                }
                break;
            case TYPE_LONG :
                switch (sourceType) {
                case TYPE_BYTE :
                    return new Long(((Number)castObject).longValue());
                case TYPE_SHORT :
                    return new Long(((Number)castObject).longValue());
                case TYPE_CHAR :
                    return new Long(((Number)castObject).longValue());
                case TYPE_INT :
                    return new Long(((Number)castObject).longValue());
                case TYPE_LONG :
                    return castObject;
                case TYPE_FLOAT :
                    return new Long(((Number)castObject).longValue());
                case TYPE_DOUBLE :
                    return new Long(((Number)castObject).longValue());
                }
                break;
            case TYPE_FLOAT :
                switch (sourceType) {
                case TYPE_BYTE :
                    return new Float(((Number)castObject).floatValue());
                case TYPE_SHORT :
                    return new Float(((Number)castObject).floatValue());
                case TYPE_CHAR :
                    return new Float(((Number)castObject).floatValue());
                case TYPE_INT :
                    return new Float(((Number)castObject).floatValue());
                case TYPE_LONG :
                    return new Float(((Number)castObject).floatValue());
                case TYPE_FLOAT :
                    return castObject;
                case TYPE_DOUBLE :
                    return new Float(((Number)castObject).floatValue());
                }
                break;
            case TYPE_DOUBLE :
                switch (sourceType) {
                case TYPE_BYTE :
                    return new Double(((Number)castObject).doubleValue());
                case TYPE_SHORT :
                    return new Double(((Number)castObject).doubleValue());
                case TYPE_CHAR :
                    return new Double(((Number)castObject).doubleValue());
                case TYPE_INT :
                    return new Double(((Number)castObject).doubleValue());
                case TYPE_LONG :
                    return new Double(((Number)castObject).doubleValue());
                case TYPE_FLOAT :
                    return new Double(((Number)castObject).doubleValue());
                case TYPE_DOUBLE :
                    return castObject;
                }
                break;
            case TYPE_BOOLEAN :
                switch (sourceType) {
                // A boolean can only be cast to boolean; a numeric source falls through to null.
                case TYPE_BOOLEAN :
                    return castObject;
                }
                break;
            case TYPE_STRING :
                switch (sourceType) {
                case TYPE_STRING :
                    return castObject;
                }
                break;
            }
            break;
        case 52 :
            // literal
            LexerLiteral lexerLiteral =
                ((SourceLiteralExpression)expression).getLiteral();
            if (lexerLiteral == null) {
                return null;
            }
            // The token kind picks which decoded field is used. A token not listed falls through
            // to null.
            switch (lexerLiteral.literalToken) {
            case 8 :
                // int
                return new Integer((int)lexerLiteral.literalInteger);
            case 9 :
                // long
                return new Long(lexerLiteral.literalInteger);
            case 10 :
                // float
                return new Float((float)lexerLiteral.literalFloat);
            case 11 :
                // double
                return new Double(lexerLiteral.literalFloat);
            case 12 :
                // boolean
                return lexerLiteral.literalBoolean ?
                       Boolean.TRUE : Boolean.FALSE;
            case 13 :
                // char
                return new CharacterNumber(lexerLiteral.literalChar);
            case 14 :
                // String
                return lexerLiteral.literalString;
            }
            break;
        default:
            break;
        }

        // Common exit for every unsupported kind, operator or operand type combination. Null here
        // marks the expression as non-constant, and that null is cached.
        return null;
    }

    // Each constant type is registered both by class and by class name
    static {
        // Registers the cache binding id once at class load, before any evaluation can run.
        BINDING_CONSTANT = BindingRegistry.register("audit-constant-value");
        TYPES = new HashMap();
        TYPES.put(Boolean.class, new Integer(TYPE_BOOLEAN));
        TYPES.put(Byte.class, new Integer(TYPE_BYTE));
        TYPES.put(Character.class, new Integer(TYPE_CHAR));
        // Both char representations map to the char code, so values from the parser and values
        // built internally take the same arithmetic paths.
        TYPES.put(CharacterNumber.class, new Integer(TYPE_CHAR));
        TYPES.put(Short.class, new Integer(TYPE_SHORT));
        TYPES.put(Integer.class, new Integer(TYPE_INT));
        TYPES.put(Long.class, new Integer(TYPE_LONG));
        TYPES.put(Float.class, new Integer(TYPE_FLOAT));
        TYPES.put(Double.class, new Integer(TYPE_DOUBLE));
        TYPES.put(String.class, new Integer(TYPE_STRING));
        TYPES.put(Boolean.class.getName(), new Integer(TYPE_BOOLEAN));
        TYPES.put(Byte.class.getName(), new Integer(TYPE_BYTE));
        TYPES.put(Character.class.getName(), new Integer(TYPE_CHAR));
        TYPES.put(CharacterNumber.class.getName(), new Integer(TYPE_CHAR));
        TYPES.put(Short.class.getName(), new Integer(TYPE_SHORT));
        TYPES.put(Integer.class.getName(), new Integer(TYPE_INT));
        TYPES.put(Long.class.getName(), new Integer(TYPE_LONG));
        TYPES.put(Float.class.getName(), new Integer(TYPE_FLOAT));
        TYPES.put(Double.class.getName(), new Integer(TYPE_DOUBLE));
        TYPES.put(String.class.getName(), new Integer(TYPE_STRING));
    }
}
