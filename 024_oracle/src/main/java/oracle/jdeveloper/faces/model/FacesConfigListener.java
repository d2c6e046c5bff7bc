package oracle.jdeveloper.faces.model;

/**
 * Told when a faces-config model changes or is destroyed.
 */
public interface FacesConfigListener
{
  void facesConfigChanged(FacesConfigEvent event);

  void facesConfigDestroyed(FacesConfigEvent event);
}
