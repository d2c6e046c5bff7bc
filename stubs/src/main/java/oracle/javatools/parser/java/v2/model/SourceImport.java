// Stand-in for the IDE's Java model import: one import declaration of a source file, and whether the file uses it.
package oracle.javatools.parser.java.v2.model;

public class SourceImport
{
  private final String name;
  private final boolean isStatic;
  private final boolean used;
  final int start;
  final int end;

  SourceImport(String name, boolean isStatic, boolean used, int start, int end)
  {
    this.name = name;
    this.isStatic = isStatic;
    this.used = used;
    this.start = start;
    this.end = end;
  }

  /** The imported name ("java.util.List", "java.util.*"). */
  public String getName()
  {
    return name;
  }

  public boolean isStatic()
  {
    return isStatic;
  }

  /** True for an on-demand import ("pkg.*"). */
  public boolean isOnDemand()
  {
    return name.endsWith(".*");
  }

  /** Whether the file refers to what the import names (an on-demand import counts as used). */
  public boolean isUsed()
  {
    return used;
  }

  public boolean equals(Object o)
  {
    return o instanceof SourceImport && ((SourceImport) o).name.equals(name) && ((SourceImport) o).isStatic == isStatic;
  }

  public int hashCode()
  {
    return name.hashCode();
  }

  public String toString()
  {
    return "import " + (isStatic ? "static " : "") + name + ";";
  }
}
