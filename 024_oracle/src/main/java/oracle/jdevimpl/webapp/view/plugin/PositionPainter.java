// Plain stand-in for the page view's layout engine: a painter of a caret position's view (the engine paints none here).
package oracle.jdevimpl.webapp.view.plugin;

public interface PositionPainter
{
}
