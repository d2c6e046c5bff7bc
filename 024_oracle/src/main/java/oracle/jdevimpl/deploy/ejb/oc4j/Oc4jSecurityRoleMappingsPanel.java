/*
 * Lists the security role mappings kept in the assembly descriptor of an OC4J EJB descriptor and
 * lets the user create or edit them. The assembly descriptor is fetched, or created, each time the
 * panel is entered, and its mapping list becomes the panel's element list. Each item is shown by
 * its mapping name. New mappings are entered in the small nested Details form, which has only a
 * name and an implies-all flag. Existing ones are shown in a tabbed
 * SecurityRoleMappingDetailPanel, built in its role-mapping mode rather than its
 * default-method-access mode.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.ejb.AssemblyDescriptor;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.SecurityRoleMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * Master panel listing the security role mappings of the assembly
 * descriptor in an OC4J EJB deployment descriptor.
 */
public class Oc4jSecurityRoleMappingsPanel extends MasterPanel {
    public Oc4jSecurityRoleMappingsPanel() {
        super(EjbArb.getString(EjbArb.OC4J_SECURITY_ROLE_MAPPING_TITLE),
              "f1_dd_oejb_securityrolemap_html");
    }

    /**
     * Uses getOrCreateAssemblyDescriptor, so the list has a descriptor to come from even when the
     * jar had none when the panel was entered.
     */
    protected void onEntryImpl(TraversableContext tc) {
        OrionEjbJar oc4jEjbJar = Oc4jEjbJarEditor.getOrionEjbJar(tc);
        AssemblyDescriptor assemblyDescriptor =
            oc4jEjbJar.getOrCreateAssemblyDescriptor();
        setElementList(assemblyDescriptor.getSecurityRoleMappings());
    }

    /**
     * Fixed key the base class asks for to identify items of the element list.
     */
    protected String getElementListItemKey() {
        return "security-role-mapping";
    }

    protected String getDisplayName(Object data) {
        return ((SecurityRoleMapping)data).getName();
    }

    protected boolean isDetailBorderDrawn() {
        return false;
    }

    /**
     * The create form is the plain Details dialog. newDetailPanel instead returns the tabbed
     * panel, whose false argument selects the role-mapping labels and help IDs.
     */
    protected DetailPanel newCreatePanel() {
        return new Details(true);
    }

    protected Traversable newDetailPanel() {
        return new SecurityRoleMappingDetailPanel(false);
    }


    // ================================================================
    // Inner class: Details
    // ================================================================

    private static class Details extends DetailPanel {
        Details(boolean isForDialog) {
            super(isForDialog, "f1_dd_oejb_securityrolemap_create_html");
        }

        /**
         * Copies the model into the widgets. onExitImpl is the reverse step and validates first.
         */
        protected void onEntryImpl(TraversableContext tc, Object data) {
            SecurityRoleMapping securityRoleMapping =
                (SecurityRoleMapping)data;
            nameField.setText(securityRoleMapping.getName());
            Boolean impliesAll = securityRoleMapping.getImpliesAll();
            // A null implies-all value is shown as unchecked, so the nullable Boolean in the model
            // maps onto a two-state checkbox.
            impliesAllCheckBox.setSelected
                ((impliesAll != null) ? impliesAll.booleanValue() : false);
        }

        protected void onExitImpl(TraversableContext tc, Object data)
            throws TraversalException {

            SecurityRoleMapping securityRoleMapping =
                (SecurityRoleMapping)data;
            // Errors are gathered into a list so they can be reported together under the one
            // validation heading. With a single check here, the list holds at most one message.
            ArrayList errorMessages = new ArrayList();

            String name = nameField.getText();
            if (!ModelUtil.hasLength(name)) {
                errorMessages.add(EjbArb.getString(EjbArb.OC4J_SECURITY_ROLE_MAPPING_NO_NAME_ERROR));
            }
            // Runs before either setter, so if it throws for the collected errors the mapping
            // keeps its old name and flag.
            maybeThrowTraversalException
                (errorMessages,
                 EjbArb.getString(EjbArb.OC4J_SECURITY_ROLE_MAPPING_VALIDATION));

            securityRoleMapping.setName(name);
            // An unchecked box writes null rather than Boolean.FALSE. On re-entry, null reads back
            // as unchecked.
            securityRoleMapping.setImpliesAll(impliesAllCheckBox.isSelected() ?
                                              Boolean.TRUE : null);
        }

        protected String getDialogTitle() {
            return EjbArb.getString(EjbArb.OC4J_CREATE_SECURITY_ROLE_MAPPING_TITLE);
        }

        /**
         * Field initializers run after the DetailPanel constructor returns and in declaration
         * order, so the name field is created before the checkbox.
         */
        private final JTextField nameField =
            addWatchedTextField(EjbArb.getString(EjbArb.OC4J_SECURITY_ROLE_MAPPING_NAME_LABEL));

        private final JCheckBox impliesAllCheckBox =
            addCheckBox(EjbArb.getString(EjbArb.OC4J_SECURITY_ROLE_MAPPING_IMPLIES_ALL_CHECKBOX));
    }
}
