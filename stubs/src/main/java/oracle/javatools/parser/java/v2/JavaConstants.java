// Stand-in for the IDE's Java model constants (oracle.javatools.parser.java.v2.JavaConstants): the code numbers of element and symbol kinds its users switch on (written as literals by them).
package oracle.javatools.parser.java.v2;

public interface JavaConstants
{
}
