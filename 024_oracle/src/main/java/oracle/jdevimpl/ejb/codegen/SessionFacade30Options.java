/*
 * Holds four session facade generation switches as Boolean values under string keys in a
 * caller-supplied Namespace, next to the facade switch inherited from SessionCodegenOptions. Each
 * setter stores either Boolean.TRUE or Boolean.FALSE. The getters differ in their defaults:
 * transaction methods and named-query finders are generated only when explicitly set to true,
 * while entity manager field injection and findAll stay on unless explicitly set to false.
 */
package oracle.jdevimpl.ejb.codegen;

import oracle.ide.util.Namespace;

/**
 * EJB 3.0 Session Facade code generation options.
 *
 * Each option is a boolean key; unset keys fall back to the
 * default of the corresponding getter.
 */
public class SessionFacade30Options
  extends SessionCodegenOptions
{
  protected static final String GEN_XACTION_METHODS   = "GEN_XACTION_METHODS";
  protected static final String FIELD_INJECT_ENTITY_MANAGER =
    "FIELD_INJECT_ENTITY_MANAGER";
  protected static final String GEN_FINDALL           = "GEN_FINDALL";
  protected static final String GEN_FIND_NAMED_QUERIES= "GEN_FIND_NAMED_QUERIES";

  public  static boolean getGenXactionMethods(Namespace n)
  {
    // A missing key or any value other than Boolean.TRUE reads as false.
    return Boolean.TRUE.equals(n.get(GEN_XACTION_METHODS));
  }

  public  static void    setGenXactionMethods(Namespace n, boolean v)
  {
    n.put(GEN_XACTION_METHODS, (v!=false ? Boolean.TRUE : Boolean.FALSE));
  }

  public  static boolean getFieldInjectEntityManager(Namespace n)
  {
    // A missing key reads as true; only a stored Boolean.FALSE disables injection.
    return !Boolean.FALSE.equals(n.get(FIELD_INJECT_ENTITY_MANAGER));
  }

  public  static void    setFieldInjectEntityManager(Namespace n, boolean v)
  {
    n.put(FIELD_INJECT_ENTITY_MANAGER, (v!=false ? Boolean.TRUE : Boolean.FALSE));
  }

  public  static boolean getGenFindAll(Namespace n)
  {
    return !Boolean.FALSE.equals(n.get(GEN_FINDALL));
  }

  public  static void    setGenFindAll(Namespace n, boolean v)
  {
    n.put(GEN_FINDALL, (v!=false ? Boolean.TRUE : Boolean.FALSE));
  }

  public  static boolean getGenFindNamedQueries(Namespace n)
  {
    return Boolean.TRUE.equals(n.get(GEN_FIND_NAMED_QUERIES));
  }

  public  static void    setGenFindNamedQueries(Namespace n, boolean v)
  {
    n.put(GEN_FIND_NAMED_QUERIES, (v!=false ? Boolean.TRUE : Boolean.FALSE));
  }

}
