package oracle.jdeveloper.vcs.spi;

/**
 * How many selected operands a command accepts: NORMAL does not count them, SINGLE takes one,
 * MULTI one or more.
 */
public final class VCSCommandStyle
{
    public static final VCSCommandStyle NORMAL = new VCSCommandStyle( "NORMAL" );

    public static final VCSCommandStyle SINGLE = new VCSCommandStyle( "SINGLE" );

    public static final VCSCommandStyle MULTI = new VCSCommandStyle( "MULTI" );

    private final String _name;

    private VCSCommandStyle( String name )
    {
        _name = name;
    }

    public String toString()
    {
        return _name;
    }
}
