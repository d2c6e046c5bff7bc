// Stand-in for the IDE's formal parameter (oracle.javatools.parser.java.v2.model.SourceFormalParameter), over a JavaParser parameter.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceFormalParameter extends SourceLocalVariable
{
  public static final SourceFormalParameter[] EMPTY_ARRAY = new SourceFormalParameter[0]; // S6-H1

  public SourceFormalParameter(Node node, SourceFile file)
  {
    super(node, file, null);
  }

  // H8: gives the parameter another declared type
  public void setSourceType(SourceTypeReference type)
  {
    ((com.github.javaparser.ast.body.Parameter) node).setType(
      com.github.javaparser.StaticJavaParser.parseType(type.getName()));
    getOwningSourceFile().regenerate();
  }
}
