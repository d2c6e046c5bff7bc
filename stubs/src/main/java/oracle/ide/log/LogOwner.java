// Stand-in for the IDE host's log owner: the window a log page is shown in.
package oracle.ide.log;

public interface LogOwner
{
}
