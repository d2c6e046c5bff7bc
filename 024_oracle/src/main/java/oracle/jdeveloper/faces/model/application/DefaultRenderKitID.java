package oracle.jdeveloper.faces.model.application;


/**
 * The DefaultRenderKitID element of the faces-config model (implemented by DefaultRenderKitIDImpl).
 */
public interface DefaultRenderKitID
{
  String getDefaultRenderKitID();
  void setDefaultRenderKitID(String renderKitID);
}
