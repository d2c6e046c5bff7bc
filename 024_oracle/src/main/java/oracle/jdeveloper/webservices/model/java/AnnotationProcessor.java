package oracle.jdeveloper.webservices.model.java;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;

/**
 * Tells whether a Java web service's implementation can carry, and carries,
 * the JSR-181 annotations (javax.jws.WebService ...) that describe it.
 */
public final class AnnotationProcessor
{
  AnnotationProcessor()
  {
  }

  /**
   * Whether annotations can be written to the service's implementation: its
   * class is source the user can change.
   */
  static boolean serviceSuitableForAnnotation(JavaWebService service)
  {
    return service.getDefaultPortType().canEditImplementationFile(null);
  }

  /**
   * Whether the implementation class is annotated as a web service.
   */
  static boolean isServiceAnnotated(JavaWebService service)
  {
    JavaClass jc = service.getDefaultPortType().getClassJOT();
    URL url = jc == null ? null : jc.getURL();
    if (url == null || !URLFileSystem.exists(url))
      return false;
    try (java.io.InputStream in = URLFileSystem.openInputStream(url))
    {
      String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      return text.contains("@WebService") || text.contains("@javax.jws.WebService");
    }
    catch (IOException e)
    {
      return false;
    }
  }

  private static final String WEB_SERVICE = "@WebService";
  private static final String WEB_METHOD = "@WebMethod";
  private static final String IMPORTS = "import javax.jws.WebMethod;\nimport javax.jws.WebService;\n";

  /**
   * Writes the JSR-181 annotations into the implementation class's source: @WebService (the port
   * type's name and the service's namespace) on the class, @WebMethod on each method published as
   * an operation. implClass and seiClass default to the service's own (null); the service endpoint
   * interface is named when the port type has one.
   */
  void writeAnnotations(JavaWebService service, JavaClass implClass, JavaClass seiClass)
  {
    JavaPortType pt = service.getDefaultPortType();
    JavaClass jc = implClass != null ? implClass : pt.getClassJOT();
    String text = read(jc);
    if (text == null)
      return;
    if (text.indexOf(WEB_SERVICE) < 0)
    {
      StringBuffer ann = new StringBuffer(WEB_SERVICE + "(name = \"" + pt.getNameAsString() + "\"");
      if (service.getTargetNamespace() != null)
        ann.append(", targetNamespace = \"").append(service.getTargetNamespace()).append('"');
      String sei = seiClass != null ? seiClass.getName() : pt.getServiceInterface();
      if (sei != null)
        ann.append(", endpointInterface = \"").append(sei).append('"');
      ann.append(")\n");
      Matcher m = Pattern.compile("^[ \\t]*((public|final|abstract)\\s+)*class\\s+" + simpleName(jc) + "\\b",
                                  Pattern.MULTILINE).matcher(text);
      if (!m.find())
        return;
      text = text.substring(0, m.start()) + ann + text.substring(m.start());
    }
    for (Iterator i = pt.getOperations().iterator(); i.hasNext(); )
    {
      JavaOperation op = (JavaOperation) i.next();
      Matcher m = Pattern.compile("^([ \\t]*)public\\s+[^;{=]*?\\b" + Pattern.quote(String.valueOf(op.getJavaName())) + "\\s*\\(",
                                  Pattern.MULTILINE).matcher(text);
      if (m.find())
      {
        if (!text.substring(0, m.start()).trim().endsWith(")") && !precededByWebMethod(text, m.start()))
          text = text.substring(0, m.start()) + m.group(1) + WEB_METHOD + "\n" + text.substring(m.start());
        op.setAnnotated(true);
      }
    }
    if (text.indexOf("import javax.jws.WebMethod;") < 0 || text.indexOf("import javax.jws.WebService;") < 0)
      text = addImports(text);
    write(jc, text);
  }

  /**
   * Writes the annotations of an annotated service again after its classes changed (moved or
   * renamed): the old ones are taken out, the new ones name the classes as they are now.
   */
  public static void rewriteAnnotations(JavaWebService service, JavaClass implClass, JavaClass seiClass)
  {
    if (!isServiceAnnotated(service))
      return;
    AnnotationProcessor processor = new AnnotationProcessor();
    processor.removeAnnotations(service);
    processor.writeAnnotations(service, implClass, seiClass);
  }

  /**
   * Takes the JSR-181 annotations (and their imports) out of the implementation class's source.
   */
  void removeAnnotations(JavaWebService service)
  {
    JavaPortType pt = service.getDefaultPortType();
    JavaClass jc = pt.getClassJOT();
    String text = read(jc);
    if (text == null)
      return;
    text = text.replaceAll("(?m)^[ \\t]*@(javax\\.jws\\.)?(WebService|WebMethod)(\\([^)]*\\))?[ \\t]*\\r?\\n", "");
    text = text.replaceAll("(?m)^import javax\\.jws\\.(WebService|WebMethod);\\r?\\n", "");
    for (Iterator i = pt.getOperations().iterator(); i.hasNext(); )
      ((JavaOperation) i.next()).setAnnotated(false);
    write(jc, text);
  }

  private static boolean precededByWebMethod(String text, int at)
  {
    String before = text.substring(0, at).trim();
    return before.endsWith(WEB_METHOD) || before.endsWith("@javax.jws.WebMethod");
  }

  private static String addImports(String text)
  {
    Matcher m = Pattern.compile("^package\\s+[^;]+;[ \\t]*\\r?\\n", Pattern.MULTILINE).matcher(text);
    if (m.find())
      return text.substring(0, m.end()) + "\n" + IMPORTS + text.substring(m.end());
    return IMPORTS + "\n" + text;
  }

  private static String simpleName(JavaClass jc)
  {
    String name = jc.getName();
    return name.substring(name.lastIndexOf('.') + 1);
  }

  private static String read(JavaClass jc)
  {
    URL url = jc == null ? null : jc.getURL();
    if (url == null || !URLFileSystem.exists(url))
      return null;
    try (java.io.InputStream in = URLFileSystem.openInputStream(url))
    {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      return null;
    }
  }

  private static void write(JavaClass jc, String text)
  {
    try
    {
      java.io.OutputStream out = URLFileSystem.openOutputStream(jc.getURL());
      try
      {
        out.write(text.getBytes(StandardCharsets.UTF_8));
      }
      finally
      {
        out.close();
      }
    }
    catch (IOException e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }

  // takes the JSR-181 annotations (and their imports) out of the source of the class jc
  void removeAnnotationsForClass(JavaClass jc)
  {
    String text = read(jc);
    if (text == null)
      return;
    text = text.replaceAll("(?m)^[ \\t]*@(javax\\.jws\\.)?(WebService|WebMethod)(\\([^)]*\\))?[ \\t]*\\r?\\n", "");
    text = text.replaceAll("(?m)^import javax\\.jws\\.(WebService|WebMethod);\\r?\\n", "");
    write(jc, text);
  }

  /**
   * A parameter of an annotation whose value could not be taken into the
   * model, and why.
   */
  static class InvalidAnnotationParameter
  {
    private final CoreHashStructureModel m_model;
    private final String m_annotationName;
    private final String m_parameterName;
    private final String m_reason;

    InvalidAnnotationParameter(CoreHashStructureModel model, String annotationName, String parameterName, String reason)
    {
      m_model = model;
      m_annotationName = annotationName;
      m_parameterName = parameterName;
      m_reason = reason;
    }

    public String toString()
    {
      return "@" + m_annotationName + " " + m_parameterName + ": " + m_reason;
    }
  }

  /** The annotators of the service as a whole and of each of its operations. */
  private static final Annotator[] SERVICE_ANNOTATORS =
    { new WebServiceAnnotator(), new DeploymentAnnotator(), new SOAPMessageHandlersAnnotator(new SOAPMessageHandlerAnnotator()) };
  private static final Annotator[] OPERATION_ANNOTATORS =
    { new WebMethodAnnotator(), new OnewayAnnotator(), new WebResultAnnotator() };

  /**
   * Reads the annotations of the service's implementation class (and of its
   * service endpoint interface, when the port type names one) into the model:
   * those of the class into the service, those of each operation's method into
   * the operation. An annotation an annotator can't read is left; values that
   * can't be taken are listed in invalidParameters (InvalidAnnotationParameter).
   */
  static void readAnnotations(JavaWebService service, List invalidParameters)
  {
    JavaPortType pt = service.getDefaultPortType();
    JavaClass impl = pt.getClassJOT();
    JavaClass sei = pt.getServiceInterfaceJOT();
    boolean hasSEI = sei != null;
    read(hasSEI, annotationsOf(impl, impl.getSourceElement(), sei, sei == null ? null : sei.getSourceElement()),
         service, SERVICE_ANNOTATORS, invalidParameters);
    for (Iterator i = pt.getOperations().iterator(); i.hasNext(); )
    {
      JavaOperation op = (JavaOperation) i.next();
      JavaMethod implMethod = op.findMethod(impl);
      JavaMethod seiMethod = sei == null ? null : op.findMethod(sei);
      if (implMethod != null || seiMethod != null)
        read(hasSEI, annotationsOf(implMethod, implMethod == null ? null : implMethod.getSourceElement(),
                                   seiMethod, seiMethod == null ? null : seiMethod.getSourceElement()),
             op, OPERATION_ANNOTATORS, invalidParameters);
    }
  }

  private static void read(boolean hasSEI, Annotation[] annotations, CoreHashStructureModel model,
                           Annotator[] annotators, List invalidParameters)
  {
    AnnotationContext ctx = new AnnotationContext(hasSEI, annotations);
    for (int i = 0; i < annotators.length; i++)
    {
      List readable = new ArrayList();
      for (int j = 0; j < annotations.length; j++)
        if (annotations[j].isValidSyntax() && annotators[i].canRead(ctx, annotations[j], model.getClass()) == Annotator.CAN_READ)
          readable.add(annotations[j]);
      if (!readable.isEmpty())
        annotators[i].readAnnotations(ctx, (Annotation[]) readable.toArray(new Annotation[readable.size()]), model,
                                      invalidParameters);
    }
  }

  /** The annotations on the element in the implementation and in the SEI, one of each type (the SEI's merged in). */
  private static Annotation[] annotationsOf(JavaElement impl, SourceElement implSource, JavaElement sei, SourceElement seiSource)
  {
    List result = new ArrayList();
    if (implSource != null)
      for (Iterator i = JavaAnnotation.annotationsOf(impl, implSource).iterator(); i.hasNext(); )
        result.add(new Annotation((JavaAnnotation) i.next()));
    if (seiSource != null)
      for (Iterator i = JavaAnnotation.annotationsOf(sei, seiSource).iterator(); i.hasNext(); )
      {
        Annotation ann = new Annotation((JavaAnnotation) i.next());
        int same = result.indexOf(ann);
        for (int j = 0; same < 0 && j < result.size(); j++)
          if (((Annotation) result.get(j)).getName().equals(ann.getName()))
            same = j;
        if (same >= 0)
          ((Annotation) result.get(same)).adoptParameters(ann);
        else
          result.add(ann);
      }
    return (Annotation[]) result.toArray(new Annotation[result.size()]);
  }
}
