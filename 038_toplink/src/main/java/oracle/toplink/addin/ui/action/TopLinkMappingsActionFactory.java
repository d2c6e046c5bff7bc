/*
 * Binds the mappings menu's action keys to action class names in three groups: descriptor, mapping
 * and project. registerActions is the entry point and registers the three groups in turn. Each key
 * is a '#'-separated path, and each class is named by a fully qualified string, so a renamed or
 * moved action class is not caught at compile time.
 */
package oracle.toplink.addin.ui.action;

import oracle.toplink.uitools.action.AbstractActionFactory;
import oracle.toplink.uitools.action.LazyAction;

/**
 * This action factory will build and register the dynamic menu actions for the
 * mappings menu items.
 */

public final class TopLinkMappingsActionFactory extends AbstractActionFactory {

    public TopLinkMappingsActionFactory() {
        super("mw");
    }

    public void registerActions() {
        registerDescriptorActions();
        registerMappingActions();
        registerProjectActions();
    }

    private void registerDescriptorActions() {
        // The prefix ends with a dot, so appending a simple name gives a fully qualified name, for
        // example "oracle.toplink.addin.ui.action.descriptor.AutomapAction".
        String packageName = "oracle.toplink.addin.ui.action.descriptor.";

        this.registerAction
            ("#descriptor#activate", packageName + "ActivateDescriptorAction");
        this.registerAction
            ("#descriptor#deactivate", packageName + "DeactivateDescriptorAction");
        this.registerAction
            ("#descriptor#descriptorType", packageName + "DescriptorTypeDropDownAction");
        this.registerAction
            ("#descriptor#advancedProperties", packageName + "AdvancedPropertiesDropDownAction");
        this.registerAction
            ("#descriptor#automap", packageName + "AutomapAction");
        this.registerAction
            ("#descriptor#mapInheritedAttributes", packageName + "MapInheritedAttributesDropDownAction");
        this.registerAction
            ("#descriptor#remove", packageName + "RemoveAction");
        this.registerAction
            ("#descriptor#unmap", packageName + "UnmapAction");
    }

    /**
     * Appends the mapping type to "#mapping#mapAs#", so "mapping.oneToOne" gives the key
     * "#mapping#mapAs#mapping.oneToOne". The key is bound to a LazyAction built from the shared
     * class name and that type, not to a bare class name.
     */
    private void registerMappingAction(String actionClassName, String mappingType) {
        this.registerAction(
            "#mapping#mapAs#" + mappingType,
            new LazyAction(actionClassName, mappingType)
        );
    }

    private void registerMappingActions() {
        // All twelve mapping types share this one action class. The type string given to
        // LazyAction is what sets them apart.
        String className = "oracle.toplink.addin.ui.action.mapping.MappingAction";

        // The drop-down is registered under the bare key that every map-as entry below extends.
        this.registerAction(
            "#mapping#mapAs",
            "oracle.toplink.addin.ui.action.mapping.MapAsDropDownAction"
        );

        this.registerMappingAction(className, "mapping.aggregate");
        this.registerMappingAction(className, "mapping.directCollection");
        this.registerMappingAction(className, "mapping.directToField");
        this.registerMappingAction(className, "mapping.manyToMany");
        this.registerMappingAction(className, "mapping.objectType");
        this.registerMappingAction(className, "mapping.oneToMany");
        this.registerMappingAction(className, "mapping.oneToOne");
        this.registerMappingAction(className, "mapping.serialized");
        this.registerMappingAction(className, "mapping.transformation");
        this.registerMappingAction(className, "mapping.typeConversion");
        this.registerMappingAction(className, "mapping.variableOneToOne");
        this.registerMappingAction(className, "mapping.unmapped");
    }

    private void registerProjectActions() {
        // The project actions resolve under their own package, which is built the same way as the
        // descriptor prefix.
        String packageName = "oracle.toplink.addin.ui.action.project.";

        this.registerAction
            ("#project#addType", packageName + "AddRemoveTypeAction");
        this.registerAction
            ("#project#generateStatusReport", packageName + "GenerateMappingStatusReportAction");
        this.registerAction
            ("#project#retrieveAllPotentialDescriptors", packageName + "RetrieveAllPotentialDescriptorsAction");
    }

}
