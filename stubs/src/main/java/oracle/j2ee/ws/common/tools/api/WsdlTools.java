// Stand-in for the web-service assembler's WSDL work: reading (wsdl4j), copying, making an abstract WSDL concrete, and proxy generation handed to Apache Axis' WSDL2Java.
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
import javax.wsdl.PortType;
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
      PortType pt = (PortType) it.next();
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

  /** The JAX-RPC client (service interface, locator, stub, port interface and beans) of the WSDL, by Axis' WSDL2Java. */
  static File[] proxy(URL wsdl, File sourceDir, String defaultPackage, boolean junitTest) throws Exception
  {
    org.apache.axis.wsdl.toJava.Emitter emitter = new org.apache.axis.wsdl.toJava.Emitter();
    emitter.setOutputDir(sourceDir.getPath());
    if (defaultPackage != null && defaultPackage.length() > 0)
      emitter.setPackageName(defaultPackage);
    emitter.setServerSide(false);
    emitter.setTestCaseWanted(junitTest);
    emitter.run(wsdl.toExternalForm());
    List names = emitter.getGeneratedFileNames();
    File[] files = new File[names.size()];
    for (int i = 0; i < files.length; i++)
      files[i] = new File((String) names.get(i));
    return files;
  }
}
