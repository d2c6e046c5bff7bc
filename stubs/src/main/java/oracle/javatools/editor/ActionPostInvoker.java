// Stand-in for the IDE's code editor: told after an editor action (e.g. "insert-break") has run.
package oracle.javatools.editor;

public interface ActionPostInvoker extends java.util.EventListener
{
  public void invokedAction(String actionKey);
}
