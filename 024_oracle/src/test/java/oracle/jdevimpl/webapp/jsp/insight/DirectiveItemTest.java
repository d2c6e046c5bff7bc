/*
 * Checks three small types. Directive items sort by directive name in a TreeSet and display that
 * name. A WebTags list returns its tags in the order they were added, along with each tag's
 * current flag and its text up to the cursor. A MethodBinding reports its return type and gives
 * its parameters as type and name pairs.
 */
package oracle.jdevimpl.webapp.jsp.insight;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.TreeSet;

import oracle.jdeveloper.jsp.tags.insight.WebTag;
import oracle.jdeveloper.jsp.tags.insight.WebTags;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import org.junit.jupiter.api.Test;

class DirectiveItemTest
{
  @Test
  void directivesAreListedByNameAndInsertTheirName()
  {
    // A TreeSet orders the items by comparing them, so taglib, include and page come out as
    // include, page, taglib.
    TreeSet<Object> list = new TreeSet<Object>(Arrays.asList(
      new DirectiveItem("taglib"), new DirectiveItem("include"), new DirectiveItem("page")));
    StringBuilder order = new StringBuilder();
    for (Object o : list)
      order.append(((DirectiveItem) o).getDirective()).append(' ');
    assertEquals("include page taglib ", order.toString());
    assertEquals("page", new DirectiveItem("page").getDisplayText());
  }

  @Test
  void webTagsKeepTheirOrderAndCursorFlag()
  {
    WebTag a = new WebTag();
    WebTag b = new WebTag();
    b.setCurrent(true);
    // The text up to the cursor is stored as given and read back unchanged below.
    b.setUptoCursorTag("<h:out");
    WebTags tags = new WebTags();
    tags.add(a);
    tags.add(b);
    // getAllTags keeps insertion order, so b, added second, is at index 1.
    assertSame(b, tags.getAllTags().get(1));
    assertTrue(((WebTag) tags.getAllTags().get(1)).isCurrent());
    assertEquals("<h:out", b.getUptoCursorTag());
  }

  @Test
  void methodBindingGivesItsSignature()
  {
    // A null parameter array comes back from getParameters as an empty array rather than null.
    MethodBinding action = new MethodBinding("java.lang.String", null);
    assertEquals("java.lang.String", action.getReturnType());
    assertEquals(0, action.getParameters().length);
    MethodBinding listener = new MethodBinding("void",
      new String[][] { { "javax.faces.event.ActionEvent", "actionEvent" } });
    // Each parameter is a two-element array with the type first and the name second.
    assertArrayEquals(new String[] { "javax.faces.event.ActionEvent", "actionEvent" }, listener.getParameters()[0]);
  }
}
