package oracle.jdevimpl.audit.report;

import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.TextFileModelAdapter;
import oracle.jdeveloper.audit.service.Violation;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes an audit report as XML: an audit element (title, profile) holding a violation element
 * for each violation, with its rule, severity, file, line and column (both from 1, for text
 * files) and its message, then a measurement element for each measurement, with its metric,
 * value, the construct measured (its label), file, line and column. Its document type (audit.dtd)
 * and schema (audit.xsd) are resources of this class, and AuditValidator checks report files
 * against both.
 */
public class XMLAuditReporter
{
  public XMLAuditReporter(String title, String profile)
  {
    this.title = title;
    this.profile = profile;
  }

  /** Writes the report of violations (Violation objects, in report order) to out. */
  public void write(List violations, Writer out) throws Exception
  {
    write(violations, java.util.Collections.EMPTY_LIST, out);
  }

  /**
   * Writes the report of violations (Violation objects, in report order) and measurements (each
   * {metric, location, value}, in report order) to out.
   */
  public void write(List violations, List measurements, Writer out) throws Exception
  {
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element audit = document.createElement("audit");
    if (title != null)
      audit.setAttribute("title", title);
    if (profile != null)
      audit.setAttribute("profile", profile);
    document.appendChild(audit);
    for (Iterator i = violations.iterator(); i.hasNext(); )
    {
      Violation violation = (Violation)i.next();
      Location location = violation.getLocation();
      Element element = document.createElement("violation");
      element.setAttribute("rule", violation.getRule().name());
      element.setAttribute("severity", violation.getRule().getSeverity().toString());
      place(element, location);
      Element message = document.createElement("message");
      message.setTextContent(violation.getRule().message(violation.getVariation(), violation));
      element.appendChild(message);
      audit.appendChild(element);
    }
    for (Iterator i = measurements.iterator(); i.hasNext(); )
    {
      Object[] measurement = (Object[])i.next();
      Location location = (Location)measurement[1];
      ModelAdapter model = location.getModel();
      Element element = document.createElement("measurement");
      element.setAttribute("metric", ((Metric)measurement[0]).name());
      element.setAttribute("value", String.valueOf(measurement[2]));
      element.setAttribute("construct", String.valueOf(location.isRoot() ? model.getShortLabel()
                                                       : model.label(model.getConstruct(location))));
      place(element, location);
      audit.appendChild(element);
    }
    javax.xml.transform.Transformer serializer = TransformerFactory.newInstance().newTransformer();
    serializer.setOutputProperty(OutputKeys.INDENT, "yes");
    serializer.transform(new DOMSource(document), new StreamResult(out));
  }

  /** Sets element's file and, for a place in a text file, its line and column (both from 1). */
  private static void place(Element element, Location location)
  {
    ModelAdapter model = location.getModel();
    element.setAttribute("file", model.getURL() != null ? model.getURL().getPath() : "");
    if (model instanceof TextFileModelAdapter && !location.isRoot())
    {
      int offset = location.getOffset();
      String text = ((TextFileModelAdapter)model).getTextNode().getText();
      element.setAttribute("line", String.valueOf(model.getLineOffset(offset) + 1));
      element.setAttribute("column", String.valueOf(offset - text.lastIndexOf('\n', offset - 1)));
    }
  }

  private final String title;
  private final String profile;
}
