/*
 * Edits the name and implies-all flag of one security role mapping, as the general tab of
 * SecurityRoleMappingDetailPanel. The mapping is looked up afresh on each entry and exit, using
 * the "is-for-default-method-access" flag that the tabbed panel puts into the context. When the
 * flag is true, it walks jar, assembly descriptor and default method access to that element's
 * mapping, creating each step if it is missing. Otherwise it takes whatever
 * Oc4jEjbJarEditor.getSecurityRoleMapping returns for the context. With no mapping the controls
 * are disabled and cleared, and exit writes nothing.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.oc4j.ejb.AssemblyDescriptor;
import oracle.jdeveloper.xml.oc4j.ejb.DefaultMethodAccess;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.SecurityRoleMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.TwoColumnPanel;

/** This is used both for the Default Method Access panel and as the
 *  general panel of the Security Role Mapping detail tabbed panel.
 */
public class SecurityRoleMappingGeneralPanel extends TwoColumnPanel {
    public SecurityRoleMappingGeneralPanel() {
        super(true);
        // nameField is already set here, because field initializers run before the rest of the
        // constructor body. The checkbox is created afterwards, so it is added after the name
        // field.
        nameField.setFont(new Font("Monospaced", Font.PLAIN, 12));
        impliesAllCheckbox =
            addCheckBox(EjbArb.getString(EjbArb.OC4J_DEFAULT_METHOD_ACCESS_IMPLIES_ALL_CHECKBOX));
        addFill();
        setHelpID("f1_dd_oejb_defaultmethodaccess_html");
    }

    public void onEntry(TraversableContext tc) {
        SecurityRoleMapping mapping = getSecurityRoleMapping(tc);
        enableComponents(mapping != null);
        if (mapping != null) {
            nameField.setText(mapping.getName());
            // Boolean.TRUE.equals treats both null and FALSE as unchecked, without unboxing a
            // null.
            impliesAllCheckbox.setSelected
                (Boolean.TRUE.equals(mapping.getImpliesAll()));
        } else {
            // Clearing stops values from a previously shown mapping from lingering in the disabled
            // controls.
            nameField.setText(null);
            impliesAllCheckbox.setSelected(false);
        }
    }

    public void onExit(TraversableContext tc) {
        SecurityRoleMapping mapping = getSecurityRoleMapping(tc);
        if (mapping != null) {
            // Unlike the create dialog of Oc4jSecurityRoleMappingsPanel, the name is written here
            // without a non-empty check.
            mapping.setName(nameField.getText());
            mapping.setImpliesAll
                (impliesAllCheckbox.isSelected() ? Boolean.TRUE : null);
        }
    }

    private final JTextField nameField =
        addLabeledNullableTextField(EjbArb.getString(EjbArb.OC4J_DEFAULT_METHOD_ACCESS_ATTRS_NAME_LABEL));

    private final JCheckBox impliesAllCheckbox;

    /**
     * A missing or non-Boolean flag counts as false and selects the Oc4jEjbJarEditor branch.
     */
    static SecurityRoleMapping getSecurityRoleMapping(TraversableContext tc) {
        boolean forDefaultMethodAccess =
            Boolean.TRUE.equals(tc.getDesignTimeObject
                                  ("is-for-default-method-access"));
        if (forDefaultMethodAccess) {
            OrionEjbJar orionEjbJar = Oc4jEjbJarEditor.getOrionEjbJar(tc);
            AssemblyDescriptor assemblyDescriptor =
                orionEjbJar.getOrCreateAssemblyDescriptor();
            DefaultMethodAccess defaultMethodAccess =
                assemblyDescriptor.getOrCreateDefaultMethodAccess();
            return defaultMethodAccess.getOrCreateSecurityRoleMapping();
        } else {
            return Oc4jEjbJarEditor.getSecurityRoleMapping(tc);
        }
    }
}
