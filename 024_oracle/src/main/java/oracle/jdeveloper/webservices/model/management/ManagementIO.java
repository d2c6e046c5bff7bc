/*
 * Reads and writes the auditing, logging-namespace and logging property groups of a web service
 * port against the JAXB-bound runtime sections of a port component. At port level, the runtime's
 * enabled string carries the words "auditing" and "logging". Loading turns these words into each
 * group's enabled flag, and saving rebuilds the string from the groups. Operation-level auditing
 * and logging groups are matched to a server operation by the operation's name, while namespace
 * groups use the port's logging section. On load, a group whose operation, runtime or namespaces
 * section is missing goes into deadGroups; on save, missing runtime sections are created, but an
 * unmatched operation is skipped.
 */
package oracle.jdeveloper.webservices.model.management;

import java.util.List;

import oracle.jdeveloper.webservices.model.OracleWebServicesPropertyGroupIO;
import oracle.jdeveloper.webservices.model.PortOperation;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.security.AuditingType;
import oracle.jdeveloper.webservices.model.security.LoggingNamespacesType;
import oracle.jdeveloper.webservices.model.security.LoggingOperationType;
import oracle.jdeveloper.webservices.model.security.LoggingPortType;
import oracle.jdeveloper.webservices.model.security.PortComponent;
import oracle.jdeveloper.webservices.model.security.ServerOperationRuntimeType;
import oracle.jdeveloper.webservices.model.security.ServerOperationType;
import oracle.jdeveloper.webservices.model.security.ServerPortRuntimeType;
import oracle.xml.jaxb.JaxbNode;

public class ManagementIO extends OracleWebServicesPropertyGroupIO {

    /**
     * These Class objects are cached after the first getSupportedGroups call.
     */
    private static Class auditingPropertiesClass;
    private static Class namespacePropertiesClass;
    private static Class loggingPropertiesClass;

    public ManagementIO() {
        super();
    }

    public Class[] getSupportedGroups() {
        // Each class is loaded by name once and then reused; a class that can't be found raises
        // NoClassDefFoundError from loadClass.
        Class[] classes =

            { (auditingPropertiesClass != null) ? auditingPropertiesClass : (auditingPropertiesClass =
                    loadClass("oracle.jdeveloper.webservices.model.management.AuditingProperties")),
              (namespacePropertiesClass != null) ? namespacePropertiesClass : (namespacePropertiesClass =
                    loadClass("oracle.jdeveloper.webservices.model.management.NamespaceProperties")),
              (loggingPropertiesClass != null) ? loggingPropertiesClass : (loggingPropertiesClass =
                    loadClass("oracle.jdeveloper.webservices.model.management.LoggingProperties")) };

        return classes;
    }

    protected void loadForPort(List groups, List deadGroups, PortComponent port) {

        ServerPortRuntimeType runtime = port.getRuntime();

        // Enabled is tested as a substring. With "logging auditing" both flags are true; with a
        // null runtime or a null string both are false.
        String enabledStr = runtime == null ? null : runtime.getEnabled();
        boolean auditingEnabled = (enabledStr != null && enabledStr.indexOf("auditing") >= 0);
        boolean loggingEnabled = (enabledStr != null && enabledStr.indexOf("logging") >= 0);

        for (int i = 0; i < groups.size(); i++) {
            PropertyGroup pg = (PropertyGroup)groups.get(i);

            // Each group gets the port-level flag whether or not its operation section is found.
            if (pg instanceof AuditingProperties) {
                ((AuditingProperties)pg).setEnabled(auditingEnabled);
                loadAuditingProperties((AuditingProperties)pg, port, deadGroups);

            } else if (pg instanceof NamespaceProperties) {
                loadNamespaceProperties((NamespaceProperties)pg, port, deadGroups);

            } else if (pg instanceof LoggingProperties) {
                ((LoggingProperties)pg).setEnabled(loggingEnabled);
                loadLoggingProperties((LoggingProperties)pg, port, deadGroups);
            }
        }
    }


    protected void saveForPort(List groups, PortComponent port) {

        // The runtime is created here because the enabled string is written to it at the end.
        ServerPortRuntimeType rt = port.getRuntime();
        if (rt == null) {
            rt = s_fac.createServerPortRuntimeType();
            port.setRuntime(rt);
        }

        boolean auditingEnabled = false;
        boolean loggingEnabled = false;

        Object next;
        for (int i = 0; i < groups.size(); i++) {
            next = groups.get(i);
            if (next instanceof AuditingProperties) {
                saveAuditingProperties((AuditingProperties)next, port);
                // One enabled group among several is enough to turn the feature on for the port.
                auditingEnabled = auditingEnabled || ((AuditingProperties)next).isEnabled();

            } else if (next instanceof NamespaceProperties) {
                saveNamespaceProperties((NamespaceProperties)next, port);

            } else if (next instanceof LoggingProperties) {
                saveLoggingProperties((LoggingProperties)next, port);
                loggingEnabled = loggingEnabled || ((LoggingProperties)next).isEnabled();
            }
        }

        // Example: with stored "logging", auditing on and logging off, appending gives "logging
        // auditing". Removing "logging" leaves " auditing", which trims to "auditing". Words are
        // removed by plain text replacement, and only the ends are trimmed.
        String enabled = rt.getEnabled() == null ? "" : rt.getEnabled();
        if (auditingEnabled) {
            if (enabled.indexOf("auditing") < 0) {
                enabled += " auditing";
            }
        } else {
            enabled = enabled.replaceAll("auditing", "");
        }

        if (loggingEnabled) {
            if (enabled.indexOf("logging") < 0) {
                enabled += " logging";
            }
        } else {
            enabled = enabled.replaceAll("logging", "");
        }

        rt.setEnabled(enabled.trim());
    }

    private void loadAuditingProperties(AuditingProperties pg, PortComponent port, List deadGroups) {

        // Only operation-level groups have descriptor data here; other groups keep their storage
        // values and are not marked dead.
        if (!(pg.getAppliedTo() instanceof PortOperation)) {
            return;
        }

        PortOperation op = (PortOperation)pg.getAppliedTo();
        ServerOperationType opMatch = getServerOperationType(port, op.getOperationBinding().getOperation().getName());

        // No server operation has that name, so the group has no counterpart and is marked dead.
        if (opMatch == null) {
            deadGroups.add(pg);
            return;
        }

        ServerOperationRuntimeType rt = opMatch.getRuntime();
        if (rt == null) {
            deadGroups.add(pg);
            return;
        }

        AuditingType auditing = rt.getAuditing();
        // Without an auditing element, the group keeps its current AuditingType.
        if (auditing != null) {
            pg.setAuditingData(auditing);
        }
    }

    private void saveAuditingProperties(AuditingProperties pg, PortComponent port) {

        if (!(pg.getAppliedTo() instanceof PortOperation)) {
            return;
        }

        PortOperation op = (PortOperation)pg.getAppliedTo();
        ServerOperationType opMatch = getServerOperationType(port, op.getOperationBinding().getOperation().getName());

        if (opMatch == null) {
            return;
        }

        ServerOperationRuntimeType rt = opMatch.getRuntime();
        // Unlike loading, saving creates the missing runtime so the values have a place to go.
        if (rt == null) {
            rt = s_fac.createServerOperationRuntimeType();
            opMatch.setRuntime(rt);
        }

        // getAuditingData first writes the effective values, including those inherited from the
        // port, into the AuditingType.
        AuditingType data = pg.getAuditingData();
        changeElementName((JaxbNode)data);
        rt.setAuditing(data);
    }

    private void loadNamespaceProperties(NamespaceProperties pg, PortComponent port, List deadGroups) {

        // Namespace groups are port-level. Runtime, logging and namespaces must all exist, or the
        // group is dead.
        ServerPortRuntimeType rt = port.getRuntime();
        if (rt == null) {
            deadGroups.add(pg);
            return;
        }

        LoggingPortType lpt = rt.getLogging();
        if (lpt == null) {
            deadGroups.add(pg);
            return;
        }

        LoggingNamespacesType lnt = lpt.getNamespaces();
        if (lnt == null) {
            deadGroups.add(pg);
            return;
        }

        // The descriptor's namespaces object becomes the group's own, and saving attaches it back.
        pg.setNamespaces(lnt);
    }

    private void saveNamespaceProperties(NamespaceProperties pg, PortComponent port) {

        ServerPortRuntimeType rt = port.getRuntime();
        if (rt == null) {
            rt = s_fac.createServerPortRuntimeType();
            port.setRuntime(rt);
        }

        LoggingPortType lpt = rt.getLogging();
        if (lpt == null) {
            lpt = s_fac.createLoggingPortType();
            rt.setLogging(lpt);
        }

        LoggingNamespacesType lnt = pg.getNamespaces();
        changeElementName((JaxbNode)lnt);
        lpt.setNamespaces(pg.getNamespaces());
    }

    private void loadLoggingProperties(LoggingProperties pg, PortComponent port, List deadGroups) {

        if (!(pg.getAppliedTo() instanceof PortOperation)) {
            return;
        }

        PortOperation op = (PortOperation)pg.getAppliedTo();
        ServerOperationType opMatch = getServerOperationType(port, op.getOperationBinding().getOperation().getName());

        if (opMatch == null) {
            deadGroups.add(pg);
            return;
        }

        ServerOperationRuntimeType rt = opMatch.getRuntime();
        if (rt == null) {
            deadGroups.add(pg);
            return;
        }

        // As with auditing, a missing logging element leaves the group's current data in place.
        LoggingOperationType logging = rt.getLogging();
        if (logging != null) {
            pg.setLoggingData(logging);
        }
    }

    private void saveLoggingProperties(LoggingProperties pg, PortComponent port) {

        if (!(pg.getAppliedTo() instanceof PortOperation)) {
            return;
        }

        PortOperation op = (PortOperation)pg.getAppliedTo();
        ServerOperationType opMatch = getServerOperationType(port, op.getOperationBinding().getOperation().getName());

        if (opMatch == null) {
            return;
        }

        ServerOperationRuntimeType rt = opMatch.getRuntime();
        if (rt == null) {
            rt = s_fac.createServerOperationRuntimeType();
            opMatch.setRuntime(rt);
        }

        // The group's LoggingOperationType object itself is attached, including any message
        // entries the public getters created.
        LoggingOperationType data = pg.getLoggingData();
        changeElementName((JaxbNode)data);
        rt.setLogging(data);
    }

    /**
     * Loads the named class, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // Only the message is carried over. Being an Error, the result needs no throws clause
            // in getSupportedGroups.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
