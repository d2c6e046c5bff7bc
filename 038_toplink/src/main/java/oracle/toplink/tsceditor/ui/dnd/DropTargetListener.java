/*
 * Accepts a dragged item as a copy when it offers a Java file list and rejects it otherwise; every
 * other drag and drop event is ignored, so nothing is done when a drop happens.
 */
package oracle.toplink.tsceditor.ui.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

public class DropTargetListener implements java.awt.dnd.DropTargetListener {
public DropTargetListener() {
    super();
}
public void dragEnter(DropTargetDragEvent dtde) {
    try {
        if (dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
            dtde.acceptDrag(DnDConstants.ACTION_COPY);
        } else {
            dtde.rejectDrag();
        }
        
    } catch (java.lang.Throwable t) {
        // Any failure while checking the flavor also rejects the drag.
        dtde.rejectDrag();    
    }       
}
public void dragExit(DropTargetEvent dte) {
}
public void dragOver(DropTargetDragEvent dtde) {
}
public void drop(DropTargetDropEvent dtde) {
}
public void dropActionChanged(DropTargetDragEvent dtde) {
}
}
