package oracle.jdeveloper.webservices.model;

import javax.xml.namespace.QName;

import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;

/**
 * This abstract class is an extension point for services that support the
 *  WSM meta model.  All operations (methods) have a name, description and
 *  associated result/return types.  Subclasses can implement more customized
 *  properties to show.
 */
public abstract class Operation extends PropertyGroupOwner implements OwnedByWebService {
  public static final String OP_NAME                   = "OP_NAME";
  public static final String OP_INPUT_MESSAGE          = "OP_INPUT_MESSAGE";
  public static final String OP_OUTPUT_MESSAGE         = "OP_OUTPUT_MESSAGE";
  public static final String OP_ONE_WAY_OPERATION      = "OP_ONE_WAY_OPERATION";
  public static final String OP_RETURN_PART_NAME       = "OP_RETURN_PART_NAME";
  private static final String OP_DESCRIPTION           = "OP_DESCRIPTION";
  private static final String DEFAULT_INPUT_MSG_NAME   = "DEFAULT_INPUT_MSG_NAME";
  private static final String DEFAULT_OUTPUT_MSG_NAME  = "DEFAULT_OUTPUT_MSG_NAME";

  private PortType m_owner;

  // If no storage given then init the storage.
  protected Operation() { super(); }

  /**
   * Subclasses can implement a custom way to create a new Operation.
   */
  protected Operation(String name) {
    super();
    // No owner is set yet, so the change notification from setName reaches no service.
    setName(name);
  }

  protected Operation(HashStructure storage) { super(storage); }

  /**
   * Lets subclasses update the reference to their owner.
   */
  protected void setOwner(PortType owner) {
    // The first assignment from null is silent. Only replacing an existing owner with a different
    // one fires a notification.
    boolean changed = (m_owner != null && (owner != m_owner) );
    m_owner = owner;

    // Fire a notification that we changed owners.
    if (changed)
      objectChanged(WebService.CHG_PROP_CHANGE);
  }

  public PortType getOwner() {
    return m_owner;
  }

  public void setDescription(String description) {
    m_storage.putString(OP_DESCRIPTION, description);
    objectChanged(WebService.CHG_PROP_CHANGE);
  }

  public String getDescription() {
    return m_storage.getString(OP_DESCRIPTION, "");
  }

  public void setInputMessage(QName inputMessage) {
    // Stored in the {ns}local form of QName.toString, so the prefix is not kept. A null argument
    // throws before anything is stored.
    m_storage.putString(OP_INPUT_MESSAGE, inputMessage.toString());
    objectChanged(WebService.CHG_PROP_CHANGE);
    // Records whether the local name equals the current default. For operation "add", input local
    // name "add" gives true.
    m_storage.putBoolean(DEFAULT_INPUT_MSG_NAME, ModelUtil.areEqual(inputMessage.getLocalPart(), getDefaultInputMessage()));
  }

  public QName getInputMessage() {
    String qnameStr = (String)m_storage.getString(OP_INPUT_MESSAGE);
    QName qname = null;
    if (qnameStr != null) {
      // QName.valueOf parses the {ns}local form written by the setter.
      qname = QName.valueOf(qnameStr);
    } else {
      // With nothing stored, falls back to the default name under the "USE_OWNER_TNS" namespace.
      qname = new QName("USE_OWNER_TNS", getDefaultInputMessage());
    }

    // If qualifier is the default WSM namespace then resolve to owner namespace.
    return WebService.resolveDefaultNamespace(qname, this);
  }

  public void setOutputMessage(QName outputMessage) {
    m_storage.putString(OP_OUTPUT_MESSAGE, outputMessage.toString());
    objectChanged(WebService.CHG_PROP_CHANGE);
    m_storage.putBoolean(DEFAULT_OUTPUT_MSG_NAME, ModelUtil.areEqual(outputMessage.getLocalPart(), getDefaultOutputMessage()));
  }

  public QName getOutputMessage() {
    String qnameStr = (String)m_storage.getString(OP_OUTPUT_MESSAGE);
    QName qname = null;
    if (qnameStr != null) {
      qname = QName.valueOf(qnameStr);
    } else {
      qname = new QName("USE_OWNER_TNS", getDefaultOutputMessage());
    }

    // If qualifier is the default WSM namespace then resolve to owner namespace.
    return WebService.resolveDefaultNamespace(qname, this);
  }

  /**
   * Subclasses can implement whatever naming restrictions they want.
   */
  protected void setName(String name) {
    m_storage.putString(OP_NAME, name);
    objectChanged(WebService.CHG_PROP_CHANGE);
  }

  public String getName() {
    return m_storage.getString(OP_NAME);
  }

  public void setOneWay(boolean oneWay) {
    m_storage.putBoolean(OP_ONE_WAY_OPERATION, oneWay);
    objectChanged(WebService.CHG_PROP_CHANGE);
  }

  public boolean isOneWay() {
    return m_storage.getBoolean(OP_ONE_WAY_OPERATION, false);
  }

  public void setReturnPartName(String returnPartName) {
    // Unlike the other setters, fires no change notification.
    m_storage.putString(OP_RETURN_PART_NAME, returnPartName);
  }

  public String getReturnPartName() {
    return m_storage.getString(OP_RETURN_PART_NAME, "result");
  }

  public boolean equals(Object o) {
    if (!(o instanceof Operation)) {
      return false;
    }

    // Equality is by name only. An operation with a null name equals no other operation.
    return o == this || (getName() != null && getName().equals(((Operation)o).getName()));
  }

  public int hashCode() {
    String name = getName();
    // Consistent with equals: a null or empty name hashes to 0.
    return ((name == null) || (name.length() == 0)) ? 0 : name.hashCode();
  }

  public WebService getOwningService() {
    if (m_owner != null)
      return m_owner.getOwningService();

    return null;
  }

  /**
   * Does nothing while no owning service is reachable.
   */
  public void objectChanged(int changeID) {
    if (getOwningService() != null)
      getOwningService().structureChanged(this, changeID);
  }

  public String toString() {
    return getName();
  }

  /**
   * Tells the subclass that it is bound to a specific Binding so that it can react.
   */
  protected void operationBound(OperationBinding opBinding) {}

  HashStructure getStorage() { return m_storage; }

  // Returns name of input message.
  public String getDefaultInputMessage() {
    return getName();
  }

  // Returns name of output message.
  public String getDefaultOutputMessage() {
    // For example, "add" gives "addResponse".
    return getName() + "Response";
  }

  // Used by notification, updates messages to new name if default.
  public void portTypeRenamed() {
    // Update input messsage.
    if (m_storage.getBoolean(DEFAULT_INPUT_MSG_NAME, true)) {
        // Only messages whose flag is still true are rewritten, and a missing flag counts as true.
        // The flag is forced true again after the setter recomputes it.
        setInputMessage(new QName("USE_OWNER_TNS", getDefaultInputMessage()));
      m_storage.putBoolean(DEFAULT_INPUT_MSG_NAME, true);
    }

    // Update output message.
    if (m_storage.getBoolean(DEFAULT_OUTPUT_MSG_NAME, true)) {
        setOutputMessage(new QName("USE_OWNER_TNS", getDefaultOutputMessage()));
      m_storage.putBoolean(DEFAULT_OUTPUT_MSG_NAME, true);
    }
  }

  /**
   * Returns a string that uniquely identifies this operation.
   */
  protected String getUniqueName() {
    // OperationBinding stores this string and looks operations up by it, so it must stay unique
    // within a port type.
    return getName();
  }
}
