/*
 * Removes the descriptors and packages selected in the tree view from the workbench project once
 * the user confirms. execute asks for confirmation and drops descriptors whose parent package is
 * also selected. It then removes each descriptor from its package, also removing a package that is
 * left with no descriptors, and removes each selected package from its project. update disables
 * the action when the selection holds an EJB descriptor or a package that contains one.
 */
package oracle.toplink.addin.ui.action.descriptor;

import java.util.Collection;
import java.util.Iterator;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.tsceditor.ui.view.navigator.TreeView;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptorEditableObject;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.model.desc.MWPackageEditableObject;

public class RemoveAction extends AbstractAction
{
    /**
     * Picks the plural wording when more than one node is selected or the single selected object
     * is a package, and returns whether the user confirmed. Example: one descriptor uses the
     * ".one" keys, while one package or two descriptors use the ".many" keys.
     */
    private boolean canDeleteSelectedDescriptors(
        int selectedCount, EditableObject editableObject)
    {
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        OptionPane dialog = new OptionPane();
        dialog.setMessageType("OptionPane.questionMessage");
        
        if ((selectedCount > 1) ||
            (editableObject.getType() == "package"))
        {
            dialog.setTitle(
                resourceBundle.getTitle("removeSelectedDescriptors.many"));
            dialog.setMessage(
                resourceBundle.getMessage("removeSelectedDescriptors.many"));
        }
        else
        {
            dialog.setTitle(
                resourceBundle.getTitle("removeSelectedDescriptors.one"));
            dialog.setMessage(
                resourceBundle.getMessage("removeSelectedDescriptors.one"));
        }
        
        dialog.showDialog();
        
        return dialog.isConfirmed();
    }
    
    /**
     * Returns false as soon as any child has the ejb-descriptor subtype; a package with no
     * children returns true.
     */
    private boolean canRemovePackage(MWPackageEditableObject packageObject)
    {
        Iterator iter = packageObject.children();
        
        while (iter.hasNext())
        {
            EditableObject editableOject = (EditableObject)iter.next();
            
            if (editableOject.getSubType() == "ejb-descriptor")
                return false;
        }
        
        return true;
    }

    /**
     * Drops selected descriptors whose package is also selected.
     */
    private void removeDuplicate(Collection editableObjects)
    {
        Iterator iter = editableObjects.iterator();
        
        while (iter.hasNext())
        {
            EditableObject editableOject = (EditableObject)iter.next();

            if (editableOject.getType() == "mapping-descriptor")
            {
                EditableObject parent = editableOject.getParent();
                // Removing through iter.remove lets the collection shrink during the scan without
                // a ConcurrentModificationException. Example: selecting package P and its
                // descriptor D leaves only P.
                if (editableObjects.contains(parent))
                    iter.remove();
            }
        }
    }
    
    public void execute()
        throws Exception
    {
        TreeView treeView = getTreeView();
        Collection editableObjects = treeView.getSelectedEditableObjects();
        
        // When the user declines, nothing is removed and action notification is turned off for
        // this run; a confirmed run turns it back on at the end.
        if (!canDeleteSelectedDescriptors(
            treeView.getSelectedNodeCount(),
            treeView.getSelectedEditableObject()))
        {
            setNotifyActionNotifierAllowed(false);
            return;
        }
        
        // Pruning first means a descriptor whose package is also selected is handled only by the
        // package branch below.
        removeDuplicate(editableObjects);
        Iterator iter = editableObjects.iterator();
        
        while (iter.hasNext())
        {
            EditableObject editableOject = (EditableObject)iter.next();
            
            if (editableOject.getType() == "mapping-descriptor")
            {
                MWDescriptorEditableObject descriptorEditableObject
                    = (MWDescriptorEditableObject)editableOject;
                MWDescriptor descriptor = descriptorEditableObject.getDescriptor();
                MWPackage mwPackage = descriptor.getPackage();
                
                mwPackage.removeDescriptor(descriptor);
                
                // A package emptied by this removal is dropped from the project too. Example:
                // deleting the only descriptor of package P also removes P.
                if (mwPackage.getDescriptorCount() == 0)
                    mwPackage.getProject().removePackage(mwPackage);
            }
            else
            {
                // Any entry that is not a mapping descriptor is cast to a package editable object.
                MWPackageEditableObject packageEditableObject
                    = (MWPackageEditableObject)editableOject;
                MWPackage mwPackage = packageEditableObject.getPackage();
                
                mwPackage.getProject().removePackage(mwPackage);
            }
        }
        
        setNotifyActionNotifierAllowed(true);
    }
    
    /**
     * Sets the label, mnemonic and action ID, and uses the library's "delete" icon as the small
     * icon.
     */
    protected void initialize()
    {
        super.initialize();
        
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        resourceBundle.updateTextAndMnemonic(this, "remove");
        setActionID("#descriptor#remove");
        
        getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("delete"));
    }
    
    /**
     * Starts enabled, so an empty selection leaves removal enabled. One EJB descriptor, selected
     * directly or inside a selected package, disables it.
     */
    public void update()
    {
        Iterator iter = getTreeView().selectedEditableObjects();
        boolean enabled = true;
        
        while (iter.hasNext())
        {
            EditableObject editableOject = (EditableObject)iter.next();
            
            if (editableOject.getType() ==
                "package" &&
                !canRemovePackage((MWPackageEditableObject)editableOject))
            {
                enabled = false;
                break;
            }

            if (editableOject.getSubType() == "ejb-descriptor")
            {
                enabled = false;
                break;
            }
        }
        
        setEnabled(enabled);
    }
}
