// Stand-in for the IDE's named source element (oracle.javatools.parser.java.v2.model.SourceHasName): a declaration with its name as written.
package oracle.javatools.parser.java.v2.model;

public interface SourceHasName
{
  /** The name as written in the declaration, or null. */
  SourceName getNameElement();

  // H64: the name as written, or null
  default String getName()
  {
    SourceName name = getNameElement();
    return name == null ? null : name.getText();
  }
}
