/*
 * Keeps several command controllers as a singly linked list so they can act as one controller.
 * Each node holds a head controller and the rest of the list, which is another node, a plain
 * controller at the tail, or null. The static chainController and unchainController build and trim
 * the list and return the new head, which callers must store. handleCommand offers one command to
 * each controller in list order until one accepts it. handleCommands tries a whole batch of
 * commands against each controller in turn.
 */
package oracle.jdevimpl.webapp.controller;

// used to build controllers as a linked list.
public class ChainedCommandController implements CommandController
{
    /**
     * Returns the controller the caller should keep as the new head. With a null head the second
     * controller alone is the list. Appending D to a node (A, B) changes it in place to (A, (B,
     * D)). A controller already in the list, compared by reference, is not added again.
     */
    public static CommandController chainController(CommandController originalController, CommandController secondController)
    {
        if (originalController == null)
            return secondController;

        if (originalController instanceof ChainedCommandController)
        {
            ((ChainedCommandController)originalController).chainController(secondController);
            return originalController;
        }
        return new ChainedCommandController(originalController, secondController);
    }


    /**
     * Returns the list without the given controller, or null when nothing remains. Removing D from
     * (A, (B, D)) collapses the inner node to B, which leaves (A, B).
     */
    public static CommandController unchainController(CommandController originalController, CommandController secondController)
    {
        if (originalController == secondController)
            return null;

        if (originalController instanceof ChainedCommandController)
            return ((ChainedCommandController)originalController).unchainController(secondController);
        return originalController;
    }


    /**
     * Controller order wins over command order: every command is tried on the first controller
     * before any reaches the second. Returns the first command accepted, or null. Null entries in
     * cmd are skipped.
     */
    public static Command handleCommands(Command[] cmd, CommandContext context, CommandController controller)
    {
        if (!(controller instanceof ChainedCommandController))
        {
            for (int i = 0; i < cmd.length; i++)
            {
                if (cmd[i] != null)
                    if (controller.handleCommand(cmd[i], context))
                        return cmd[i];
            }
            return null;
        }
        ChainedCommandController chainedController = (ChainedCommandController)controller;
        CommandController firstController = chainedController.m_OriginalController;
        if (firstController != null)
        {
            for (int i = 0; i < cmd.length; i++)
            {
                if (cmd[i] != null)
                    if (firstController.handleCommand(cmd[i], context))
                        return cmd[i];
            }
        }
        if (chainedController.m_SecondController != null)
            return handleCommands(cmd, context, chainedController.m_SecondController);
        return null;
    }


    /**
     * Short-circuits on the first controller that returns true, so later controllers never see a
     * command that was already handled.
     */
    public boolean handleCommand(Command cmd, CommandContext context)
    {
        if (m_OriginalController != null)
            if (m_OriginalController.handleCommand(cmd, context))
                return true;
        if (m_SecondController != null)
            return m_SecondController.handleCommand(cmd, context);
        return false;
    }


    private ChainedCommandController(CommandController originalController, CommandController secondController)
    {
        m_OriginalController = originalController;
        m_SecondController = secondController;
    }

    /**
     * Removing the head returns the rest of the list, and removing the tail returns the head
     * alone. Otherwise the search goes into a nested node, and the trimmed result replaces
     * m_SecondController.
     */
    private CommandController unchainController(CommandController controller)
    {
        if (controller == m_OriginalController)
            return m_SecondController;
        if (m_SecondController != null)
        {
            if (controller == m_SecondController)
                return m_OriginalController;
            if (m_SecondController instanceof ChainedCommandController)
                m_SecondController = ((ChainedCommandController)m_SecondController).unchainController(controller);
        }
        return this;
    }


    /**
     * The duplicate check runs again at each node as the recursion walks down, so the new
     * controller ends up at the tail only if it is not already present.
     */
    private boolean chainController(CommandController controller)
    {
        if (controller == m_OriginalController || controller == m_SecondController)
        {
            return false;
        }
        if (m_SecondController == null)
        {
            m_SecondController = controller;
            return true;
        }
        m_SecondController = chainController(m_SecondController, controller);
        return true;
    }


    /**
     * Head of this node, whose handler runs before anything in m_SecondController.
     */
    private CommandController m_OriginalController;
    private CommandController m_SecondController;

} // class ChainedCommandController
