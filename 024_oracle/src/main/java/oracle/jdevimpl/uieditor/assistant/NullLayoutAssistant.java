package oracle.jdevimpl.uieditor.assistant;

/**
 * The assistant of a container without a layout manager (setLayout(null)): its components sit
 * at their bounds, so they are resized freely, as the basic assistant does. UIEditorAddin
 * registers it for the layout named "null".
 */
public class NullLayoutAssistant extends BasicLayoutAssistant
{
}
