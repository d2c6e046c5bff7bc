package oracle.jdevimpl.webapp.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The commands of a page editor: the gestures each command is mapped to (for the tags of a
 * namespace, or any content when no tag is given), the controllers that handle commands (for the
 * tags of a namespace, or all when none is given) and the primary controllers asked before them.
 */
public class CommandManager
{
  private final Map _mCommands = new HashMap();
  private final List _mControllers = new ArrayList();
  private final List _mPrimaryControllers = new ArrayList();

  /**
   * Maps the gesture, made on a tag of the namespace (or on any content when both are null), to
   * the command; the command mapped is returned.
   */
  public synchronized Command mapCommand(Command command, String namespace, String tagName,
                                         MouseGesture gesture)
  {
    _mCommands.put(new CommandKey(namespace, tagName, gesture), command);
    return command;
  }

  /**
   * Maps the gesture made on an HTML tag to the command.
   */
  public Command mapHtmlCommand(Command command, String tagName, MouseGesture gesture)
  {
    return mapCommand(command, null, tagName, gesture);
  }

  /**
   * A controller of the commands on the tags of the namespace, of all commands when both are
   * null; a controller registered twice is kept once.
   */
  public synchronized void registerController(String namespace, String tagName,
                                              CommandController controller)
  {
    unregisterController(controller);
    _mControllers.add(new Object[] { namespace, tagName, controller });
  }

  public synchronized void unregisterController(CommandController controller)
  {
    for (int i = _mControllers.size() - 1; i >= 0; i--)
      if (((Object[])_mControllers.get(i))[2] == controller)
        _mControllers.remove(i);
  }

  /**
   * A controller asked for every command before the registered ones.
   */
  public synchronized void addPrimaryController(CommandController controller)
  {
    if (!_mPrimaryControllers.contains(controller))
      _mPrimaryControllers.add(controller);
  }

  public synchronized void removePrimaryController(CommandController controller)
  {
    _mPrimaryControllers.remove(controller);
  }

  private static final class CommandKey
  {
    private final String _mNamespace;
    private final String _mTagName;
    private final MouseGesture _mGesture;

    CommandKey(String namespace, String tagName, MouseGesture gesture)
    {
      _mNamespace = namespace;
      _mTagName = tagName;
      _mGesture = gesture;
    }

    public boolean equals(Object o)
    {
      if (!(o instanceof CommandKey))
        return false;
      CommandKey k = (CommandKey)o;
      return same(_mNamespace, k._mNamespace) && same(_mTagName, k._mTagName)
        && same(_mGesture, k._mGesture);
    }

    public int hashCode()
    {
      return (_mTagName == null ? 0 : _mTagName.hashCode()) * 31
        + (_mGesture == null ? 0 : _mGesture.hashCode());
    }

    private static boolean same(Object a, Object b)
    {
      return a == null ? b == null : a.equals(b);
    }
  }
}
