/*
 * Opens a JSP 1.2 tag library descriptor's editor and types a public URI. It then reads the labels
 * on the first page and on the Tags page, and checks that none shows an '&'. Label text is
 * gathered on the event thread. After OK, the saved TLD must hold the uri element right after
 * short-name and before the first tag, which is where the 1.2 DTD places it.
 */
package oracle.jdevimpl.deploy.jar;

import static oracle.ide.WindowUser.*;
import static oracle.jdevimpl.xml.DescriptorProject.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.jdevimpl.xml.DescriptorProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A 1.2 TLD's Properties...: its pages' labels (mnemonic markers not shown); its public URI; OK, then File > Save writes it. */
class TaglibEditorWindowTest
{
  @TempDir
  File dir;

  @Test
  void taglibPageEditsTheTld() throws Exception
  {
    DescriptorProject project = new DescriptorProject(dir, "Tlds");
    // The DOCTYPE names the 1.2 tag library DTD, which makes this a 1.2 TLD.
    project.add("shop.tld", "<?xml version=\"1.0\"?>\n<!DOCTYPE taglib PUBLIC \"-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.2//EN\""
      + " \"http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd\">\n<taglib><tlib-version>1.0</tlib-version><jsp-version>1.2</jsp-version>"
      + "<short-name>shop</short-name><tag><name>price</name><tag-class>shop.PriceTag</tag-class></tag></taglib>\n");

    Window editor = project.properties("shop.tld", "Tag Library Descriptor");
    type(editor, "Public URI:", "http://shop.example/tags");
    // the labels' '&' markers are their mnemonics, not shown
    String labels = onEdt(() -> texts(editor));
    assertTrue(labels.contains("Taglib Version:") && labels.contains("Short Name:") && !labels.contains("&"), labels);
    select(editor, "Taglib Descriptor", "Tags");
    String tags = onEdt(() -> texts(editor));
    assertTrue(tags.contains("Tags") && tags.contains("TEI Class:") && !tags.contains("&"), tags);
    press(editor, "OK");
    closed(editor);

    // Whitespace between tags is stripped so the order check does not depend on how the save
    // formats the file.
    String saved = project.save("shop.tld", "shop.example").replaceAll(">\\s+<", "><");
    assertTrue(saved.contains("<short-name>shop</short-name><uri>http://shop.example/tags</uri><tag>"), saved);
  }
}
