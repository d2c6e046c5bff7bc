package oracle.jdeveloper.faces.model.factory;


/**
 * The ApplicationFactory element of the faces-config model (implemented by ApplicationFactoryImpl).
 */
public interface ApplicationFactory
{
}
