package oracle.jdeveloper.faces.model.factory;


/**
 * The RenderKitFactory element of the faces-config model (implemented by RenderKitFactoryImpl).
 */
public interface RenderKitFactory
{
}
