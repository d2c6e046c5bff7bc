package oracle.jdeveloper.vcs.generic;

/**
 * Checks out from the repository of a profile; the profile names its class.
 */
public interface CheckOutProvider
{
}
