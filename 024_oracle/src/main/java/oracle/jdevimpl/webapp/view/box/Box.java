// Plain stand-in for the page view's layout engine: a box of the page view (no layout; the members the callers use).
package oracle.jdevimpl.webapp.view.box;

public class Box
{
}
