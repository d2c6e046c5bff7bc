/*
 * Sorts one source file's candidate matches of a name into usages and reports each one to the
 * listener of the matching kind. Each find method walks the parallel starts and ends arrays and
 * keeps only matches whose file can resolve the target class, as seesClass decides. The field,
 * method and constructor searches skip matches in the import section, while the class search
 * checks those against the import text instead. For classes, the event code comes from the text
 * next to the match. The helpers read only the file's text and import end offset, and the class
 * holds no state.
 */
package oracle.jdevimpl.java.usage;

import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.jdeveloper.usage.event.ClassUsageEvent;
import oracle.jdeveloper.usage.event.ClassUsageListener;
import oracle.jdeveloper.usage.event.ConstructorUsageEvent;
import oracle.jdeveloper.usage.event.ConstructorUsageListener;
import oracle.jdeveloper.usage.event.FieldUsageEvent;
import oracle.jdeveloper.usage.event.FieldUsageListener;
import oracle.jdeveloper.usage.event.MethodUsageEvent;
import oracle.jdeveloper.usage.event.MethodUsageListener;
import oracle.jdeveloper.usage.event.UsageListener;

/**
 * Decides which places of a keyword in a source are usages of the searched-for class or member:
 * the file must see the class (it imports it or its package, is in its package, or names it
 * fully); each place is then reported with the kind of use its neighbours show.
 */
public final class BaseUsageQuery
{
  private BaseUsageQuery()
  {
  }

  /** True when file sees fqClassName under its simple name, or names it fully at offset. */
  static boolean seesClass(SourceFile file, String fqClassName, int offset)
  {
    int dot = fqClassName.lastIndexOf('.');
    // For java.util.List, dot is 9 and pkg is java.util.
    String pkg = dot < 0 ? "" : fqClassName.substring(0, dot);
    // A class in the file's own package or in java.lang is visible without an import.
    if (file.getPackageName().equals(pkg) || pkg.equals("java.lang"))
      return true;
    for (Object o : file.getSourceImports())
    {
      SourceImport si = (SourceImport) o;
      // Both a single-type import of the class and an on-demand import of its package make it
      // visible.
      if (si.getName().equals(fqClassName) || si.getName().equals(pkg + ".*"))
        return true;
    }
    String text = file.getText();
    // This looks back pkg.length() + 1 characters. For java.util.List matched at offset 20, the
    // text from 10 must start with "java.util.". The first test keeps that start from going
    // negative.
    return offset >= pkg.length() + 1 && text.startsWith(pkg + ".", offset - pkg.length() - 1);
  }

  private static String wordBefore(String text, int offset)
  {
    int i = offset - 1;
    while (i >= 0 && Character.isWhitespace(text.charAt(i)))
      i--;
    int end = i + 1;
    while (i >= 0 && Character.isJavaIdentifierPart(text.charAt(i)))
      i--;
    // Skips whitespace backwards, then collects the identifier characters that end there. If
    // offset is 0, or the previous non-space character cannot be part of an identifier, the result
    // is empty.
    return text.substring(i + 1, end);
  }

  private static char charAfter(String text, int offset)
  {
    int i = offset;
    while (i < text.length() && Character.isWhitespace(text.charAt(i)))
      i++;
    // If only whitespace remains, the result is 0, which matches none of the characters the
    // callers test for.
    return i < text.length() ? text.charAt(i) : 0;
  }

  private static char charBefore(String text, int offset)
  {
    int i = offset - 1;
    while (i >= 0 && Character.isWhitespace(text.charAt(i)))
      i--;
    return i >= 0 ? text.charAt(i) : 0;
  }

  private static boolean inImports(SourceFile file, int offset)
  {
    return offset < file.getImportsEnd();
  }

  public static void findClassUsages(SourceFile file, UsageListener listener, int[] starts, int[] ends, String fqClassName)
  {
    String text = file.getText();
    for (int i = 0; i < starts.length; i++)
    {
      int code;
      if (inImports(file, starts[i]))
      {
        // Takes the text from just after the nearest preceding import keyword up to the match end,
        // drops static and trims. For "import static java.util.Map" matched on Map, this gives
        // java.util.Map.
        String imported = text.substring(text.lastIndexOf("import", starts[i]) + 6, ends[i]).replace("static", "").trim();
        if (!imported.equals(fqClassName))
          continue;
        code = ClassUsageEvent.CLASS_IMPORT;
      }
      else
      {
        if (!seesClass(file, fqClassName, starts[i]))
          continue;
        String before = wordBefore(text, starts[i]);
        char after = charAfter(text, ends[i]);
        // The keyword just before the name decides first. After new, the match is an
        // instantiation. After extends or implements, the class is being extended. A name after a
        // comma also counts as extended when the last implements before it lies after the last
        // opening brace, so the name is still in the header's list.
        if ("new".equals(before))
          code = ClassUsageEvent.CLASS_INSTANTIATION;
        else if ("extends".equals(before) || "implements".equals(before) || charBefore(text, starts[i]) == ',' && text.lastIndexOf("implements", starts[i]) > text.lastIndexOf('{', starts[i]))
          code = ClassUsageEvent.CLASS_EXTENDED;
        else if (after == '.')
          code = ClassUsageEvent.CLASS_STATIC_REFERENCE;
        else
          code = ClassUsageEvent.CLASS_TYPE_REFERENCE;
      }
      ((ClassUsageListener) listener).notifyClassUsage(new ClassUsageEvent(null, code, file.getURL(), starts[i], ends[i]));
    }
  }

  public static void findFieldUsages(SourceFile file, UsageListener listener, int[] starts, int[] ends, String fqClassName, String fieldName)
  {
    String text = file.getText();
    // A name followed by an opening parenthesis is skipped, since the field search counts only
    // matches without a call's argument list.
    for (int i = 0; i < starts.length; i++)
      if (!inImports(file, starts[i]) && seesClass(file, fqClassName, starts[i]) && charAfter(text, ends[i]) != '(')
        ((FieldUsageListener) listener).notifyFieldUsage(new FieldUsageEvent(null, FieldUsageEvent.FIELD_USAGE, file.getURL(), starts[i], ends[i]));
  }

  public static void findMethodUsages(SourceFile file, UsageListener listener, int[] starts, int[] ends, String fqClassName, String methodName, String[] fqParameterTypes)
  {
    // The listener must be a MethodUsageListener, or the cast fails when the first match is
    // reported.
    for (int i = 0; i < starts.length; i++)
      if (!inImports(file, starts[i]) && seesClass(file, fqClassName, starts[i]))
        ((MethodUsageListener) listener).notifyMethodUsage(new MethodUsageEvent(null, MethodUsageEvent.METHOD_USAGE, file.getURL(), starts[i], ends[i]));
  }

  public static void findConstructorUsages(SourceFile file, UsageListener listener, int[] starts, int[] ends, String fqClassName, String[] fqParameterTypes)
  {
    // As with methods, the listener must be a ConstructorUsageListener for the cast to succeed.
    for (int i = 0; i < starts.length; i++)
      if (!inImports(file, starts[i]) && seesClass(file, fqClassName, starts[i]))
        ((ConstructorUsageListener) listener).notifyConstructorUsage(new ConstructorUsageEvent(null, ConstructorUsageEvent.CONSTRUCTOR_USAGE, file.getURL(), starts[i], ends[i]));
  }
}
