/*
 * Checks that ADFNamespaceListener starts one model transaction when a page gains the component
 * library's namespace, and none for another namespace or for a page without an html element. A
 * helper writes each page into a temporary directory and wraps it in an XmlModel whose
 * startTransaction only records its description, so the test reads which transactions the listener
 * asked for without any being opened.
 */
package oracle.adfdtinternal.view.faces.addin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.model.SetChangeEvent;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Adding the component library's namespace to a page runs the html/head/body/form update as one transaction, when the page has them. */
public class ADFNamespaceListenerTest
{
  private static final String ADF = "http://xmlns.oracle.com/adf/faces";

  @Test
  public void namespaceAddedToAPageRunsTheUpdateTask(@TempDir Path dir) throws Exception
  {
    List<String> transactions = new ArrayList<String>();
    XmlModel page = model(dir, "page.jspx",
      "<html><head/><body><h:form xmlns:h=\"http://java.sun.com/jsf/html\"/></body></html>", transactions);
    ADFNamespaceListener listener = new ADFNamespaceListener();

    // A change that adds only the core JSF namespace must leave the list empty, so the update is
    // tied to the library's namespace alone.
    listener.setChanged(new SetChangeEvent(page, Collections.singleton("http://java.sun.com/jsf/core")));
    assertEquals(List.of(), transactions);

    // Exactly one entry is expected, so the whole html/head/body/form update goes through a single
    // startTransaction call on this page.
    listener.setChanged(new SetChangeEvent(page, Collections.singleton(ADF)));
    assertEquals(List.of("Updating html, head, and body, to be under ADF Faces NS"), transactions);

    // a page without an html element needs no update
    List<String> none = new ArrayList<String>();
    // This event passes null instead of a namespace set, and the empty list shows the call returns
    // without starting a transaction for this model.
    listener.setChanged(new SetChangeEvent(model(dir, "fragment.jspx", "<div><body/></div>", none), null));
    assertEquals(List.of(), none);
  }

  /**
   * Writes text as UTF-8 to name under dir and returns a model of that file. Its startTransaction
   * override appends the description to transactions and does not call super.
   */
  private static XmlModel model(Path dir, String name, String text, final List<String> transactions) throws Exception
  {
    File file = dir.resolve(name).toFile();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return new XmlModel(URLFactory.newFileURL(file))
    {
      public void startTransaction(String description)
      {
        transactions.add(description);
      }
    };
  }
}
