// Stand-in for the IDE's binary assembly library (oracle.javatools.assembly.ObjectFactory): the base of factories of the application's own objects.
package oracle.javatools.assembly;

public abstract class ObjectFactory extends AssemblyFactory
{
}
