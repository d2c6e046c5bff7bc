/*
 * Holds a value's source text with the subcomponent it names, and evaluates javaparser expressions
 * into live Java objects. getValue is the entry point: evaluate walks the expression tree
 * recursively, finds classes through the source file and then the project's class loader, and
 * convert fits the result to a primitive target type. Constructors and methods are picked by
 * reflection: fits filters by argument count and kinds, a candidate needing no primitive
 * conversion wins at once, else the first fitting one met is used. Failures reach callers as
 * CmtParseException from getValue, or as null from evaluateArrayInitializer.
 */
package oracle.jdevimpl.cmtimpl;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import com.github.javaparser.ast.expr.ArrayCreationExpr;
import com.github.javaparser.ast.expr.ArrayInitializerExpr;
import com.github.javaparser.ast.expr.BinaryExpr;
import com.github.javaparser.ast.expr.BooleanLiteralExpr;
import com.github.javaparser.ast.expr.CastExpr;
import com.github.javaparser.ast.expr.CharLiteralExpr;
import com.github.javaparser.ast.expr.DoubleLiteralExpr;
import com.github.javaparser.ast.expr.EnclosedExpr;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.FieldAccessExpr;
import com.github.javaparser.ast.expr.IntegerLiteralExpr;
import com.github.javaparser.ast.expr.LongLiteralExpr;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.expr.NullLiteralExpr;
import com.github.javaparser.ast.expr.ObjectCreationExpr;
import com.github.javaparser.ast.expr.StringLiteralExpr;
import com.github.javaparser.ast.expr.ThisExpr;
import com.github.javaparser.ast.expr.UnaryExpr;

import oracle.javatools.parser.java.v2.model.expression.SourceNewArrayExpression;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtPackages;
import oracle.jdeveloper.cmt.CmtParseException;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.cmt.CmtValue;

/**
 * A value in a designed class's source: an argument of a call in the init method, or a field's
 * initializer. The static methods turn such an expression into the object the designer works with
 * (the live value): literals, <code>new</code> of a class with evaluable arguments, static fields
 * and static calls of a class, casts, unary minus, <code>+</code> and <code>|</code>, arrays, and
 * the names of the designed class's subcomponents (their live instances).
 */
final class JbValue implements CmtValue
{
  private final String text;
  private final CmtSubcomponent subcomponent;

  JbValue(String text, CmtSubcomponent subcomponent)
  {
    this.text = text;
    this.subcomponent = subcomponent;
  }

  public String getText()
  {
    return text;
  }

  public CmtSubcomponent getSubcomponent()
  {
    return subcomponent;
  }

  public String toString()
  {
    return text;
  }

  /**
   * The live value of the expression, converted to the named type when that is a primitive (an
   * int literal for a float property, ...).
   *
   * @param type  the qualified name of the type the value goes into, or null
   * @param outer the designed class's component: its subcomponents' names and its class path
   */
  static Object getValue(SourceExpression expr, String type, CmtComponent outer) throws CmtParseException
  {
    if (expr == null)
    {
      return null;
    }
    SourceFile file = expr.getOwningSourceFile();
    try
    {
      // evaluate gives boxed literals, and convert then fits them to a primitive target: the
      // literal 2 for a float property becomes Float 2.0.
      return convert(evaluate(expr.getExpression(), file, outer), type);
    }
    catch (CmtParseException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      // Any other failure (class not found, no such field, a ClassCastException on a wrong
      // operand, an exception thrown by an invoked constructor) is rewrapped with the expression's
      // text, so callers handle one exception type.
      throw new CmtParseException(expr.getText() + ": " + e);
    }
  }

  /**
   * An array of the given dimensions of the element class, filled from the initializer (an array
   * or null: an array of zero-length rows, as <code>new T[n][]</code> leaves them null).
   */
  static Object createArrayFromInitializer(Object init, int[] dimensions, Class element, String type, CmtComponent outer)
  {
    if (init != null && init.getClass().isArray())
    {
      return init;
    }
    // Null or empty dimensions give a one-level array of length zero; dimensions {2, 3} give a 2
    // by 3 array with every level allocated.
    int[] dims = (dimensions != null && dimensions.length > 0) ? dimensions : new int[] { 0 };
    return Array.newInstance(element, dims);
  }

  private static Object evaluate(Expression e, SourceFile file, CmtComponent outer) throws Exception
  {
    if (e instanceof EnclosedExpr)
      return evaluate(((EnclosedExpr) e).getInner(), file, outer);
    if (e instanceof NullLiteralExpr)
      return null;
    if (e instanceof StringLiteralExpr)
      return ((StringLiteralExpr) e).asString();
    if (e instanceof CharLiteralExpr)
      return ((CharLiteralExpr) e).asChar();
    if (e instanceof BooleanLiteralExpr)
      return ((BooleanLiteralExpr) e).getValue();
    // Literals stay as Integer, Long, Float or Double boxes so that arithmetic and convert can
    // tell int from long and float from double.
    if (e instanceof IntegerLiteralExpr)
      return ((IntegerLiteralExpr) e).asNumber().intValue();
    if (e instanceof LongLiteralExpr)
      return ((LongLiteralExpr) e).asNumber().longValue();
    if (e instanceof DoubleLiteralExpr)
    {
      String v = ((DoubleLiteralExpr) e).getValue();
      double d = ((DoubleLiteralExpr) e).asDouble();
      // "1.5f" gives Float 1.5; "1.5" and "1.5d" give Double 1.5.
      return (v.endsWith("f") || v.endsWith("F")) ? (Object) (float) d : (Object) d;
    }
    if (e instanceof ThisExpr)
      return liveInstance(outer, "this");
    if (e instanceof NameExpr)
    {
      String name = ((NameExpr) e).getNameAsString();
      CmtSubcomponent sub = (outer != null) ? outer.getSubcomponent(name) : null;
      // Only subcomponent names evaluate; a local variable or any other field throws here.
      if (sub == null)
        throw new CmtParseException(name + " names no component");
      return sub.getLiveInstance();
    }
    if (e instanceof UnaryExpr)
    {
      UnaryExpr u = (UnaryExpr) e;
      Object v = evaluate(u.getExpression(), file, outer);
      switch (u.getOperator())
      {
        case PLUS:
          return v;
        case MINUS:
          // negate keeps the box type: Integer 3 gives Integer -3, Float 1.5 gives Float -1.5.
          return negate((Number) v);
        case LOGICAL_COMPLEMENT:
          return !((Boolean) v);
        case BITWISE_COMPLEMENT:
          // On a Long the complement stays long; any other number goes through intValue, so ~5
          // gives Integer -6.
          return (v instanceof Long) ? (Object) ~((Long) v) : (Object) ~((Number) v).intValue();
        default:
          throw new CmtParseException(e.toString());
      }
    }
    if (e instanceof BinaryExpr)
    {
      BinaryExpr b = (BinaryExpr) e;
      // Both sides are evaluated, left then right, before the operator is checked; only the five
      // operators below evaluate, so division, shifts, comparisons and && throw.
      Object l = evaluate(b.getLeft(), file, outer), r = evaluate(b.getRight(), file, outer);
      switch (b.getOperator())
      {
        case PLUS:
          // String concatenation wins when either side is a String: "a" + 1 gives "a1", and a null
          // side prints as "null".
          if (l instanceof String || r instanceof String)
            return String.valueOf(l) + r;
          return arithmetic(l, r, '+');
        case MINUS:
          return arithmetic(l, r, '-');
        case MULTIPLY:
          return arithmetic(l, r, '*');
        case BINARY_OR:
          return arithmetic(l, r, '|');
        case BINARY_AND:
          return arithmetic(l, r, '&');
        default:
          throw new CmtParseException(e.toString());
      }
    }
    if (e instanceof CastExpr)
    {
      CastExpr c = (CastExpr) e;
      // convert changes only numbers and only for primitive names: (float) 2 gives Float 2.0,
      // while a cast to a class type returns the value as it is.
      return convert(evaluate(c.getExpression(), file, outer), c.getType().asString());
    }
    if (e instanceof ObjectCreationExpr)
    {
      ObjectCreationExpr n = (ObjectCreationExpr) e;
      // The body of an anonymous class exists only in source, so there is no class to instantiate.
      if (n.getAnonymousClassBody().isPresent())
        throw new CmtParseException("anonymous class: " + n.getType());
      // getNameWithScope keeps a qualifier, so java.awt.Color reaches findClass whole.
      Class cls = findClass(n.getType().getNameWithScope(), file, outer);
      Object[] args = evaluateAll(n.getArguments(), file, outer);
      return construct(cls, args);
    }
    if (e instanceof FieldAccessExpr)
    {
      FieldAccessExpr f = (FieldAccessExpr) e;
      // For Color.red the scope names a class and the static field is read with no object.
      Class cls = classOf(f.getScope(), file, outer);
      if (cls != null)
      {
        Field field = cls.getField(f.getNameAsString());
        if (Modifier.isStatic(field.getModifiers()))
          return field.get(null);
      }
      // A scope that names no class, or a field that is not static, is evaluated as an object and
      // its public field read from it.
      Object target = evaluate(f.getScope(), file, outer);
      return target.getClass().getField(f.getNameAsString()).get(target);
    }
    if (e instanceof MethodCallExpr)
    {
      MethodCallExpr m = (MethodCallExpr) e;
      Object[] args = evaluateAll(m.getArguments(), file, outer);
      // With a scope naming a class only static methods qualify, since the target stays null;
      // otherwise the scope's value is the target and its runtime class is searched, so instance
      // methods qualify too.
      Class cls = m.getScope().isPresent() ? classOf(m.getScope().get(), file, outer) : null;
      Object target = null;
      if (cls == null)
      {
        // An unqualified call such as getWidth() would run on the designed class, which has no
        // evaluable instance here.
        if (!m.getScope().isPresent())
          throw new CmtParseException("call of the designed class: " + m);
        target = evaluate(m.getScope().get(), file, outer);
        cls = target.getClass();
      }
      Method fallback = null;
      for (Method method : cls.getMethods())
      {
        if (method.getName().equals(m.getNameAsString()) && fits(method.getParameterTypes(), args)
            && (target != null || Modifier.isStatic(method.getModifiers())))
        {
          // Math.max(1, 2) fits the int, long, float and double versions, but only max(int, int)
          // is exact and is invoked at once; without an exact one the first fitting method in
          // getMethods order is used.
          if (exact(method.getParameterTypes(), args))
            return method.invoke(target, convertAll(method.getParameterTypes(), args));
          if (fallback == null)
            fallback = method;
        }
      }
      if (fallback != null)
        return fallback.invoke(target, convertAll(fallback.getParameterTypes(), args));
      throw new CmtParseException("no method " + m);
    }
    if (e instanceof ArrayCreationExpr)
    {
      ArrayCreationExpr a = (ArrayCreationExpr) e;
      // Primitive element names map straight to their classes; any other name is resolved as a
      // class.
      Class element = primitive(a.getElementType().asString());
      if (element == null)
        element = findClass(a.getElementType().asString(), file, outer);
      // Each bracket pair is a level: new int[2][] has two.
      int depth = a.getLevels().size();
      if (a.getInitializer().isPresent())
        return array(a.getInitializer().get(), element, depth, file, outer);
      int[] dims = new int[depth];
      for (int i = 0; i < depth; i++)
      {
        // A level without a size gets 0, so new int[2][] becomes two rows of length zero rather
        // than two null rows.
        dims[i] = a.getLevels().get(i).getDimension().isPresent()
          ? ((Number) evaluate(a.getLevels().get(i).getDimension().get(), file, outer)).intValue() : 0;
      }
      return Array.newInstance(element, dims);
    }
    throw new CmtParseException("can't evaluate " + e);
  }

  private static Object liveInstance(CmtComponent outer, String name) throws CmtParseException
  {
    CmtSubcomponent sub = (outer != null) ? outer.getSubcomponent(name) : null;
    if (sub == null)
      throw new CmtParseException(name + " names no component");
    return sub.getLiveInstance();
  }

  private static Object array(ArrayInitializerExpr init, Class element, int depth, SourceFile file, CmtComponent outer)
    throws Exception
  {
    List<Expression> values = init.getValues();
    Class rowType = element;
    for (int i = 1; i < depth; i++)
      rowType = Array.newInstance(rowType, 0).getClass();
    Object result = Array.newInstance(rowType, values.size());
    for (int i = 0; i < values.size(); i++)
    {
      Expression v = values.get(i);
      Object o = (v instanceof ArrayInitializerExpr)
        ? array((ArrayInitializerExpr) v, element, depth - 1, file, outer)
        : convert(evaluate(v, file, outer), rowType.getName());
      Array.set(result, i, o);
    }
    return result;
  }

  private static Object[] evaluateAll(List<Expression> exprs, SourceFile file, CmtComponent outer) throws Exception
  {
    Object[] args = new Object[exprs.size()];
    for (int i = 0; i < args.length; i++)
      args[i] = evaluate(exprs.get(i), file, outer);
    return args;
  }

  /** The class a scope expression names (Color in Color.red), or null when it names none. */
  private static Class classOf(Expression scope, SourceFile file, CmtComponent outer)
  {
    // Only a plain or dotted name can name a class.
    if (!(scope instanceof NameExpr || scope instanceof FieldAccessExpr))
      return null;
    String name = scope.toString();
    // A subcomponent's name wins over a class of the same name, so its scope is evaluated as an
    // object.
    if (scope instanceof NameExpr && outer != null && outer.getSubcomponent(name) != null)
      return null;
    try
    {
      return findClass(name, file, outer);
    }
    catch (ClassNotFoundException e)
    {
      // A name that is no class gives null, so the caller treats the scope as an object instead.
      return null;
    }
  }

  /** The class of a name as the file sees it (qualified, imported, java.lang), else on the project's class path. */
  static Class findClass(String name, SourceFile file, CmtComponent outer) throws ClassNotFoundException
  {
    Class c = (file != null) ? file.resolveClass(name) : null;
    if (c != null)
      return c;
    CmtPackages pkgs = (outer != null && outer.getComponents() != null) ? outer.getComponents().getPackages() : null;
    // The project's class loader is used with initialization, since the class may be instantiated
    // or its static members read.
    if (pkgs != null)
      return pkgs.loadClass(name, true);
    // Without a project, a name with no dot is taken as java.lang: "String" loads
    // java.lang.String, "java.awt.Color" loads as given.
    return Class.forName(name.indexOf('.') > 0 ? name : "java.lang." + name);
  }

  private static Object construct(Class cls, Object[] args) throws Exception
  {
    // The same rule as for methods: an exact constructor is used at once, else the first fitting
    // one in getConstructors order.
    Constructor fallback = null;
    for (Constructor c : cls.getConstructors())
    {
      if (fits(c.getParameterTypes(), args))
      {
        if (exact(c.getParameterTypes(), args))
          return c.newInstance(convertAll(c.getParameterTypes(), args));
        if (fallback == null)
          fallback = c;
      }
    }
    if (fallback != null)
      return fallback.newInstance(convertAll(fallback.getParameterTypes(), args));
    throw new CmtParseException("no constructor of " + cls.getName() + " takes these arguments");
  }

  /** Whether each primitive parameter takes its argument without a conversion. */
  private static boolean exact(Class[] types, Object[] args) throws CmtParseException
  {
    for (int i = 0; i < types.length; i++)
    {
      // A primitive parameter is exact when converting the argument leaves an equal box: Integer 1
      // for int stays Integer 1, but for long becomes Long 1, which Integer.equals rejects. Null
      // arguments and reference parameters always count as exact.
      if (types[i].isPrimitive() && args[i] != null && !args[i].equals(convert(args[i], types[i].getName())))
        return false;
    }
    return true;
  }

  private static Object[] convertAll(Class[] types, Object[] args) throws CmtParseException
  {
    Object[] out = new Object[args.length];
    for (int i = 0; i < args.length; i++)
      out[i] = types[i].isPrimitive() ? convert(args[i], types[i].getName()) : args[i];
    return out;
  }

  private static boolean fits(Class[] types, Object[] args)
  {
    if (types.length != args.length)
      return false;
    for (int i = 0; i < types.length; i++)
    {
      Class t = types[i];
      Object a = args[i];
      if (a == null)
      {
        if (t.isPrimitive())
          return false;
      }
      else if (t.isPrimitive())
      {
        // boolean takes only a Boolean and char only a Character, while other primitives take any
        // Number or Character, so a Double 1.5 fits an int parameter and convert later narrows it
        // to 1.
        if (t == boolean.class ? !(a instanceof Boolean)
            : t == char.class ? !(a instanceof Character) : !(a instanceof Number || a instanceof Character))
          return false;
      }
      else if (!t.isInstance(a))
        return false;
    }
    return true;
  }

  /** The value as the named primitive type (a number widened or narrowed); other types are left as they are. */
  static Object convert(Object v, String type) throws CmtParseException
  {
    if (v == null || type == null)
      return v;
    // A Character counts as its code for numeric targets: 'A' becomes 65; non-numbers such as
    // String or Boolean come back unchanged.
    Number n = (v instanceof Character) ? (Number) (int) (Character) v : (v instanceof Number) ? (Number) v : null;
    if (n == null)
      return v;
    switch (type)
    {
      case "int":
        // Narrowing follows Number's methods: Double 3.9 to int gives 3, Integer 300 to byte gives
        // 44.
        return n.intValue();
      case "long":
        return n.longValue();
      case "short":
        return n.shortValue();
      case "byte":
        return n.byteValue();
      case "float":
        return n.floatValue();
      case "double":
        return n.doubleValue();
      case "char":
        return (char) n.intValue();
      default:
        // Any other name, including "boolean" and class names, leaves the value as it is.
        return v;
    }
  }

  private static Class primitive(String name)
  {
    switch (name)
    {
      case "int": return int.class;
      case "long": return long.class;
      case "short": return short.class;
      case "byte": return byte.class;
      case "float": return float.class;
      case "double": return double.class;
      case "char": return char.class;
      case "boolean": return boolean.class;
      default: return null;
    }
  }

  private static Number negate(Number n)
  {
    if (n instanceof Double) return -n.doubleValue();
    if (n instanceof Float) return -n.floatValue();
    if (n instanceof Long) return -n.longValue();
    return -n.intValue();
  }

  private static Object arithmetic(Object l, Object r, char op) throws CmtParseException
  {
    Number a = (Number) convert(l, "double"), b = (Number) convert(r, "double");
    // Promotion follows Java's: with no Float or Double operand the work is done in long, and the
    // result is an Integer unless either side is a Long, so 3 | 4 gives Integer 7 and 1L + 2 gives
    // Long 3.
    boolean integral = !(l instanceof Double || l instanceof Float || r instanceof Double || r instanceof Float);
    boolean wide = l instanceof Long || r instanceof Long;
    if (integral)
    {
      long x = ((Number) convert(l, "long")).longValue(), y = ((Number) convert(r, "long")).longValue();
      long z = op == '+' ? x + y : op == '-' ? x - y : op == '*' ? x * y : op == '|' ? x | y : x & y;
      // The int result is the long result cut to 32 bits, so Integer.MAX_VALUE + 1 wraps to
      // Integer.MIN_VALUE as Java's int addition does.
      return wide ? (Object) z : (Object) (int) z;
    }
    if (op == '|' || op == '&')
      throw new CmtParseException("bit operation on a floating-point value");
    double z = op == '+' ? a.doubleValue() + b.doubleValue() : op == '-' ? a.doubleValue() - b.doubleValue()
      : a.doubleValue() * b.doubleValue();
    // A floating result is Double when either side is a Double, else Float: 1.5f * 2 gives Float
    // 3.0.
    return (l instanceof Double || r instanceof Double) ? (Object) z : (Object) (float) z;
  }

  /** The array a new-array expression (with its initializer) makes; null when it can't be evaluated. */
  static Object evaluateArrayInitializer(SourceNewArrayExpression expr, CmtComponent outer)
  {
    try
    {
      // The new-array node is evaluated like any expression; any failure yields null rather than
      // an exception.
      return evaluate(expr.getExpression(), expr.getOwningSourceFile(), outer);
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
