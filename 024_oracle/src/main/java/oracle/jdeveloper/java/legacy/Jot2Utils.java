// Java name checks and small helpers of the newer Java model used by the wizards and the UI designer.
package oracle.jdeveloper.java.legacy;

/**
 * Checks of Java names (for the newer Java model), the same rules as
 * JotNames.
 */
public final class Jot2Utils
{
  private Jot2Utils()
  {
  }

  /** A Java identifier that is no keyword. */
  public static boolean isValidIdentifier(String id)
  {
    return JotNames.isValidIdentifier(id);
  }

  /** A (dotted) class or package name of identifiers. */
  public static boolean isValidClassName(String name)
  {
    return JotNames.isValidClassName(name);
  }

  // whether an expression is the literal null (no expression at all counts as null too)
  public static boolean isNull(oracle.javatools.parser.java.v2.model.expression.SourceExpression expression)
  {
    return expression == null || expression.getNode() instanceof com.github.javaparser.ast.expr.NullLiteralExpr;
  }

  // the sizes written in an array type's brackets, one per dimension, 0 where none is written ("int[3][]" gives {3, 0})
  public static int[] getDimensions(String typeName)
  {
    java.util.List<Integer> sizes = new java.util.ArrayList<Integer>();
    for (int open = typeName.indexOf('['); open >= 0; open = typeName.indexOf('[', open + 1))
    {
      int close = typeName.indexOf(']', open);
      String size = close < 0 ? "" : typeName.substring(open + 1, close).trim();
      sizes.add(size.isEmpty() ? 0 : Integer.parseInt(size));
    }
    int[] dimensions = new int[sizes.size()];
    for (int i = 0; i < dimensions.length; i++)
      dimensions[i] = sizes.get(i);
    return dimensions;
  }

  // the shortest name a file can use for a class: its simple name when the class is in java.lang or the file's package,
  // or imported by name or by its package; else the qualified name
  public static String getMinimumReferenceName(oracle.javatools.parser.java.v2.model.SourceFile file, String qualifiedName)
  {
    int dot = qualifiedName.lastIndexOf('.');
    if (dot < 0)
      return qualifiedName;
    String pkg = qualifiedName.substring(0, dot);
    String simple = qualifiedName.substring(dot + 1);
    if (pkg.equals("java.lang") || pkg.equals(file.getPackageName()))
      return simple;
    for (Object o : file.getSourceImports())
    {
      oracle.javatools.parser.java.v2.model.SourceImport imported = (oracle.javatools.parser.java.v2.model.SourceImport) o;
      if (imported.isStatic())
        continue;
      String name = imported.getName();
      if (imported.isOnDemand() ? name.equals(pkg) || name.equals(pkg + ".*") : name.equals(qualifiedName))
        return simple;
    }
    return qualifiedName;
  }
}
