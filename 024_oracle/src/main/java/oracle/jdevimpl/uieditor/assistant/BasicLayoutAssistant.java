package oracle.jdevimpl.uieditor.assistant;

import java.awt.Point;

import oracle.jdeveloper.resource.UIEditorArb;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;
import oracle.jdeveloper.uieditor.uicanvas.SelectNib;
import oracle.jdeveloper.uieditor.uicanvas.SelectionEffects;

/**
 * The assistant of a layout the designer knows nothing particular about: the layout's own
 * placement is kept, and a component is resized freely.
 */
public class BasicLayoutAssistant implements LayoutAssistant
{
  /** The nib's corner or edge follows the point; the outline shows the new rectangle. */
  public String resizeAction(Point point, SelectionEffects effects, SelectNib nib)
  {
    SelectNib.adjustPositionForNib(nib.rectangleLocation, nib.rectangleDimension, point, nib.type);
    effects.getUICanvas().getBoxEffects().show(0, nib.rectangleLocation, nib.rectangleDimension, 2);
    return UIEditorArb.format(UIEditorArb.RESIZE_SIZE, new String[] { Integer.toString(nib.rectangleDimension.width),
                                                                      Integer.toString(nib.rectangleDimension.height) });
  }
}
