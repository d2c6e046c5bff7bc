/*
 * Declares the editing contract of a faces-config model. It offers a version query to compare
 * against the three constants, a mutability flag, and a transaction that is started with a label
 * and then committed or rolled back. For each kind of top-level element it pairs a list getter
 * with a create method, and some kinds also have a lookup. Two listener pairs are declared: one
 * for faces-config events and one for changes to the underlying XML model.
 */
package oracle.jdeveloper.faces.model;

import java.util.List;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.bali.xml.model.XmlModelListener;

/**
 * A faces-config.xml file: its elements, its version, and transactions on its XML model.
 */
public interface FacesConfig
{
  /** The versions getVersion reports: from the DOCTYPE's public id, or unknown. */
  Object VERSION_1_0 = "1.0";
  Object VERSION_1_1 = "1.1";
  Object VERSION_UNKNOWN = "unknown";

  /**
   * Typed Object, like the constants, so compare the result against VERSION_1_0, VERSION_1_1 or
   * VERSION_UNKNOWN rather than parsing it.
   */
  Object getVersion();
  boolean isMutable();
  void startTransaction(String txnLabel);
  void commitTransaction();
  void rollbackTransaction();
  /**
   * Both a single getter and a list getter exist because a faces-config file may hold several
   * application elements.
   */
  Application getApplication();
  List getApplications();
  Application createApplication();
  Factory getFactory();
  List getFactories();
  Factory createFactory();
  List getComponents();
  Component getComponentByType(String componentType);
  Component createComponent(String componentType, String componentClass);
  List getConverters();
  /**
   * Converters can be made two ways: registered under an id, or bound to the class they convert.
   * Converter exposes both fields.
   */
  Converter createConverterWithId(String converterId, String converterClass);
  Converter createConverterWithClass(String converterForClass, String converterClass);
  List getManagedBeans();
  ManagedBean createManagedBean(String managedBeanName, String managedBeanClass, String managedBeanScope);
  List getReferencedBeans();
  ReferencedBean createReferencedBean(String referencedBeanName, String referencedBeanClass);
  List getLifeCycles();
  LifeCycle createLifeCycle();
  List getValidators();
  Validator createValidator(String validatorId, String validatorClass);
  List getRenderKits();
  RenderKit createRenderKit();
  /**
   * A renderer can be looked up by type alone, or by type together with component family when the
   * same type is registered under several families.
   */
  Renderer getRendererByType(String rendererType);
  Renderer getRendererByTypeAndFamily(String rendererType, String componentFamily);
  List getNavigationRules();
  NavigationRule createNavigationRule();
  void addFacesConfigListener(FacesConfigListener listener);
  void removeFacesConfigListener(FacesConfigListener listener);
  /**
   * These listeners see XML-level changes, separate from the FacesConfigListener events registered
   * above.
   */
  void addXmlModelListener(XmlModelListener listener);
  void removeXmlModelListener(XmlModelListener listener);
}
