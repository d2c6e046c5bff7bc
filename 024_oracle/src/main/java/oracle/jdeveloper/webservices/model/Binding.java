/*
 * Binding is the abstract model of a WSDL binding that keeps one operation binding per operation
 * of a bound port type. Its data lives in the shared HashStructure: the port type is stored by
 * name under BOUND_PORT_TYPE and found again lazily, and the operation bindings are kept both as
 * model objects in a cached list and as their storage maps under OP_BINDINGS. Package-level
 * callbacks such as operationAdded, operationRemoved and portTypeRenamed keep both copies in step
 * with the port type and report changes to the owning service. Subclasses supply the concrete
 * OperationBinding through newOperationBinding, and create builds a SOAP or WSIF binding from a
 * parsed WSDL binding.
 */
package oracle.jdeveloper.webservices.model;

import java.util.ArrayList;
import java.util.List;

import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.xml.namespace.QName;

import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * Abstract base binding for bindings of different protocols
 *
 * <pre>
 * Binding - Abstract super class
 * SOAPBinding - Binding for SOAP
 * WSIFBinding - Binding for WSIF
 * </pre>
 */
public abstract class Binding extends SubcomponentWithQName
{
    /**
     * Storage key for the string form of the bound port type's stored NAME, used by getPortType to
     * find the PortType again after a reload.
     */
    private static final String S_BOUND_PORT_TYPE = "BOUND_PORT_TYPE";
	
    /**
     * Storage key for the ListStructure of operation binding maps; BindingValidator also uses it
     * as a property name.
     */
    public static final String OP_BINDINGS = "OP_BINDINGS";
    // WSIF tag
    private static final javax.xml.namespace.QName WSIF_JAVA = 
        new javax.xml.namespace.QName("http://schemas.xmlsoap.org/wsdl/java/","binding");

    /**
     * Cache filled by setPortType or by the lookup in getPortType, and cleared by refresh.
     */
    protected PortType m_portType;
    /**
     * Cached model objects mirroring the OP_BINDINGS list; null until getOperationBindings builds
     * it, so the methods below call that first.
     */
    protected List m_operationBindings;

    public Binding(PortType portType)
    {
        super();
        // The port type must already belong to a service, otherwise construction fails with an
        // IllegalStateException.
        if (portType.getOwningService() == null)
            throw new IllegalStateException(ModelArb.format
                                            (22,
                                             portType.getName()));
        // setPortType has to run before the name is derived, because deriveBindingName reads
        // getPortType.
        setPortType(portType);
        m_storage.putString("NAME", deriveBindingName().toString());
        m_storage.putBoolean("DEFAULT_NAME", true);
    }
	
    /**
     * Used when rebuilding from saved storage; the port type and operation bindings are left null
     * and resolved lazily on first access.
     */
    public Binding(HashStructure storage)
    {
        super(storage);
    }
	
    public void setName(QName name)
    {
        if (getOwningService() != null)
            getOwningService().getPortsFor(this);
        // Compared before super.setName overwrites the stored NAME, so the rename notice goes out
        // only when the value really differs.
        boolean changed =
          ModelUtil.areDifferent(name.toString(),
                                 m_storage.getString("NAME"));
        super.setName(name);
        if ((getOwningService() != null) && changed)
            getOwningService().structureChanged(this,
                                                WebService.CHG_BINDING_RENAMED);
        // The default-name flag stays true only while the name equals the derived one, so later
        // port type renames stop renaming this binding once the user picks another name.
        m_storage.putBoolean("DEFAULT_NAME",
                             ModelUtil.areEqual(name, deriveBindingName()));
    }
	
    public PortType getPortType()
    {
        if (m_portType == null)
        {
            // Returns null when no name is stored or when no port type of the owner has the
            // resolved name.
            String nameStr = m_storage.getString(S_BOUND_PORT_TYPE);
            if (nameStr != null)
            {
                // The stored name may use the default namespace, so it is resolved against this
                // binding before being compared with each port type's QName.
                QName name = WebService.resolveDefaultNamespace(QName.valueOf(nameStr),
                                                                this);
                List portTypes = m_owner.getPortTypes();
                for (int i = 0; i < portTypes.size(); i++)
                {
                    PortType pt = (PortType) portTypes.get(i);
                    if (name.equals(pt.getName()))
                    {
                        m_portType = pt;
                        break;
                    }
                }
            }
        }
        return m_portType;
    }

    private void setPortType(PortType portType)
    {
        m_storage.putString(S_BOUND_PORT_TYPE,
                            portType.m_storage.getString("NAME"));
        // The binding takes the owner of its port type, and getPortType later searches that
        // owner's port types.
        m_owner = portType.m_owner;
        // Makes sure the cached list exists before it is cleared; both the list and the stored
        // OP_BINDINGS are emptied so the old bindings are dropped from both copies.
        getOperationBindings();
        m_operationBindings.clear();
        m_storage.remove(OP_BINDINGS);
		
        if (portType != null)
        {
            List ops = portType.getOperations();
            if (ops != null)
            {
                for (int i = 0; i < ops.size(); i++)
                {
                    Operation op = (Operation) ops.get(i);
                    // The subclass factory decides the concrete operation binding type for each
                    // operation.
                    OperationBinding opBinding = newOperationBinding(op);
                    addOperationBinding(opBinding);
                }
            }
        }
        m_portType = portType;
        objectChanged(WebService.CHG_PROP_CHANGE);
    }
	
    /**
     * Adds a binding to the cached list and to the stored OP_BINDINGS list, creating that list on
     * first use, then tells the operation, the owning service and listeners.
     */
    protected void addOperationBinding(OperationBinding opBinding)
    {
        getOperationBindings();
        Operation op = opBinding.getOperation();
        // An operation that already has a binding is skipped, so calling this twice for the same
        // operation leaves one entry.
        for (int i = m_operationBindings.size() - 1; i >= 0; i--)
        {
            if (((OperationBinding) m_operationBindings.get(i)).getOperation().equals(op))
                // Don't add an operation binding that is already added
                return;
        }
        m_operationBindings.add(opBinding);
        opBinding.setBinding(this);
        ListStructure opBindings = m_storage.getListStructure(OP_BINDINGS);
        if (opBindings == null)
        {
            opBindings = ListStructure.newInstance();
            m_storage.putListStructure(OP_BINDINGS, opBindings);
        }
        opBindings.add(opBinding.m_storage);
        opBinding.getOperation().operationBound(opBinding);
        if (getOwningService() != null)
            getOwningService().structureChanged(opBinding,
                                                WebService.CHG_OPERATION_BINDING_ADDED);
        objectChanged(WebService.CHG_PROP_CHANGE);
    }
	
    private void removeOperationBinding(OperationBinding opBinding)
    {
        getOperationBindings();
        // The service is told before the binding is taken out of the list and out of storage.
        if (getOwningService() != null)
            getOwningService().structureChanged(opBinding,
                                                WebService.CHG_OPERATION_BINDING_REMOVED);
        m_operationBindings.remove(opBinding);
        ListStructure opBindings = m_storage.getListStructure(OP_BINDINGS);
        opBindings.remove(opBinding.m_storage);
    }
	
    public List getOperationBindings()
    {
        if (m_operationBindings == null)
        {
            m_operationBindings = new ArrayList();
            ListStructure opBindings = m_storage.getListStructure(OP_BINDINGS);
            if (opBindings != null)
            {
                // Rebuild an operation binding model object for each stored entry
                for (int i = 0; i < opBindings.size(); i++)
                {
                    HashStructure opBdHash = (HashStructure) opBindings.get(i);
                    OperationBinding opBinding = (OperationBinding) CoreHashStructureModel.newModel(opBdHash);
                    opBinding.setBinding(this);
                    // For example, with three stored entries where the second has no operation,
                    // that entry is removed and i is stepped back, so the former third entry, now
                    // at index 1, is still checked.
                    if (opBinding.getOperation() != null)
                        m_operationBindings.add(opBinding);
                    // The operation could not be found in the bound port type,
                    // so the stale entry is removed
                    else
                        opBindings.remove(i--);
                }
            }
        }
        return m_operationBindings;
    }
    
    List getChildren()
    {
        return getOperationBindings();
    }

    PropertyGroupOwner findMatchingChild(PropertyGroupOwner child)
    {
        // Returns the held operation binding equal to child, or null when child is not an
        // operation binding or nothing matches.
        if (!(child instanceof OperationBinding))
            return null;
        OperationBinding opBd = (OperationBinding) child;
        getOperationBindings();
        for (int i = 0; i < m_operationBindings.size(); i++)
        {
            OperationBinding next = (OperationBinding) m_operationBindings.get(i);
            if (opBd.equals(next))
                return next;
        }
        return null;
    }
	
    /**
     * Creates a new operation binding based on the binding type.  Each
     * Binding must supply at least one kind of OperationBinding
     */
    public abstract OperationBinding newOperationBinding(Operation operation);

    /**
     * Clears the cached port type and rereads it together with
     * its operations.
     */
    public void refresh()
    {
        // Dropping the cache makes getPortType look the port type up again by its stored name.
        m_portType = null;
        getPortType().getOperations();
    }
	
    protected QName deriveBindingName()
    {
        // For a port type named "Stock" this yields local part "StockBinding"; with no port type
        // it yields just "Binding", with the marker namespace "USE_OWNER_TNS".
        String prefix = (getPortType() == null) ? "" : getPortType().getName().getLocalPart();
        return new QName("USE_OWNER_TNS", prefix + "Binding");
    }
	
    /**
     * Called when the underlying PortType changes name.
     */
    void portTypeRenamed()
    {
        // Stores the new port type name so later lookups by name still succeed.
        m_storage.putString(S_BOUND_PORT_TYPE,
                            m_portType.m_storage.getString("NAME"));
        // Only a binding that still carries its derived name follows the port type's new name.
        if (m_storage.getBoolean("DEFAULT_NAME"))
        {
            setName(deriveBindingName());
            m_storage.putBoolean("DEFAULT_NAME", true);
        }
    }
	
    /**
     * Called when an Operation is added to the webservice model.
     * A new operation binding is created for it and added to this binding.
     */
    void operationAdded(Operation added)
    {
        addOperationBinding(newOperationBinding(added));
    }
	
    /**
     * Called when an Operation is removed from the webservice model.
     * The operation bindings of the removed operation are removed.
     */
    void operationRemoved(Operation removed)
    {
        getOperationBindings();
        // Every binding whose operation equals the removed one is passed to
        // removeOperationBinding, which notifies the service and removes it from the list and from
        // storage.
        for (int i = 0; i < m_operationBindings.size(); i++)
        {
            OperationBinding opBd = (OperationBinding) m_operationBindings.get(i);
            if (opBd.getOperation().equals(removed))
                removeOperationBinding(opBd);
        }
    }

    /**
     * Creates operation bindings for all operations of the port type and
     * reattaches the matching property groups.
     */
    void allOperationsAdded()
    {
        List ops = getPortType().getOperations();
        // With no operations nothing is added and the service gets no notice.
        if (ops.isEmpty())
            return;
        for (int i = 0; i < ops.size(); i++)
        {
            addOperationBinding(newOperationBinding((Operation) ops.get(i)));
        }
        // Runs after all bindings exist so the collected groups can be matched against the new
        // bindings.
        reattachMatchingGroups(getOperationBindings());
        getOwningService().structureChanged(this,
                                            WebService.CHG_ALL_OPERATION_BINDINGS_ADDED);
    }
	
    /**
     * Collects the property groups of the current operation bindings
     * and removes all operation bindings.
     */
    void allOperationsRemoved()
    {
        // Groups are collected before the list and the stored OP_BINDINGS are cleared, since
        // clearing drops the bindings that own them.
        collectOldPropertyGroups(getOperationBindings());
        m_operationBindings.clear();
        m_storage.remove(OP_BINDINGS);
        getOwningService().structureChanged(this,
                                            WebService.CHG_ALL_OPERATION_BINDINGS_REMOVED);
    }

    /**
     * Called when an Operation is renamed in the webservice model.
     * Operation bindings of the old operation are reset to the
     * new operation.
     */
    public void operationRenamed(Operation oldOperation,
                                 Operation newOperation)
    {
        getOperationBindings();
        for (int i = 0; i < m_operationBindings.size(); i++)
        {
            OperationBinding opBd = (OperationBinding) m_operationBindings.get(i);
            // Bindings stay in place and are pointed at the new operation rather than recreated.
            if (opBd.getOperation().equals(oldOperation))
            {
                opBd.setOperation(newOperation);
            }
        }
    }
	
    public OperationBinding getBindingOf(Operation operation)
    {
        List allOpBds = getOperationBindings();
        // Returns the first binding whose operation equals the argument, or null when none does.
        for (int i = 0; i < allOpBds.size(); ++i) {
            OperationBinding next = (OperationBinding)allOpBds.get(i);
            Operation nextOp = next.getOperation();
            if (nextOp.equals(operation))
                return next;
        }
        return null;
    }
    
    public static Binding create(WebService service,
                                 javax.wsdl.Binding binding) {

        // Extensibility elements are checked in order and the first recognised one decides the
        // type: a SOAP binding element gives a SOAPBinding, an unknown element of the WSIF java
        // binding type gives a WSIFBinding for the service's port type of the same QName, and
        // otherwise the result is null.
        List extEls = binding.getExtensibilityElements();
        javax.wsdl.extensions.soap.SOAPBinding soapBinding = null;
        for (int i=0; i<extEls.size();++i) {
            Object next = extEls.get(i);
            if (next instanceof javax.wsdl.extensions.soap.SOAPBinding) {
                soapBinding = (javax.wsdl.extensions.soap.SOAPBinding)next;
                return new SOAPBinding(service, binding, soapBinding);
            } else if (next instanceof UnknownExtensibilityElement) {
                // WSIF support - the WSIF java binding arrives as an unknown
                // extensibility element and is matched by its element type
                UnknownExtensibilityElement ue = (UnknownExtensibilityElement)next;
                if (ue.getElementType().equals(WSIF_JAVA)) {
                    PortType pt = service.getPortType(binding.getPortType().getQName());
                    return new WSIFBinding(pt);
                }
            }
        }
        return null;
    }
}
