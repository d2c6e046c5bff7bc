/*
 * Pairs a command name with a numeric id. The constructor is package-private, so instances are
 * created only by code in this package, such as the factory.
 */
package oracle.jdevimpl.webapp.controller;

public class Command
{
    private static boolean TRACE_COMMANDS = false;
    
    Command(String name, int id)
    {
        if (TRACE_COMMANDS)
        {
        }
        _mName = name.intern();
        _mId = id;
    }

    public String getName()
    {
        return _mName;
    }

    public int getId()
    {
        return _mId;
    }

    protected void finalize() throws Throwable
    {
        if (TRACE_COMMANDS)
        {
        }
        super.finalize();
    }

    private String _mName;
    private int _mId;

} // class Command
