// Stand-in for the IDE's Java token codes (oracle.javatools.parser.java.v2.JavaTokens): its implementers use the codes' values.
package oracle.javatools.parser.java.v2;

public interface JavaTokens
{
}
