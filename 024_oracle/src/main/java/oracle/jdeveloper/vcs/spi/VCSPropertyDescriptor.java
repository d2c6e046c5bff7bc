package oracle.jdeveloper.vcs.spi;

/**
 * Versioning details of a file for the IDE's file properties display, supplied by a version
 * control extension through VCSExtension.getPropertyDescriptor().
 */
public interface VCSPropertyDescriptor
{
}
