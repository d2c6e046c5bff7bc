package oracle.jdeveloper.uieditor.uicanvas;

/**
 * The assistant of a container that lays its children out itself (a split pane, ...): its layout
 * is no choice offered for other containers.
 */
public interface InnerAssistant extends LayoutAssistant
{
}
