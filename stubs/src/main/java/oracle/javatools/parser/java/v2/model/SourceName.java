// Stand-in for the IDE's Java model name element (oracle.javatools.parser.java.v2.model.SourceName): the name token of a declaration.
package oracle.javatools.parser.java.v2.model;

public class SourceName extends SourceElement
{
  protected SourceName(com.github.javaparser.ast.Node node, SourceFile file)
  {
    super(node, file);
  }
}
