package oracle.jdeveloper.uieditor.uicanvas;

/**
 * Helps the UI designer with one layout manager (how components are placed and constrained in a
 * container laid out by it). Found by the layout's name (UIEditorAddin.getLayoutAssistant).
 */
public interface LayoutAssistant
{
}
