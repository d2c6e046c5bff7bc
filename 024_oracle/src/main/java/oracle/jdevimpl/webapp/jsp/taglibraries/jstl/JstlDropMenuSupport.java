package oracle.jdevimpl.webapp.jsp.taglibraries.jstl;

/**
 * The JSTL add-in's support for the drop menus of the page editor's drop handling. The add-in
 * makes one and initializes it when it starts; no file of the code base says what it registers
 * there, so it registers nothing.
 */
final class JstlDropMenuSupport
{
  /** Called once when the JSTL add-in starts. */
  void initialize()
  {
  }
}
