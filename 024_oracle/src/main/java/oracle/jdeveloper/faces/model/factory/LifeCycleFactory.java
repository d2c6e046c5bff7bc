package oracle.jdeveloper.faces.model.factory;


/**
 * The LifeCycleFactory element of the faces-config model (implemented by LifeCycleFactoryImpl).
 */
public interface LifeCycleFactory
{
}
