package oracle.jdeveloper.webservices.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

/**
 * A port type of a web service: a named set of operations. Adding or removing
 * an operation adds or removes its operation binding in every binding of the
 * port type.
 */
public abstract class PortType extends SubcomponentWithQName
{
  private static final String PT_OPERATIONS = "PT_OPERATIONS";

  /** Built lazily by getOperations() from the stored operations. */
  protected List m_operations;

  /** True for a port type read from a WSDL document rather than made from its implementation. */
  protected boolean m_createdFromWSDL;

  public PortType()
  {
    super();
  }

  public PortType(QName name)
  {
    super(name);
  }

  protected PortType(HashStructure storage)
  {
    super(storage);
  }

  /**
   * Rebuilds an operation of this port type from its storage.
   */
  protected abstract Operation newOperation(HashStructure storage);

  /**
   * Takes the service; a port type without a name of its own is named after
   * the service from then on.
   */
  protected void setOwner(WebService owner)
  {
    super.setOwner(owner);
    if (m_storage.getString("NAME") == null)
    {
      m_storage.putString("NAME", derivePortTypeName().toString());
      m_storage.putBoolean("DEFAULT_NAME", true);
    }
  }

  /**
   * The name a port type gets while none is set: the service's URI in the
   * service's target namespace.
   */
  protected QName derivePortTypeName()
  {
    WebService owner = getOwningService();
    String local = (owner == null || owner.getURI() == null) ? "PortType" : owner.getURI().toString();
    return new QName("USE_OWNER_TNS", local);
  }

  /**
   * Renames the port type; the bindings and operations that follow its name
   * are told.
   */
  public void setName(QName name)
  {
    String old = m_storage.getString("NAME");
    super.setName(name);
    m_storage.putBoolean("DEFAULT_NAME", false);
    if (old != null && !old.equals(m_storage.getString("NAME")))
    {
      List ops = getOperations();
      for (int i = 0; i < ops.size(); i++)
        ((Operation) ops.get(i)).portTypeRenamed();
      if (getOwningService() != null)
      {
        List bindings = getOwningService().getBindingsFor(this);
        for (int i = 0; i < bindings.size(); i++)
          ((Binding) bindings.get(i)).portTypeRenamed();
      }
    }
  }

  public List getOperations()
  {
    if (m_operations == null)
    {
      m_operations = new ArrayList();
      ListStructure ops = m_storage.getListStructure(PT_OPERATIONS);
      if (ops != null)
      {
        for (int i = 0; i < ops.size(); i++)
        {
          Operation op = newOperation((HashStructure) ops.get(i));
          if (op != null)
          {
            op.setOwner(this);
            m_operations.add(op);
          }
        }
      }
    }
    return m_operations;
  }

  /**
   * The operation of the given name, or null.
   */
  public Operation getOperation(String name)
  {
    List ops = getOperations();
    for (int i = 0; i < ops.size(); i++)
    {
      Operation op = (Operation) ops.get(i);
      if (name.equals(op.getName()))
        return op;
    }
    return null;
  }

  /**
   * Adds the operation and binds it in every binding of this port type.
   */
  public void addOperation(Operation op)
  {
    getOperations().add(op);
    op.setOwner(this);
    ListStructure ops = m_storage.getListStructure(PT_OPERATIONS);
    if (ops == null)
    {
      ops = ListStructure.newInstance();
      m_storage.putListStructure(PT_OPERATIONS, ops);
    }
    ops.add(op.getStorage());
    if (getOwningService() != null)
    {
      List bindings = getOwningService().getBindingsFor(this);
      for (int i = 0; i < bindings.size(); i++)
        ((Binding) bindings.get(i)).operationAdded(op);
    }
    objectChanged(WebService.CHG_PROP_CHANGE);
  }

  /**
   * Removes the operation and its operation bindings.
   */
  public void removeOperation(Operation op)
  {
    if (getOwningService() != null)
    {
      List bindings = getOwningService().getBindingsFor(this);
      for (int i = 0; i < bindings.size(); i++)
        ((Binding) bindings.get(i)).operationRemoved(op);
    }
    getOperations().remove(op);
    ListStructure ops = m_storage.getListStructure(PT_OPERATIONS);
    if (ops != null)
      ops.remove(op.getStorage());
    objectChanged(WebService.CHG_PROP_CHANGE);
  }

  /**
   * Removes all operations; the bindings keep the property groups of their
   * operation bindings for operations added again.
   */
  public void clearOperations()
  {
    if (getOwningService() != null)
    {
      List bindings = getOwningService().getBindingsFor(this);
      for (int i = 0; i < bindings.size(); i++)
        ((Binding) bindings.get(i)).allOperationsRemoved();
    }
    getOperations().clear();
    m_storage.remove(PT_OPERATIONS);
  }

  /**
   * Binds all operations in every binding of this port type again, after
   * clearOperations and the new operations are added.
   */
  protected void allOperationsAdded()
  {
    if (getOwningService() != null)
    {
      List bindings = getOwningService().getBindingsFor(this);
      for (int i = 0; i < bindings.size(); i++)
        ((Binding) bindings.get(i)).allOperationsAdded();
    }
  }
}
