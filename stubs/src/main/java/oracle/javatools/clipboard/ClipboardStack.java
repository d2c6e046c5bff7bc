// Stand-in for the IDE's clipboard history (oracle.javatools.clipboard.ClipboardStack): keeps the system clipboard's earlier contents.
package oracle.javatools.clipboard;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Transferable;
import java.util.LinkedList;

public final class ClipboardStack
{
    private static final LinkedList<Transferable> STACK = new LinkedList<>();

    private ClipboardStack()
    {
    }

    /** Pushes the current contents of the system clipboard onto the history. */
    public static synchronized void pushCurrentClipboard()
    {
        if (GraphicsEnvironment.isHeadless())
            return;
        try
        {
            Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
            if (contents != null)
                STACK.addFirst(contents);
        }
        catch (IllegalStateException e)
        {
            // the clipboard is busy: nothing is pushed
        }
    }
    // before a paste, the system clipboard is given the history's newest entry when it
    // lost its contents; true when there is something to paste
    public static synchronized boolean adjustCurrentClipboard()
    {
        if (GraphicsEnvironment.isHeadless())
            return false;
        try
        {
            java.awt.datatransfer.Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
            if (cb.getContents(null) == null && !STACK.isEmpty())
                cb.setContents(STACK.getFirst(), null);
            return cb.getContents(null) != null;
        }
        catch (IllegalStateException e)
        {
            return false;
        }
    }
}
