// Stand-in for the IDE's Java model wildcard type argument (?, ? extends T, ? super T).
package oracle.javatools.parser.java.v2.model;

public interface JavaWildcardType extends JavaType
{
}
