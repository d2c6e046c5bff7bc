/*
 * Runs BackingFileUtils against small in-memory pages and classes, with no IDE started. One group
 * of calls stores the page's backing-bean name in a comment on the page root and reads it back.
 * Another decides when an attribute value gets the backing-bean editing, and derives component
 * types and accessor names. The last group writes method bindings into a parsed class inside a
 * source transaction and finds them again by signature or from a component's EL value.
 */
package oracle.jdevimpl.webapp.faces.backingfile;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.SimpleXmlMetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdevimpl.webapp.jsp.metadata.FacesJspTagMapperImpl;
import oracle.jdevimpl.webapp.metadata.MetadataItemNames;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A JSF page's auto-binding to its backing bean, and method bindings added to the bean's class. */
class BackingFileUtilsTest
{
  /**
   * The JSF HTML namespace, used for the component elements and for the metadata keys.
   */
  private static final String JSF_HTML = "http://java.sun.com/jsf/html";

  /**
   * Builds a page whose jsp:root has a single h:commandButton child; the tests fetch that button
   * with getFirstChild.
   */
  private static Document page() throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document doc = f.newDocumentBuilder().newDocument();
    Element root = doc.createElementNS("http://java.sun.com/JSP/Page", "jsp:root");
    doc.appendChild(root);
    Element button = doc.createElementNS(JSF_HTML, "h:commandButton");
    root.appendChild(button);
    return doc;
  }

  @Test
  void backingBeanNameIsKeptInThePageComment() throws Exception
  {
    Document doc = page();
    JDevXmlContext context = new JDevXmlContext(doc);
    // A fresh page has no comment, so it has no bean name and auto-binding is off.
    assertNull(BackingFileUtils.getAutoBindingBackingBeanNamePreferEditableRegion(context));
    assertFalse(BackingFileUtils.isAutoBindingOnPreferEditableRegion(context));

    // The name is stored as a comment appended as the root's last child, after the button.
    BackingFileUtils.setAutoBindingBackingBeanName(context, "backing_page1");
    Element button = (Element) doc.getDocumentElement().getFirstChild();
    assertEquals("backing_page1", BackingFileUtils.getAutoBindingBackingBeanName(context, button));
    assertTrue(BackingFileUtils.isAutoBindingOn(context, button));
    assertEquals(BackingFileUtils.AUTO_BINDING_COMMENT_PREFIX + "backing_page1",
                 doc.getDocumentElement().getLastChild().getNodeValue());

    BackingFileUtils.setAutoBindingBackingBeanName(context, "backing_other");
    // After the second set, the root holds the button and a single comment, which is two children.
    // Adding 1 makes the sum equal 3.
    assertEquals(3, doc.getDocumentElement().getChildNodes().getLength() + 1, "the comment is replaced, not added");
    // Removal returns the stored name and deletes the comment, leaving only the button.
    assertEquals("backing_other", BackingFileUtils.removeAutoBindingBackingBeanName(context));
    assertNull(BackingFileUtils.getAutoBindingBackingBeanName(context, button));
    assertEquals(1, doc.getDocumentElement().getChildNodes().getLength());
  }

  @Test
  void methodBindingValuesOfTheBackingBeanGetTheSpecialEditing() throws Exception
  {
    Document doc = page();
    Element button = (Element) doc.getDocumentElement().getFirstChild();
    button.setAttributeNS(null, "action", "#{backing_page1.save}");
    // An EL value that names the given bean qualifies, and one that names another bean does not. A
    // literal outcome such as success qualifies only when the last flag is true. A null attribute
    // qualifies even with the flag false.
    assertTrue(BackingFileUtils.useAutoBindingBackingSpecials(button.getAttributeNode("action"), "backing_page1", true));
    assertFalse(BackingFileUtils.useAutoBindingBackingSpecials(button.getAttributeNode("action"), "otherBean", true));
    button.setAttributeNS(null, "action", "success");
    assertTrue(BackingFileUtils.useAutoBindingBackingSpecials(button.getAttributeNode("action"), "backing_page1", true));
    assertFalse(BackingFileUtils.useAutoBindingBackingSpecials(button.getAttributeNode("action"), "backing_page1", false));
    assertTrue(BackingFileUtils.useAutoBindingBackingSpecials(null, "backing_page1", false));

    // The context is null here, so the component class comes from the element's namespace and tag
    // alone.
    assertTrue(BackingFileUtils.isFacesElement(null, button));
    assertEquals("javax.faces.component.html.HtmlCommandButton",
                 BackingFileUtils.getBindingFieldType(null, button));
    // The accessor names are the property name with its first letter capitalized, prefixed by get
    // and set.
    assertArrayEquals(new String[] { "getCommandButton1", "setCommandButton1" },
                      BackingFileUtils.getGetterNSetterNames("commandButton1"));
    assertEquals("commandButton1", BackingFileUtils.decapitalize("CommandButton1"));
  }

  @Test
  void methodBindingMethodIsAddedToTheBackingClassAndFound() throws Exception
  {
    // The class already has a field and getter for commandButton1, which is used later to check
    // property-name availability.
    SourceFile file = new SourceFile("package view.backing;\n\nimport javax.faces.component.html.HtmlCommandButton;\n\npublic class Page1\n{\n"
        + "  private HtmlCommandButton commandButton1;\n"
        + "  public HtmlCommandButton getCommandButton1() { return commandButton1; }\n}\n");
    SourceClass cls = file.getSourceClass("view.backing.Page1");
    assertNotNull(cls);
    // A MethodBinding takes a return type and an array of {type, name} pairs for its parameters;
    // the action binding has no parameters.
    MethodBinding valueChange = new MethodBinding("void",
        new String[][] { { "javax.faces.event.ValueChangeEvent", "valueChangeEvent" } });
    MethodBinding action = new MethodBinding("java.lang.String", new String[0][]);

    // Before anything is added, no nameChanged method exists, so the lookup returns null.
    assertNull(BackingFileUtils.getBoundMethodBindingMethod(cls, null, valueChange, "nameChanged"));
    // Both additions are made inside one transaction, and they appear in the file's text only
    // after the commit.
    SourceTransaction tx = file.beginTransaction();
    BackingFileUtils.addMethodBinding(cls, valueChange, "nameChanged");
    BackingFileUtils.addMethodBinding(cls, action, "save");
    tx.commit();

    String text = file.getText();
    assertTrue(text.contains("import javax.faces.event.ValueChangeEvent;"), text);
    assertTrue(text.contains("public void nameChanged(ValueChangeEvent valueChangeEvent)"), text);
    assertTrue(text.contains("public String save()"), text);
    // The generated action method has a body that returns null.
    assertTrue(text.contains("return null;"), text);

    JavaMethod found = BackingFileUtils.getBoundMethodBindingMethod(cls, null, valueChange, "nameChanged");
    assertNotNull(found);
    // Only save matches the action signature, which is no parameters and a String return;
    // nameChanged is void and takes a parameter, so there is a single result.
    JavaMethod[] actions = BackingFileUtils.getPossibleMethodBindingMethods(cls, null, action);
    assertEquals(1, actions.length);
    assertEquals("save", actions[0].getName());

    // commandButton1 is used by a field and a getter, so it is bound and not available. inputText1
    // is used by neither.
    assertFalse(BackingFileUtils.propertyNameAvailable(cls, "commandButton1", null));
    assertTrue(BackingFileUtils.propertyNameBound(cls, "commandButton1", null));
    assertTrue(BackingFileUtils.propertyNameAvailable(cls, "inputText1", null));
  }

  /** The navigation pane's events: a component's method binding (named by its tag's metadata) finds its bound method. */
  @Test
  void aComponentsMethodBindingFindsItsBoundMethod() throws Exception
  {
    // The metadata gives commandButton's action attribute the signature "() java.lang.String". The
    // tag mapper turns that signature into the MethodBinding used by the lookups below.
    SimpleXmlMetadataProvider md = new SimpleXmlMetadataProvider(null);
    md.setAttributeMetadataItem(JSF_HTML, "commandButton", "action",
                                MetadataItemNames.FACES_METHOD_BINDING_SIGNATURE, "() java.lang.String");
    XmlKey actionKey = ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName(JSF_HTML, "commandButton"), "action");
    MethodBinding action = new FacesJspTagMapperImpl(null, md).getMethodBinding(null, actionKey, null);
    // save returns String and matches; cancel returns void and does not.
    SourceClass cls = new SourceFile("package view;\npublic class Page1\n{\n  public String save() { return null; }\n"
        + "  public void cancel() { }\n}\n").getSourceClass("view.Page1");
    Element button = (Element) page().getDocumentElement().getFirstChild();

    button.setAttributeNS(null, "action", "#{backing_page1.save}");
    // The method name is read from the EL value #{backing_page1.save}.
    assertEquals("save", BackingFileUtils.getBoundMethodBindingMethodName(button, action));
    assertEquals("save", BackingFileUtils.getBoundMethodBindingMethod(cls, null, action, button).getName());
    button.setAttributeNS(null, "action", "#{backing_page1.cancel}");
    // cancel exists, but its return type does not match the binding, so the lookup throws instead
    // of returning null.
    assertThrows(BackingFileException.class, () -> BackingFileUtils.getBoundMethodBindingMethod(cls, null, action, button),
                 "cancel() returns no outcome");
    button.setAttributeNS(null, "action", "success");
    // A literal outcome has no EL expression to take a method name from, so the name lookup
    // throws.
    assertThrows(BackingFileException.class, () -> BackingFileUtils.getBoundMethodBindingMethodName(button, action));
  }
}
