package oracle.jdeveloper.webservices.model;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.data.HashStructure;

/**
 * This class models a WSIF port in a WSDL document.
 */
public class WSIFPort extends Port {
    /**
     * Constructs a new, uninitialized port.
     */
    public WSIFPort() {
    }

    /**
     * Constructs a new port with the indicated <code>name</code>.
     *
     * @param name The name of the new port.
     */
    public WSIFPort(String name) {
        super(name);
    }

    /**
     * Constructs a new <code>WSIFPort</code> with optional storage
     *
     * @param storage optional storage structure for this node.
     */
    public WSIFPort(HashStructure storage) {
        super(storage);
    }
    
    /**
     * Returns a <code>List</code> of <code>Port</code> elements associated
     * with the given port type.
     *
     * @return The ports associated with the given port type.
     */
    public static List getWSIFPortsFor(PortType portType) {
        // Collects only WSIFPort instances reached through WSIFBinding instances for this port
        // type. Returns an empty list when there are none.
        WebService service = portType.getOwningService();
        List bindings = service.getBindingsFor(portType);
        List ports = new ArrayList();

        for (int i = 0; i < bindings.size(); i++) {
            Object nextBdg = bindings.get(i);

            if (nextBdg instanceof WSIFBinding) {
                List portsOfBinding = service.getPortsFor((WSIFBinding)nextBdg);

                for (int j = 0; j < portsOfBinding.size(); j++) {
                    Object nextPort = portsOfBinding.get(j);

                    if (nextPort instanceof WSIFPort) {
                        ports.add(nextPort);
                    }
                }
            }
        }

        return ports;
    }
}
