package oracle.jdeveloper.faces.model.application;


/**
 * The StateManager element of the faces-config model (implemented by StateManagerImpl).
 */
public interface StateManager
{
}
