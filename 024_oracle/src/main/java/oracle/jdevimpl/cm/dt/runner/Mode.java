package oracle.jdevimpl.cm.dt.runner;

/**
 * How a parameter of a program unit passes its value: IN, OUT or IN OUT.
 */
final class Mode
{
    static final Mode IN = new Mode("IN");
    static final Mode OUT = new Mode("OUT");
    static final Mode IN_OUT = new Mode("IN OUT");

    private final String _name;

    private Mode(String name)
    {
        _name = name;
    }

    public String toString()
    {
        return _name;
    }
}
