package oracle.jdevimpl.webapp.model.css;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import oracle.jdevimpl.webapp.model.css.customlevel.CustomCSS;
import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;
import oracle.jdevimpl.webapp.model.css.level2.CSS2;

import org.junit.jupiter.api.Test;
import org.w3c.css.sac.CSSException;

/**
 * Property values of the CSS levels parsed from their text through the CSS parser.
 */
public class CSSPropertyParsingTest
{
  @Test
  public void shorthandsKeywordsAndEdits()
  {
    CSSMetadata level = CustomCSS.INSTANCE;
    // a shorthand: members in any order, left-out members take their initial value
    OCSSValueList border = (OCSSValueList)level.getPropertyFromName("border-top").parseValue("red 1px");
    assertSame(KeywordConstants.V_NONE, border.item(0));
    assertEquals("red", border.item(1).toString());
    assertEquals("1px", border.item(2).toString());
    // four sides from two values
    assertEquals("1em 2px 1em 2px", level.getPropertyFromName("margin").parseValue("1em 2px").toString());
    // keyword and 'inherit'
    assertSame(KeywordConstants.V_BOLD, level.getPropertyFromName("font-weight").parseValue("bold"));
    assertSame(CSSConstants.V_INHERIT, CSS2.COLOR.parseValue("inherit"));
    // a declaration edited through its text
    PropertyDecl decl = new PropertyDecl(CSS2.FONT_SIZE, CSS2.FONT_SIZE.parseValue("12pt"));
    decl.setAsText("150%", true);
    assertEquals("font-size:150% !important", decl.toString());
  }

  @Test
  public void badValuesAreRefused()
  {
    // a keyword the property does not take
    assertThrows(CSSException.class, () -> CSS2.FONT_STYLE.parseValue("bold"));
    // a unit the property does not take
    assertThrows(CSSException.class, () -> CSS2.WIDTH.parseValue("10deg"));
    // too many sides
    assertThrows(CSSException.class, () -> CSS2.MARGIN.parseValue("1px 2px 3px 4px 5px"));
  }

  @Test
  public void fontShorthandAndColors()
  {
    OCSSValue font = CSS2.FONT.parseValue("italic bold 12px/1.5 Arial, \"Times New Roman\", serif");
    assertEquals("italic normal bold 12px 1.5 Arial \"Times New Roman\" serif", font.toString());
    assertEquals("lime", CSS2.COLOR.parseValue("rgb(0, 255, 0)").toString());
    assertEquals("#112233", CSS2.COLOR.parseValue("#123").toString());
  }
}
