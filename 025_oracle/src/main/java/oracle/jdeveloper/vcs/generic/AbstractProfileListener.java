/*
 * Gives each ProfileListener callback an empty body, and both veto checks return true, so a
 * subclass overrides only the events it cares about.
 */
package oracle.jdeveloper.vcs.generic;

public abstract class AbstractProfileListener implements ProfileListener
{
    public void profileInitialized( VCSProfile source )
    {
    }

    public boolean canActivate( VCSProfile source )
    {
        return true;
    }

    public void profileActivated( VCSProfile source )
    {
    }

    public boolean canDeactivate( VCSProfile source )
    {
        return true;
    }

    public void profileDeactivated( VCSProfile source )
    {
    }

    public void profileDestroyed( VCSProfile source )
    {
    }
}
