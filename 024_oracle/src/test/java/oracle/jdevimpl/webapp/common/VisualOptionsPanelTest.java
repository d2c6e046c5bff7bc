package oracle.jdevimpl.webapp.common;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import oracle.ide.panels.TraversableContext;

import org.junit.jupiter.api.Test;

/**
 * The visual editor's preferences page: the options are shown on entry and written back on exit;
 * a selection colour is kept as the nearest colour the page offers.
 */
class VisualOptionsPanelTest
{
  @Test
  void optionsRoundTripThroughThePage()
  {
    VisualOptions options = new VisualOptions();
    options.setCaretColor(Color.RED.getRGB());
    options.setBoxSelectionColor(new Color(250, 10, 5).getRGB());
    options.setAutoSync(false);
    options.setHideFavoriteAttribute(true);
    TraversableContext tc = new TraversableContext();
    tc.put(VisualOptions.KEY_SETTINGS, options);

    VisualOptionsPanel panel = new VisualOptionsPanel();
    panel.onEntry(tc);
    options.setCaretColor(Color.BLACK.getRGB());
    options.setAutoSync(true);
    options.setHideFavoriteAttribute(false);
    panel.onExit(tc);

    assertEquals(Color.RED.getRGB(), options.getCaretColor());
    assertEquals(Color.RED.getRGB(), options.getBoxSelectionColor());
    assertFalse(options.getAutoSync());
    assertTrue(options.getHideFavoriteAttribute());
  }
}
