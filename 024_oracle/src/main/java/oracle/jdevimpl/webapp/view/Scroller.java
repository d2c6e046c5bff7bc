package oracle.jdevimpl.webapp.view;

/**
 * The page view's scrolling: what keeps a part of the view in sight (the selection scroller drives it).
 */
public interface Scroller
{
}
