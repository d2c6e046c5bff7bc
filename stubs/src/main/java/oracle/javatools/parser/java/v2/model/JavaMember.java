// Stand-in for the IDE's Java model member (oracle.javatools.parser.java.v2.model.JavaMember): a field or method of a class.
package oracle.javatools.parser.java.v2.model;

public interface JavaMember
{
  JavaClass getOwningClass();

  String getName();
}
