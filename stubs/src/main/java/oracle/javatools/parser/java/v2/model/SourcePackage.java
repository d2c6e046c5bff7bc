// Stand-in for the IDE's Java model package declaration (oracle.javatools.parser.java.v2.model.SourcePackage).
package oracle.javatools.parser.java.v2.model;

public interface SourcePackage
{
  String getName();
}
