// Stand-in for the IDE's javadoc generation options interface (oracle.jdeveloper.javadoc.gen.JDGenOptions): the generator's option set, implemented by the javadoc add-in.
package oracle.jdeveloper.javadoc.gen;

public interface JDGenOptions
{
}
