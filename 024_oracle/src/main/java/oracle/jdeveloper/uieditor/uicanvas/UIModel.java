package oracle.jdeveloper.uieditor.uicanvas;

import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModel;

/**
 * A UI model of a designed class: the tree of its visual components (a container and the
 * components added to it in the init method), as the UI canvas shows them.
 */
public abstract class UIModel implements CmtModel
{
  /** The name the UI models are filed under. */
  public static final String MODEL_NAME = "UI";

  public String getName()
  {
    return MODEL_NAME;
  }

  /** The component source the model was read from. */
  public abstract CmtComponentSource getComponentSource();
}
