/*
 * Provides a folder node that always has the label "TopLink" and the folder icon.
 */
package oracle.toplink.addin.node;

import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.DefaultFolder;
import oracle.ide.model.Element;
import oracle.toplink.uitools.IconLibrary;

public class TopLinkFolder extends DefaultFolder {
    public TopLinkFolder() {
        super();
    }
    
    public Icon getIcon () {
        return IconLibrary.getIconLibrary().getIcon("folder");
    }    

    /**
     * This consumes the given iterator, and each item must be an Element or the cast throws a
     * ClassCastException.
     */
    public void addAll(Iterator nodes) {
        for (Iterator nodeIter = nodes; nodeIter.hasNext();) {
            add((Element)nodeIter.next());
        }
    }

    public String getShortLabel () {
        return "TopLink";
    }
}
