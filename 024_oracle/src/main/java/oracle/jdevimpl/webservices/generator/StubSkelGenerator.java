/*
 * Generates Java source for SOAP client stubs from the WSDL model and writes it into IDE text
 * nodes. generate walks the services chosen in the StubSkelModel and asks the model for each
 * stub's URL. It builds each stub's text with stubSource, loads it into the node's text buffer and
 * marks the node dirty. stubSource takes the package and class name from the model, emits the
 * class skeleton and calls appendMethod for each WSDL method whose signature was chosen. boxed and
 * literal format return casts and string constants.
 */
package oracle.jdevimpl.webservices.generator;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.webservices.wizard.stubskel.StubSkelModel;
import oracle.jdevimpl.webservices.wsdl.WSDLModel;
import oracle.jdevimpl.webservices.wsdl.WebServiceMethod;

/**
 * The stub generator of the earlier (Apache SOAP) web services: each chosen service's client
 * stub, a class whose methods call the service's operations through Apache SOAP.
 */
public class StubSkelGenerator
{
  private final StubSkelModel m_model;

  public StubSkelGenerator(StubSkelModel model)
  {
    m_model = model;
  }

  /**
   * Puts each chosen service's stub into its source node, its calls aimed at endpoint (the
   * service's own endpoint when empty); the nodes (not yet saved), or null when no stub was asked for.
   */
  public Node[] generate(String endpoint)
  {
    List services = m_model.getStubsToGenerate();
    // Returns null rather than an empty array when no service is chosen or the WSDL model is
    // missing. When every chosen service lacks a stub URL, the result is an empty array instead.
    if (services.isEmpty() || m_model.getWSDLModel() == null)
      return null;
    List nodes = new ArrayList();
    for (int i = 0; i < services.size(); i++)
    {
      String service = (String) services.get(i);
      URL url = m_model.getArtifactURL(StubSkelModel.STUB, service);
      if (url == null)
        continue;
      TextNode node;
      try
      {
        // A failure while creating the node or reading the text is rethrown unchecked and ends the
        // loop. Nodes filled before it stay dirty but are not returned.
        node = (TextNode) NodeFactory.findOrCreate(url);
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException(e);
      }
      TextBuffer buffer = node.acquireTextBuffer();
      try
      {
        buffer.read(new StringReader(stubSource(service, endpoint)));
      }
      catch (IOException e)
      {
        throw new UncheckedIOException(e);
      }
      finally
      {
        // Released in finally so the buffer is handed back even when reading fails.
        node.releaseTextBuffer();
      }
      // Flags the node as modified; nothing here saves it.
      node.markDirty(true);
      nodes.add(node);
    }
    return (Node[]) nodes.toArray(new Node[nodes.size()]);
  }

  /** The source of the service's stub class. */
  String stubSource(String service, String endpoint)
  {
    WSDLModel wsdl = m_model.getWSDLModel();
    String pkg = m_model.getPackageName(StubSkelModel.STUB, service);
    String cls = m_model.getJavaClassName(StubSkelModel.STUB, service);
    List chosen = m_model.getStubMethods(service);
    WebServiceMethod[] methods = wsdl.getMethods(service);
    // A null or empty endpoint falls back to the first endpoint the WSDL lists for the service.
    if (endpoint == null || endpoint.length() == 0)
      endpoint = wsdl.getFirstEndpoint(service);

    StringBuffer sb = new StringBuffer();
    if (pkg != null && pkg.length() > 0)
      sb.append("package ").append(pkg).append(";\n\n");
    sb.append("import java.net.URL;\nimport java.util.Vector;\n\n");
    sb.append("import org.apache.soap.Constants;\nimport org.apache.soap.Fault;\nimport org.apache.soap.SOAPException;\n");
    sb.append("import org.apache.soap.rpc.Call;\nimport org.apache.soap.rpc.Parameter;\nimport org.apache.soap.rpc.Response;\n\n");
    sb.append("/**\n * Client stub of the web service ").append(service).append(".\n */\n");
    sb.append("public class ").append(cls).append("\n{\n");
    sb.append("  private URL _endpoint;\n\n");
    sb.append("  public ").append(cls).append("() throws java.net.MalformedURLException\n  {\n");
    sb.append("    _endpoint = new URL(").append(literal(endpoint)).append(");\n  }\n\n");
    sb.append("  public URL getEndpoint()\n  {\n    return _endpoint;\n  }\n\n");
    sb.append("  public void setEndpoint(URL endpoint)\n  {\n    _endpoint = endpoint;\n  }\n");
    if (m_model.getGenMainMethod())
    {
      sb.append("\n  public static void main(String[] args) throws Exception\n  {\n");
      sb.append("    ").append(cls).append(" stub = new ").append(cls).append("();\n");
      sb.append("    System.out.println(\"calling \" + stub.getEndpoint());\n  }\n");
    }
    // Methods are emitted in WSDL order, kept only when their signature is in the chosen list. A
    // chosen signature missing from the WSDL produces nothing.
    for (int i = 0; i < methods.length; i++)
      if (chosen.contains(methods[i].getMethodSignature()))
        appendMethod(sb, methods[i]);
    sb.append("}\n");
    return sb.toString();
  }

  private static void appendMethod(StringBuffer sb, WebServiceMethod m)
  {
    String[] returns = m.getReturnTypes();
    // Zero return types give void and one gives that type. Two or more are declared as
    // java.util.List.
    String returnType = returns.length == 0 ? "void" : returns.length == 1 ? returns[0] : "java.util.List";
    String[] types = m.getParameterTypes();
    String[] names = m.getParameterNames();
    sb.append("\n  public ").append(returnType).append(' ').append(m.getMethodName()).append('(');
    for (int i = 0; i < types.length; i++)
      sb.append(i == 0 ? "" : ", ").append(types[i]).append(' ').append(names[i]);
    sb.append(") throws SOAPException\n  {\n");
    sb.append("    Call call = new Call();\n");
    sb.append("    call.setTargetObjectURI(").append(literal(m.getTargetObjectURI())).append(");\n");
    // The call names the WSDL method's original name when it has one, and the Java method name
    // otherwise.
    sb.append("    call.setMethodName(").append(literal(m.getOriginalMethodName() != null ? m.getOriginalMethodName() : m.getMethodName())).append(");\n");
    sb.append("    call.setEncodingStyleURI(Constants.NS_URI_SOAP_ENC);\n");
    sb.append("    Vector params = new Vector();\n");
    for (int i = 0; i < types.length; i++)
      sb.append("    params.addElement(new Parameter(").append(literal(names[i])).append(", ").append(types[i])
        .append(".class, ").append(names[i]).append(", null));\n");
    sb.append("    call.setParams(params);\n");
    sb.append("    Response response = call.invoke(_endpoint, ").append(literal(m.getSOAPAction() == null ? "" : m.getSOAPAction())).append(");\n");
    sb.append("    if (response.generatedFault())\n    {\n      Fault fault = response.getFault();\n");
    sb.append("      throw new SOAPException(fault.getFaultCode(), fault.getFaultString());\n    }\n");
    // The reply value comes back as an object, so the cast uses the wrapper type. For example, an
    // int return is written as a cast to Integer and unboxed on return.
    if (!"void".equals(returnType))
      sb.append("    return (").append(boxed(returnType)).append(") response.getReturnValue().getValue();\n");
    sb.append("  }\n");
  }

  /**
   * Maps each of the eight primitive names to its wrapper, for example int to Integer. Any other
   * name, such as java.lang.String, comes back unchanged.
   */
  private static String boxed(String type)
  {
    String[][] boxes = { { "boolean", "Boolean" }, { "byte", "Byte" }, { "char", "Character" }, { "short", "Short" },
                         { "int", "Integer" }, { "long", "Long" }, { "float", "Float" }, { "double", "Double" } };
    for (int i = 0; i < boxes.length; i++)
      if (boxes[i][0].equals(type))
        return boxes[i][1];
    return type;
  }

  private static String literal(String s)
  {
    // Backslashes are doubled before quotes are escaped; in the other order, the backslash added
    // for each quote would be doubled too. The text a"b\c becomes a quoted literal with a
    // backslash before the quote and two backslashes before c. A null string becomes the bare word
    // null.
    return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }
}
