/*
 * Checks out the context's selected node by making its read-only, versioned file writable through
 * the active version control extension, and with undo reverses that checkout. doit runs a chain of
 * guards, and each one returns CANCEL on failure. It then asks the user to confirm unless
 * automatic checkouts are on, and finally calls doCheckOut. isOperable, canCheckOutUI, doCheckOut
 * and undoCheckOut are overridable hooks; the base undoCheckOut returns false, so undo ends in
 * CANCEL unless a subclass supplies it.
 */
package oracle.jdeveloper.vcs.spi;

import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.ide.vcs.VCSManager;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.util.VCSExtensionUtils;
import oracle.jdeveloper.vcs.util.VCSWindowUtils;

public class VCSCheckOutNodeCmd extends Command
{
    public VCSCheckOutNodeCmd()
    {
        // Passes 1 as the command type and no data.
        this(1);
    }

    public VCSCheckOutNodeCmd(int type)
    {
        this(type, null);
    }

    public VCSCheckOutNodeCmd(int type, String data)
    {
        super(findCommandId(), type, data);
    }

    private static int findCommandId()
    {
        // Loads the class once by name and caches it in commandClass; the id is derived from the
        // class name, so every instance shares one command id.
        Class cmdClass =
            commandClass == null
                ? commandClass =
                  classForName("oracle.jdeveloper.vcs.spi.VCSCheckOutNodeCmd")
                : commandClass;

        return Ide.findOrCreateCmdID(cmdClass.getName());
    }

    public int doit() throws Exception
    {
        Node selectedNode = getContext().getNode();

        if(selectedNode == null)
        {
            return CANCEL;
        }

        URL url = selectedNode.getURL();

        // Only a file whose URL is read-only needs checking out; a writable file is left alone and
        // the command cancels.
        if(url == null || !URLFileSystem.isReadOnly(url))
        {
            return CANCEL;
        }

        if(!VCSManager.getVCSManager().isVersioned(url))
        {
            return CANCEL;
        }

        if(!isOperable(url))
        {
            return CANCEL;
        }

        // The confirmation dialog is skipped when automatic checkouts are set; otherwise declining
        // it cancels.
        if(!VCSURLFileSystemHelper.isAutoCheckoutsSetImpl() &&
           !canCheckOutUI(url))
        {
            return CANCEL;
        }

        if(!doCheckOut(url))
        {
            return CANCEL;
        }

        // Querying the read-only state refreshes it on the node.
        if(selectedNode.isReadOnly()) {}

        return OK;
    }

    public int undo() throws Exception
    {
        Node selectedNode = getContext().getNode();

        if(selectedNode == null)
        {
            return CANCEL;
        }

        URL url = selectedNode.getURL();

        // Mirrors doit: only a file that is already writable can have its checkout undone.
        if(url == null || URLFileSystem.isReadOnly(url))
        {
            return CANCEL;
        }

        if(!isOperable(url))
        {
            return CANCEL;
        }

        if(!undoCheckOut(url))
        {
            return CANCEL;
        }

        // Querying the read-only state refreshes it on the node.
        if(selectedNode.isReadOnly()) {}
        // Clears the node's modified flag once the checkout has been reverted.
        selectedNode.markDirty(false);

        return OK;
    }

    protected boolean isOperable(URL url)
    {
        return true;
    }

    protected boolean canCheckOutUI(URL url)
    {
        return
            MessageDialog.confirm
                (VCSWindowUtils.getCurrentWindow(),
                 VCSArb.format
                     (208,
                      URLFileSystem.getPlatformPathName(url)),
                 VCSArb.getString(209),
                 null,
                 false);
    }

    protected boolean doCheckOut(URL url) throws Exception
    {
        VCSExtension ext = VCSExtensionUtils.getActiveExtension();

        // With no active extension the checkout fails and doit returns CANCEL.
        return
            ext != null && ext.setReadWrite(url);
    }

    protected boolean undoCheckOut(URL url) throws Exception
    {
        return false;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
     * checked-exception handling.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    private static Class commandClass;
}
