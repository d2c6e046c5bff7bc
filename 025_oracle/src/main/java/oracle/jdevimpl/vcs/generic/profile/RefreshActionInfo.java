package oracle.jdevimpl.vcs.generic.profile;

/**
 *  The refresh action of a profile's actions.
 */
public final class RefreshActionInfo
{
}
