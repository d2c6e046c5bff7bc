/*
 * Command-line check of an audit XML report: main parses the file named by its first argument
 * twice with one DOMParser, first validating against audit.dtd and then against the audit.xsd
 * schema built by getSchema. Both resources are looked up relative to XMLAuditReporter's class. A
 * single nested handler serves as both entity resolver and error handler, so warnings and
 * recoverable errors are printed to standard error while a fatal error stops the run.
 */
package oracle.jdevimpl.audit.report;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;

import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.schema.XSDBuilder;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;

import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * AuditValidator is a class that validates an audit XML report against
 * both the audit.dtd and the audit.xsd schema.
 */
public class AuditValidator {
  public static void main(String[] args) throws Exception {
    // setup the parser
    DOMParser dp = new DOMParser();
    // parse the DTD
    dp.parseDTD(XMLAuditReporter.class.getResource("audit.dtd"), "audit");
    // The DTD parsed above is kept here so it can be installed as the doctype for the first
    // validation pass.
    DTD dtd = dp.getDoctype();
    // set handler
    EntityAndErrorHandler handler = new EntityAndErrorHandler();
    dp.setEntityResolver(handler);
    dp.setErrorHandler(handler);
    // parser properties
    dp.showWarnings(true);
    dp.setPreserveWhitespace(false);
    dp.setDebugMode(true);
    dp.setErrorStream(System.err);

    // parse the document
    // step 1 - validate using the DTD
    System.out.println("starting DTD validation");
    dp.setValidationMode(2); // DTD validation
    dp.setDoctype(dtd);
    // args[0] must name the report file, and the same path is opened again for the second pass.
    Reader reader = new BufferedReader(new FileReader(args[0]));
    dp.parse(reader);
    reader.close();
    // step 2 - validate using the schema
    System.out.println("starting schema validation");
    // Replaces the audit DTD installed for the first pass before switching the parser to schema
    // validation.
    dp.setDoctype(new DTD());
    dp.setXMLSchema(getSchema());
    dp.setValidationMode(3); // schema validation
    // A fresh reader is needed because the first one was read to the end and closed.
    reader = new BufferedReader(new FileReader(args[0]));
    dp.parse(reader);
    reader.close();
  }

  private static XMLSchema getSchema() throws Exception {
    XSDBuilder builder = new XSDBuilder();
    URL url = XMLAuditReporter.class.getResource("audit.xsd");
    return builder.build(url);
  }
  
  private static class EntityAndErrorHandler
    implements ErrorHandler, EntityResolver {
    
    public EntityAndErrorHandler() {
    }
    
    public InputSource resolveEntity(String publicId,
                                     String systemId)
      throws IOException {
      System.out.println("resolving public " + publicId +
                         ", system " + systemId);
      // Returning null tells the SAX parser to resolve the entity from its system identifier
      // itself; this handler only logs the request.
      return null;
    }
    
    public void warning(SAXParseException e) throws SAXException {
      System.err.println(e.getLocalizedMessage());
    }

    public void error(SAXParseException e) throws SAXException {
      System.err.println(e.getLocalizedMessage());
    }

    public void fatalError(SAXParseException e) throws SAXException {
      System.err.println(e.getLocalizedMessage());
      // Rethrowing makes dp.parse throw, which ends main with the exception, whereas warning and
      // error only print and let parsing continue.
      throw e;
    }
  }
}
