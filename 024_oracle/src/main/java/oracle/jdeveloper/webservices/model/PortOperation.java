/*
 * Models one operation of a Port. Storage identifies it by the unique name of its operation, and
 * the OperationBinding object is resolved lazily through the owning port's binding. Changes are
 * reported to the service reached through the port. Equality uses the stored name and the owning
 * port.
 */
package oracle.jdeveloper.webservices.model;

import java.util.List;

import oracle.javatools.data.HashStructure;

/**
 * Represents an operation of a <code>Port</code>, based on an
 * <code>OperationBinding</code> of the port's binding.
 */
public class PortOperation extends PropertyGroupOwner implements OwnedByWebService
{
  protected static final String EXPOSED_BD_OPERATION   = "EXPOSED_BD_OPERATION";  
  private static Validator s_validator;

  protected Port         m_owner;
  protected OperationBinding m_operationBinding;

  /**
   * Both setters see no earlier value here, so construction reports no change.
   */
  protected PortOperation(Port port, OperationBinding operationBinding)
  {
    setPort(port);
    setOperationBinding(operationBinding);
  }

  /**
   * Loading constructor; setPort is called afterwards, and it resolves the operation binding.
   */
  public PortOperation(HashStructure storage)
  {
    super(storage);
  }

  public void setPort(Port port)
  {
    // Only a move from one port to another is reported; the first assignment is silent.
    boolean changed = m_owner != null && port != m_owner;
    m_owner = port;
    // The lookup goes through m_owner.getBinding(), so the port has to be set first.
    getOperationBinding(); // resolve the cached operation binding
    if (changed)
      objectChanged(WebService.CHG_PROP_CHANGE);
  }

  public Port getPort()
  {
    return m_owner;
  }

  public void setOperationBinding(OperationBinding operationBinding)
  {
    boolean changed = m_operationBinding != null && operationBinding != m_operationBinding;
    m_operationBinding = operationBinding;    
    // Storing the unique name lets the binding be found again after a reload.
    m_storage.putString(EXPOSED_BD_OPERATION, operationBinding.getOperation().getUniqueName());
    if (changed)
      objectChanged(WebService.CHG_PROP_CHANGE);
  }

  /**
   * Scans the port's binding for the operation whose unique name matches the stored one. If
   * nothing matches, the result stays null and the next call tries again.
   */
  public OperationBinding getOperationBinding()
  {
    if (m_operationBinding == null)
    {
      String name = m_storage.getString(EXPOSED_BD_OPERATION);
      if (name != null)
      {
        List opBds = m_owner.getBinding().getOperationBindings();
        for (int i = 0; i < opBds.size(); i++)
        {
          OperationBinding opBd = (OperationBinding) opBds.get(i);
          if (opBd.getOperation().getUniqueName().equals(name))
          {
            m_operationBinding = opBd;
            break;
          }
        }
      }
    }
    return m_operationBinding;
  }

  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
      s_validator = new PropertyGroupOwnerValidator(null);
    return s_validator;
  }

  public WebService getOwningService()
  {
    if (m_owner != null)
      return m_owner.getOwningService();
    return null;
  }

  /**
   * Changes on an operation that has no owning service are dropped.
   */
  public void objectChanged(int changeID)
  {
    if (getOwningService() != null)
      getOwningService().structureChanged(this, changeID);
  }
  
  /**
   * hashCode combines the same two values, so equal objects hash alike.
   */
  public boolean equals(Object o2)
  {
    if (!(o2 instanceof PortOperation))
      return false;
    PortOperation other = (PortOperation)o2;
    return m_storage.getString(EXPOSED_BD_OPERATION).equals(other.m_storage.getString(EXPOSED_BD_OPERATION)) &&
                  m_owner.equals(other.m_owner);
  }

  public int hashCode()
  {
    return m_storage.getString(EXPOSED_BD_OPERATION).hashCode() + m_owner.hashCode();
  }
}
