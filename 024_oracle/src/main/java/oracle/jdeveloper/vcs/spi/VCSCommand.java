/*
 * Base class for version control commands that decides whether a command is enabled from the
 * context selection and runs doitImpl either on the calling thread or on a background thread,
 * mapping exceptions to result codes. Availability flows from the selected locatables to each
 * locatable's URL and the extension's URL filter, then to a status check against the extension's
 * status cache. The extension comes from a context property that VCSController sets before
 * invoking, with the globally active one as fallback. The exception handler, URL filter and status
 * cache are all taken from that extension. The remaining helpers fire file events, reload buffers
 * and filter the selection for subclasses.
 */
package oracle.jdeveloper.vcs.spi;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.controls.WaitCursor;
import oracle.ide.exception.ChangeVetoException;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.util.VCSBufferUtils;
import oracle.jdeveloper.vcs.util.VCSCommandUtils;
import oracle.jdeveloper.vcs.util.VCSContextUtils;
import oracle.jdeveloper.vcs.util.VCSExtensionUtils;
import oracle.jdeveloper.vcs.util.VCSStatusFilters;
import oracle.jdeveloper.vcs.util.VCSWindowUtils;

public abstract class VCSCommand extends Command
{
    /**
     * Result codes returned by doit; VCSController calls noOp after an invocation returns NOOP.
     */
    public static final int ERROR  = -1;
    public static final int CANCEL =  1;
    public static final int OK     =  0;
    public static final int NOOP   =  9;

    /**
     * Decides how the selection size affects availability; every constructor sets NORMAL, and
     * subclasses change it through initializeCommandStyle.
     */
    private VCSCommandStyle _commandStyle;

    protected VCSCommand(int cmdId)
    {
        super(cmdId, 1);
        initializeCommandStyle(VCSCommandStyle.NORMAL);
    }

    protected VCSCommand(int cmdId, int type)
    {
        super(cmdId, type);
        initializeCommandStyle(VCSCommandStyle.NORMAL);
    }

    protected VCSCommand(int cmdId, int type, String data)
    {
        super(cmdId, type, data);
        initializeCommandStyle(VCSCommandStyle.NORMAL);
    }

    protected void initializeCommandStyle(VCSCommandStyle commandStyle)
    {
        _commandStyle = commandStyle;
    }

    public int doit() throws Exception
    {
        // The background path is used only when the context exists, carries the THREAD_AUTHORIZED
        // flag that VCSController sets, and the subclass opts in through isThreaded; otherwise
        // doitImpl runs on the calling thread.
        return
            getContext() != null &&
            getContext().getBoolean(VCSController.THREAD_AUTHORIZED) &&
            isThreaded()
                ? doit2()
                : doit3();
    }

    public boolean isAvailable()
    {
        try
        {
            return isAvailableImpl();
        }
        catch(Exception ce)
        {
            // Any failure while checking leaves the command enabled rather than disabled.
            ce.printStackTrace();
            return true;
        }
    }

    public void noOp()
    {
        try
        {
            noOpImpl();
        }
        catch(VCSException ce)
        {
            // A VCSException is passed to the extension's handler instead of reaching the caller.
            getExceptionHandler().handleException(ce);
        }
    }

    protected boolean isAvailableImpl() throws Exception
    {
        // NORMAL commands are available whatever the selection.
        if (_commandStyle == VCSCommandStyle.NORMAL)
        {
            return true;
        }
        else
        {
            return isAvailableImpl(getContextLocatables());
        }
    }

    protected boolean isAvailableImpl(Locatable[] locatables)
        throws Exception
    {
        if (_commandStyle == VCSCommandStyle.NORMAL)
        {
            return true;
        }
        if (_commandStyle == VCSCommandStyle.MULTI)
        {
            // MULTI: an empty selection disables the command, and two or more items enable it
            // without checking each one. Exactly one item falls through to the per-item check
            // below, so 3 locatables give true at once, while 1 locatable depends on its URL and
            // status.
            if (locatables.length <= 0)
            {
                return false;
            }
            else if (locatables.length > 1)
            {
                return true;
            }
        }

        // SINGLE requires exactly one locatable, which also keeps locatables[0] below in range for
        // this style.
        if (_commandStyle == VCSCommandStyle.SINGLE && locatables.length != 1)
        {
            return false;
        }
        return isAvailableImpl(locatables[0]);
    }

    protected boolean isAvailableImpl(Locatable locatable)
        throws Exception
    {
        URL url = locatable.getURL();
        // A locatable without a URL, or one whose URL the extension's filter rejects, makes the
        // command unavailable.
        if (url != null && (getURLFilter() == null ||
                            getURLFilter().accept(url)))
        {
            return isAvailableImpl(url);
        }
        else
        {
            return false;
        }
    }

    protected boolean isAvailableImpl(URL url) throws Exception
    {
        // With no status cache or no status filter, any URL counts as available; getStatusFilter
        // returns null here, so a subclass must override it for status to matter.
        return getStatusCache() == null || getStatusFilter() == null
               ? true
               : getStatusFilter().accept(getStatusCache().get(url));
    }

    protected void noOpImpl() throws VCSException {}

    protected abstract int doitImpl() throws Exception;

    protected VCSExtension getExtension()
    {
        Object vcs =
            getContext() != null
                ? getContext().getProperty(VCSController.VCS)
                : null;

        // The property set by VCSController wins, and an absent property falls back to the active
        // extension. A property of another type yields null, and then the handler, URL filter and
        // status cache getters all return null as well.
        return vcs == null
                   ? VCSExtensionUtils.getActiveExtension()
                   : (vcs instanceof VCSExtension ? (VCSExtension)vcs : null);
    }

    protected VCSExceptionHandler getExceptionHandler()
    {
        VCSExtension e = getExtension();
        return e != null ? e.getExceptionHandler() : null;
    }

    protected URLFilter getURLFilter()
    {
        VCSExtension e = getExtension();
        return  e != null ? e.getURLFilter() : null;
    }

    protected VCSStatusCache getStatusCache()
    {
        VCSExtension e = getExtension();
        return e != null ? e.getStatusCache() : null;
    }

    protected VCSStatusFilter getStatusFilter()
    {
        return null;
    }

    /**
     * Returning true lets doit run doitImpl on a background thread when the context authorizes it;
     * the default keeps execution on the caller's thread.
     */
    protected boolean isThreaded()
    {
        return false;
    }

    protected final Locatable[] getContextLocatables()
    {
        return
            VCSContextUtils.getContextLocatables(getContext(),
                                                 getURLFilter());
    }

    protected final Context buildContextForEditor()
    {
        // Copies the current context and makes the first selected locatable its node when that
        // locatable is a Node; otherwise the copied node is kept.
        Context context = new Context(getContext());
        Locatable[] locatables = getContextLocatables();
        if (locatables.length > 0 && locatables[0] instanceof Node)
        {
            context.setNode((Node)locatables[0]);
        }
        return context;
    }

    protected final void updateReadOnlyStates(Node[] nodes)
    {
        for (int i = 0; i < nodes.length; i++)
        {
            nodes[i].isReadOnly(); // true check will trigger status update.
        }
    }

    protected final VCSStatusFilter createStatusFilter(
      VCSStatus[] validStatuses)
    {
        return VCSStatusFilters.createStatusFilter(validStatuses);
    }

    protected final void fireSomeFilesCreated(URL[] urls)
    {
        Collection createds = new ArrayList();
        for (int i = 0; i < urls.length; i++)
        {
            // Only URLs that exist after the operation are reported as created: with urls {a, b}
            // where only a exists, the event carries just {a}, and nothing fires when none exist.
            if (URLFileSystem.exists(urls[i]))
            {
                createds.add(urls[i]);
            }
        }
        if (!createds.isEmpty())
        {
            VCSFileEventSender.fireFilesCreated((URL[])createds.toArray
                                                    (new URL[0]));
        }
    }

    protected final void fireSomeFilesDeleted(URL[] urls)
    {
        Collection deleteds = new ArrayList();
        for (int i = 0; i < urls.length; i++)
        {
            // The opposite test: URLs no longer present are reported as deleted, and no event
            // fires if every URL still exists.
            if (!URLFileSystem.exists(urls[i]))
            {
                deleteds.add(urls[i]);
            }
        }
        if (!deleteds.isEmpty())
        {
            VCSFileEventSender.fireFilesDeleted((URL[])deleteds.toArray
                                                    (new URL[0]));
        }
    }

    protected final void fireFileStructureChanged(URL[] parentURLs)
    {
        VCSFileEventSender.fireFileStructureChanged(parentURLs);
    }

    protected final Map storeTimestamps(Collection nodes)
    {
        return VCSBufferUtils.storeTimestamps(nodes);
    }

    protected final void reloadBuffers(Map timestamps)
    {
        VCSBufferUtils.reloadBuffers(timestamps);
    }

    protected final Collection getFilteredSelection() throws Exception
    {
        return
            getFilteredSelection(getContextLocatables());
    }

    /**
     * Keeps the selected locatables that pass the extension's status cache and this command's
     * status filter.
     */
    protected final Collection getFilteredSelection(
      Locatable[] contextLocatables) throws Exception
    {
        return
            VCSCommandUtils.getFilteredSelection
                (contextLocatables,
                 getStatusCache(),
                 getStatusFilter());
    }

    protected URLFilter getLocatableURLFilter()
    {
        return getURLFilter();
    }

    private int doit2()
    {
        // The wait cursor is shown before the thread starts and hidden in its finally block, so it
        // clears even when doit3 throws.
        final WaitCursor wc = Ide.getWaitCursor();
        wc.show();

        new Thread("Version Control Execution Thread")
        {
            public void run()
            {
                try
                {
                    doit3();
                }
                catch(Exception e)
                {
                    ExceptionDialog.showExceptionDialog
                        (VCSWindowUtils.getCurrentWindow(),
                         e,
                         VCSArb.getString(12),
                         e.getMessage(),
                         null);
                }
                finally
                {
                    wc.hide();
                }
            }
        }.
        start();

        // Returns OK as soon as the thread starts, before doitImpl finishes; a failure surfaces
        // only through the exception dialog, not through this return value.
        return OK;
    }

    private int doit3() throws Exception
    {
        try
        {
            return doitImpl();
        }
        catch(Exception e)
        {
            // A veto or VCSCancelException means the user backed out and gives CANCEL. Other
            // VCSExceptions go to the extension's handler and give ERROR, or propagate when
            // there is no handler. Anything else propagates.
            if (e instanceof ChangeVetoException)
            {
                return CANCEL;
            }
            if (!(e instanceof VCSException))
            {
                throw e;
            }

            if (e instanceof VCSCancelException)
            {
                return CANCEL;
            }
            VCSExceptionHandler handler = getExceptionHandler();
            if (handler == null)
            {
                throw e;
            }
            handler.handleException(e);
            return ERROR;
        }
    }
}
