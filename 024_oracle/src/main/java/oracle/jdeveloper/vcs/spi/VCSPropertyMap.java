package oracle.jdeveloper.vcs.spi;

/**
 * A version-control system's own data, kept by a profile under a key.
 */
public interface VCSPropertyMap
{
}
