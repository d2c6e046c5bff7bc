package oracle.jdevimpl.webapp.view;

/**
 * What gives the page view the tool tip of the content under the mouse (the HTML and JSP editors each register one).
 */
public interface ToolTipSource
{
}
