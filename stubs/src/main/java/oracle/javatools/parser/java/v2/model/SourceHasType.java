// Stand-in for the IDE's Java source model typed element (oracle.javatools.parser.java.v2.model.SourceHasType): an element with a type as written (a variable, a method's return type).
package oracle.javatools.parser.java.v2.model;

public interface SourceHasType
{
  SourceTypeReference getSourceType();

  void setSourceType(SourceTypeReference type);
}
