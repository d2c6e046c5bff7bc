package oracle.jdeveloper.uieditor.uicanvas;

import oracle.jdeveloper.uieditor.AbstractCanvas;

/**
 * A canvas that shows a UI model's live components, with the selection and move/resize
 * feedback drawn over them.
 */
public abstract class UICanvas extends AbstractCanvas
{
  /** The nibs around the selected components. */
  public abstract SelectionEffects getSelectionEffects();

  /** The outlines shown while components are moved or resized. */
  public abstract BoxEffects getBoxEffects();

  /** The assistant of the layout of container's live component (its children's constraints), or null. */
  public abstract LayoutAssistant getLayoutAssistant(oracle.jdeveloper.cmt.CmtModelNode container);
}
