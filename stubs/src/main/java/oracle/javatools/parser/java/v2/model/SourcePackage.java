// Stand-in for the IDE's Java model package declaration (oracle.javatools.parser.java.v2.model.SourcePackage): the package declaration of a source file.
package oracle.javatools.parser.java.v2.model;

public class SourcePackage extends SourceElement
{
  private final String name;

  SourcePackage(com.github.javaparser.ast.Node node, SourceFile file, String name)
  {
    super(node, file);
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  // a package declaration read from a buffer's text ends where the file's lexer found its end
  public int getEndOffset()
  {
    return node == null ? getOwningSourceFile().getPackageEnd() : super.getEndOffset();
  }
}
