package oracle.jdeveloper.faces.model.application;


/**
 * The ViewHandler element of the faces-config model (implemented by ViewHandlerImpl).
 */
public interface ViewHandler
{
  String getClassName();
}
