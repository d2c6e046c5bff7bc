/*
 * Builds the editor's invisible-elements sheet with scripts as the only kind shown and checks its
 * rules in order. The first rule imports the page's author sheet for screen media; three rules for
 * scripts follow, the first setting display to inline and the second naming the script icon.
 */
package oracle.jdevimpl.webapp.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.jdevimpl.webapp.common.InvisibleElementsOptions;
import oracle.jdevimpl.webapp.model.css.customlevel.CustomCSS;
import oracle.jdevimpl.webapp.model.css.dom.OCSSImportRule;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleRule;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleSheet;

import org.junit.jupiter.api.Test;

/** The page editor shows invisible elements through a style sheet that imports the page's own. */
class InvisibleElementsUtilTest
{
  @Test
  void theAuthorSheetIsImportedFirstForTheScreenAndScriptsShowInline()
  {
    String level = CustomCSS.INSTANCE.getNamespace();   // the editor's own level, with its proxy pseudo class
    OCSSStyleSheet author = OCSSStyleSheet.createScratchStyleSheet("author", level);
    InvisibleElementsOptions options = new InvisibleElementsOptions();
    options.setShowScripts(true);
    options.setShowComments(false);
    options.setShowAnchors(false);
    options.setShowHiddenControls(false);
    // Scripts are on and the four other kinds are off, so the sheet holds the import plus the
    // script rules and nothing else.
    options.setShowLineBreaks(false);

    OCSSStyleSheet sheet = InvisibleElementsUtil.getInvisibleStyle(level, options, author);
    List rules = new ArrayList();
    // getRules gives a raw Iterator, so the rules are copied into a list to reach them by index.
    for (Iterator i = sheet.getRules(); i.hasNext(); )
      rules.add(i.next());

    // In CSS an import has to lead the sheet, and rules after it win ties against what it imports.
    OCSSImportRule imported = (OCSSImportRule) rules.get(0);
    assertSame(author, imported.getOStyleSheet());
    assertEquals("screen", imported.getMediaText());
    assertEquals(4, rules.size());   // the import, then the script's display, icon and hidden content
    String display = ((OCSSStyleRule) rules.get(1)).getCssText();
    assertTrue(display.contains("display") && display.contains("inline"), display);
    assertTrue(((OCSSStyleRule) rules.get(2)).getCssText().contains("script.png"));
  }
}
