// Stand-in for the IDE host's base of starter factories.
package oracle.ide.runner;

public abstract class AbstractStarterFactory implements StarterFactory
{
}
