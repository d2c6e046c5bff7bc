// Stand-in for the IDE's Java model field: name, owning class and type.
package oracle.javatools.parser.java.v2.model;

public interface JavaField
{
  JavaClass getOwningClass();

  String getName();

  JavaType getResolvedType();
}
