/*
 * Checks that the XSLT run-options page is among the launch pages the Runner lists once the IDE
 * test start has run, then drives the page through its entry and exit. Settings put into an
 * XSLTConfiguration on a fresh RunConfiguration are expected in the page's fields after onEntry,
 * and text typed into those fields is expected back in the configuration after onExit. The page is
 * handed the configuration only through a TraversableContext, and its fields are found by walking
 * its component tree in order.
 */
package oracle.jdevimpl.runner.xslt;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.runner.Runner;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;

class XSLTRunnerPanelTest
{
  /**
   * Gathers text fields and check boxes depth-first, in the order getComponents gives them, so the
   * indices the test uses follow the panel's layout; it still descends into a match, since
   * JTextField and JCheckBox are Containers too.
   */
  private static void collect(Container c, List<Component> out)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JTextField || child instanceof JCheckBox)
        out.add(child);
      if (child instanceof Container)
        collect((Container) child, out);
    }
  }

  /**
   * The XSLT page is registered under the run configuration's launch settings from the IDE start;
   * it shows the run configuration's XSLT settings and writes the edits back.
   */
  @Test
  void xsltPageIsRegisteredAndEditsTheSettings() throws Exception
  {
    IdeTestStart.start();
    boolean registered = false;
    // The |= keeps a match from any navigable in the list; a navigable counts only when both its
    // page class and its localized label fit.
    for (Navigable n : Runner.getRunner().getRunConfigurationLaunchNavigables())
      registered |= n.getPageClass() == XSLTRunnerPanel.class && n.getLabel().equals(XSLTArb.getString(XSLTArb.XSLT_PANEL_NAME));
    assertTrue(registered);

    RunConfiguration rc = new RunConfiguration();
    XSLTConfiguration xslt = XSLTConfiguration.getInstance(rc);
    File in = new File("/tmp/in.xml");
    xslt.setInputFileURL(URLFactory.newFileURL(in.getPath()));
    xslt.setShowOutputFile(false);
    xslt.setXSLTOptions("-v");
    Namespace ns = new Namespace();
    // The context's namespace is the only way the page is handed this run configuration.
    ns.put("run-configuration", rc);
    TraversableContext tc = new TraversableContext(ns);

    XSLTRunnerPanel page = new XSLTRunnerPanel();
    page.onEntry(tc);
    List<Component> c = new ArrayList<>();
    collect(page, c);
    // input, show input, output, show output, source path, options
    JTextField input = (JTextField) c.get(0);
    // Index 3 is the fourth component in the layout order given above, the show-output check box
    // that setShowOutputFile(false) cleared.
    JCheckBox showOutput = (JCheckBox) c.get(3);
    JTextField sourcePath = (JTextField) c.get(4);
    JTextField options = (JTextField) c.get(5);
    assertEquals(in.getPath(), input.getText());
    assertFalse(showOutput.isSelected());
    assertEquals("-v", options.getText());

    ((JTextField) c.get(2)).setText("/tmp/out.html");
    // Two folders joined by the platform's path separator, so the stored source path is expected
    // to hold 2 entries.
    sourcePath.setText("/tmp/a" + File.pathSeparator + "/tmp/b");
    // Clearing the options checks that onExit stores the empty string, as the last assertion
    // expects.
    options.setText("");
    page.onExit(tc);
    // Fetched again from rc so the assertions read what onExit wrote into the run configuration.
    xslt = XSLTConfiguration.getInstance(rc);
    assertEquals(URLFactory.newFileURL("/tmp/out.html"), xslt.getOutputFileURL());
    assertEquals(2, xslt.getSourcePath().size());
    assertEquals("", xslt.getXSLTOptions());
  }
}
