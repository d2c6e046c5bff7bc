package oracle.jdeveloper.ejb;

import java.net.URL;

import javax.swing.Icon;

import oracle.jdeveloper.resource.EJBArb;

/**
 * Container for message driven bean objects.
 * 
 */
public class MessageDrivenContainer extends EjbContainer
{
  /**
   * For internal/serialization purposes only.
   * Use <code>EjbUtils.newEjbObject()</code> or
   * <code>EjbObject.newInstance(Constructor)</code>
   * to create instances of this class.
   */
  public MessageDrivenContainer()
  {
    super();
  }

  /**
   * For external instantiation through <code>EjbObject.newInstance()</code>,
   * <code>MessageDrivenEngine</code> objects must be created using
   * <code>EngineFactory.newEngine(Constructor)</code>.
   */
  MessageDrivenContainer(EjbModuleContainer ejbModuleContainer, String ejbName, URL providerNodeURL)
  {
    super(ejbModuleContainer, ejbName, providerNodeURL);
  }

  /**
   * Message driven beans report 4, distinct from the entity and session codes.
   */
  protected int getEjbType()
  {
    return 4;
  }

  /**
   * The cast passes null through and throws ClassCastException for another engine kind.
   */
  public MessageDrivenEngine getMessageDrivenEngine()
  {
    return (MessageDrivenEngine)getEjbEngine();
  }

  public Icon getIcon()
  {
    return EJBArb.getIcon(168);
  }
}
