/*
 * Builds and fires a veto message that asks the observers of an EJB jar node whether an EJB's
 * interfaces may be added. The affected EJB container rides on the message as a property stored
 * under one private key. fireCanAddEjbInterfaces writes that property through setEjbContainer, and
 * observers read it back with getEjbContainer.
 */
package oracle.jdeveloper.ejb;

import oracle.ide.exception.ChangeVetoException;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;

/**
 * Veto messages for EJB objects.
 */
public final class EjbVetoableMessage
{
  /**
   * Not instantiable, since every member is static.
   */
  private EjbVetoableMessage()
  {
  }

  /**
   * This vetoable message is fired to an EjbJarNode when the interfaces
   * of an EJB are about to be added.
   */
  public static final int CAN_ADD_EJB_INTERFACES =
                                  UpdateMessage.newMessageID(
                                    "EjbVetoableMessage.CAN_ADD_EJB_INTERFACES");

  private static final String EJB_CONTAINER =
                                  "EjbVetoableMessage.EJB_CONTAINER";

  /**
   * Returns null for a null message or when no container was stored; a value of another type under
   * this key would make the cast throw ClassCastException.
   */
  public static EjbContainer getEjbContainer(UpdateMessage umsg)
  {
    if (umsg != null)
    {
      return (EjbContainer)umsg.getProperty(EJB_CONTAINER);
    }
    return null;
  }

  /**
   * A null message is ignored, so nothing is stored and nothing is thrown.
   */
  public static void setEjbContainer(UpdateMessage umsg,
                                     EjbContainer ejbContainer)
  {
    if (umsg != null)
    {
      umsg.setProperty(EJB_CONTAINER, ejbContainer);
    }
  }


  // Convenience methods 

  public static void fireCanAddEjbInterfaces(EjbJarNode ejbJarNode,
                                             EjbContainer ejbContainer)
                                        throws ChangeVetoException
  {
    UpdateMessage umsg =
      new UpdateMessage(EjbVetoableMessage.CAN_ADD_EJB_INTERFACES, null);
    
    setEjbContainer(umsg, ejbContainer);

    // A ChangeVetoException thrown by a vetoing observer passes straight out to the caller.
    ejbJarNode.notifyVetoObservers(ejbJarNode, umsg);
  }

}
