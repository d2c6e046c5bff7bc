/*
 * Analyzes a node with the WS-I testing tools as soon as the object is constructed, so creating it
 * is the whole action and getReport only returns the result. The analyzer runs as a separate java
 * process. It reads a configuration file written beside the node and writes its XML report there
 * too, and that report is turned into HTML. The HTML file's path is then shown in a dialog, or a
 * failure's text is.
 */
package oracle.jdevimpl.webservices.wizard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.analyzer.WSIAnalyzerUtils;
import oracle.jdevimpl.webservices.util.MessageDialog;

/**
 * Runs the WS-I analyzer of the configured WS-I testing tools on a node: a message log written
 * by the packet monitor, or a WSDL document. The analyzer runs as its own Java process (the
 * tools' java/lib jars), writes its report beside the node, and the report is turned into HTML
 * with the tools' report style sheet. Any failure is shown in a dialog.
 */
public class WSIAnalyzerWizard
{
  /**
   * Main class started in the child java process.
   */
  private static final String ANALYZER_CLASS = "org.wsi.test.analyzer.BasicProfileAnalyzer";
  /**
   * Namespace of every element written to the configuration file.
   */
  private static final String CONFIG_NS = "http://www.ws-i.org/testing/2004/07/analyzerConfig/";

  private final Node m_node;
  private final String m_javaHome;
  /**
   * Set once by the constructor; it stays null when no report was produced or when the analysis
   * threw.
   */
  private URL m_report;

  public WSIAnalyzerWizard(Node node)
  {
    // Runs the analyzer with the JVM that runs the IDE.
    this(node, System.getProperty("java.home"));
  }

  public WSIAnalyzerWizard(Node node, String javaHome)
  {
    m_node = node;
    // A null javaHome falls back to the running JVM as well.
    m_javaHome = javaHome != null ? javaHome : System.getProperty("java.home");
    try
    {
      m_report = analyze();
      // When no report was produced, no dialog is shown at all.
      if (m_report != null)
        MessageDialog.showMessageDialog(Ide.getMainWindow(), WebServicesArb.getString(WebServicesArb.WSI_ANALYZER_SETTINGS),
                                        URLFileSystem.getPlatformPathName(m_report));
    }
    catch (Exception e)
    {
      MessageDialog.showMessageDialog(Ide.getMainWindow(), WebServicesArb.getString(WebServicesArb.TCPPM_EXCEPTION_INVOKING_WSI),
                                      e.toString());
    }
  }

  /** The HTML report, or null when the analyzer wrote none. */
  public URL getReport()
  {
    return m_report;
  }

  private static String xml(Object value)
  {
    // Escapes the five XML-special characters so the value fits in text and in double-quoted
    // attributes. '&' goes first so the entities added later are not escaped again: "a<b" becomes
    // "a&lt;b", not "a&amp;lt;b".
    return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                                .replace("\"", "&quot;").replace("'", "&apos;");
  }

  private URL analyze() throws Exception
  {
    String wsiHome = WSIAnalyzerUtils.getWSIHome();
    // Stops with an exception, shown by the constructor, before any file is written.
    if (!WSIAnalyzerUtils.validateWSIToolsLocation(URLFactory.newDirURL(wsiHome)))
      throw new IllegalStateException("No WS-I testing tools at " + wsiHome);
    File input = new File(URLFileSystem.getPlatformPathName(m_node.getURL()));
    File dir = input.getParentFile();
    // Drops only the last extension: "trace.log.xml" gives "trace.log", and a name with no dot
    // stays as it is. All generated files beside the node are named from this base.
    String base = input.getName().replaceFirst("\\.[^.]*$", "");
    File report = new File(dir, base + "-report.xml");
    File config = new File(dir, base + "-analyzerConfig.xml");
    // Any name not ending in .wsdl, in any case, is treated as a message log.
    boolean isLog = !input.getName().toLowerCase().endsWith(".wsdl");
    // Try-with-resources closes the writer before the process starts, so the analyzer reads the
    // complete file.
    try (Writer w = new OutputStreamWriter(new FileOutputStream(config), StandardCharsets.UTF_8))
    {
      w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
      w.write("<wsi-analyzerConfig:configuration name=\"" + xml(base) + "\" xmlns:wsi-analyzerConfig=\""
              + CONFIG_NS + "\">\n");
      w.write("  <wsi-analyzerConfig:verbose>false</wsi-analyzerConfig:verbose>\n");
      w.write("  <wsi-analyzerConfig:assertionResults type=\"all\" messageEntry=\"true\" failureMessage=\"true\"/>\n");
      w.write("  <wsi-analyzerConfig:reportFile replace=\"true\" location=\"" + xml(report.getPath()) + "\"/>\n");
      // wsiHome is joined to subpaths here and in the class path with no separator in between, so
      // it must end with one.
      w.write("  <wsi-analyzerConfig:testAssertionsFile>" + xml(wsiHome)
              + "common/profiles/BasicProfileTestAssertions.xml</wsi-analyzerConfig:testAssertionsFile>\n");
      if (isLog)
        w.write("  <wsi-analyzerConfig:logFile correlationType=\"endpoint\">" + xml(input.getPath())
                + "</wsi-analyzerConfig:logFile>\n");
      else
        w.write("  <wsi-analyzerConfig:wsdlReference><wsi-analyzerConfig:wsdlURI>" + xml(input.toURI())
                + "</wsi-analyzerConfig:wsdlURI></wsi-analyzerConfig:wsdlReference>\n");
      w.write("</wsi-analyzerConfig:configuration>\n");
    }
    // The java launcher expands the "*" class path entry to every jar in java/lib.
    ProcessBuilder pb = new ProcessBuilder(m_javaHome + File.separator + "bin" + File.separator + "java",
                                           "-cp", wsiHome + "java" + File.separator + "lib" + File.separator + "*",
                                           "-Dwsi.home=" + wsiHome, ANALYZER_CLASS, "-config", config.getPath());
    pb.directory(dir);
    // Output and errors go, merged, to base-analyzer.txt beside the node.
    pb.redirectErrorStream(true);
    pb.redirectOutput(new File(dir, base + "-analyzer.txt"));
    // A report left from an earlier run is removed first, so the existence check below can only
    // see this run's report.
    report.delete();
    // Blocks until the analyzer exits. Its exit code is not read; success is judged only by
    // whether the report file exists.
    pb.start().waitFor();
    if (!report.exists())
      return null;
    // The HTML is written as base-report.html in the node's directory.
    return WSIAnalyzerUtils.generateTransformedHTMLFile(URLFactory.newFileURL(report.getAbsolutePath()),
                                                        WSIAnalyzerUtils.getReportStyleSheetURL(),
                                                        dir.getPath() + File.separator, base + "-report.html");
  }
}
