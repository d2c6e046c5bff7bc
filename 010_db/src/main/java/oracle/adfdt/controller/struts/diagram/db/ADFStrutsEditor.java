/*
 * Extends the Struts page flow editor so that data dragged from the data panel can be dropped onto
 * the diagram, and gives data action shapes their own help topics. Drag-enter and drop both test
 * for the data panel's data flavor and pass anything else to the inherited handling. getHelpTopic
 * likewise overrides only the two data node types.
 */
package oracle.adfdt.controller.struts.diagram.db;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.adf.dt.dbpanel.DataTransfer;
import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataActionNode;
import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataForwardActionNode;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramView;

public class ADFStrutsEditor extends StrutsEditor {

    private static final String DATA_ACTION_HELP_TOPIC = "f1_pfm_cpdataaction_html";
    private static final String DATA_FORWARD_ACTION_HELP_TOPIC = "f1_pfm_cpdatapage_html";

    public ADFStrutsEditor() {
        super();
    }

    public void processDragEnteredEvent(DiagramView dv, DropTargetDragEvent dtde) {
        // A read-only diagram refuses every drag, data panel drags included, before any flavor is
        // examined.
        if (getCurrentDiagram().isReadOnly()) {
            dtde.rejectDrag();
        } else if (dtde.isDataFlavorSupported(DataTransfer.getDbPanelDataFlavor())) {
            dtde.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
        } else {
            super.processDragEnteredEvent(dv, dtde);
        }
    }
    
    /**
     * A data panel drop is wrapped as a one-item list holding the Transferable itself. That list,
     * a fresh empty set, a fresh empty list and the drop point's x and y go to the inherited
     * dropNavigatorNodeLater. Every other drop goes to the superclass.
     */
    public void processDropEvent(DiagramView dv, DropTargetDropEvent dtde) throws Exception {
        if (dtde.isDataFlavorSupported(DataTransfer.getDbPanelDataFlavor())) {
            Set inProject = new HashSet();
            List elementReferences = new ArrayList();
            List eltList = new ArrayList();
            eltList.add(dtde.getTransferable());
            dropNavigatorNodeLater(dv, eltList, inProject, elementReferences,
                                   dtde.getLocation().x, dtde.getLocation().y);
        } else {
            super.processDropEvent(dv, dtde);
        }
    }
    
    protected String getHelpTopic(DiagramElement de) {
        String helpTopic = null;

        // The forward action type is tested first, so an element that matches both node types gets
        // the data page topic rather than the data action one.
        if(de instanceof StrutsDataForwardActionNode) {
            helpTopic = DATA_FORWARD_ACTION_HELP_TOPIC;
        } else if (de instanceof StrutsDataActionNode) {
            helpTopic = DATA_ACTION_HELP_TOPIC;
        } else {
            helpTopic = super.getHelpTopic(de);
        }
        return helpTopic;
    }
}
