// Stand-in for the IDE's Java model name element (oracle.javatools.parser.java.v2.model.SourceName): the name token of a declaration.
package oracle.javatools.parser.java.v2.model;

public class SourceName extends SourceElement
{
  protected SourceName(com.github.javaparser.ast.Node node, SourceFile file)
  {
    super(node, file);
  }

  // S6-H1: the name it writes
  public String getValue()
  {
    return getText();
  }

  // S7-H3: the name it writes
  public String getName()
  {
    return getValue();
  }

  // S6-H1: makes it write another name
  public void setValue(String value)
  {
    ((com.github.javaparser.ast.expr.SimpleName) node).setIdentifier(value);
    getOwningSourceFile().regenerate();
  }

  public void setText(String text)
  {
    setValue(text);
  }
}
