package oracle.jdeveloper.uieditor.uicanvas;

import java.awt.Dimension;
import java.awt.Point;

import oracle.ide.Context;
import oracle.ide.explorer.Explorer;
import oracle.jdeveloper.cmt.CmtModelNode;

/**
 * Helps the UI designer with one layout manager (how components are placed and constrained in a
 * container laid out by it). Found by the layout's name (UIEditorAddin.getLayoutAssistant).
 */
public interface LayoutAssistant
{
  /**
   * The nib of a selected component is dragged to the point (canvas coordinates): the nib's
   * rectangle follows as the layout allows, the feedback shows it; returns the message to show.
   */
  String resizeAction(Point point, SelectionEffects effects, SelectNib nib);

  /**
   * Called just before node is added to toNode's container: location is where it goes, offset the
   * point within it that location names, size its recommended size; the node's constraints are
   * set as the layout places it there.
   */
  void prepareAddComponent(CmtModelNode node, CmtModelNode toNode, Point location, Point offset, Dimension size);

  /**
   * The editor of the constraints of a component in a container of this layout, pointed at
   * context (the selection is that component); null when the layout has none.
   */
  Explorer getConstraintsEditor(Context context);

  /** Runs a command of the canvas on the selection in this layout's container; true when handled here. */
  boolean handleEvent(oracle.ide.controller.IdeAction action, Context context);

  /** Sets the state of a command of the canvas for context; true when this layout answered. */
  boolean update(oracle.ide.controller.IdeAction action, Context context);
}
