/*
 * Static accessors that keep facade generation state in a Namespace, so code sharing that
 * namespace sees the same values. The state is a flag, a facade type string, three
 * SessionFacadeBuilder slots and a SessionEngine. Each setter stores its value under a fixed
 * string key, and the matching getter reads that same key back. The class adds only static members
 * to SessionCodegenOptions.
 */
package oracle.jdevimpl.ejb.facade;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdevimpl.ejb.codegen.SessionCodegenOptions;

public class SessionFacadeHelper extends SessionCodegenOptions {

  /**
   * Namespace keys. A getter and its setter share one key, so changing a key string makes values
   * stored earlier under the old key unreachable.
   */
  protected final static String IS_EJB = "IS_EJB";
  protected final static String TREE_MODEL = "TREE_MODEL";
  protected final static String SESSION_FACADE_TYPE = 
      "SESSION_FACADE_TYPE";
  protected final static String EJB30_SESSION_FACADE_BUILDER = 
      "EJB30_SESSION_FACADE_BUILDER";
  protected final static String TOPLINK_SESSION_FACADE_BUILDER = 
      "TOPLINK_SESSION_FACADE_BUILDER";
  protected final static String SESSION_FACADE_BUILDER = 
      "SESSION_FACADE_BUILDER";
  protected final static String SESSION_ENGINE =
      "SESSION_ENGINE";

  /**
   * Only a stored Boolean.TRUE counts, so an absent or non-Boolean value reads as false.
   */
  public static boolean getIsEjb(Namespace namespace) {
    return Boolean.TRUE.equals(namespace.get(IS_EJB));
  }

  public static void setIsEjb(Namespace namespace,
                              boolean value) {
    namespace.put(IS_EJB, value ? Boolean.TRUE : Boolean.FALSE);
  }

  /**
   * Casts whatever is stored under the key, so a value of another type fails here with
   * ClassCastException rather than at the setter.
   */
  public static String getSessionFacadeType(Namespace namespace) {
    return (String)namespace.get(SESSION_FACADE_TYPE);
  }

  public static void setSessionFacadeType(Namespace namespace, String value) {
    namespace.put(SESSION_FACADE_TYPE, value);
  }

  public static SessionFacadeBuilder getEjb30SessionFacadeBuilder(Namespace namespace) {
    return (SessionFacadeBuilder)namespace.get(EJB30_SESSION_FACADE_BUILDER);
  }

  public static void setEjb30SessionFacadeBuilder(Namespace namespace,
                                                  SessionFacadeBuilder value) {
    namespace.put(EJB30_SESSION_FACADE_BUILDER, value);
  }

  public static SessionFacadeBuilder getTopLinkSessionFacadeBuilder(Namespace namespace) {
    return (SessionFacadeBuilder)namespace.get(TOPLINK_SESSION_FACADE_BUILDER);
  }

  public static void setTopLinkSessionFacadeBuilder(Namespace namespace,
                                                    SessionFacadeBuilder value) {
    namespace.put(TOPLINK_SESSION_FACADE_BUILDER, value);
  }

  /**
   * A slot separate from the EJB 3.0 and TopLink builders, so setting one slot leaves the others
   * unchanged.
   */
  public static SessionFacadeBuilder getSessionFacadeBuilder(Namespace namespace) {
    return (SessionFacadeBuilder)namespace.get(SESSION_FACADE_BUILDER);
  }

  public static void setSessionFacadeBuilder(Namespace namespace,
                                             SessionFacadeBuilder value) {
    namespace.put(SESSION_FACADE_BUILDER, value);
  }

  /**
   * Uses the same cast as the other getters, so only a SessionEngine may be stored under this key.
   */
  public static SessionEngine getSessionEngine(Namespace namespace) {
    return (SessionEngine)namespace.get(SESSION_ENGINE);
  }

  public static void setSessionEngine(Namespace namespace, SessionEngine value) {
    namespace.put(SESSION_ENGINE, value);
  }
}
