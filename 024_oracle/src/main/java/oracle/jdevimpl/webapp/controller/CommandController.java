package oracle.jdevimpl.webapp.controller;

/**
 * Handles the commands of a page editor; controllers are chained (ChainedCommandController) and
 * asked in turn until one handles a command.
 */
public interface CommandController
{
  /**
   * True when the controller handled the command.
   */
  public boolean handleCommand(Command cmd, CommandContext context);
}
