/*
 * Claims drops that carry the data panel's data flavor, the same flavor ADFStrutsEditor checks. It
 * turns the first dropped Transferable into a single ElementReference tagged with
 * DATA_CONTROL_TYPE, returned in a list for the diagram to add.
 */
package oracle.adfdt.controller.struts.diagram.db;

import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.dt.dbpanel.DataTransfer;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.dropHandler.BaseDropHandler;

public class DataControlDropHandler extends BaseDropHandler {
    
    /**
     * Type tag given to every element reference this handler creates.
     */
    public static final String DATA_CONTROL_TYPE = "dataControlElementRefType";
    
    public DataControlDropHandler() {
        super();
    }

    public boolean requiresSameProject() {
        return false;
    }

    public boolean interested(DiagramView dv, Object obj) {
        if (obj instanceof Transferable &&
            ((Transferable) obj).isDataFlavorSupported(DataTransfer.getDbPanelDataFlavor())) {
            return true;    
        } 
        return false;
    }
    
    public List processObjects(DiagramView dv, Object[] objects) throws Exception {
        // A null array yields null rather than an empty list. Only objects[0] is read, so any
        // further dropped objects are ignored.
        if(objects == null) {
            return null;
        }
        
        List thingsToAdd = new ArrayList();

        // Wrap the raw data panel transfer data in an ElementReference of the
        // data control type so the diagram can handle it like other elements.
        Transferable tr = (Transferable)objects[0];
        // getTransferData can throw for an unsupported flavor or an I/O failure, and that
        // exception leaves this method through its throws clause.
        ElementReference bogusEr = 
            ElementReference.createElementReference(tr.getTransferData(DataTransfer.getDbPanelDataFlavor()),
                                                    DATA_CONTROL_TYPE);
        thingsToAdd.add(bogusEr);
        
        return thingsToAdd;
    }
}
