package oracle.jdevimpl.vcs.generic.profile;

/**
 *  A file system helper of a profile's file system.
 */
public final class FileSystemHelperInfo
{
}
