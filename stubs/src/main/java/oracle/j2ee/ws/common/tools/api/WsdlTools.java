// Stand-in for the web-service assembler's WSDL work: reading (wsdl4j), copying, making an abstract WSDL concrete, writing the WSDL, mapping file and webservices.xml of Java service endpoint interfaces, and proxy generation handed to Apache Axis' WSDL2Java.
package oracle.j2ee.ws.common.tools.api;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.wsdl.Binding;
import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.BindingOutput;
import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.Service;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.extensions.soap.SOAPBody;
import javax.wsdl.extensions.soap.SOAPOperation;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

final class WsdlTools
{
  private static final String SOAP_NS = "http://schemas.xmlsoap.org/wsdl/soap/";

  private WsdlTools()
  {
  }

  static Definition read(URL wsdl) throws Exception
  {
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    reader.setFeature("javax.wsdl.verbose", false);
    return reader.readWSDL(wsdl.toExternalForm());
  }

  private static void write(Definition def, File target) throws Exception
  {
    try (Writer out = new FileWriter(target))
    {
      WSDLFactory.newInstance().newWSDLWriter().writeWSDL(def, out);
    }
  }

  static File[] fetch(URL wsdl, File directory) throws Exception
  {
    Definition def = read(wsdl);
    String path = wsdl.getPath();
    File target = new File(directory, path.substring(path.lastIndexOf('/') + 1));
    directory.mkdirs();
    write(def, target);
    return new File[] { target };
  }

  /** A SOAP binding (document/literal or rpc/encoded) and a service port for every port type without a binding. */
  static void concrete(URL wsdl, File target, boolean documentLiteral) throws Exception
  {
    Definition def = read(wsdl);
    ExtensionRegistry reg = def.getExtensionRegistry() != null ? def.getExtensionRegistry()
                                                                 : WSDLFactory.newInstance().newPopulatedExtensionRegistry();
    def.addNamespace("soap", SOAP_NS);
    String tns = def.getTargetNamespace();
    for (Iterator it = new ArrayList(def.getPortTypes().values()).iterator(); it.hasNext(); )
    {
      javax.wsdl.PortType pt = (javax.wsdl.PortType) it.next();
      boolean bound = false;
      for (Iterator b = def.getBindings().values().iterator(); b.hasNext(); )
        bound |= pt.getQName().equals(((Binding) b.next()).getPortType().getQName());
      if (bound)
        continue;
      String local = pt.getQName().getLocalPart();
      Binding binding = def.createBinding();
      binding.setQName(new QName(tns, local + "SoapHttp"));
      binding.setPortType(pt);
      binding.setUndefined(false);
      javax.wsdl.extensions.soap.SOAPBinding sb = (javax.wsdl.extensions.soap.SOAPBinding)
        reg.createExtension(Binding.class, new QName(SOAP_NS, "binding"));
      sb.setStyle(documentLiteral ? "document" : "rpc");
      sb.setTransportURI("http://schemas.xmlsoap.org/soap/http");
      binding.addExtensibilityElement(sb);
      for (Iterator o = pt.getOperations().iterator(); o.hasNext(); )
      {
        Operation op = (Operation) o.next();
        BindingOperation bop = def.createBindingOperation();
        bop.setName(op.getName());
        bop.setOperation(op);
        SOAPOperation sop = (SOAPOperation) reg.createExtension(BindingOperation.class, new QName(SOAP_NS, "operation"));
        sop.setSoapActionURI(tns + "/" + op.getName());
        bop.addExtensibilityElement(sop);
        if (op.getInput() != null)
        {
          BindingInput in = def.createBindingInput();
          in.addExtensibilityElement(body(reg, BindingInput.class, documentLiteral, tns));
          bop.setBindingInput(in);
        }
        if (op.getOutput() != null)
        {
          BindingOutput out = def.createBindingOutput();
          out.addExtensibilityElement(body(reg, BindingOutput.class, documentLiteral, tns));
          bop.setBindingOutput(out);
        }
        binding.addBindingOperation(bop);
      }
      def.addBinding(binding);
      Service svc = def.createService();
      svc.setQName(new QName(tns, local + "Service"));
      javax.wsdl.Port port = def.createPort();
      port.setName(local + "SoapHttpPort");
      port.setBinding(binding);
      SOAPAddress addr = (SOAPAddress) reg.createExtension(javax.wsdl.Port.class, new QName(SOAP_NS, "address"));
      addr.setLocationURI("http://localhost:8888/" + local);
      port.addExtensibilityElement(addr);
      svc.addPort(port);
      def.addService(svc);
    }
    write(def, target);
  }

  private static SOAPBody body(ExtensionRegistry reg, Class parent, boolean literal, String tns) throws Exception
  {
    SOAPBody body = (SOAPBody) reg.createExtension(parent, new QName(SOAP_NS, "body"));
    body.setUse(literal ? "literal" : "encoded");
    if (!literal)
    {
      body.setNamespaceURI(tns);
      List styles = new ArrayList();
      styles.add("http://schemas.xmlsoap.org/soap/encoding/");
      body.setEncodingStyles(styles);
    }
    return body;
  }

  /**
   * The JAX-RPC client (service interface, locator, stub, port interface and beans) of the WSDL, by Axis' WSDL2Java:
   * each of the ports (of the service named, or of any) at its endpoint address when it has one; the locators
   * register the ports' handlers and the custom type mappings.
   */
  static File[] proxy(URL wsdl, String service, Port[] ports, File sourceDir, String defaultPackage,
                      CustomTypeMapping[] typeMappings, boolean junitTest) throws Exception
  {
    Definition def = read(wsdl);
    for (int i = 0; ports != null && i < ports.length; i++)
      if (ports[i] != null && ports[i].getName() != null && ports[i].getEndpointAddress() != null)
        for (Iterator it = def.getServices().values().iterator(); it.hasNext(); )
        {
          Service svc = (Service) it.next();
          javax.wsdl.Port port = svc.getPort(ports[i].getName().getLocalPart());
          if (port != null && (service == null || svc.getQName().toString().equals(service)))
            for (Iterator ext = port.getExtensibilityElements().iterator(); ext.hasNext(); )
            {
              Object el = ext.next();
              if (el instanceof SOAPAddress)
                ((SOAPAddress) el).setLocationURI(ports[i].getEndpointAddress().toExternalForm());
            }
        }
    // This stub generates the client proxy with the Apache Axis WSDL2Java emitter. The classes it
    // writes, including the Locator that extends org.apache.axis.client.Service, therefore need
    // the Axis runtime, unlike the assembler's own proxies, which are not built on Axis.
    org.apache.axis.wsdl.toJava.Emitter emitter = new org.apache.axis.wsdl.toJava.Emitter();
    emitter.setOutputDir(sourceDir.getPath());
    if (defaultPackage != null && defaultPackage.length() > 0)
      emitter.setPackageName(defaultPackage);
    emitter.setServerSide(false);
    emitter.setTestCaseWanted(junitTest);
    emitter.run(wsdl.toExternalForm(), WSDLFactory.newInstance().newWSDLWriter().getDocument(def));
    List names = emitter.getGeneratedFileNames();
    File[] files = new File[names.size()];
    String registrations = registrations(ports, typeMappings);
    for (int i = 0; i < files.length; i++)
    {
      files[i] = new File((String) names.get(i));
      String text = files[i].getName().endsWith("Locator.java") ? java.nio.file.Files.readString(files[i].toPath()) : "";
      int at = text.indexOf("extends org.apache.axis.client.Service");
      if (registrations.length() > 0 && at >= 0)
      {
        at = text.indexOf('{', at) + 1;
        java.nio.file.Files.writeString(files[i].toPath(), text.substring(0, at) + registrations + text.substring(at));
      }
    }
    return files;
  }

  /** A locator's instance initializer that registers each port's handler chain and the custom type mappings (empty for none). */
  private static String registrations(Port[] ports, CustomTypeMapping[] typeMappings)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; ports != null && i < ports.length; i++)
    {
      Handler[] handlers = ports[i] == null || ports[i].getHandlers() == null ? new Handler[0] : ports[i].getHandlers();
      if (handlers.length == 0)
        continue;
      sb.append("        chain = new java.util.ArrayList();\n");
      for (int h = 0; h < handlers.length; h++)
      {
        sb.append("        config = new java.util.HashMap();\n");
        java.util.Properties init = handlers[h].getInitParams() == null ? new java.util.Properties() : handlers[h].getInitParams();
        for (String name : new java.util.TreeSet<String>(init.stringPropertyNames()))
          sb.append("        config.put(").append(literal(name)).append(", ").append(literal(init.getProperty(name))).append(");\n");
        sb.append("        chain.add(new javax.xml.rpc.handler.HandlerInfo(").append(handlers[h].getHandlerClass())
          .append(".class, config, new javax.xml.namespace.QName[] {");
        QName[] headers = handlers[h].getSoapHeaders() == null ? new QName[0] : handlers[h].getSoapHeaders();
        for (int q = 0; q < headers.length; q++)
          sb.append(q == 0 ? " " : ", ").append(qnameLiteral(headers[q]));
        sb.append(" }));\n");
      }
      sb.append("        getHandlerRegistry().setHandlerChain(").append(qnameLiteral(ports[i].getName())).append(", chain);\n");
    }
    for (int i = 0; typeMappings != null && i < typeMappings.length; i++)
    {
      String javaClass = typeMappings[i].getJavaClassName() + ".class";
      String serializer = typeMappings[i].getSerializer();
      sb.append("        qName = ").append(qnameLiteral(typeMappings[i].getXmlTypeQname())).append(";\n")
        .append("        getTypeMappingRegistry().getDefaultTypeMapping().register(").append(javaClass).append(", qName,\n")
        .append("          org.apache.axis.encoding.ser.BaseSerializerFactory.createFactory(")
        .append(serializer == null ? "org.apache.axis.encoding.ser.BeanSerializerFactory" : serializer).append(".class, ")
        .append(javaClass).append(", qName),\n")
        .append("          org.apache.axis.encoding.ser.BaseDeserializerFactory.createFactory(")
        .append(serializer == null ? "org.apache.axis.encoding.ser.BeanDeserializerFactory" : serializer).append(".class, ")
        .append(javaClass).append(", qName));\n");
    }
    if (sb.length() == 0)
      return "";
    return "\n\n    // the handlers each port runs and the custom type mappings\n    {\n        java.util.List chain;\n"
      + "        java.util.Map config;\n        javax.xml.namespace.QName qName;\n" + sb + "    }\n";
  }

  private static String qnameLiteral(QName name)
  {
    return "new javax.xml.namespace.QName(" + literal(name.getNamespaceURI()) + ", " + literal(name.getLocalPart()) + ")";
  }

  /** A Java string literal of text. */
  private static String literal(String text)
  {
    return "\"" + (text == null ? "" : text.replace("\\", "\\\\").replace("\"", "\\\"")) + "\"";
  }

  private static final String XSD = "http://www.w3.org/2001/XMLSchema";
  private static final String J2EE = "http://java.sun.com/xml/ns/j2ee";

  /** The schema type of a Java type: the built-in simple types, anyType for any other. */
  private static QName xsdType(Class c)
  {
    Object[][] map = {
      { int.class, "int" }, { Integer.class, "int" }, { long.class, "long" }, { Long.class, "long" },
      { short.class, "short" }, { Short.class, "short" }, { byte.class, "byte" }, { Byte.class, "byte" },
      { boolean.class, "boolean" }, { Boolean.class, "boolean" }, { float.class, "float" }, { Float.class, "float" },
      { double.class, "double" }, { Double.class, "double" }, { String.class, "string" },
      { java.math.BigDecimal.class, "decimal" }, { java.math.BigInteger.class, "integer" },
      { java.util.Calendar.class, "dateTime" }, { java.util.Date.class, "dateTime" }, { byte[].class, "base64Binary" },
      { QName.class, "QName" }, { java.net.URI.class, "anyURI" } };
    for (int i = 0; i < map.length; i++)
      if (map[i][0] == c)
        return new QName(XSD, (String) map[i][1]);
    // In this stub any Java type other than the simple types listed above, including JavaBean
    // value types and arrays other than byte[], becomes xsd:anyType, and no complexType is written
    // for it in the schema. A JAX-RPC 1.1 WSDL generator maps such value types to complexTypes of
    // their own.
    return new QName(XSD, "anyType");
  }

  /** The public methods a service endpoint interface publishes: its own and inherited ones, not Object's, in name order. */
  static java.lang.reflect.Method[] publishedMethods(Class sei)
  {
    List methods = new ArrayList();
    java.lang.reflect.Method[] all = sei.getMethods();
    for (int i = 0; i < all.length; i++)
      if (all[i].getDeclaringClass() != Object.class && !java.lang.reflect.Modifier.isStatic(all[i].getModifiers()))
        methods.add(all[i]);
    java.util.Collections.sort(methods, new java.util.Comparator()
    {
      public int compare(Object a, Object b)
      {
        return ((java.lang.reflect.Method) a).getName().compareTo(((java.lang.reflect.Method) b).getName());
      }
    });
    return (java.lang.reflect.Method[]) methods.toArray(new java.lang.reflect.Method[methods.size()]);
  }

  private static ClassLoader loader(String classPath) throws Exception
  {
    List urls = new ArrayList();
    if (classPath != null)
    {
      String[] entries = classPath.split(java.util.regex.Pattern.quote(File.pathSeparator));
      for (int i = 0; i < entries.length; i++)
        if (entries[i].length() > 0)
          urls.add(new File(entries[i]).toURI().toURL());
    }
    return new java.net.URLClassLoader((URL[]) urls.toArray(new URL[urls.size()]), WsdlTools.class.getClassLoader());
  }

  /**
   * The WSDL of the service: a message pair, a port type operation and a SOAP binding operation for each
   * published method of each port type's interface (rpc style, or document style with wrapper elements),
   * and a service port for each of its ports; and the JAX-RPC mapping file of the interfaces, with the
   * Java class of each custom type mapping's XML type.
   */
  static File[] createWsdl(WsdlConfig config, String classPath, PortType[] portTypes, CustomTypeMapping[] typeMappings,
                           File directory) throws Exception
  {
    ClassLoader cl = loader(classPath);
    WSDLFactory factory = WSDLFactory.newInstance();
    ExtensionRegistry reg = factory.newPopulatedExtensionRegistry();
    Definition def = factory.newDefinition();
    def.setExtensionRegistry(reg);
    String service = config.getServiceName();
    String tns = config.getTargetNamespace() != null ? config.getTargetNamespace() : "urn:" + service;
    String typeNs = config.getTypeNamespace() != null ? config.getTypeNamespace() : tns;
    boolean rpc = config.getMessageFormat() == null || config.getMessageFormat().getStyle() == null
      || "rpc".equals(config.getMessageFormat().getStyle());
    boolean literal = config.getMessageFormat() == null || !"encoded".equals(config.getMessageFormat().getUse());
    def.setQName(new QName(tns, service));
    def.setTargetNamespace(tns);
    def.addNamespace("tns", tns);
    def.addNamespace("types", typeNs);
    def.addNamespace("xsd", XSD);
    def.addNamespace("soap", SOAP_NS);
    org.w3c.dom.Document schemaDoc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    org.w3c.dom.Element schema = schemaDoc.createElementNS(XSD, "schema");
    schema.setAttribute("targetNamespace", typeNs);
    schema.setAttribute("elementFormDefault", "qualified");
    schema.setAttribute("xmlns", XSD);
    schema.setAttribute("xmlns:tns", typeNs);
    StringBuffer mapping = new StringBuffer();
    Service svc = def.createService();
    svc.setQName(new QName(tns, service));
    for (int p = 0; p < portTypes.length; p++)
    {
      PortType pt = portTypes[p];
      Class sei = cl.loadClass(pt.getSei() != null ? pt.getSei() : pt.getImpl());
      javax.wsdl.PortType wpt = def.createPortType();
      wpt.setQName(new QName(tns, pt.getName()));
      wpt.setUndefined(false);
      Binding binding = def.createBinding();
      binding.setQName(new QName(tns, pt.getName() + "SoapHttp"));
      binding.setPortType(wpt);
      binding.setUndefined(false);
      javax.wsdl.extensions.soap.SOAPBinding sb = (javax.wsdl.extensions.soap.SOAPBinding)
        reg.createExtension(Binding.class, new QName(SOAP_NS, "binding"));
      sb.setStyle(rpc ? "rpc" : "document");
      sb.setTransportURI("http://schemas.xmlsoap.org/soap/http");
      binding.addExtensibilityElement(sb);
      mapping.append("  <service-endpoint-interface-mapping>\n    <service-endpoint-interface>").append(sei.getName())
             .append("</service-endpoint-interface>\n    <wsdl-port-type xmlns:portTypeNS=\"").append(tns).append("\">portTypeNS:")
             .append(pt.getName()).append("</wsdl-port-type>\n    <wsdl-binding xmlns:bindingNS=\"").append(tns)
             .append("\">bindingNS:").append(pt.getName()).append("SoapHttp</wsdl-binding>\n");
      java.lang.reflect.Method[] methods = publishedMethods(sei);
      for (int m = 0; m < methods.length; m++)
      {
        java.lang.reflect.Method method = methods[m];
        String name = method.getName();
        javax.wsdl.Message in = def.createMessage();
        in.setQName(new QName(tns, pt.getName() + "_" + name));
        in.setUndefined(false);
        javax.wsdl.Message out = def.createMessage();
        out.setQName(new QName(tns, pt.getName() + "_" + name + "Response"));
        out.setUndefined(false);
        Class[] params = method.getParameterTypes();
        org.w3c.dom.Element reqSeq = null, resSeq = null;
        if (!rpc)
        {
          reqSeq = wrapper(schema, name);
          resSeq = wrapper(schema, name + "Response");
          javax.wsdl.Part inPart = def.createPart();
          inPart.setName("parameters");
          inPart.setElementName(new QName(typeNs, name));
          in.addPart(inPart);
          javax.wsdl.Part outPart = def.createPart();
          outPart.setName("parameters");
          outPart.setElementName(new QName(typeNs, name + "Response"));
          out.addPart(outPart);
        }
        mapping.append("    <service-endpoint-method-mapping>\n      <java-method-name>").append(name)
               .append("</java-method-name>\n      <wsdl-operation>").append(name).append("</wsdl-operation>\n");
        for (int a = 0; a < params.length; a++)
        {
          String partName = "param" + a;
          if (rpc)
          {
            javax.wsdl.Part part = def.createPart();
            part.setName(partName);
            part.setTypeName(xsdType(params[a]));
            in.addPart(part);
          }
          else
            field(reqSeq, partName, xsdType(params[a]));
          mapping.append("      <method-param-parts-mapping>\n        <param-position>").append(a)
                 .append("</param-position>\n        <param-type>").append(params[a].getName())
                 .append("</param-type>\n      </method-param-parts-mapping>\n");
        }
        if (method.getReturnType() != void.class)
        {
          if (rpc)
          {
            javax.wsdl.Part part = def.createPart();
            part.setName("result");
            part.setTypeName(xsdType(method.getReturnType()));
            out.addPart(part);
          }
          else
            field(resSeq, "result", xsdType(method.getReturnType()));
          mapping.append("      <wsdl-return-value-mapping>\n        <method-return-value>").append(method.getReturnType().getName())
                 .append("</method-return-value>\n      </wsdl-return-value-mapping>\n");
        }
        mapping.append("    </service-endpoint-method-mapping>\n");
        def.addMessage(in);
        def.addMessage(out);
        Operation op = def.createOperation();
        op.setName(name);
        op.setUndefined(false);
        javax.wsdl.Input input = def.createInput();
        input.setMessage(in);
        op.setInput(input);
        javax.wsdl.Output output = def.createOutput();
        output.setMessage(out);
        op.setOutput(output);
        wpt.addOperation(op);
        BindingOperation bop = def.createBindingOperation();
        bop.setName(name);
        bop.setOperation(op);
        SOAPOperation sop = (SOAPOperation) reg.createExtension(BindingOperation.class, new QName(SOAP_NS, "operation"));
        sop.setSoapActionURI(Boolean.TRUE.equals(config.getEmptySoapAction()) ? "" : tns + "/" + name);
        bop.addExtensibilityElement(sop);
        BindingInput bin = def.createBindingInput();
        bin.addExtensibilityElement(body(reg, BindingInput.class, literal, tns));
        bop.setBindingInput(bin);
        BindingOutput bout = def.createBindingOutput();
        bout.addExtensibilityElement(body(reg, BindingOutput.class, literal, tns));
        bop.setBindingOutput(bout);
        binding.addBindingOperation(bop);
      }
      mapping.append("  </service-endpoint-interface-mapping>\n");
      def.addPortType(wpt);
      def.addBinding(binding);
      Port[] ports = pt.getPorts();
      for (int i = 0; i < ports.length; i++)
      {
        javax.wsdl.Port port = def.createPort();
        port.setName(ports[i].getName() != null ? ports[i].getName().getLocalPart() : pt.getName() + "SoapHttpPort");
        port.setBinding(binding);
        SOAPAddress addr = (SOAPAddress) reg.createExtension(javax.wsdl.Port.class, new QName(SOAP_NS, "address"));
        addr.setLocationURI("REPLACE_WITH_ACTUAL_URL");
        port.addExtensibilityElement(addr);
        svc.addPort(port);
      }
    }
    if (schema.hasChildNodes())
    {
      javax.wsdl.Types types = def.createTypes();
      javax.wsdl.extensions.schema.Schema xs = (javax.wsdl.extensions.schema.Schema)
        reg.createExtension(javax.wsdl.Types.class, new QName(XSD, "schema"));
      schemaDoc.appendChild(schema);
      xs.setElement(schema);
      types.addExtensibilityElement(xs);
      def.setTypes(types);
    }
    def.addService(svc);
    directory.mkdirs();
    File wsdlFile = new File(directory, service + ".wsdl");
    write(def, wsdlFile);
    File mappingFile = new File(directory, service + "-java-wsdl-mapping.xml");
    String pkg = portTypes.length == 0 || portTypes[0].getImpl() == null || portTypes[0].getImpl().lastIndexOf('.') < 0 ? ""
               : portTypes[0].getImpl().substring(0, portTypes[0].getImpl().lastIndexOf('.'));
    java.nio.file.Files.writeString(mappingFile.toPath(),
      "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<java-wsdl-mapping xmlns=\"" + J2EE + "\" version=\"1.1\">\n"
      + "  <package-mapping>\n    <package-type>" + pkg + "</package-type>\n    <namespaceURI>" + typeNs
      + "</namespaceURI>\n  </package-mapping>\n" + typeMappings(typeMappings) + mapping + "</java-wsdl-mapping>\n");
    return new File[] { wsdlFile, mappingFile };
  }

  private static org.w3c.dom.Element wrapper(org.w3c.dom.Element schema, String name)
  {
    org.w3c.dom.Document doc = schema.getOwnerDocument();
    org.w3c.dom.Element el = doc.createElementNS(XSD, "element");
    el.setAttribute("name", name);
    org.w3c.dom.Element ct = doc.createElementNS(XSD, "complexType");
    org.w3c.dom.Element seq = doc.createElementNS(XSD, "sequence");
    el.appendChild(ct);
    ct.appendChild(seq);
    schema.appendChild(el);
    return seq;
  }

  private static void field(org.w3c.dom.Element seq, String name, QName type)
  {
    org.w3c.dom.Element el = seq.getOwnerDocument().createElementNS(XSD, "element");
    el.setAttribute("name", name);
    el.setAttribute("type", "xsd:" + type.getLocalPart());
    el.setAttribute("xmlns:xsd", XSD);
    seq.appendChild(el);
  }

  /** webservices.xml with one webservice description (the WSDL, its mapping file) and a port component a port. */
  static File[] createDescriptors(URL wsdl, File targetRoot, File mappingFile, PortType[] portTypes) throws Exception
  {
    String path = wsdl.getPath();
    String wsdlName = path.substring(path.lastIndexOf('/') + 1);
    String service = wsdlName.endsWith(".wsdl") ? wsdlName.substring(0, wsdlName.length() - 5) : wsdlName;
    StringBuffer sb = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<webservices xmlns=\"" + J2EE
      + "\" version=\"1.1\">\n  <webservice-description>\n    <webservice-description-name>" + service
      + "</webservice-description-name>\n    <wsdl-file>WEB-INF/wsdl/" + wsdlName + "</wsdl-file>\n");
    if (mappingFile != null)
      sb.append("    <jaxrpc-mapping-file>WEB-INF/").append(mappingFile.getName()).append("</jaxrpc-mapping-file>\n");
    for (int p = 0; p < portTypes.length; p++)
    {
      Port[] ports = portTypes[p].getPorts();
      for (int i = 0; i < ports.length; i++)
      {
        String port = ports[i].getName() == null ? portTypes[p].getName() : ports[i].getName().getLocalPart();
        sb.append("    <port-component>\n      <port-component-name>").append(port)
          .append("</port-component-name>\n      <wsdl-port>").append(port)
          .append("</wsdl-port>\n      <service-endpoint-interface>")
          .append(portTypes[p].getSei() != null ? portTypes[p].getSei() : portTypes[p].getImpl())
          .append("</service-endpoint-interface>\n      <service-impl-bean>\n        <servlet-link>").append(port)
          .append("</servlet-link>\n      </service-impl-bean>\n");
        Handler[] handlers = ports[i].getHandlers() == null ? new Handler[0] : ports[i].getHandlers();
        for (int h = 0; h < handlers.length; h++)
          handler(sb, handlers[h]);
        sb.append("    </port-component>\n");
      }
    }
    sb.append("  </webservice-description>\n</webservices>\n");
    targetRoot.mkdirs();
    File ws = new File(targetRoot, "webservices.xml");
    java.nio.file.Files.writeString(ws.toPath(), sb.toString());
    return new File[] { ws };
  }

  /** A port component's handler: its name, class, init parameters, SOAP headers (QNames) and SOAP roles. */
  private static void handler(StringBuffer sb, Handler h)
  {
    sb.append("      <handler>\n        <handler-name>").append(xml(h.getHandlerName())).append("</handler-name>\n        <handler-class>")
      .append(xml(h.getHandlerClass())).append("</handler-class>\n");
    java.util.Properties init = h.getInitParams() == null ? new java.util.Properties() : h.getInitParams();
    for (String name : new java.util.TreeSet<String>(init.stringPropertyNames()))
      sb.append("        <init-param>\n          <param-name>").append(xml(name)).append("</param-name>\n          <param-value>")
        .append(xml(init.getProperty(name))).append("</param-value>\n        </init-param>\n");
    QName[] headers = h.getSoapHeaders() == null ? new QName[0] : h.getSoapHeaders();
    for (int i = 0; i < headers.length; i++)
      sb.append("        <soap-header").append(qname(headers[i], "headerNS" + i)).append("</soap-header>\n");
    String[] roles = h.getSoapRoles() == null ? new String[0] : h.getSoapRoles();
    for (int i = 0; i < roles.length; i++)
      sb.append("        <soap-role>").append(xml(roles[i])).append("</soap-role>\n");
    sb.append("      </handler>\n");
  }

  /** The mapping file's java-xml-type-mapping of each custom type mapping: its Java class and XML type. */
  static String typeMappings(CustomTypeMapping[] typeMappings)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; typeMappings != null && i < typeMappings.length; i++)
      sb.append("  <java-xml-type-mapping>\n    <java-type>").append(xml(typeMappings[i].getJavaClassName()))
        .append("</java-type>\n    <root-type-qname").append(qname(typeMappings[i].getXmlTypeQname(), "typeNS"))
        .append("</root-type-qname>\n    <qname-scope>complexType</qname-scope>\n  </java-xml-type-mapping>\n");
    return sb.toString();
  }

  /** The rest of an element's start tag and its content for the QName: prefix declared for its namespace (none without one). */
  private static String qname(QName name, String prefix)
  {
    if (name.getNamespaceURI().length() == 0)
      return ">" + xml(name.getLocalPart());
    return " xmlns:" + prefix + "=\"" + xml(name.getNamespaceURI()) + "\">" + prefix + ":" + xml(name.getLocalPart());
  }

  private static String xml(String text)
  {
    return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  /** Removes the port components served at uri ("/" and the component's name) from webservices.xml. */
  static void deleteService(String uri, File descriptorRoot) throws Exception
  {
    File ws = new File(descriptorRoot, "webservices.xml");
    if (!ws.exists())
      return;
    javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    org.w3c.dom.Document doc = dbf.newDocumentBuilder().parse(ws);
    org.w3c.dom.NodeList comps = doc.getElementsByTagNameNS(J2EE, "port-component");
    for (int i = comps.getLength() - 1; i >= 0; i--)
    {
      org.w3c.dom.Element comp = (org.w3c.dom.Element) comps.item(i);
      org.w3c.dom.NodeList names = comp.getElementsByTagNameNS(J2EE, "port-component-name");
      if (names.getLength() > 0 && uri.equals("/" + names.item(0).getTextContent().trim()))
        comp.getParentNode().removeChild(comp);
    }
    javax.xml.transform.TransformerFactory.newInstance().newTransformer()
      .transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(ws));
  }
}
