package oracle.jdevimpl.webapp.applet;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import oracle.bali.share.nls.StringUtils;

import org.junit.jupiter.api.Test;

/** Tools > Plug-in HTML Converter, in the active project: the JDK has no HTML converter jar, so the dialog names the jar it looked for. */
class HtmlConverterWindowTest
{
  @Test
  void theConverterNamesTheMissingJar() throws Exception
  {
    start();
    String item = StringUtils.stripMnemonic(AppletArb.getString(AppletArb.HTML_CONVERTER_NAME));
    assertTrue(menuItem("Tools", item).isEnabled());
    menu("Tools", item);
    Window error = dialog(AppletArb.getString(AppletArb.HTML_CONVERTER_MISSING_MSG_TITLE));
    String text = texts(error);
    assertTrue(text.contains("lib/htmlconverter.jar"), text);
    press(error, "OK");
    closed(error);
  }
}
