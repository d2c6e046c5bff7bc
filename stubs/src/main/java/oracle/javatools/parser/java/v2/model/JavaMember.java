// Stand-in for the IDE's Java model member (oracle.javatools.parser.java.v2.model.JavaMember): a field or method of a class.
package oracle.javatools.parser.java.v2.model;

public interface JavaMember extends JavaHasName // S6-H1: a member is a named element
{
  JavaClass getOwningClass();

  String getName();
}
