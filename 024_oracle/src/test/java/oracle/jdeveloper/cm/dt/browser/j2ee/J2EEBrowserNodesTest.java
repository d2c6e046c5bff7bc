/*
 * Builds a private MBean server whose managed objects are map-backed dynamic MBeans registered
 * under JSR-77 style names. The test then asks J2EENodeFactory for the server's node and walks its
 * children. Each name's key properties tie the object to its parents, and the list-valued
 * attributes name the children, so the tree the nodes show comes only from these names and
 * attributes.
 */
package oracle.jdeveloper.cm.dt.browser.j2ee;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

/**
 * The J2EE browser's nodes over a server's managed objects (JSR-77 names and attributes, here
 * in a local MBean server): the server lists its applications; an application lists its modules
 * and then the resources it owns, but not its JCA resources; a module lists its beans; only the
 * server's default application cannot be undeployed.
 */
class J2EEBrowserNodesTest
{
    /** A managed object whose attributes are the map's entries. */
    private static final class ManagedObject implements DynamicMBean
    {
        /**
         * Shared with the caller. Map.of maps are immutable, and setAttribute ignores its
         * argument, so attributes never change.
         */
        private final Map<String, Object> attributes;

        ManagedObject(Map<String, Object> attributes)
        {
            this.attributes = attributes;
        }

        public Object getAttribute(String name) throws AttributeNotFoundException
        {
            // Absence is reported by AttributeNotFoundException, as the DynamicMBean contract
            // asks. The bulk getAttributes returns nothing and invoke returns null, so anything
            // the nodes need must come through this method.
            if (!attributes.containsKey(name))
                throw new AttributeNotFoundException(name);
            return attributes.get(name);
        }

        public void setAttribute(Attribute attribute)
        {
        }

        public AttributeList getAttributes(String[] names)
        {
            return new AttributeList();
        }

        public AttributeList setAttributes(AttributeList list)
        {
            return list;
        }

        public Object invoke(String action, Object[] params, String[] signature)
        {
            return null;
        }

        public MBeanInfo getMBeanInfo()
        {
            // MBeanInfo without attributes or operations; registration asks for this info, so it
            // must not be null.
            return new MBeanInfo(getClass().getName(), "", null, null, null, null);
        }
    }

    /**
     * Domain "t" with keys that link each object to its parents; for example, ORDER carries
     * EJBModule=shopEjb, J2EEApplication=shop and J2EEServer=srv, and each resource names its
     * owning application.
     */
    private static final String SRV = "t:j2eeType=J2EEServer,name=srv";
    private static final String SHOP = "t:j2eeType=J2EEApplication,name=shop,J2EEServer=srv";
    private static final String ADMIN = "t:j2eeType=J2EEApplication,name=admin,J2EEServer=srv";
    private static final String EJBS = "t:j2eeType=EJBModule,name=shopEjb,J2EEApplication=shop,J2EEServer=srv";
    private static final String ORDER = "t:j2eeType=EntityBean,name=Order,EJBModule=shopEjb,J2EEApplication=shop,J2EEServer=srv";
    private static final String SHOP_DS = "t:j2eeType=JDBCResource,name=shopDS,J2EEApplication=shop,J2EEServer=srv";
    private static final String SHOP_JCA = "t:j2eeType=JCAResource,name=shopJca,J2EEApplication=shop,J2EEServer=srv";
    private static final String ADMIN_DS = "t:j2eeType=JDBCResource,name=adminDS,J2EEApplication=admin,J2EEServer=srv";

    private static void register(MBeanServer mbs, String name, Map<String, Object> attributes) throws Exception
    {
        mbs.registerMBean(new ManagedObject(attributes), new ObjectName(name));
    }

    /**
     * Labels pair the node class with its short label, such as "ApplicationNode shop", so the
     * assertions also check which node type the factory chose.
     */
    private static List<String> labels(Iterator it)
    {
        List<String> labels = new ArrayList<String>();
        while (it.hasNext())
        {
            ManagedObjectNode node = (ManagedObjectNode) it.next();
            labels.add(node.getClass().getSimpleName() + " " + node.getShortLabel());
        }
        return labels;
    }

    @Test
    void serverApplicationsModulesBeansAndOwnedResources() throws Exception
    {
        // newMBeanServer keeps no reference in MBeanServerFactory, so this server leaves no global
        // state behind.
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        // Applications and resources are listed as name strings, while defaultApplication is an
        // ObjectName; the server lists all three resources, including the JCA one.
        register(mbs, SRV, Map.of("deployedObjects", new String[] { SHOP, ADMIN },
                                  "resources", new String[] { SHOP_DS, SHOP_JCA, ADMIN_DS },
                                  "defaultApplication", new ObjectName(ADMIN)));
        register(mbs, SHOP, Map.of("modules", new String[] { EJBS }));
        register(mbs, ADMIN, Map.of("modules", new String[0]));
        register(mbs, EJBS, Map.of("Ejbs", new String[] { ORDER }));
        register(mbs, ORDER, Map.of());
        register(mbs, SHOP_DS, Map.of());
        register(mbs, SHOP_JCA, Map.of());
        register(mbs, ADMIN_DS, Map.of());

        ManagementAccess access = new ManagementAccess(mbs, null);
        ServerNode server = (ServerNode) J2EENodeFactory.createJ2EENode(new ObjectName(SRV), access, "h6j2ee");
        // Applications appear in the order of deployedObjects.
        assertEquals(List.of("ApplicationNode shop", "ApplicationNode admin"), labels(server.getChildren()));

        Iterator apps = server.getChildren();
        ApplicationNode shop = (ApplicationNode) apps.next();
        ApplicationNode admin = (ApplicationNode) apps.next();
        // Shop's children are its modules first, then its own JDBC resource; the JCA resource it
        // owns is left out. Admin has no modules, so only its resource remains.
        assertEquals(List.of("EjbModuleNode shopEjb", "JdbcResourceNode shopDS"), labels(shop.getChildren()));
        assertEquals(List.of("JdbcResourceNode adminDS"), labels(admin.getChildren()));
        assertEquals(List.of("EntityBeanNode Order"), labels(((EjbModuleNode) shop.getChildren().next()).getChildren()));

        assertTrue(shop.canUndeploy());
        // Admin is the server's defaultApplication, so only it refuses undeploy.
        assertFalse(admin.canUndeploy(), "the server's default application stays");
    }
}
