package oracle.jdeveloper.vcs.spi;

/**
 * The node observer a version-control profile puts on the IDE's event bus.
 */
public interface VCSSingleNodeObserver
{
}
