/*
 * Gives the name dialog the set of names already in use, taken from ModelObjects through getName.
 * A Collection or an Iterator can be passed. The HashSet keeps only one copy of each repeated name
 * before setExistingNames receives it.
 */
package oracle.toplink.tsceditor.ui.utility;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import oracle.toplink.tsceditor.model.ModelObject;

public class NewNameDialogPane extends oracle.toplink.uitools.dialog.NewNameDialogPane {
    public NewNameDialogPane() {
        super();
    }

    public void setExistingNamesFromModelObjects(Collection modelObjects) {
        // The set is sized to the collection up front, which the Iterator overload cannot do.
        HashSet existingNames = new HashSet(modelObjects.size());
        Iterator iter = modelObjects.iterator();

        while (iter.hasNext()) {
            ModelObject modelObject = (ModelObject) iter.next();
            existingNames.add(modelObject.getName());
        }

        setExistingNames(existingNames);
    }

    public void setExistingNamesFromModelObjects(Iterator modelObjects) {
        HashSet existingNames = new HashSet();

        while (modelObjects.hasNext()) {
            ModelObject modelObject = (ModelObject) modelObjects.next();
            existingNames.add(modelObject.getName());
        }

        setExistingNames(existingNames);
    }
}
