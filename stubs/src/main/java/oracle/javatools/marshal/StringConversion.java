// Stand-in for the IDE's object marshaller: marks a value written as its toString() text and read back through its String constructor.
package oracle.javatools.marshal;

public interface StringConversion
{
}
