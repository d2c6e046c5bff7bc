package oracle.jdeveloper.ejb;

import java.net.URL;

import javax.swing.Icon;

import oracle.jdeveloper.resource.EJBArb;

/**
 * Container for session bean objects.
 * 
 */
public class SessionContainer extends EjbContainer
{
  /**
   * For internal/serialization purposes only.
   * Use <code>EjbUtils.newEjbObject()</code> or
   * <code>EjbObject.newInstance(Constructor)</code>
   * to create instances of this class.
   */
  public SessionContainer()
  {
    super();
  }

  SessionContainer(EjbModuleContainer ejbModuleContainer, String ejbName,
                   URL providerNodeURL)
  {
    super(ejbModuleContainer, ejbName, providerNodeURL);
  }

  /**
   * Session beans report 1, distinct from the entity and message driven codes.
   */
  protected int getEjbType()
  {
    return 1;
  }

  /**
   * The cast passes null through and fails for another engine kind.
   */
  public SessionEngine getSessionEngine()
  {
    return (SessionEngine)getEjbEngine();
  }

  public Icon getIcon()
  {
    return EJBArb.getIcon(169);
  }
}
