package oracle.jdeveloper.faces.model.component;


/**
 * The ComponentExtension element of the faces-config model (implemented by ComponentExtensionImpl).
 */
public interface ComponentExtension
{
}
