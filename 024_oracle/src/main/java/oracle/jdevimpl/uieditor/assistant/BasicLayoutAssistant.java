package oracle.jdevimpl.uieditor.assistant;

import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;

/**
 * The assistant of a layout the designer knows nothing particular about: the layout's own
 * placement is kept as it is.
 */
public class BasicLayoutAssistant implements LayoutAssistant
{
}
