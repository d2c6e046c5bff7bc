/*
 * Declares the factory element as four parallel kinds of factory entry: application, faces
 * context, lifecycle and render kit. Each kind has a list getter and a create method that takes
 * the class name.
 */
package oracle.jdeveloper.faces.model.factory;

import java.util.List;

/**
 * The Factory element of the faces-config model (implemented by FactoryImpl).
 */
public interface Factory
{
  List getApplicationFactories();
  ApplicationFactory createApplicationFactory(String className);
  List getFacesContextFactories();
  FacesContextFactory createFacesContextFactory(String className);
  List getLifeCycleFactories();
  LifeCycleFactory createLifeCycleFactory(String className);
  List getRenderKitFactories();
  RenderKitFactory createRenderKitFactory(String className);
}
