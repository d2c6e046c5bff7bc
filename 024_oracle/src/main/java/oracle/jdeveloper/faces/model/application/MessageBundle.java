package oracle.jdeveloper.faces.model.application;


/**
 * The MessageBundle element of the faces-config model (implemented by MessageBundleImpl).
 */
public interface MessageBundle
{
}
