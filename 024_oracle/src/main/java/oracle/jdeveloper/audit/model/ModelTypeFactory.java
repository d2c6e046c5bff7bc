package oracle.jdeveloper.audit.model;

import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

/**
 *
 * Factory that returns the available model types.
 *
 */
public abstract class ModelTypeFactory {

  /**
   *
   * Gets the supported audit models.
   * @return the supported audit models
   *
   */
  public abstract ModelType[] getModelTypes();

  /**
   *
   * Gets the model for the specified class.
   * @return the model for the specified class
   * @param type model type
   *
   */
  public abstract ModelType getModelType(
    Class type);

  /**
   *
   * Gets the audit model for the specified element.
   * @return an audit model
   *
   */
  public abstract ModelType getModelType(
    Element element,
    Node file,
    Project  p,
    Workspace w);

  /**
   *
   * Create a factory for the specified set of attributes.
   * @return the factory
   * @param attributes attributes
   *
   */
  public abstract ModelFactory createModelFactory(
    Map attributes);
}
