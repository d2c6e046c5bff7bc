// Stand-in for the IDE's code editor: asked before an editor action runs; true means it handled the action and the action is skipped.
package oracle.javatools.editor;

public interface ActionHookInvoker extends java.util.EventListener
{
  public boolean invokeAction(String actionKey);
}
