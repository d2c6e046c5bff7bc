package oracle.jdeveloper.faces.model.application;


/**
 * The VariableResolver element of the faces-config model (implemented by VariableResolverImpl).
 */
public interface VariableResolver
{
}
