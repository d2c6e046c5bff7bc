/*
 * Unmaps the objects selected in the tree view. execute casts the model object behind each
 * selected editable object to Unmappable and calls unmap on it, so a selected object of any other
 * type raises ClassCastException. initialize sets the label, mnemonic, tooltip and action ID from
 * the shared resources.
 */
package oracle.toplink.addin.ui.action.descriptor;

import java.util.Iterator;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.Unmappable;

public class UnmapAction extends AbstractAction
{
    public void execute()
        throws Exception
    {
        Iterator iter = getTreeView().selectedEditableObjects();
        
        while (iter.hasNext())
        {
            EditableObject editableObject = (EditableObject)iter.next();
            Unmappable unmappable = (Unmappable)editableObject.getObject();
            
            unmappable.unmap();
        }
    }
    
    protected void initialize()
    {
        super.initialize();
        
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        resourceBundle.updateTextAndMnemonic(this, "unmap");
        setActionID("#descriptor#unmap");
        setToolTipText(resourceBundle.getToolTipText("unmap"));
    }
}
