// Stand-in for the IDE host's icon-overlay tracker: adds overlays to the icons of the nodes shown.
package oracle.ide.explorer;

public interface IconOverlayTracker
{
}
