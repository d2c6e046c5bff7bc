package oracle.jdevimpl.vcs.generic.profile;

/**
 *  Client information of a profile.
 */
public final class ClientInfoInfo
{
}
