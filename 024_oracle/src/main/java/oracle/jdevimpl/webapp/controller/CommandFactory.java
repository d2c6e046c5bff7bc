/*
 * Creates commands and caches them by name, handing out sequential ids. GetCommand returns the
 * cached command for a name or creates a new one. FindCommand by id scans the cached entries one
 * by one.
 */
package oracle.jdevimpl.webapp.controller;

import java.util.Iterator;

import oracle.javatools.util.WeakCache;

public class CommandFactory
{
    public static Command GetCommand(String commandName)
    {
        Command cmd = FindCommand(commandName);
        if (cmd == null)
            cmd = CreateCommand(commandName);
        return cmd;
    }

    public static Command FindCommand(String commandName)
    { return (Command) _sCommands.get(commandName); }

    public static Command FindCommand(int commandId)
    {
        Iterator enumer = _sCommands.iterator();
        do
        {
            if (!enumer.hasNext())
                break;
            Command cmd = (Command) enumer.next();
            if (cmd.getId() == commandId)
                return cmd;
        } while (true);
        return null;
    }

    public static Command CreateCommand(String commandName)
    {
        // Pre-increments the counter, so the first generated id is 9, then 10. Calling this twice
        // with the same name replaces the cached entry with a command that has a new id.
        Command cmd = new Command(commandName, ++_sLastCommandId);
        CacheCommand(cmd);
        return cmd;
    }

    static Command CreateCommand(String commandName, int commandId)
    {
        // Uses the given id and leaves _sLastCommandId unchanged.
        Command cmd = new Command(commandName, commandId);
        CacheCommand(cmd);
        return cmd;
    }

    private static void CacheCommand(Command cmd)
    { _sCommands.put(cmd.getName(), cmd); }

    private static int _sLastCommandId = 8;
    private static WeakCache _sCommands = new WeakCache();

} // class CommandFactory
