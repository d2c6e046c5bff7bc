/*
 * Builds a three-tab panel for one security role mapping: general, groups and users, in that
 * order. The public no-argument constructor selects the default-method-access mode, and the
 * package constructor with false selects the mode for mappings listed in the assembly descriptor.
 * The mode changes only tab labels and help IDs. On every entry and exit the mode is also stored
 * in the traversable context under "is-for-default-method-access" before the tabs run, which is
 * how SecurityRoleMappingGeneralPanel decides which mapping to edit. The group and user panel
 * classes are loaded by name once and then kept in static fields.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.deploy.res.EjbArb;

/*
 * This is used both as a detail panel for the security role mappings panel
 * in the Assembly Descriptor and as the default method access tabbed panel.
 */
public class SecurityRoleMappingDetailPanel extends TabbedPanel {
    public SecurityRoleMappingDetailPanel() {
        this(true);
    }

    /**
     * The navigables must be built inside the super call, so a static helper makes them. The mode
     * field can only be assigned afterwards and is first read in onEntry.
     */
    SecurityRoleMappingDetailPanel(boolean forDefaultMethodAccess) {
        super(getNavigables(forDefaultMethodAccess));
        _forDefaultMethodAccess = forDefaultMethodAccess;
    }

    /**
     * Static because it runs as the super(...) argument, before any instance field exists. For
     * example, true gives the groups tab help "f1_dd_oejb_detailsgroup_html", while false gives
     * "f1_dd_oejb_secrmap_crgp_html".
     */
    private static Navigable[] getNavigables(boolean forDefaultMethodAccess) {
        Navigable groupPanel;
        Navigable userPanel;
        if (forDefaultMethodAccess) {
            String groupLabel = EjbArb.getString(EjbArb.OC4J_DEFAULT_METHOD_ACCESS_GROUPS_NODE);
            // A null cache means the class has not been loaded yet. Both branches fill the same
            // static field, so whichever mode runs first loads it for the other.
            Class groupClass = groupPanelClass;
            if (groupClass == null) {
                groupClass =
                    loadClass("oracle.jdevimpl.deploy.ejb.oc4j." +
                              "Oc4jGroupPanel");
                groupPanelClass = groupClass;
            }
            groupPanel = new Navigable(groupLabel, groupClass);
            groupPanel.setHelpID("f1_dd_oejb_detailsgroup_html");
            String userLabel = EjbArb.getString(EjbArb.OC4J_DEFAULT_METHOD_ACCESS_USERS_NODE);
            Class userClass = userPanelClass;
            if (userClass == null) {
                userClass =
                    loadClass("oracle.jdevimpl.deploy.ejb.oc4j." +
                              "Oc4jUserPanel");
                userPanelClass = userClass;
            }
            userPanel = new Navigable(userLabel, userClass);
            userPanel.setHelpID("f1_dd_oejb_detailsusers_html");
        } else {
            String groupLabel =
                EjbArb.getString(EjbArb.OC4J_SECURITY_ROLE_MAPPING_NAV_GROUPS);
            Class groupClass = groupPanelClass;
            if (groupClass == null) {
                groupClass =
                    loadClass("oracle.jdevimpl.deploy.ejb.oc4j." +
                              "Oc4jGroupPanel");
                groupPanelClass = groupClass;
            }
            groupPanel = new Navigable(groupLabel, groupClass);
            groupPanel.setHelpID("f1_dd_oejb_secrmap_crgp_html");
            String userLabel =
                EjbArb.getString(EjbArb.OC4J_SECURITY_ROLE_MAPPING_NAV_USERS);
            Class userClass = userPanelClass;
            if (userClass == null) {
                userClass =
                    loadClass("oracle.jdevimpl.deploy.ejb.oc4j." +
                              "Oc4jUserPanel");
                userPanelClass = userClass;
            }
            userPanel = new Navigable(userLabel, userClass);
            userPanel.setHelpID("f1_dd_oejb_secrmap_crusrdetail_html");
        }

        // Unlike the group and user classes, the general tab's class is looked up by name on every
        // call rather than cached.
        return new Navigable[] {
            new Navigable(EjbArb.getString(EjbArb.OC4J_SECURITY_ROLE_MAPPING_GENERAL_NAV),
                          loadClass("oracle.jdevimpl.deploy.ejb.oc4j." +
                                    "SecurityRoleMappingGeneralPanel")),
            groupPanel,
            userPanel
        };
    }

    /**
     * The flag is put into the context before super.onEntry, so the tabs the base class enters
     * already find it.
     */
    public void onEntry(TraversableContext tc) {
        initContext(tc);
        super.onEntry(tc);
    }

    public void onExit(TraversableContext tc)
        throws TraversalException {

        // The flag is set again before super.onExit, because the general tab resolves its mapping
        // from the context again in its own onExit.
        initContext(tc);
        super.onExit(tc);
    }

    private void initContext(TraversableContext tc) {
        tc.putDesignTimeObject("is-for-default-method-access",
                               _forDefaultMethodAccess);
    }

    /**
     * Held as a Boolean because it is stored as a context object. The boolean constructor argument
     * is autoboxed to Boolean.TRUE or Boolean.FALSE.
     */
    private final Boolean _forDefaultMethodAccess;

    /**
     * Turns the checked ClassNotFoundException into an unchecked error. A missing panel class
     * therefore fails getNavigables, and with it the constructor, without needing a throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Class groupPanelClass;
    private static Class userPanelClass;
}
