// Stand-in for the vendor WSDL parser's document: read with the served WSDL parser (wsdl4j) and, for its schema types, with the vendor XML parser stand-in.
package oracle.wsdl;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Iterator;

import oracle.wsdl.internal.Definitions;
import oracle.wsdl.internal.WSDLException;
import oracle.xml.parser.v2.DOMParser;

import org.xml.sax.InputSource;

public class WSDLDocument
{
  private final Definitions definitions;
  private final javax.wsdl.Definition definition;

  public WSDLDocument(Reader reader) throws WSDLException
  {
    try
    {
      StringBuilder text = new StringBuilder();
      char[] buf = new char[8192];
      for (int n; (n = reader.read(buf)) > 0; )
        text.append(buf, 0, n);
      javax.wsdl.xml.WSDLReader wsdlReader = javax.wsdl.factory.WSDLFactory.newInstance().newWSDLReader();
      wsdlReader.setFeature("javax.wsdl.verbose", false);
      definition = wsdlReader.readWSDL(null, new InputSource(new StringReader(text.toString())));
      DOMParser parser = new DOMParser();
      parser.parse(new InputSource(new StringReader(text.toString())));
      definitions = new Definitions(definition, parser.getDocument().getDocumentElement());
    }
    catch (javax.wsdl.WSDLException e)
    {
      throw new WSDLException(e.getMessage(), e);
    }
    catch (IOException | oracle.xml.parser.v2.XMLParseException | RuntimeException e)
    {
      throw new WSDLException(String.valueOf(e.getMessage()), e);
    }
  }

  public Definitions getDefinitions()
  {
    return definitions;
  }

  /**
   * Checks that the document holds together: each port's binding, each binding's port type and
   * each operation's messages are defined in it.
   */
  public void validate() throws WSDLException
  {
    for (Iterator s = definition.getServices().values().iterator(); s.hasNext(); )
      for (Iterator p = ((javax.wsdl.Service) s.next()).getPorts().values().iterator(); p.hasNext(); )
      {
        javax.wsdl.Port port = (javax.wsdl.Port) p.next();
        if (port.getBinding() == null || port.getBinding().isUndefined())
          throw new WSDLException("port " + port.getName() + ": its binding is not defined");
      }
    for (Iterator b = definition.getBindings().values().iterator(); b.hasNext(); )
    {
      javax.wsdl.Binding binding = (javax.wsdl.Binding) b.next();
      if (binding.getPortType() == null || binding.getPortType().isUndefined())
        throw new WSDLException("binding " + binding.getQName().getLocalPart() + ": its port type is not defined");
    }
    for (Iterator t = definition.getPortTypes().values().iterator(); t.hasNext(); )
      for (Iterator o = ((javax.wsdl.PortType) t.next()).getOperations().iterator(); o.hasNext(); )
      {
        javax.wsdl.Operation op = (javax.wsdl.Operation) o.next();
        if ((op.getInput() != null && op.getInput().getMessage() != null && op.getInput().getMessage().isUndefined())
            || (op.getOutput() != null && op.getOutput().getMessage() != null && op.getOutput().getMessage().isUndefined()))
          throw new WSDLException("operation " + op.getName() + ": a message is not defined");
      }
  }

  /** A document of definitions made in memory. */
  public WSDLDocument(Definitions definitions)
  {
    this.definitions = definitions;
    this.definition = definitions.toJavax();
  }

  /** Writes the document as WSDL text. */
  public void write(java.io.PrintWriter out) throws WSDLException
  {
    try
    {
      javax.wsdl.factory.WSDLFactory.newInstance().newWSDLWriter().writeWSDL(definition, out);
    }
    catch (javax.wsdl.WSDLException e)
    {
      throw new WSDLException(e.getMessage(), e);
    }
  }
}
