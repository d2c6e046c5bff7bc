// Stand-in for the JSR-198 extension API's controller (javax.ide.command.Controller): what handles a view's commands.
package javax.ide.command;

public interface Controller
{
}
