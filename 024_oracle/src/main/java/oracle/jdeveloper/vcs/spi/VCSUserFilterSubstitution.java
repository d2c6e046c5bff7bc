package oracle.jdeveloper.vcs.spi;

/**
 * Supplies the version-control user name that custom history filters substitute for the user
 * variable; a history provider may carry one.
 */
public interface VCSUserFilterSubstitution
{
}
