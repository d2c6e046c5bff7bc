package oracle.jdeveloper.extensions.audit.sample.basic02.launcher;

import oracle.jdeveloper.audit.AbstractAuditAddin;

/**
 * This class extends AbstractAuditAddin to register an object to be called
 * when an audit is being performed.
 *
 */
public class StartMethodNameRule extends AbstractAuditAddin
{
    /**
     * The analyzer class is resolved by name when this class initializes, so a missing class fails
     * right then with NoClassDefFoundError.
     */
    private static final Class[] ANALYZERS =
    {
        loadClass("oracle.jdeveloper.extensions.audit.sample.basic02.MethodNames")
    };

    public Class[] getAnalyzers()
    {
        return ANALYZERS;
    }
    
    // Load a class using the name of the class
    static Class loadClass(String name)
    {
        try 
        {
            return Class.forName(name);
        } 
        catch (ClassNotFoundException e) 
        {
            // Rethrown as an Error so it can be thrown from a static initializer, which cannot
            // throw checked exceptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }        
}
