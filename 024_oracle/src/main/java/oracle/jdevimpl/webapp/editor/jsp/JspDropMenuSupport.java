package oracle.jdevimpl.webapp.editor.jsp;

/**
 * The JSP page editor's support for the drop menus of the page editor's drop handling. The
 * editor add-in makes one and initializes it when it starts; as for the JSTL add-in's, no file of
 * the code base says what it registers there, so it registers nothing.
 */
final class JspDropMenuSupport
{
  /** Called once when the JSP editor add-in starts. */
  void initialize()
  {
  }
}
