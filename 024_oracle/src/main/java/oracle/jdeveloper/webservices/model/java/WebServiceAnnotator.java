/*
 * Maps the javax.jws.WebService annotation to and from a JavaWebService model and its default port
 * type. canRead checks whether an annotation in a context can be read and returns a numeric code.
 * readAnnotations copies the first annotation's parameters onto the model, and createAnnotations
 * builds one annotation back from the model. resetToDefault writes the same default name, service
 * name, namespace and WSDL that createAnnotations compares against. The model class is looked up
 * by name once and cached in a static field that canRead and canCreate share.
 */
package oracle.jdeveloper.webservices.model.java;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.xml.namespace.QName;

import oracle.ide.net.URLFactory;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.res.ModelArb;

class WebServiceAnnotator extends Annotator
{
  private static final String NAME = "name";
  private static final String SERVICE_NAME = "serviceName";
  private static final String TARGET_NAMESPACE = "targetNamespace";
  private static final String WSDL_LOCATION = "wsdlLocation";
  private static final String ENDPOINT_INTERFACE = "endpointInterface";

  /**
   * Parameter names in the order that getParameterOrder hands them out.
   */
  private static final String[] s_parameterOrder =
    { NAME, SERVICE_NAME, TARGET_NAMESPACE, WSDL_LOCATION, ENDPOINT_INTERFACE };

  private static final String ANNOTATION_NAME = "javax.jws.WebService";

  /**
   * Filled on the first canRead or canCreate call and reused after that; it stays null until then.
   */
  private static Class javaWebServiceClass;

  /**
   * Returns 2 when the annotation is not javax.jws.WebService or the model class is not
   * JavaWebService. With an SEI, 5 means serviceName or endpointInterface has a value on the SEI,
   * and 4 means some other parameter has a value but is not on the SEI. Without an SEI, 5 means
   * the annotation itself sits on the SEI. Otherwise the context's recognised annotations are
   * counted: exactly one gives 0, and any other count, including zero, gives 1.
   */
  protected int canRead(AnnotationContext context, Annotation annotation, Class modelClass)
  {
    boolean mightHandle =
      canRecognise(annotation) &&
      modelClass.equals(javaWebServiceClass != null ? javaWebServiceClass :
      (javaWebServiceClass = classForName("oracle.jdeveloper.webservices.model.java.JavaWebService")));

    if (!mightHandle)
    {
      return 2;
    }
    if (context.hasSEI())
    {
      // scrutinise the params a bit
      List params = annotation.getParameters();
      // The first offending parameter decides the code; the parameters after it are not examined.
      for (int i = 0; i < params.size(); i++)
      {
        Annotation.Parameter next = (Annotation.Parameter) params.get(i);
        String name = next.getName();
        if ((name.equals(SERVICE_NAME)) || (name.equals(ENDPOINT_INTERFACE)))
        {
          if (next.isFoundOnSEI() && next.getValue() != null)
          {
            // something defined it where we didn't want it
            return 5;
          }
        }
        else /* name is something else, like TNS */
        {
          // check it is not defined on the SEI and is not at its
          // default value - cannot find these things remotely
          if (!next.isFoundOnSEI() && next.getValue() != null)
          {
            // something defined where it didn't want
            return 4;
          }
        }
      }
    }
    else if (!context.hasSEI())
    {
      if (annotation.isFoundOnSEI())
      {
        // found on SEI, not on BIP
        return 5;
      }
    }

    // check no other recognisable annotations by this
    // annotator were defined
    int count = 0;
    Annotation[] all = context.getAnnotations();
    for (int i = 0; i < all.length; i++)
    {
      if (canRecognise(all[i]))
      {
        count++;
      }
    }

    if (count == 1)
    {
      return 0;
    }

    // more than one WS annotation
    return 1;
  }

  /**
   * Only annotations[0] is read. Bad values are not thrown: each one is added to invalidParameters
   * with a localised message, its model property is left as it was, and the remaining parameters
   * are still applied.
   */
  protected void readAnnotations(AnnotationContext context, Annotation[] annotations,
                                 CoreHashStructureModel model, List invalidParameters)
  {
    JavaWebService service = (JavaWebService) model;
    JavaPortType portType = service.getDefaultPortType();
    List parameters = annotations[0].getParameters();
    for (int i = 0; i < parameters.size(); i++)
    {
      Annotation.Parameter param = (Annotation.Parameter) parameters.get(i);
      String name = param.getName();
      String value = param.getStringValue();

      if (name.equals(NAME))
      {
        // The local part is the annotation value; the namespace is the same fixed string that
        // resetToDefault uses.
        portType.setName(new QName("USE_OWNER_TNS", value));
      }
      else if (name.equals(SERVICE_NAME))
      {
        try
        {
          service.setURI(new URI(value));
        }
        catch (URISyntaxException ex)
        {
          invalidParameters.add(new AnnotationProcessor.InvalidAnnotationParameter(model, annotations[0].getName(), name,
                                                                                   ModelArb.getString(ModelArb.WS_INVALID_URI)));
        }
      }
      else if (name.equals(TARGET_NAMESPACE))
      {
        try
        {
          service.setTargetNamespace(new URI(value));
        }
        catch (URISyntaxException ex)
        {
          invalidParameters.add(new AnnotationProcessor.InvalidAnnotationParameter(model, annotations[0].getName(), name,
                                                                                   ModelArb.getString(ModelArb.WS_INVALID_TNS)));
        }
      }
      else if (name.equals(WSDL_LOCATION))
      {
        service.setReferenceWSDL(URLFactory.newURL(value));
      }
      else if (name.equals(ENDPOINT_INTERFACE))
      {
        // Accepts only a valid class name that has a package, so "com.acme.MySei" is stored while
        // "MySei" is reported as invalid.
        if (!JotNames.isValidClassName(value) ||
            JotNames.getPackageFromFullClassName(value).length() == 0)
        {
          invalidParameters.add(new AnnotationProcessor.InvalidAnnotationParameter(model, annotations[0].getName(), name,
                                ModelArb.getString(ModelArb.JAVAWS_INVALID_SEI_NAME)));
        }
        else
        {
          portType.setServiceInterface(value);
        }
      }
    }
  }

  /**
   * Builds a single annotation. In each addParameter call the first argument tests the current
   * value, and for name, serviceName and targetNamespace it tests it against the computed default.
   * The last argument says whether the parameter goes on the SEI. serviceName and
   * endpointInterface are never placed there, which matches what canRead rejects when they are
   * found on the SEI.
   */
  protected Annotation[] createAnnotations(AnnotationContext context,
                                           CoreHashStructureModel model)
  {
    Annotation ann = new Annotation(ANNOTATION_NAME, true, false, true);
    boolean putOnSEI = context.hasSEI();

    JavaWebService service = (JavaWebService) model;
    JavaPortType jpt = service.getDefaultPortType();

    // The default name is the short SEI name when an SEI is set, otherwise the short class name;
    // for class com.acme.Foo with no SEI this gives "Foo".
    String defName = (jpt.getServiceInterface() != null) ?
      JotNames.getShortClassName(jpt.getServiceInterface()) :
      JotNames.getShortClassName(jpt.getClassName());

    // the name attribute of @WebService goes on the SEI if there is one
    ann.addParameter(jpt.getName().getLocalPart().equals(defName),
                     NAME, jpt.getName().getLocalPart(), putOnSEI);

    // For class com.acme.Foo the default service name is "FooService", the same value
    // resetToDefault writes.
    String svcName = JotNames.getShortClassName(jpt.getClassName()) + "Service";
    ann.addParameter(service.getURI().toString().equals(svcName), SERVICE_NAME,
                     service.getURI().toString(), false);

    ann.addParameter(
      service.getTargetNamespace().equals(service.deriveTargetNamespace()),
        TARGET_NAMESPACE, service.getTargetNamespace().toString(), putOnSEI);

    String seiName = jpt.getServiceInterface();
    ann.addParameter(seiName == null, ENDPOINT_INTERFACE, seiName, false);

    // A null reference WSDL is passed on as a null value and is never dereferenced.
    ann.addParameter(service.getReferenceWSDL() == null, WSDL_LOCATION,
                     service.getReferenceWSDL() ==
                     null ? null : service.getReferenceWSDL().toExternalForm(), putOnSEI);

    return new Annotation[]
      { ann };
  }

  protected boolean canRecognise(Annotation annotation)
  {
    return annotation.getName().equals(ANNOTATION_NAME);
  }

  protected String[] getParameterOrder()
  {
    return s_parameterOrder;
  }

  protected boolean canCreate(Class modelClass)
  {
    return modelClass.equals(javaWebServiceClass != null ? javaWebServiceClass :
                             (javaWebServiceClass =
                             classForName("oracle.jdeveloper." +
                                          "webservices.model.java.JavaWebService")));

  }

  protected void resetToDefault(CoreHashStructureModel model, List properties)
  {
    JavaWebService jws = (JavaWebService) model;
    JavaPortType jpt = jws.getDefaultPortType();
    for (int i = 0; i < properties.size(); i++)
    {
      Object next = properties.get(i);
      if (next.equals(NAME))
      {
        String name = JotNames.getShortClassName(jpt.getClassName());
        if (jpt.getServiceInterface() != null)
        {
          name = JotNames.getShortClassName(jpt.getServiceInterface());
        }
        jpt.setName(new QName("USE_OWNER_TNS", name));
      }
      else if (next.equals(SERVICE_NAME))
      {
        jws.setURI(URI.create(JotNames.getShortClassName(jpt.getClassName()) + "Service"));
      }
      else if (next.equals(TARGET_NAMESPACE))
      {
        jws.setTargetNamespace(jws.deriveTargetNamespace());
      }
      else if (next.equals(WSDL_LOCATION))
      {
        jws.setReferenceWSDL(null);
      }
      else if (next.equals(ENDPOINT_INTERFACE))
      {
        jpt.setAutoGeneratedServiceInterface(jpt.deriveSEIName());
      }
    }
  }

  // no properties are annotation-only
  protected String[] getAnnotationOnlyProperties()
  {
    return new String[0];
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so the lazy lookups need no
   * checked-exception handling.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
