/*
 * Drives the help preferences page through onEntry and onExit with a HelpOptions object in a
 * TraversableContext. Leaving the page with all six tabs switched off must fail with the page's
 * resource message. After cue cards are switched back on, leaving succeeds and the options keep
 * their values.
 */
package oracle.jdevimpl.help;

import static org.junit.jupiter.api.Assertions.*;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

import org.junit.jupiter.api.Test;

/** The help preferences page: the help window must keep at least one tab. */
class HelpOptionsPanelTest
{
  @Test
  void atLeastOneTabMustBeShown() throws Exception
  {
    // All six tab switches are turned off, so the page is left with no help tab to show.
    HelpOptions options = new HelpOptions();
    options.setShowTOC(false);
    options.setShowKeywordIndex(false);
    options.setShowFullTextSearch(false);
    options.setShowFavorites(false);
    options.setShowDynamicLinks(false);
    options.setShowCueCards(false);
    TraversableContext tc = new TraversableContext();
    tc.put("HelpOptions", options);
    HelpOptionsPanel panel = new HelpOptionsPanel();
    panel.onEntry(tc);
    // onExit rejects this state with a TraversalException, and its message is the
    // NO_TABS_SELECTED_ERROR string.
    TraversalException e = assertThrows(TraversalException.class, () -> panel.onExit(tc));
    assertEquals(HelpArb.getString(HelpArb.NO_TABS_SELECTED_ERROR), e.getMessage());

    // One tab is enough: with cue cards on, onExit passes, and the values read afterwards are the
    // ones set on the options object.
    options.setShowCueCards(true);
    options.setOpenInWindow(true);
    panel.onEntry(tc);
    panel.onExit(tc);
    assertTrue(options.getOpenInWindow());
    assertTrue(options.getShowCueCards());
    assertFalse(options.getShowTOC());
  }
}
