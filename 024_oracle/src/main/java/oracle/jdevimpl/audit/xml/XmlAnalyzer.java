package oracle.jdevimpl.audit.xml;

import java.io.File;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.service.Localizer;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * Reports what the XML parser finds in a document: its well-formedness errors, the errors and
 * warnings of its validation against the DTD its DOCTYPE declares (in the document or in a file
 * beside it), and its other errors and warnings. A page in HTML or JSP syntax is no XML document.
 */
public class XmlAnalyzer extends Analyzer
{
  private static final Localizer LOCALIZER = Localizer.instance(XmlAnalyzerBundle.class);

  private final Category category = new Category(XmlAnalyzer.class, "xml-errors", LOCALIZER);

  private final Rule wellformednessError = new Rule("wellformedness-error", category, Severity.ERROR, LOCALIZER);

  private final Rule validationError = new Rule("validation-error", category, Severity.ERROR, LOCALIZER);

  private final Rule validationWarning = new Rule("validation-warning", category, Severity.WARNING, LOCALIZER);

  private final Rule otherError = new Rule("other-error", category, Severity.ERROR, LOCALIZER);

  private final Rule otherWarning = new Rule("other-warning", category, Severity.WARNING, LOCALIZER);

  public void enter(AuditContext context, Document construct) throws Exception
  {
    XMLSourceNode node = (XMLSourceNode)context.getModelAdapter().getNode();
    if (!node.isXml(node.getXmlContext(context.getProject())))
      return;
    node.ensureOpen();
    String text = node.getText();
    Document document = parse(context, text, node.getURL(), false, otherError, otherWarning);
    DocumentType doctype = document != null ? document.getDoctype() : null;
    if (doctype != null && (doctype.getSystemId() == null || local(node.getURL(), doctype.getSystemId()) != null))
      parse(context, text, node.getURL(), true, validationError, validationWarning);
  }

  /**
   * Parses text (the document at url), reading its DTD from a file only when it validates: each
   * fatal error is reported as not well formed, each error and warning by error and warning.
   * Returns the document, or null if it is not well formed.
   */
  private Document parse(final AuditContext context, String text, final URL url, boolean validate,
                         final Rule error, final Rule warning) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    factory.setValidating(validate);
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", validate);
    DocumentBuilder builder = factory.newDocumentBuilder();
    builder.setEntityResolver((publicId, systemId) -> {
      URL file = local(url, systemId);
      return file != null ? new InputSource(file.toString()) : new InputSource(new StringReader(""));
    });
    builder.setErrorHandler(new ErrorHandler()
    {
      public void warning(SAXParseException e)
      {
        report(context, warning, e);
      }

      public void error(SAXParseException e)
      {
        report(context, error, e);
      }

      public void fatalError(SAXParseException e)
      {
        if (!validate)
          report(context, wellformednessError, e);
      }
    });
    try
    {
      InputSource in = new InputSource(new StringReader(text));
      in.setSystemId(url.toString());
      return builder.parse(in);
    }
    catch (SAXParseException notWellFormed)
    {
      return null;
    }
  }

  /** The file that systemId names, relative to url; null if it is no file or none is there. */
  private static URL local(URL url, String systemId)
  {
    try
    {
      URL resolved = new URL(url, systemId);
      return "file".equals(resolved.getProtocol()) && new File(resolved.toURI()).isFile() ? resolved : null;
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private void report(AuditContext context, Rule rule, SAXParseException e)
  {
    context.report(rule).addParameter("longMessage", "Line " + e.getLineNumber() + ", column "
                                      + e.getColumnNumber() + ": " + e.getMessage());
  }
}
