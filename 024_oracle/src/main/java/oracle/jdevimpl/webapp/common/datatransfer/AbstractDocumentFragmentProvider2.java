/*
 * Implements DocumentFragmentProvider2 by declining every request. Because both query methods
 * return false, the loops in DataTransferUtils skip this provider and move on to the next one.
 */
package oracle.jdevimpl.webapp.common.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlModel;

public class AbstractDocumentFragmentProvider2 implements DocumentFragmentProvider2 {
    public boolean hasPrefferedImportLocation(XmlModel verticalModel, DomPosition location, DataFlavor flavor,
        Transferable dragTransfer) {
        return false;
    }

    /**
     * The null result is not reached through DataTransferUtils, which calls this only after
     * hasPrefferedImportLocation returned true.
     */
    public DomPosition getPrefferedImportLocation(XmlModel verticalModel, DomPosition location, DataFlavor flavor,
        Transferable dragTransfer) {
        return null;
    }

    public boolean canValidateImport(XmlModel verticalModel, DomPosition location, DataFlavor flavor,
        Transferable dragTransfer) {
        return false;
    }

    public boolean isValidImport(XmlModel verticalModel, DomPosition location, DataFlavor flavor,
        Transferable dragTransfer) {
        return false;
    }
}
