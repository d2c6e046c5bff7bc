/*
 * Routes IDE actions whose command names begin with a given package name to version control
 * commands, enabling and running them. For updates it disables everything when no extension is
 * active; otherwise it creates the command and enables the action from VCSCommand.isAvailable. For
 * events it defers the work until after repaint, then creates and invokes the command, and calls
 * noOp when the result is NOOP. Before either, prepareContext stores the active extension and a
 * threading flag in the context, which VCSCommand reads to pick its extension and to allow
 * background execution.
 */
package oracle.jdeveloper.vcs.spi;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.util.VCSExtensionUtils;
import oracle.jdeveloper.vcs.util.VCSWindowUtils;

public class VCSController implements Controller
{
    /**
     * Context keys shared with VCSCommand: VCS holds the extension, and THREAD_AUTHORIZED permits
     * threaded execution.
     */
    static final String VCS = "VCSController.VCS";
    static final String THREAD_AUTHORIZED = "VCSController.THREAD_AUTHORIZED";

    public VCSController(Package commandPackage)
    {
        m_commandPackage = commandPackage;
    }

    protected boolean isHandledAction(IdeAction action)
    {
        // A plain prefix test on the command name; for example, a package named p.q claims a
        // command named p.q.CheckOut, and an action with no command is never claimed.
        return
            action.getCommand() != null &&
            action.getCommand().startsWith(m_commandPackage.getName());
    }

    public boolean handleEvent(final IdeAction action,
                               final Context context)
    {
        if(isHandledAction(action))
        {
            // The event is reported as handled at once and the command runs later, so its result
            // never reaches the caller.
            IdeUtil.invokeAfterRepaint(new Runnable()
                              {
                                public void run()
                                {
                                    handleEventImpl(action, context);
                                }
                              });
            return true;
        }

        return false;
    }

    public boolean update(IdeAction action, Context context)
    {
        if(isHandledAction(action))
        {
            updateImpl(action, context);
            return true;
        }

        return false;
    }

    protected void updateImpl(IdeAction action, Context context)
    {
        if(!isSystemActive())
        {
            action.setEnabled(false);
            return;
        }

        Command command =
            CommandProcessor.createCommand(action.getCommand(), context);

        prepareContext(context);

        preUpdate(action, command);

        VCSCommand clientCommand =
            command instanceof VCSCommand ? (VCSCommand)command : null;

        // Commands that are not VCSCommands keep whatever enabled state the action already had.
        if (clientCommand != null)
        {
            action.setEnabled(clientCommand.isAvailable());
        }
    }

    protected void preUpdate(IdeAction ideAction, Command command) { }

    protected void handleEventImpl(IdeAction action,
                                   Context context)
    {
        Command command =
            CommandProcessor.createCommand(action.getCommand(), context);

        prepareContext(context);

        VCSCommand clientCommand =
            command instanceof VCSCommand ? (VCSCommand)command : null;

        preInvoke(action, command);

        try
        {
            int retVal = invokeCommand(action, command);
            // NOOP from a VCSCommand triggers its noOp hook; any thrown exception is shown in a
            // dialog instead of propagating.
            if (retVal == VCSCommand.NOOP && clientCommand != null)
            {
                clientCommand.noOp();
            }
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
    }

    protected void preInvoke(IdeAction ideAction, Command command) {}

    protected boolean isSystemActive()
    {
        return VCSExtensionUtils.getActiveExtension() != null;
    }

    protected int invokeCommand(IdeAction action,
                                Command command) throws Exception
    {
        return CommandProcessor.getInstance().invoke(command);
    }

    private void prepareContext(Context context)
    {
        context.setBoolean(THREAD_AUTHORIZED, true);
        context.setProperty(VCS, VCSExtensionUtils.getActiveExtension());
    }

    private final Package m_commandPackage;
}
