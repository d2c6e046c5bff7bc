// Stand-in for the IDE's resolved method invocation (oracle.javatools.parser.java.v2.model.expression.CompiledInvokeExpression), over a JavaParser method call.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class CompiledInvokeExpression extends SourceExpression
{
  public CompiledInvokeExpression(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The method called, once the expression has a context; null if it is not found. */
  public JavaMethod getResolvedMethod()
  {
    return (JavaMethod) getResolvedObject();
  }
}
