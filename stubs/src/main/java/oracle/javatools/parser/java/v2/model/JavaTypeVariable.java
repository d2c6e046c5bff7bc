// Stand-in for the IDE's Java model type variable (a type parameter used as a type, e.g. T).
package oracle.javatools.parser.java.v2.model;

public interface JavaTypeVariable extends JavaType
{
}
