// Stand-in for the IDE's formal parameter (oracle.javatools.parser.java.v2.model.SourceFormalParameter), over a JavaParser parameter.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceFormalParameter extends SourceLocalVariable
{
  public static final SourceFormalParameter[] EMPTY_ARRAY = new SourceFormalParameter[0];

  public SourceFormalParameter(Node node, SourceFile file)
  {
    super(node, file, null);
  }

  // a method's parameter stands in its parameter list: the list's children are the parameters, in order,
  // and its parent is the method
  public SourceElement getParent()
  {
    final SourceElement method = super.getParent();
    if (!(method instanceof SourceMethod))
      return method;
    return new SourceFormalParameterList(method.node, getOwningSourceFile())
    {
      public java.util.List getChildren()
      {
        return new java.util.ArrayList(((SourceMethod) method).getParameters());
      }

      public SourceElement getParent()
      {
        return method;
      }
    };
  }

  // gives the parameter another declared type
  public void setSourceType(SourceTypeReference type)
  {
    ((com.github.javaparser.ast.body.Parameter) node).setType(
      com.github.javaparser.StaticJavaParser.parseType(type.getName()));
    getOwningSourceFile().regenerate();
  }
}
