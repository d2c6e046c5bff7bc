package oracle.jdevimpl.ejb.codegen;

import oracle.ide.util.Namespace;

/**
 * EJB 3.0 CMP code generation options.
 *
 * Eager fetching is off unless it has been set explicitly.
 */
public class Entity30CodegenOptions 
  extends EntityCodegenOptions
{

  protected static final String USE_EAGER_FETCH = "USE_EAGER_FETCH";

  public  static boolean getUseEagerFetch(Namespace n)
  {
    // Only a stored Boolean.TRUE turns eager fetching on; an unset key or any other value reads as
    // false.
    return Boolean.TRUE.equals(n.get(USE_EAGER_FETCH));
  }

  public  static void    setUseEagerFetch(Namespace n, boolean v)
  {
    n.put(USE_EAGER_FETCH, (v!=false ? Boolean.TRUE : Boolean.FALSE));
  }

}
