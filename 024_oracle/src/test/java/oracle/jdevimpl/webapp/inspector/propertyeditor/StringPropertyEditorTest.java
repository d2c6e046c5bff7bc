/*
 * Parses a page whose lang and size attributes are typed by a small no-namespace schema, then
 * points a LocaleStringPropertyEditor subclass at each attribute through a hand-built
 * PropertyEditorContext. It checks the grammar definition and IDE context the editor derives from
 * that context. It runs the custom LocalePanel editor and its closing event to change the value.
 * Finally it checks that clearing the context leaves none and that a null value gives empty text.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.beans.PropertyChangeEvent;
import java.beans.VetoableChangeListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.PropertyEditorContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The inspector's string editors: what they edit, its grammar definition, and the locale editor's dialog. */
class StringPropertyEditorTest
{
  @TempDir
  File dir;

  /**
   * Each getter returns the value given, so a test can aim an editor at any node and key.
   */
  static PropertyEditorContext context(XmlContext xml, XmlKey key, Node node, Node owner)
  {
    return new PropertyEditorContext()
    {
      public XmlContext getXmlContext() { return xml; }
      public XmlKey getKey() { return key; }
      public Node getNode() { return node; }
      public Node getOwnerNode() { return owner; }
    };
  }

  /** The locale editor, with its definition and IDE context in reach of the test. */
  static final class Editor extends LocaleStringPropertyEditor
  {
    /**
     * Exposes the editor's protected getters to the test.
     */
    AttributeDef definition() { return getAttributeDef(); }
    oracle.ide.Context ideContext() { return getContext(); }
  }

  @Test
  void anAttributesEditorKnowsItsDefinitionAndEditsItsLocale() throws Exception
  {
    // lang is typed xs:language and size xs:int, which give the type names "language" and "int"
    // that the definition checks expect.
    File xsd = new File(dir, "page.xsd");
    Files.writeString(xsd.toPath(),
      "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
      + "<xs:element name='page'><xs:complexType><xs:attribute name='lang' type='xs:language'/><xs:attribute name='size' type='xs:int'/></xs:complexType></xs:element>"
      + "</xs:schema>");
    File xml = new File(dir, "page.xml");
    // noNamespaceSchemaLocation ties the page to page.xsd by a path relative to the XML file.
    Files.writeString(xml.toPath(),
      "<page xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xsi:noNamespaceSchemaLocation='page.xsd' lang='fr_CA' size='3'/>");
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document document = f.newDocumentBuilder().parse(xml);
    Element page = document.getDocumentElement();
    JDevXmlContext xmlContext = new JDevXmlContext(document);
    // The key names attribute lang of element page, both with no namespace, to match the schema,
    // which has no target namespace.
    XmlKey key = ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName(null, "page"),
                                                     QualifiedName.getQualifiedName(null, "lang"));

    Editor editor = new Editor();
    // The edited node is the lang attribute, and its owner is the page element.
    editor.setContext(context(xmlContext, key, page.getAttributeNode("lang"), page));
    assertEquals("language", editor.definition().getType().getName());
    // the IDE context of the editor holds its XML context
    assertSame(xmlContext, JDevXmlContext.getXmlContext(editor.ideContext()));

    // the custom editor shows the value; closing its dialog takes the value picked
    editor.setAsText(page.getAttribute("lang"));
    // The custom editor is a container whose first component is the LocalePanel, and it also
    // listens for vetoable changes, as the closing event below needs.
    java.awt.Container wrapper = (java.awt.Container) editor.getCustomEditor();
    LocalePanel panel = (LocalePanel) wrapper.getComponent(0);
    // The panel shows the text set just before.
    assertEquals("fr_CA", panel.getValue());
    JList languages = (JList) ((JScrollPane) panel.getComponent(0)).getViewport().getView();
    languages.setSelectedValue("de", false);
    ((VetoableChangeListener) wrapper).vetoableChange(new PropertyChangeEvent(this, JEWTDialog.DIALOG_CLOSING, null, null));
    // Closing the dialog takes the panel's value: language de, with the country CA kept.
    assertEquals("de_CA", editor.getAsText());

    // reused for another attribute, the editor follows it
    editor.setContext(context(xmlContext, ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName(null, "page"),
                                                                            QualifiedName.getQualifiedName(null, "size")),
                              page.getAttributeNode("size"), page));
    // Switching the key to size makes the definition follow, now of type int.
    assertEquals("int", editor.definition().getType().getName());
    editor.clearContext();
    assertNull(editor.ideContext());
    editor.setValue(null);
    // A null value is shown as empty text.
    assertEquals("", editor.getAsText());
  }
}
