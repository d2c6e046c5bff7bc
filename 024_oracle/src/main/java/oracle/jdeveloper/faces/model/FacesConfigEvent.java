package oracle.jdeveloper.faces.model;

/**
 * A change to a faces-config model: the config it happened in and the kind of change (33554432 a
 * change of the config, 67108864 its destruction; the editor panels switch on finer kinds).
 */
public interface FacesConfigEvent
{
  FacesConfig getFacesConfig();

  int getChangeType();
}
