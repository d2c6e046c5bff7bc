/*
 * Builds an input element that has name, maxlength and readonly, together with an XmlKey whose
 * element path qualifies input with type and password. It creates the page through the factory
 * with true as the final argument. Creation sets the element's type to password, activate loads
 * the attributes into the TextFieldPanel, and deactivate writes the edited values back: maxlength
 * trimmed, readonly removed and a blank size left out. validatePage then rejects a size that is
 * not a number and accepts 20.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.wizard.TextFieldPanel;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The password field's creator page: it shows the element's attributes, writes the edited ones
 * back (blank ones removed) and refuses a size that is not a number.
 */
class TextFieldWebAppWizardPageFactoryTest
{
  @Test
  void editsAPasswordFieldsAttributes() throws Exception
  {
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element input = document.createElement("input");
    input.setAttribute("name", "pw");
    input.setAttribute("maxlength", "8");
    input.setAttribute("readonly", "readonly");
    // The qualified name pairs type with password, and after creation the element is expected to
    // carry that attribute.
    XmlKey password = new XmlKey()
    {
      public List getElementQNamePath()
      {
        return List.of(QualifiedName.getQualifiedName(null, "input", null, "type", "password"));
      }

      public QualifiedName getAttributeQName()
      {
        return null;
      }
    };

    WebAppWizardPage page = new TextFieldWebAppWizardPageFactory()
      .createWebAppWizardPage(new XmlContext(document), password, input, null, true);
    // Checked straight after creation, before activate.
    assertEquals("password", input.getAttribute("type"));
    // The panel's values are read only after activate, which fills them from the element.
    page.activate();
    TextFieldPanel panel = (TextFieldPanel) ((Container) page.getContent()).getComponent(0);
    assertEquals("pw", panel.getName());
    assertEquals("8", panel.getMaxLength());
    assertTrue(panel.isReadOnly());

    // The value is entered with spaces around it and is expected back as "12".
    panel.setMax(" 12 ");
    panel.setSizeLength("");
    panel.setIsReadOnly(false);
    // The edits reach the element at deactivate, which is why the three checks on the element come
    // after it.
    page.deactivate();
    assertEquals("12", input.getAttribute("maxlength"));
    assertFalse(input.hasAttribute("readonly"));
    assertFalse(input.hasAttribute("size"));

    // Validation is checked after changing the panel, with no further deactivate.
    panel.setSizeLength("wide");
    assertFalse(page.validatePage(page), "a size that is no number");
    panel.setSizeLength("20");
    assertTrue(page.validatePage(page));
  }
}
