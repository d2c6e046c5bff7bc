package oracle.jdeveloper.faces.model.attribute;


/**
 * The AttributeExtension element of the faces-config model (implemented by AttributeExtensionImpl).
 */
public interface AttributeExtension
{
}
