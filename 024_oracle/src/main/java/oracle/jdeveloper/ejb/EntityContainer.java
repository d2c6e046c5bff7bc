package oracle.jdeveloper.ejb;

import java.net.URL;

import javax.swing.Icon;

import oracle.jdeveloper.resource.EJBArb;

/**
 * Container for entity bean objects.
 * 
 */
public class EntityContainer extends EjbContainer
{

  // ------------------------------------------------------------------------
  // CONSTRUCTORS
  // ------------------------------------------------------------------------

  /**
   * For internal/serialization purposes only.
   * Use <code>EjbUtils.newEjbObject()</code> or
   * <code>EjbObject.newInstance(Constructor)</code>
   * to create instances of this class.
   */
  public EntityContainer()
  {
    super();
  }

  /**
   * For external instantiation through <code>EjbObject.newInstance()</code>
   * <code>EntityEngine</code> objects must be created using
   * <code>EngineFactory.newEngine(Constructor)</code>.
   */
  EntityContainer(EjbModuleContainer ejbModuleContainer, String ejbName, URL providerNodeURL)
  {
    super(ejbModuleContainer, ejbName, providerNodeURL);
  }

  /**
   * Entity beans report 2; the session and message driven containers report 1 and 4.
   */
  protected int getEjbType()
  {
    return 2;
  }

  /**
   * The cast passes a null engine through and throws ClassCastException for an engine of another
   * kind.
   */
  public EntityEngine getEntityEngine()
  {
    return (EntityEngine)getEjbEngine();
  }

  // ------------------------------------------------------------------------
  // METHODS
  // ------------------------------------------------------------------------

  public Icon getIcon()
  {
    return EJBArb.getIcon(167);
  }
}
