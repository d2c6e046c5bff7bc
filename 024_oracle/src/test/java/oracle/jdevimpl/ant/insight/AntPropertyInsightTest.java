/*
 * Installs an AntPropertyInsightProvider, built on an AntModel of a build file with three
 * properties, on an editor pane holding the same markup. It then asks for insight at two caret
 * positions. After the closed '${dist}' nothing is offered. After the open '${bu' the provider
 * offers build.dir and build.src, and completing the second rewrites the reference.
 */
package oracle.jdevimpl.ant.insight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.ant.AntModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Property insight in a build file's editor: inside an open "${" in an attribute value it offers the file's properties by the typed prefix, and completes one. */
class AntPropertyInsightTest
{
  @Test
  void offersAndCompletesPropertiesInsideReferences(@TempDir File dir) throws Exception
  {
    // head stops just before the echo's message value, so caret offsets come from the lengths of
    // strings built on it.
    String head = "<project default='a'><property name='build.dir' value='b'/><property name='build.src' value='s'/>"
      + "<property name='dist' value='d'/><target name='a'><echo message=";
    File buildfile = new File(dir, "build.xml");
    // The file on disk gives the model its properties. The pane's text, inserted separately, holds
    // the unfinished reference.
    Files.writeString(buildfile.toPath(), head + "'x'/></target></project>");
    AntPropertyInsightProvider insight =
      new AntPropertyInsightProvider(new XmlContext(new AntModel(URLFactory.newFileURL(buildfile))));
    BasicEditorPane pane = new BasicEditorPane();
    pane.setDocument(new BasicDocument("build.xml"));
    pane.getDocument().insertString(0, head + "\"${dist} ${bu\"/></target></project>", null);
    insight.install(pane);

    // The caret sits just past the closing brace of ${dist}, with no open reference around it, so
    // there is no insight.
    pane.setCaretPosition((head + "\"${dist}").length());
    assertNull(insight.getInsightData(pane));

    // The caret sits after '${bu'. The prefix 'bu' matches build.dir and build.src but not dist.
    pane.setCaretPosition((head + "\"${dist} ${bu").length());
    AntPropertyInsightData data = (AntPropertyInsightData) insight.getInsightData(pane);
    List<String> names = new ArrayList<>();
    for (Object item : data.getMatchingData())
      names.add(item.toString());
    assertEquals(List.of("build.dir", "build.src"), names);

    // Index 1 is build.src. Completion replaces 'bu', adds the closing brace and leaves the
    // closing quote in place.
    data.complete(data.getMatchingData()[1]);
    String text = pane.getDocument().getText(0, pane.getDocument().getLength());
    assertEquals(head + "\"${dist} ${build.src}\"/></target></project>", text);
  }
}
