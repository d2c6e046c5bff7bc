package oracle.jdeveloper.vcs.generic;

import javax.naming.InitialContext;

/**
 * This class defines methods for retrieving implementations of VCSProfile
 * that are bound under the "jdeveloper/vcsprofiles" name.
 */
public abstract class VCSProfiles
{
    protected static final String ENVIRONMENT_NAME = "jdeveloper/vcsprofiles";

    /**
     * Looks up the binding on every call. On any failure it prints the stack trace and returns
     * null.
     */
    public static final VCSProfiles getInstance()
    {
        try
        {
            InitialContext ic = new InitialContext();
            return (VCSProfiles)ic.lookup(ENVIRONMENT_NAME);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public abstract VCSProfile getActiveProfile();

    public abstract VCSProfile getProfile( String name );
}
