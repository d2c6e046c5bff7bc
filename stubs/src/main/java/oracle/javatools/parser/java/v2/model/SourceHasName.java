// Stand-in for the IDE's Java model element that has a name (oracle.javatools.parser.java.v2.model.SourceHasName).
package oracle.javatools.parser.java.v2.model;

public interface SourceHasName
{
  SourceName getNameElement();
}
