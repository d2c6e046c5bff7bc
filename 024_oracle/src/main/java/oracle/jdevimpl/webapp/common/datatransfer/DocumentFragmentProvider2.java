/*
 * Declares the callbacks through which a provider moves the landing point of dropped or pasted
 * content in an XML model and judges whether that point accepts it. Each callback is asked for one
 * DataFlavor at a time. DataTransferUtils calls each paired getter or validator only after the
 * matching has or can method returned true.
 */
package oracle.jdevimpl.webapp.common.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlModel;

public interface DocumentFragmentProvider2 {
    /**
     * dragTransfer is null when the caller has only a flavor list, as in the flavor-array
     * overloads of DataTransferUtils.
     */
    public boolean hasPrefferedImportLocation(XmlModel verticalModel,
                                              DomPosition location,
                                              DataFlavor flavor,
                                              Transferable dragTransfer);

    public DomPosition getPrefferedImportLocation(XmlModel verticalModel,
                                                  DomPosition location,
                                                  DataFlavor flavor,
                                                  Transferable dragTransfer);

    public boolean canValidateImport(XmlModel verticalModel,
                                     DomPosition location, DataFlavor flavor,
                                     Transferable dragTransfer);

    public boolean isValidImport(XmlModel verticalModel, DomPosition location,
                                 DataFlavor flavor, Transferable dragTransfer);
}
