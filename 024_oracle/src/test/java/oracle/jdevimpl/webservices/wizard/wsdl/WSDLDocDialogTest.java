/*
 * Builds the dialog over a temporary folder and reaches its name and namespace fields through
 * static accessors. checkInput gives null for acceptable input and a pair of ints otherwise, and
 * the pairs are compared exactly. createDocument writes the document into the folder and returns
 * its URL. The file is then parsed with wsdl4j, so the outline has to be valid WSDL.
 */
package oracle.jdevimpl.webservices.wizard.wsdl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.net.URL;
import java.nio.file.Path;

import javax.wsdl.Definition;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Create WSDL Document dialog: the target namespace follows the name until edited, the input
 * is checked, and OK's outline is a WSDL document wsdl4j reads.
 */
public class WSDLDocDialogTest
{
  @Test
  public void writesTheOutlineOfANamedDocument(@TempDir Path dir) throws Exception
  {
    WSDLDocDialog dialog = new WSDLDocDialog(dir.toFile());
    WSDLDocDialog.getServiceNameField(dialog).setText("Hello");
    // Typing "Hello" as the name fills the namespace with "urn:Hello".
    assertEquals("urn:Hello", WSDLDocDialog.getTnsField(dialog).getText());
    assertNull(dialog.checkInput());

    URL url = dialog.createDocument();
    File file = new File(url.toURI());
    // The file is named after the service, Hello.wsdl, and sits in the folder given to the
    // constructor.
    assertEquals(dir.resolve("Hello.wsdl").toFile(), file);
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    reader.setFeature("javax.wsdl.verbose", false);
    Definition def = reader.readWSDL(file.getPath());
    assertEquals("urn:Hello", def.getTargetNamespace());
    assertEquals("Hello", def.getQName().getLocalPart());
    // The outline declares the soap and tns prefixes, and tns maps to the target namespace.
    assertEquals("http://schemas.xmlsoap.org/wsdl/soap/", def.getNamespace("soap"));
    assertEquals("urn:Hello", def.getNamespace("tns"));
  }

  @Test
  public void anEditedNamespaceStaysAndBadInputIsRefused(@TempDir Path dir)
  {
    WSDLDocDialog dialog = new WSDLDocDialog(dir.toFile());
    // A fresh dialog with nothing typed is refused.
    assertArrayEquals(new int[] { 217, 484 }, dialog.checkInput());

    // Once the namespace has been typed over, a later name change no longer rewrites it.
    WSDLDocDialog.getServiceNameField(dialog).setText("A");
    WSDLDocDialog.getTnsField(dialog).setText("http://example.com/a");
    WSDLDocDialog.getServiceNameField(dialog).setText("AB");
    assertEquals("http://example.com/a", WSDLDocDialog.getTnsField(dialog).getText());

    // A namespace containing spaces and an empty namespace are refused, each with its own pair.
    WSDLDocDialog.getTnsField(dialog).setText("no namespace");
    assertArrayEquals(new int[] { 488, 489 }, dialog.checkInput());
    WSDLDocDialog.getTnsField(dialog).setText("");
    assertArrayEquals(new int[] { 486, 487 }, dialog.checkInput());
  }
}
