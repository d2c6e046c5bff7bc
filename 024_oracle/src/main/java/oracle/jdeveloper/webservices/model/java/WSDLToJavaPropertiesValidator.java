/*
 * Checks a WSDLToJavaProperties model and returns a list of localized error messages, which is
 * empty when no check fails. For each selected property it applies one rule: the default package
 * must be given and must be a valid package name, a non-empty root value package must be valid,
 * and parameters may be unwrapped only when data binding is generated. For each package, only the
 * first failing check adds a message.
 */
package oracle.jdeveloper.webservices.model.java;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.res.ModelArb;

public class WSDLToJavaPropertiesValidator extends Validator
{
  public WSDLToJavaPropertiesValidator()
  {
      // The property keys handed to the base Validator. WSDL2JAVA_REUSE_EXISTING_TYPES is not
      // among them, and no branch below checks it.
      super(new String[]
      {
          WSDLToJavaProperties.WSDL2JAVA_DEFAULT_PACKAGE,
          WSDLToJavaProperties.WSDL2JAVA_ROOT_VALUE_PACKAGE,
          WSDLToJavaProperties.WSDL2JAVA_GENERATE_DATA_BINDING,
          WSDLToJavaProperties.WSDL2JAVA_MAP_HEADERS_TO_PARAMETERS,
          WSDLToJavaProperties.WSDL2JAVA_UNWRAP_PARAMETERS
      });
  }

  protected List getValidationErrors(CoreHashStructureModel model,
                                     String[] propertyNames,
                                     boolean exclude,
                                     Map validators)
  {
      List errors = new ArrayList();

      Iterator props = getPropertiesToValidate(propertyNames, exclude);

      //Only report one error for data binding settings:
      boolean dataBindingErrorReported = false;

      // The model must be a WSDLToJavaProperties, otherwise this cast throws ClassCastException.
      WSDLToJavaProperties w2j = (WSDLToJavaProperties)model;
      while ( props.hasNext() )
      {
          String prop = (String)props.next();
          if ( prop.equals(WSDLToJavaProperties.WSDL2JAVA_DEFAULT_PACKAGE) )
          {
              // Checked in order: missing, then not a package identifier, then validateName. Only
              // the first failing check adds a message.
              if ( !ModelUtil.hasLength(w2j.getDefaultPackage()) )
                  errors.add(ModelArb.getString(ModelArb.WSDL2JAVA_CLASS_PACKAGE_NOT_SPECIFIED));
              else if ( !IdeUtil.isPackageIdentifier(w2j.getDefaultPackage()) )
                  errors.add(ModelArb.format(ModelArb.WSDL2JAVA_CLASS_PACKAGE_NAME_INVALID,
                                             w2j.getDefaultPackage()));
              else
                  validateName(w2j.getDefaultPackage(), errors);
          }
          else if ( prop.equals(WSDLToJavaProperties.WSDL2JAVA_ROOT_VALUE_PACKAGE) )
          {
              // An empty root value package is accepted, unlike the default package; only a
              // non-empty value is checked.
              if ( !ModelUtil.hasLength(w2j.getRootValuePackage()) )
              {
                  // An empty root value package is allowed.
              }
              else if ( !IdeUtil.isPackageIdentifier(w2j.getRootValuePackage()) )
                  errors.add(ModelArb.format(ModelArb.WSDL2JAVA_VALUE_TYPE_PACKAGE_NAME_INVALID,
                                             w2j.getRootValuePackage()));
              else
                  validateName(w2j.getRootValuePackage(), errors);
          }
          else if ( prop.equals(WSDLToJavaProperties.WSDL2JAVA_GENERATE_DATA_BINDING)
                    || prop.equals(WSDLToJavaProperties.WSDL2JAVA_UNWRAP_PARAMETERS))
          {
              // Both data binding keys lead here. Without the flag, a model with unwrap true and
              // data binding false would get the same message twice when both keys are validated;
              // with it, the message appears once.
              if ( w2j.getUnwrapParameters() &&
                   !w2j.getGenerateDataBinding() &&
                   !dataBindingErrorReported )
              {
                  dataBindingErrorReported = true;
                  errors.add(ModelArb.getString(ModelArb.WSDL2JAVA_UNWRAP_ONLY_WHEN_DATA_BINDING));
              }
          }
      }
      return errors;
  }
}
