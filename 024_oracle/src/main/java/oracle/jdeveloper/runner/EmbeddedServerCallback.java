package oracle.jdeveloper.runner;

import java.util.List;

import oracle.ide.model.Displayable;

/**
 * An extension's part in one launch in the embedded server. By default it changes nothing: the
 * browser opens on the URL the IDE works out, and a hot deploy is fine.
 */
public abstract class EmbeddedServerCallback
{
  protected EmbeddedServerCallback()
  {
  }

  /** Whether no browser should be opened on the target. */
  public boolean preventBrowser()
  {
    return false;
  }

  /** Whether the getTargetURL* parts below replace the IDE's own. */
  public boolean isOverridingTargetURL()
  {
    return false;
  }

  /** The parts of the target URL (null, or -1 for the port, leaves the part to the IDE). */
  public String getTargetURLProtocol()
  {
    return null;
  }

  public String getTargetURLUserInfo()
  {
    return null;
  }

  public String getTargetURLHost()
  {
    return null;
  }

  public int getTargetURLPort()
  {
    return -1;
  }

  public String getTargetURLContextRoot()
  {
    return null;
  }

  public String getTargetURLPath()
  {
    return null;
  }

  public String getTargetURLQuery()
  {
    return null;
  }

  public String getTargetURLRef()
  {
    return null;
  }

  /**
   * Whether the application may be hot deployed into a running server; where not, the reasons
   * are added to reasonsWhyNot.
   */
  public boolean preferHotDeploy(List reasonsWhyNot)
  {
    return true;
  }

  /** Told once the embedded server is up (isNewServerProcess: it was started for this launch). */
  public void postInitEmbeddedServer(boolean isNewServerProcess)
  {
  }

  /** How many ways of running the target this extension offers besides the IDE's (0: none). */
  public int getNumberOfChoices()
  {
    return 0;
  }

  /** The label and icon of choice index. */
  public Displayable getChoiceDisplayable(int index)
  {
    return null;
  }

  /** Told that the user chose choice index for this launch. */
  public void choiceSelected(int index)
  {
  }
}
