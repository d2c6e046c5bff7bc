/*
 * Builds a drop-down menu of four entries, plus a separator, that change how inherited attributes
 * of the descriptors selected in the tree view are mapped. Each entry reads the current tree
 * selection when it runs, casts the selected editable objects to descriptor editable objects and
 * calls the matching operation on their mapping descriptors. Each entry's update enables it only
 * when no selected non-interface descriptor has java.lang.Object as its direct superclass. The
 * selected-class entry also needs exactly one selected node.
 */
package oracle.toplink.addin.ui.action.descriptor;

import java.util.Iterator;

import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.action.DropDownAction;
import oracle.toplink.tsceditor.ui.view.navigator.TreeView;
import oracle.toplink.uitools.DropDownModel;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.desc.MWDescriptorEditableObject;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.ui.HierarchyClassSelector;

public class MapInheritedAttributesDropDownAction

    extends DropDownAction
{
    /**
     * Sets the menu's own label and mnemonic from the "mapInheritedAttributes" key, then fills the
     * model in display order: superclass, root-minus-one, selected class, a separator, and the
     * unmap entry last.
     */
    protected void initialize()
    {
        super.initialize();
        
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        resourceBundle.updateTextAndMnemonic(this, "mapInheritedAttributes");
        
        DropDownModel model = getDropDownModel();
        
        model.add(new ToSuperclassAction());
        model.add(new ToRootMinusOneAction());
        model.add(new ToSelectedClassAction());
        model.addSeparator();
        model.add(new UnmapInheritedAttributesAction());
    }
    
    /**
     * Menu entry that calls mapInheritedAttributesToRootMinusOne on each selected descriptor.
     */
    private class ToRootMinusOneAction

        extends AbstractAction
    {
        public void execute()
            throws Exception
        {
            // Works on the whole selection in one pass; a selected node that is not an
            // MWDescriptorEditableObject, or whose descriptor is not an MWMappingDescriptor,
            // raises ClassCastException and stops the loop.
            Iterator iter = getTreeView().selectedEditableObjects();
            
            while (iter.hasNext())
            {
                MWDescriptorEditableObject editableOject
                    = (MWDescriptorEditableObject)iter.next();
                MWMappingDescriptor descriptor
                    = (MWMappingDescriptor)editableOject.getDescriptor();
                descriptor.mapInheritedAttributesToRootMinusOne();
            }
        }
        
        protected void initialize()
        {
            super.initialize();
            
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            resourceBundle.updateTextAndMnemonic(
                this, "mapInheritedAttributes.toRootMinusOne");
        }
        
        /**
         * Starts enabled, so an empty selection leaves the entry enabled. The first selected
         * descriptor whose direct superclass is java.lang.Object disables it and ends the scan.
         * Example: with Employee (extends Person) and Person (extends Object) selected, the entry
         * turns off when the loop reaches Person.
         */
        public void update()
        {
            Iterator iter = getTreeView().selectedEditableObjects();
            boolean enabled = true;
            
            while (iter.hasNext())
            {
                MWDescriptorEditableObject editableObject
                    = (MWDescriptorEditableObject)iter.next();
                String subType = editableObject.getSubType();
                
                // Interface descriptors are skipped here, so they cannot disable the entry.
                if (subType == "interface-descriptor")
                    continue;
                
                MWMappingDescriptor descriptor
                    = (MWMappingDescriptor)editableObject.getDescriptor();
                String name
                    = descriptor.getMWClass().getSuperclass().getName();
                
                // The check compares the superclass's fully qualified name with that of
                // java.lang.Object.
                if (Object.class.getName().equals(name))
                {
                    enabled = false;
                    break;
                }
            }
            
            setEnabled(enabled);
        }
    }
    
    /**
     * Menu entry that lets the user pick the target class from a hierarchy dialog for each
     * selected descriptor.
     */
    private class ToSelectedClassAction

        extends AbstractAction
    {
        public void execute()
            throws Exception
        {
            Iterator iter = getTreeView().selectedEditableObjects();
            
            while (iter.hasNext())
            {
                MWDescriptorEditableObject editableOject
                    = (MWDescriptorEditableObject)iter.next();
                MWMappingDescriptor descriptor
                    = (MWMappingDescriptor)editableOject.getDescriptor();
                
                // A ClassNotFoundException for one descriptor goes to the shared exception
                // handler, and the loop carries on with the rest of the selection.
                try
                {
                    mapInheritedAttributesToClass(descriptor);
                }
                catch (ClassNotFoundException e)
                {
                    ExceptionHandler.getHandler().handleException(e);
                }
            }
        }
        
        protected void initialize()
        {
            super.initialize();
            
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            resourceBundle.updateTextAndMnemonic(
                this, "mapInheritedAttributes.toSelectedClass");
        }
        
        /**
         * Shows a HierarchyClassSelector filled from the descriptor's class. Only a confirmed
         * dialog leads to mapInheritedAttributesToClass with the chosen class, so a cancelled
         * dialog makes no change to the descriptor.
         */
        protected void mapInheritedAttributesToClass(
            MWMappingDescriptor descriptor)
                throws ClassNotFoundException
        {
            HierarchyClassSelector dialog = new HierarchyClassSelector();
            dialog.populate(descriptor.getMWClass());
            dialog.showDialog();
            
            if (dialog.isConfirmed())
            {
                descriptor.mapInheritedAttributesToClass(
                    dialog.getSelectedClass());
            }
        }
        
        public void update()
        {
            TreeView treeView = getTreeView();
            
            // Any node count other than exactly one, including zero, disables the entry before the
            // superclass check runs. Example: two selected descriptors disable it even if neither
            // extends Object directly.
            if (treeView.getSelectedNodeCount() != 1)
            {
                setEnabled(false);
                return;
            }
            
            Iterator iter = treeView.selectedEditableObjects();
            boolean enabled = true;
            
            while (iter.hasNext())
            {
                MWDescriptorEditableObject editableObject
                    = (MWDescriptorEditableObject)iter.next();
                String subType = editableObject.getSubType();
                
                if (subType == "interface-descriptor")
                    continue;
                
                MWMappingDescriptor descriptor
                    = (MWMappingDescriptor)editableObject.getDescriptor();
                String name
                    = descriptor.getMWClass().getSuperclass().getName();
                
                if (Object.class.getName().equals(name))
                {
                    enabled = false;
                    break;
                }
            }
            
            setEnabled(enabled);
        }
    }
    
    /**
     * Menu entry that calls mapInheritedAttributesToSuperclass on each selected descriptor.
     */
    private class ToSuperclassAction

        extends AbstractAction
    {
        public void execute()
            throws Exception
        {
            Iterator iter = getTreeView().selectedEditableObjects();
            
            while (iter.hasNext())
            {
                MWDescriptorEditableObject editableOject
                    = (MWDescriptorEditableObject)iter.next();
                MWMappingDescriptor descriptor
                    = (MWMappingDescriptor)editableOject.getDescriptor();
                descriptor.mapInheritedAttributesToSuperclass();
            }
        }
        
        protected void initialize()
        {
            super.initialize();
            
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            resourceBundle.updateTextAndMnemonic(
                this, "mapInheritedAttributes.toSuperclass");
        }
        
        /**
         * Follows the same rule as the other entries: it starts enabled, skips interface
         * descriptors, and is turned off by the first descriptor whose direct superclass is
         * java.lang.Object.
         */
        public void update()
        {
            Iterator iter = getTreeView().selectedEditableObjects();
            boolean enabled = true;
            
            while (iter.hasNext())
            {
                MWDescriptorEditableObject editableObject
                    = (MWDescriptorEditableObject)iter.next();
                String subType = editableObject.getSubType();
                
                if (subType == "interface-descriptor")
                    continue;
                
                MWMappingDescriptor descriptor
                    = (MWMappingDescriptor)editableObject.getDescriptor();
                String name
                    = descriptor.getMWClass().getSuperclass().getName();
                
                if (Object.class.getName().equals(name))
                {
                    enabled = false;
                    break;
                }
            }
            
            setEnabled(enabled);
        }
    }
    
    /**
     * Menu entry that removes inherited mappings from the selected descriptors, skipping interface
     * descriptors.
     */
    private class UnmapInheritedAttributesAction

        extends AbstractAction
    {
        public void execute()
            throws Exception
        {
            Iterator iter = getTreeView().selectedEditableObjects();
            
            while (iter.hasNext())
            {
                MWDescriptorEditableObject editableObject
                    = (MWDescriptorEditableObject)iter.next();
                String subType = editableObject.getSubType();
                
                if (subType == "interface-descriptor")
                    continue;
                
                MWMappingDescriptor descriptor
                    = (MWMappingDescriptor)editableObject.getDescriptor();
                
                // Descriptors without inherited mappings are left alone, so in a mixed selection
                // only those that have some are changed.
                if (descriptor.hasInheritedMappings())
                {
                    descriptor.unmapInheritedAttributes();
                }
            }
        }
        
        protected void initialize()
        {
            super.initialize();
            
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            resourceBundle.updateTextAndMnemonic(
                this, "mapInheritedAttributes.unmapInheritedAttributes");
        }
        
        /**
         * Uses the Object-superclass rule of the mapping entries, so a selection that includes a
         * direct subclass of Object disables unmapping even if other selected descriptors hold
         * inherited mappings.
         */
        public void update()
        {
            Iterator iter = getTreeView().selectedEditableObjects();
            boolean enabled = true;
            
            while (iter.hasNext())
            {
                MWDescriptorEditableObject editableObject
                    = (MWDescriptorEditableObject)iter.next();
                String subType = editableObject.getSubType();
                
                if (subType == "interface-descriptor")
                    continue;
                
                MWMappingDescriptor descriptor
                    = (MWMappingDescriptor)editableObject.getDescriptor();
                String name
                    = descriptor.getMWClass().getSuperclass().getName();
                
                if (Object.class.getName().equals(name))
                {
                    enabled = false;
                    break;
                }
            }
            
            setEnabled(enabled);
        }
    }
}
