/*
 * Starts the IDE, runs the sample command on an HTML file node, and checks the message it logs, an
 * Href whose text is the file's short name. Following the link is checked by capturing stdout,
 * where the expected line names the file's URI after Browser:.
 */
package oracle.jdeveloper.samples.extension.basic10;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.log.Href;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Element;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;

public class ClickableURLGeneratorTest
{
  private static IdeAction action(String command)
  {
    return IdeAction.find(Ide.findOrCreateCmdID(command));
  }

  private static Context selecting(Element element)
  {
    Context context = new Context();
    context.setSelection(new Element[] { element });
    return context;
  }

  /** Job: a clickable log link to a file; clicking it opens the browser. */
  @Test
  public void clickableLinkOpensTheFile() throws Exception
  {
    // Started inside the test, as the class has no BeforeAll; the command lookup below happens
    // after it.
    IdeTestStart.start();
    DeployableTextNode n = new DeployableTextNode(URLFactory.newFileURL(new File("/tmp/samples/C.html")));
    assertTrue(action("Samples.CLICK_URL_CMD_ID").performAction(selecting(n)));
    // gmp is the sample's static message holder; the link is expected as its first message.
    Object logged = ClickableURLGenerator.gmp.getMessages().get(0);
    Href link = (Href) logged;
    assertEquals("C.html", link.getText());
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try
    {
      // Following the link writes to the captured stream; the real stdout is restored in finally.
      link.go();
    }
    finally
    {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Browser: " + n.getURL().toURI()), printed.toString());
  }

}
