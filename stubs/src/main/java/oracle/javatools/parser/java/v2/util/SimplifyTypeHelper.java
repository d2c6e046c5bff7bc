// Stand-in for the IDE's type-name simplifier (oracle.javatools.parser.java.v2.util.SimplifyTypeHelper): how a fully qualified class name is written shorter in a file, and which import that takes.
package oracle.javatools.parser.java.v2.util;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;

public class SimplifyTypeHelper
{
  private final String simplifiedName;
  private final String importName;

  private SimplifyTypeHelper(String simplifiedName, String importName)
  {
    this.simplifiedName = simplifiedName;
    this.importName = importName;
  }

  /**
   * How fqName is written from scope: by its simple name when the file sees it so already (imported, of
   * java.lang or of the file's package), or by its simple name with an import of it when no import of the file
   * takes that simple name; with neither, nothing simpler. Null for a name that is not a class's.
   */
  public static SimplifyTypeHelper simplifyTypeName(SourceElement scope, String fqName)
  {
    SourceFile file = scope == null ? null : scope.getOwningSourceFile();
    int dot = fqName.lastIndexOf('.');
    if (file == null || dot < 0 || file.resolveClass(fqName) == null)
      return null;
    String simple = fqName.substring(dot + 1);
    String pkg = fqName.substring(0, dot);
    Class seen = file.resolveClass(simple);
    if (seen != null && seen.getName().equals(fqName) || pkg.equals(file.getPackageName()))
      return new SimplifyTypeHelper(simple, null);
    for (Object o : file.getSourceImports())
      if (((SourceImport) o).getName().endsWith("." + simple))
        return new SimplifyTypeHelper(null, null);
    return new SimplifyTypeHelper(simple, fqName);
  }

  /** The name to write, or null to keep the qualified one. */
  public String getSimplifiedName()
  {
    return simplifiedName;
  }

  /** The class to import, or null for none. */
  public String getImportName()
  {
    return importName;
  }
}
