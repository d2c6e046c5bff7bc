// Plain stand-in for the page view's layout engine: a table box (no layout of its own).
package oracle.jdevimpl.webapp.view.box;

public class TableBox extends Box
{
}
