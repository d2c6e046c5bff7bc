package oracle.jdevimpl.ejb.codegen;

import oracle.ide.util.Namespace;

/**
 * EJB Session Facade code generation options.
 *
 * A session facade is generated unless turned off explicitly.
 */
public class SessionCodegenOptions
{
  protected static final String GEN_SESSION_FACADE = "GEN_SESSION_FACADE";

  public  static boolean getGenSessionFacade(Namespace n)
  {
    // Defaults to true: only an explicitly stored Boolean.FALSE stops facade generation.
    return !Boolean.FALSE.equals(n.get(GEN_SESSION_FACADE));
  }

  public  static void    setGenSessionFacade(Namespace n, boolean v)
  {
    n.put(GEN_SESSION_FACADE, (v!=false ? Boolean.TRUE : Boolean.FALSE));
  }
}
