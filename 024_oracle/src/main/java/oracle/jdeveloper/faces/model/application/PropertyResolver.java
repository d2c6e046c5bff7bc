package oracle.jdeveloper.faces.model.application;


/**
 * The PropertyResolver element of the faces-config model (implemented by PropertyResolverImpl).
 */
public interface PropertyResolver
{
}
