package oracle.jdeveloper.faces.model.application;


/**
 * The NavigationHandler element of the faces-config model (implemented by NavigationHandlerImpl).
 */
public interface NavigationHandler
{
}
