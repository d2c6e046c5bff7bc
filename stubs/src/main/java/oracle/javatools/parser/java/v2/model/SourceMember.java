// Stand-in for the IDE's Java model member (oracle.javatools.parser.java.v2.model.SourceMember): a declaration inside a class body.
package oracle.javatools.parser.java.v2.model;

public interface SourceMember
{
  String getName();
}
