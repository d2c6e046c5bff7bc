// Stand-in for the IDE's named source element (oracle.javatools.parser.java.v2.model.SourceHasName): a declaration with its name as written.
package oracle.javatools.parser.java.v2.model;

public interface SourceHasName
{
  /** The name as written in the declaration, or null. */
  SourceName getNameElement();

  // renames the declaration
  default void setName(String name)
  {
    ((com.github.javaparser.ast.nodeTypes.NodeWithSimpleName<?>) ((SourceElement) this).getNode()).setName(name);
    ((SourceElement) this).getOwningSourceFile().regenerate();
  }

  // gives the declaration the name that element writes
  default void setNameElement(SourceName name)
  {
    setName(name.getText());
  }

  // the name as written, or null
  default String getName()
  {
    SourceName name = getNameElement();
    return name == null ? null : name.getText();
  }
}
