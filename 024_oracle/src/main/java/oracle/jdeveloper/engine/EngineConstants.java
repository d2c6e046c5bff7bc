package oracle.jdeveloper.engine;

/**
 * Constants shared by the engines: the kinds of EJB an engine works on (the values
 * EjbEngine.getEjbType returns).
 */
public interface EngineConstants
{
  public static final int EJB_TYPE_SESSION = 1;
  public static final int EJB_TYPE_ENTITY = 2;
  public static final int EJB_TYPE_MESSAGE_DRIVEN = 4;
}
