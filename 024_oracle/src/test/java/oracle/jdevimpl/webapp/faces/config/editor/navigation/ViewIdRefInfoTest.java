/*
 * Checks that validating the view-id elements of a faces-config navigation rule rejects a wildcard
 * that isn't at the end and an extension other than a JSP one. It also checks that a trailing
 * wildcard, an upper-case .JSPX page and the empty id are accepted. The test writes the config
 * file, loads it as a node, takes both elements from its XML context's model, and validates them
 * before and after editing their text in place.
 */
package oracle.jdevimpl.webapp.faces.config.editor.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.validator.ValidationException;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

/** The view ids a navigation rule may name: a JSP page, a pattern ending in one wildcard, or none. */
class ViewIdRefInfoTest
{
  @Test
  void viewIdsOfNavigationRulesAreChecked(@TempDir File dir) throws Exception
  {
    File file = new File(dir, "faces-config.xml");
    // The from-view-id has a wildcard before its last segment and the to-view-id ends in .html, so
    // both elements start out invalid.
    Files.writeString(file.toPath(), "<faces-config><navigation-rule><from-view-id>/a*/b.jsp</from-view-id>"
      + "<navigation-case><to-view-id>/home.html</to-view-id></navigation-case></navigation-rule></faces-config>");
    FacesConfigNode node = (FacesConfigNode) NodeFactory.findOrCreate(FacesConfigNode.class, URLFactory.newFileURL(file));
    JDevXmlContext context = node.getXmlContext(null);
    Element from = (Element) context.getModel().getDocument().getElementsByTagName("from-view-id").item(0);
    Element to = (Element) context.getModel().getDocument().getElementsByTagName("to-view-id").item(0);
    ViewIdRefInfo info = new ViewIdRefInfo();

    // validate reports a failure by throwing; the exception carries a code constant and a message
    // that names the offending view id.
    ValidationException wildcard = assertThrows(ValidationException.class, () -> info.validate(context, from));
    assertEquals(ViewIdRefInfo.INVALID_WILDCARD, wildcard.getCode());
    assertEquals("The view id /a*/b.jsp contains an invalid wildcard.", wildcard.getMessage());
    ValidationException extension = assertThrows(ValidationException.class, () -> info.validate(context, to));
    assertEquals(ViewIdRefInfo.INVALID_EXTENSION, extension.getCode());

    // Editing the element's text in the DOM is enough for the next validate to see the new value;
    // one wildcard after the last slash passes.
    from.setTextContent("/admin/*");
    info.validate(context, from);
    // .JSPX passes, so the extension check ignores case.
    to.setTextContent("/home.JSPX");
    info.validate(context, to);
    // isValidID takes a bare string with no context, and the empty id has its own result constant.
    assertEquals(ViewIdRefInfo.VALID_EMPTY, ViewIdRefInfo.isValidID(""));
  }
}
