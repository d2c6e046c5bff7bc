package oracle.jdevimpl.vcs.generic;

import oracle.ide.Addin;
import oracle.jdeveloper.history.HistoryManager;

/**
 * Starts the profile-driven version control: reads the profiles, binds them for
 * {@link oracle.jdeveloper.vcs.generic.VCSProfiles#getInstance()}, makes the active one the IDE's
 * version control extension (with its actions), and gives the history manager
 * (when one runs) the active profile's history provider.
 */
public final class GenericVCSAddin implements Addin
{
    public void initialize()
    {
        try
        {
            GenericVCSProfiles profiles = GenericVCSProfiles.load( GenericVCSAddin.class.getClassLoader() );
            profiles.bind();
            GenericVCSProfile active = (GenericVCSProfile) profiles.getActiveProfile();
            if ( active != null )
            {
                // the active profile becomes the IDE's version control system, with its actions
                GenericVCSExtension extension = new GenericVCSExtension( active );
                extension.initialize();
                extension.activate();
            }
            HistoryManager manager = HistoryManager.getHistoryManager();
            if ( active != null && manager != null && active.getHistoryProvider() != null )
            {
                manager.registerProvider( active.getHistoryProvider() );
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }
}
