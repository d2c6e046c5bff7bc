package oracle.jdeveloper.ejb;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.xml.j2ee.ejb.Session;

/**
 * Implemented by the {@link EjbEngine} implementation for session beans.
 */
public interface SessionEngine extends EjbEngine
{

  /**
   * Sets the session type on the bean this engine edits.
   */
  void setSessionType(String sessionType)
    throws EngineException;

  /**
   * Same as above, for the Session descriptor passed in explicitly.
   */
  void setSessionType(Session session, String sessionType)
    throws EngineException;

  String getSessionType();

  /*
   * Used to generate a session facade method on the provided interface.
   * If callerNS is null, generates session facade method for each interface
   * else generates session facade for the provided interface.
   */
  void generateSessionFacadeMethods(Namespace callerNS);

  /*
   * Used to generate Webservices artifacts for the provided webservice
   */
  void generateWebService();
}
