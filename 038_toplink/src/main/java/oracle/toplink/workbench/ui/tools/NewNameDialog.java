/*
 * Lets callers give the dialog's taken names as an iterator of persistent model objects rather
 * than as a ready-made set of strings.
 */
package oracle.toplink.workbench.ui.tools;

import java.util.HashSet;
import java.util.Iterator;

import oracle.toplink.uitools.dialog.NewNameDialogPane;
import oracle.toplink.workbench.model.MWPersistentObject;

public class NewNameDialog extends NewNameDialogPane {

	public void setExistingNamesFromModelObjects(Iterator modelObjects) {
        HashSet existingNames = new HashSet();
        while (modelObjects.hasNext()) {
            // Every element must be an MWPersistentObject, or the cast throws ClassCastException;
            // the set keeps only one copy of each repeated name.
            MWPersistentObject modelObject = (MWPersistentObject) modelObjects.next();
            existingNames.add(modelObject.getName());
        }
        this.setExistingNames(existingNames);
    }

}
