// Stand-in for the IDE's named Java model element (oracle.javatools.parser.java.v2.model.JavaHasName).
package oracle.javatools.parser.java.v2.model;

public interface JavaHasName extends JavaElement
{
  String getName();
}
