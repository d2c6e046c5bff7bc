package oracle.jdevimpl.java.imports;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.jdeveloper.controller.JavaSourceNodeActionDelegate;
import oracle.jdeveloper.java.JavaManager;

/**
 * Organizes the imports of a Java source: sorted, one each. The action's
 * "organize-imports-threshold" decides on-demand imports: a package from which at least that
 * many classes are imported gets one "pkg.*" import (0 widens every package); with
 * Integer.MAX_VALUE each "pkg.*" is narrowed to the classes of the package the file uses. With no
 * threshold the imports stay as they are, only sorted. Unused imports go (JavaSourceNodeActionDelegate).
 */
public class OrganizeImportsActionDelegate extends JavaSourceNodeActionDelegate
{
  protected int[] doAction(SourceFile file, Context context, Element[] selection, int[] caret, IdeAction action)
  {
    Object t = action != null ? action.getValue("organize-imports-threshold") : null;
    int threshold = t instanceof Integer ? (Integer) t : -1;
    organizeImports(context, file, threshold);
    return null;
  }

  /**
   * Organizes the imports of file as the action does with that threshold (-1: none); returns the
   * file's imports afterwards (none when it had none).
   */
  public static List organizeImports(Context context, SourceFile file, int threshold)
  {
    List<SourceImport> imports = new ArrayList<SourceImport>(file.getSourceImports());
    TreeSet<String> statics = new TreeSet<String>();
    Map<String, TreeSet<String>> byPackage = new TreeMap<String, TreeSet<String>>();
    for (SourceImport si : imports)
    {
      if (si.isStatic())
      {
        statics.add(si.getName());
        continue;
      }
      if (!isUsed(file, si))
        continue;
      String name = si.getName();
      String pkg = name.substring(0, name.lastIndexOf('.'));
      byPackage.computeIfAbsent(pkg, k -> new TreeSet<String>()).add(name.substring(name.lastIndexOf('.') + 1));
    }
    TreeSet<String> lines = new TreeSet<String>();
    for (Map.Entry<String, TreeSet<String>> e : byPackage.entrySet())
    {
      TreeSet<String> names = e.getValue();
      if (threshold == Integer.MAX_VALUE && names.contains("*"))
        names = narrow(context, file, e.getKey(), names);
      int count = names.contains("*") ? Integer.MAX_VALUE : names.size();
      if (threshold >= 0 && threshold != Integer.MAX_VALUE && count >= threshold && !names.isEmpty())
        lines.add("import " + e.getKey() + ".*;");
      else
        for (String n : names)
          lines.add("import " + e.getKey() + "." + n + ";");
    }
    StringBuilder block = new StringBuilder();
    for (String s : statics)
      block.append("import static ").append(s).append(";\n");
    for (String l : lines)
      block.append(l).append('\n');
    if (file.getTextBuffer() == null && !imports.isEmpty())
    {
      // a file parsed from its text (an audit's): its import elements replaced
      for (SourceImport si : imports)
        si.removeSelf();
      for (String st : statics)
        file.getSourceImports().add(file.getFactory().createImportDeclaration(java.lang.reflect.Modifier.STATIC, st));
      for (String l : lines)
        file.getSourceImports().add(file.getFactory().createImportDeclaration(l.substring("import ".length(), l.length() - 1)));
      return new ArrayList(file.getSourceImports());
    }
    String text = file.getText();
    int start = imports.isEmpty() ? file.getImportsEnd() : firstImportOffset(text);
    int end = file.getImportsEnd();
    if (imports.isEmpty())
      return new ArrayList();
    file.setText(text.substring(0, start) + block + text.substring(end));
    file.compile();
    return new ArrayList(file.getSourceImports());
  }

  // whether the file names what the import imports (an on-demand import counts as used)
  private static boolean isUsed(SourceFile file, SourceImport si)
  {
    if (file.getTextBuffer() != null)
      return si.isUsed();
    String name = si.getName();
    return si.isOnDemand() || file.getReferencedNames().contains(name.substring(name.lastIndexOf('.') + 1));
  }

  private static int firstImportOffset(String text)
  {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?m)^[ \\t]*import\\s").matcher(text);
    return m.find() ? m.start() : 0;
  }

  /** The classes of pkg the file uses (found with the project's class locator); "*" kept when none is found. */
  private static TreeSet<String> narrow(Context context, SourceFile file, String pkg, TreeSet<String> names)
  {
    TreeSet<String> result = new TreeSet<String>(names);
    if (context.getProject() == null)
      return result;
    Collection classes = JavaManager.getJavaManager(context.getProject()).getClassLocator().getClassesInPackage(pkg);
    TreeSet<String> used = new TreeSet<String>();
    for (Object c : classes)
    {
      String simple = c.toString().substring(c.toString().lastIndexOf('.') + 1);
      if (file.getUsedNames().contains(simple))
        used.add(simple);
    }
    if (!used.isEmpty())
    {
      result.remove("*");
      result.addAll(used);
    }
    return result;
  }
}
