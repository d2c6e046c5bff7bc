package oracle.jdeveloper.faces.model.property;


/**
 * The PropertyExtension element of the faces-config model (implemented by PropertyExtensionImpl).
 */
public interface PropertyExtension
{
}
