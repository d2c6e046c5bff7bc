// Plain stand-in for the page view's layout engine: a text box (no layout of its own).
package oracle.jdevimpl.webapp.view.box;

public class TextBox extends Box
{
}
