package oracle.jdeveloper.runner;

import oracle.ide.runner.StarterFactory;

/**
 * Marks the starter factories whose starters run a Java class in a VM of its own (a {@link
 * JStarter}); run processes of Java type look for these.
 */
public interface JStarterFactory extends StarterFactory
{
}
