package oracle.jdeveloper.faces.model.application;


/**
 * The ActionListener element of the faces-config model (implemented by ActionListenerImpl).
 */
public interface ActionListener
{
}
