/*
 * Opens Tools, Preferences in the running IDE, visits every registered page, and toggles the
 * Compare page's whitespace option twice. Cancel must leave the stored option as it was, and OK
 * must flip it.
 */
package oracle.jdevimpl.compare;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;

import oracle.ide.config.ClientSetting;
import oracle.ide.panels.Navigable;
import oracle.jdevimpl.resource.CompareArb;

import org.junit.jupiter.api.Test;

/**
 * Tools > Preferences shows the pages the add-ins registered, each entered in turn; a change on the
 * Compare page is kept with OK and dropped with Cancel.
 */
class PreferencesWindowTest
{
  @Test
  void comparePageChangeIsKeptWithOkAndDroppedWithCancel() throws Exception
  {
    start();
    // The same options object the page edits, read before and after each dialog.
    CompareOptions options = (CompareOptions) ClientSetting.findOrCreate("oracle.jdeveloper").getData(CompareOptions.KEY);
    boolean before = options.getIgnoreWhitespace();

    menu("Tools", "Preferences...");
    Window prefs = dialog("Preferences");
    for (Navigable page : ClientSetting.getRegisteredUI())
      select(prefs, page.getShortLabel());
    select(prefs, CompareArb.getString(CompareArb.COMPARE_OPTIONS_NAME));
    // The label with its & mnemonic marker removed, as shown on screen.
    press(prefs, CompareArb.getString(CompareArb.COMPARE_OPTIONS_WHITESPACE).replace("&", ""));
    press(prefs, "Cancel");
    closed(prefs);
    assertEquals(before, options.getIgnoreWhitespace());

    menu("Tools", "Preferences...");
    prefs = dialog("Preferences");
    select(prefs, CompareArb.getString(CompareArb.COMPARE_OPTIONS_NAME));
    press(prefs, CompareArb.getString(CompareArb.COMPARE_OPTIONS_WHITESPACE).replace("&", ""));
    press(prefs, "OK");
    closed(prefs);
    assertEquals(!before, options.getIgnoreWhitespace());
    // Restores the option for anything run later.
    options.setIgnoreWhitespace(before);
  }
}
