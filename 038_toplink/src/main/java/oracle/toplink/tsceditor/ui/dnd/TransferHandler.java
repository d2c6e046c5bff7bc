package oracle.toplink.tsceditor.ui.dnd;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public interface TransferHandler {
    // Operative action on an object
    public static final int 
    NONE = 0, 
    COPY = 1, 
    MOVE = 2;
    
    /**
     * 1 | 2 gives 3. Actions are compared with ==, so COPY_OR_MOVE is a distinct code and does not
     * match COPY or MOVE alone.
     */
    public static final int COPY_OR_MOVE = COPY | MOVE;
    /**
     * PASTE (5 = 4|1) and CUT (6 = 4|2) share bits with other codes, so these values must never be
     * tested as flags.
     */
    public static final int DELETE = 4;
    // Paste is a copy action that does not delete the objects
    public static final int PASTE = 5;
    // Cut is a move that deletes the objects
    public static final int CUT = 6;
/**
 * Indicate whether the object can be deleted.
 */
public abstract boolean canDelete();
/**
 * Indicate if the contents of the clipboard can be pasted under the mouse 
 * pointer location.
 */
public boolean canImport(DataFlavor[] transferFlavors);
/**
 * Copy and paste data between a source and a target objects, 
 * or between an application and the system clipboard.
 */
public void exportToClipboard(Clipboard clipboard, int action);
/**
 * Paste the contents of the clipboard under the mouse pointer location
 */
public boolean importData(Transferable transferable);
}
