package oracle.jdevimpl.jsp.tags.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdevimpl.jsp.tags.taglib.model.Tag;

import org.junit.jupiter.api.Test;

/** The text inserted into a page for a tag of a tag library. */
class JspTagBuilderTest
{
  private static Tag tag(String name, boolean body)
  {
    Tag tag = new Tag();
    tag.setName(name);
    tag.setBodyContent(body);
    return tag;
  }

  @Test
  void insertTagTextWithAttributes()
  {
    JspLibrary core = new JspLibrary("lib/c.tld", "http://java.sun.com/jsp/jstl/core", "JSTL Core", "JSTL");
    core.setPrefix("c");

    ArrayList fields = new ArrayList(Arrays.asList(
      new AttributeField("items", true, "${cart}"),
      new AttributeField("begin", false, ""),
      new AttributeField("var", true, "")));
    // an optional attribute left empty is dropped, a required one is written even when empty
    assertEquals("<c:forEach items=\"${cart}\" var=\"\"></c:forEach>",
                 JspTagBuilder.buildInsertTag(tag("forEach", true), core, fields));
    assertEquals("<c:out />", JspTagBuilder.buildInsertTag(tag("out", false), core));
    assertEquals("<c:if></c:if>", JspTagBuilder.buildInsertTag(tag("if", true), core));

    // name/value pairs from the attribute table: the '*' marking a required attribute is cut
    List<Object[]> rows = List.of(new Object[] { "value*", "${x}" }, new Object[] { "*", "y" });
    assertEquals("<c:out value=\"${x}\" *=\"y\" />",
                 JspTagBuilder.buildInsertTag(tag("out", false), core, rows.iterator()));
  }
}
