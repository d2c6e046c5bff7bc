package oracle.jdeveloper.audit.model;

import java.net.URL;
import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 *
 * Factory to create ModelAdapters.
 *
 */
public interface ModelFactory {

  /**
   *
   * Release any resources associated with the factory.
   *
   */
  void close();

  /**
   *
   * Gets the ModelAdapter for the specified object.
   * @return the ModelAdapter for the specified object
   *
   */
  ModelAdapter getModelAdapter(
    URL  url,
    Project  p,
    Workspace w);

  /**
   *
   * Gets zero or more ModelAdapters for the specified object.
   * @param element root element
   * @return zero or more ModelAdapters
   *
   */
  ModelAdapter[] getModelAdapters(
    Element element,
    Node file,
    Project  p,
    Workspace w);

  /**
   *
   * Gets the ModelAdapter for the specified object.
   * @param type element model type
   * @return the ModelAdapter for the specified object
   *
   */
  ModelAdapter getModelAdapter(
    ModelType type,
    URL    url,
    Element        element,
    Project  p,
    Workspace   w);

  /**
   *
   * @return the location representing the entire workspace
   *
   */
  Location getRootLocation();

  /**
   *
   * Gets an attribute for the factory, can be null.
   * @return the attribute
   *
   */
  Object getAttribute(
    Object key);

  /**
   *
   * Get all the attributes
   * @return a map of key-value pairs
   *
   */
  Map getAttributes();
}
