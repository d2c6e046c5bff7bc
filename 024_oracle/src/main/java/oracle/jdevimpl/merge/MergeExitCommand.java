/*
 * Exit command that first checks every open node for a merge editor left in an incomplete state.
 * If the user declines that prompt it returns 1. Otherwise it runs the command set by
 * setDelegateCommand.
 */
package oracle.jdevimpl.merge;

import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.NodeFactory;

public class MergeExitCommand extends Command {
    private static String _delegateCommand;

    /**
     * Sets the delegate command. This command is invoked by doit.
     */
    public static final void setDelegateCommand(String command) {
        _delegateCommand = command;
    }

    public MergeExitCommand() {
        super(4);
    }

    @Override
    public int doit() throws Exception {
        // Runs before the delegate, so a declined prompt stops the exit.
        if ( ! MergeCloseNodeCommand.confirmCloseMerge(NodeFactory
                .getOpenNodes()) )
            return 1;
        return CommandProcessor.getInstance().invoke(CommandProcessor
                    .createCommand(_delegateCommand, getContext()));
    }
}
