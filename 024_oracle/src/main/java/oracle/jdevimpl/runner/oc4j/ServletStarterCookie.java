package oracle.jdevimpl.runner.oc4j;

/**
 * Running a servlet class in the embedded server: the class the servlet starter found in the
 * target file.
 */
final class ServletStarterCookie extends Oc4jStarterCookie
{
  private final String _servletClassName;

  ServletStarterCookie(Oc4jAdmin oc4jAdmin, String servletClassName)
  {
    super(oc4jAdmin);
    _servletClassName = servletClassName;
  }

  String getServletClassName()
  {
    return _servletClassName;
  }
}
