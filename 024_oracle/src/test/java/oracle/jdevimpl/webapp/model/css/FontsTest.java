/*
 * Tests how Fonts turns CSS values into an AWT font. The family is the first name in font-family,
 * the style bits come from weight and style, and relative sizes are computed from the size
 * inherited from the parent.
 */
package oracle.jdevimpl.webapp.model.css;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Font;

import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;
import oracle.jdevimpl.webapp.model.css.level2.CSS2rv1;

import org.junit.jupiter.api.Test;

/** An element's font from its CSS values: family, style, and sizes absolute or against the parent's. */
class FontsTest
{
  /**
   * Parses the text with the CSS2rv1 property of that name and sets it as a declaration that is
   * not important.
   */
  private static void set(CSSValues values, String name, String value)
  {
    Property p = CSS2rv1.INSTANCE.getPropertyFromName(name);
    values.setCSSProperty(new PropertyDecl(p, p.parseValue(value), false));
  }

  @Test
  void fontOfAnElementAndItsChild()
  {
    CSSValues parent = new CSSValues(CSS2rv1.INSTANCE);
    set(parent, "font-family", "monospace, serif");
    set(parent, "font-weight", "700");
    set(parent, "font-size", "20px");
    Font font = Fonts.getInstance().getFont(parent);
    assertEquals(Font.MONOSPACED, Fonts.getFamily(parent));          // the first name of the list
    // A weight of 700 counts as bold.
    assertEquals(Font.BOLD, font.getStyle());
    assertEquals(20f, font.getSize2D());

    CSSValues child = new CSSValues(parent);
    assertEquals(20f, Fonts.getInstance().getSize(child));     // inherited
    set(child, "font-size", "150%");
    set(child, "font-style", "italic");
    // 150% of the parent's 20 gives 30. Italic added to the inherited bold gives both style bits.
    assertEquals(30f, Fonts.getInstance().getSize(child));
    assertEquals(Font.BOLD | Font.ITALIC, Fonts.getStyle(child));
    set(child, "font-size", "2em");
    // 2em is also measured against the parent's 20, giving 40, not against the child's earlier 30.
    assertEquals(40f, Fonts.getInstance().getSize(child));
    set(child, "font-size", "large");
    // The keyword "large" gives 1.2 times the medium size, whatever the parent's size.
    assertEquals(Fonts.MEDIUM_SIZE * 1.2f, Fonts.getInstance().getSize(child), 0.01f);
    // Values with no font-family set give the serif family.
    assertEquals(Font.SERIF, Fonts.getFamily(new CSSValues(CSS2rv1.INSTANCE)));
  }
}
