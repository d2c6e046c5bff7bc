/*
 * Links one Operation to the Binding that owns it. The link is kept two ways: as a live reference,
 * and as the operation's unique name stored under BOUND_OPERATION, so an instance built only from
 * storage can find its operation again later. getOperation does that lookup through the binding's
 * port type the first time it is needed. Changing the owner or the operation tells the owning
 * service, and the result of isValid is cached until clearValidity is called.
 */
package oracle.jdeveloper.webservices.model;

import java.util.List;

import oracle.javatools.data.HashStructure;

/**
 * Links information about one Operation to a Binding.
 */
public class OperationBinding extends PropertyGroupOwner implements OwnedByWebService {
  // Identifies the Operation this binding binds to.
  static final String BOUND_OPERATION  = "BOUND_OPERATION";

  /**
   * One validator is shared by every instance. It is created on the first call to
   * getDefaultValidator.
   */
  private static Validator s_validator;

  protected Binding m_owner;
  protected Operation m_operation;
  private String[] m_reasonsWhyInvalid;
  // Cached result of <code>isValid</code>.
  private Boolean m_isValid;

  /**
   * Creates a new instance of OperationBinding
   */
  protected OperationBinding(Binding binding, Operation operation) {
    // Initialize storage
    super();

    setBinding(binding);
    setOperation(operation);
  }

  protected OperationBinding(HashStructure storage) {
    super(storage);
  }

  protected OperationBinding() {
    super();
  }

  public void setBinding(Binding binding) {
    boolean changed = (m_owner != null && binding != m_owner);
    m_owner = binding;

    // Fire a notification that we changed binding.
    if (changed)
      objectChanged(WebService.CHG_PROP_CHANGE);
  }

  public Binding getBinding() {
    return m_owner;
  }

  public void setOperation(Operation operation) {
    boolean changed = (m_operation != null && operation != m_operation);
    m_operation = operation;
    // The unique name is written to storage so getOperation can rebuild m_operation later; the
    // operation passed in must not be null.
    m_storage.putString(BOUND_OPERATION, operation.getUniqueName());

    if (changed)
      objectChanged(WebService.CHG_PROP_CHANGE);
  }

  public Operation getOperation() {
    // The lookup runs only if the cached reference is empty. It needs m_owner set, because it
    // searches m_owner's port type. If no operation's unique name matches, the result stays null
    // and the search runs again on the next call.
    if (m_operation == null) {
      String name = (String)m_storage.getString(BOUND_OPERATION);
      if (name != null) {
        List operations = m_owner.getPortType().getOperations();
        for (int i = 0; i < operations.size(); i++) {
          Operation op = (Operation)operations.get(i);
          if (op.getUniqueName().equals(name)) {
            m_operation = op;
            break;
          }
        }
      }
    }

    return m_operation;
  }


  void setReasonsWhyInvalid(String[] reasonsWhyInvalid) {
    m_reasonsWhyInvalid = reasonsWhyInvalid;
  }

  public String[] getReasonsWhyInvalid() {
    return m_reasonsWhyInvalid;
  }

  protected Validator getDefaultValidator() {
    if (s_validator == null) {
      s_validator = new OperationBindingValidator();
    }

    return s_validator;
  }

  public WebService getOwningService() {
    if (m_owner != null)
      return m_owner.getOwningService();

    return null;
  }

  public void objectChanged(int changeID) {
    if (getOwningService() != null)
      getOwningService().structureChanged(this, changeID);
  }

  public boolean equals(Object o) {
    if (!(o instanceof OperationBinding)) {
      return false;
    }

    OperationBinding other = (OperationBinding)o;
    // Two bindings are equal when they share a bound-operation name and an owner, so both must be
    // set before comparing or hashing.
    return m_storage.getString(BOUND_OPERATION).equals(other.m_storage.getString(BOUND_OPERATION)) && m_owner.equals(other.m_owner);
  }

  public int hashCode() {
    return m_storage.getString(BOUND_OPERATION).hashCode() + m_owner.hashCode();
  }

  public boolean isValid() {
    // validate signals failure by throwing WebServiceException. The outcome is cached, so later
    // calls skip validation until clearValidity resets it.
    if (m_isValid == null) {
      try {
        validate(null, false);
        m_isValid = Boolean.TRUE;
      } catch (WebServiceException ex) {
        m_isValid = Boolean.FALSE;
      }
    }

    return m_isValid;
  }

  public void clearValidity() {
    m_isValid = null;
    m_reasonsWhyInvalid = null;
  }
}
