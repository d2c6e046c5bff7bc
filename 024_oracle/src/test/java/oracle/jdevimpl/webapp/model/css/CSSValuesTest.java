package oracle.jdevimpl.webapp.model.css;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;
import oracle.jdevimpl.webapp.model.css.level2.CSS2rv1;

import org.junit.jupiter.api.Test;

/**
 * The values an element gets from the declarations that apply to it, its parent and the initial
 * values.
 */
public class CSSValuesTest
{
  private static PropertyDecl decl(String name, String value, boolean important)
  {
    Property p = CSS2rv1.INSTANCE.getPropertyFromName(name);
    return new PropertyDecl(p, p.parseValue(value), important);
  }

  @Test
  public void cascadeOfDeclarations()
  {
    CSSValues parent = new CSSValues(CSS2rv1.INSTANCE);
    parent.setCSSProperty(decl("color", "red", false));
    parent.setCSSProperty(decl("margin-left", "3px", false));
    CSSValues child = new CSSValues(parent);
    // a shorthand sets its members
    child.setCSSProperty(decl("border-top", "solid 2px", true));
    assertEquals("2px", child.getCSSProperty("border-top-width").toString());
    // an !important declaration is not replaced
    child.setCSSProperty(decl("border-top-width", "5px", false));
    assertEquals("2px", child.getCSSProperty("border-top-width").toString());
    // inherited from the parent, or the initial value for a property that is not inherited
    assertEquals("red", child.getCSSProperty("color").toString());
    assertEquals("0", child.getCSSProperty("margin-left").toString().replace("px", ""));
    // 'inherit' takes the parent's value even for a property that is not inherited
    child.setCSSProperty(decl("margin-left", "inherit", false));
    assertEquals("3px", child.getCSSProperty("margin-left").toString());
    assertSame(KeywordConstants.V_NONE, child.getCSSProperty("background-image"));
  }
}
