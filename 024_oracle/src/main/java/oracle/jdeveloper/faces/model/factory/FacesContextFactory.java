package oracle.jdeveloper.faces.model.factory;


/**
 * The FacesContextFactory element of the faces-config model (implemented by FacesContextFactoryImpl).
 */
public interface FacesContextFactory
{
}
