// Stand-in for the IDE's Java model name element (oracle.javatools.parser.java.v2.model.SourceName): the name token of a declaration.
package oracle.javatools.parser.java.v2.model;

public class SourceName extends SourceElement
{
  protected SourceName(com.github.javaparser.ast.Node node, SourceFile file)
  {
    super(node, file);
  }

  // the name it writes
  public String getValue()
  {
    return getText();
  }

  // the name it writes
  public String getName()
  {
    return getValue();
  }

  // makes it write another name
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
