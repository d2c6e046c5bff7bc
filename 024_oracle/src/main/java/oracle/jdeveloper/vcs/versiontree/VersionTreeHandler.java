package oracle.jdeveloper.vcs.versiontree;

import oracle.ide.model.Node;
import oracle.javatools.dialogs.MessagePanel;

/**
 * Contract for version systems that supply a version tree. isHandlingContext must return one of
 * the three status constants below.
 */
public interface VersionTreeHandler
{
  public static final int NOT_HANDLED = -2;
  /**
   * If the panel has a bad state, the panel should still be shown.
   * Do not use this status to disable hanlding lightly. Only use if the 
   * node has a clear problem that needs to be communicated to the user.
   * It is impossible to create multiple rules in this function, so the most important problem
   * should be returned as the error. 
   */
  public static final int NOT_HANDLED_BAD_STATE = -1;
  public static final int HANDLED = 0;
  
  public int isHandlingContext(Node node);
  public void customizeBadStateMessage(MessagePanel panel, Node node);
  
  public Object getVersionableResource(Node node);
  /**
   * Returns null when the action has no counterpart command.
   */
  public String getMappedCommand(int gdcid);
}
