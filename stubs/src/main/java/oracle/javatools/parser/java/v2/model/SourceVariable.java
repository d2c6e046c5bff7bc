// Stand-in for the IDE's Java variable declaration (oracle.javatools.parser.java.v2.model.SourceVariable), over a JavaParser parameter.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.Parameter;

public class SourceVariable extends SourceElement
{
  public SourceVariable(Node node, SourceFile file)
  {
    super(node, file);
  }

  public String getName()
  {
    return ((Parameter) node).getNameAsString();
  }

  /** Its type as written. */
  public SourceTypeReference getSourceType()
  {
    return new SourceTypeReference(((Parameter) node).getType(), getOwningSourceFile());
  }

  // H52: the element naming the variable (its text is the name as written)
  public SourceElement getNameElement()
  {
    return new SourceElement(((Parameter) node).getName(), getOwningSourceFile());
  }
}
