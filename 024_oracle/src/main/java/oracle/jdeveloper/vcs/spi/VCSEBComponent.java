package oracle.jdeveloper.vcs.spi;

/**
 * A component a version-control profile puts on the IDE's event bus.
 */
public interface VCSEBComponent
{
}
