/*
 * Drives the tool Display page directly, without a dialog around it. The page is loaded from a
 * program tool whose executable does not exist. The test types a caption and tooltip and checks
 * the completeness event and the preview label. It then points the icon field at a real PNG and at
 * a missing file, presses Use Default, and saves the page back into the tool.
 */
package oracle.jdevimpl.externaltools.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import oracle.jdevimpl.externaltools.program.ExternalProgramTool;
import oracle.jdevimpl.externaltools.program.ExternalProgramType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Display page: caption, tooltip and icon of a tool, previewed as its menu item and saved to the tool. */
class ToolDisplayPanelTest
{
  @Test
  void captionTooltipAndIconArePreviewedAndSaved(@TempDir File dir) throws Exception
  {
    File png = new File(dir, "tool.png");
    // The blank 16x16 PNG gives an icon whose width the preview and the saved tool can be checked
    // against.
    ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", png);
    ExternalProgramTool tool = new ExternalProgramTool();
    tool.setExecutable(new File(dir, "missing-program").getPath());
    ToolDisplayPanel page = new ToolDisplayPanel(new ToolEnvironment(new ExternalProgramType(), tool));
    page.loadFrom(tool);
    // The tool loaded has no caption, so the page starts out incomplete.
    assertFalse(page.isComplete());

    // The one-element array lets the lambda record the last isComplete value it was given.
    boolean[] completeFired = { false };
    page.addPropertyChangeListener("isComplete", e -> completeFired[0] = (Boolean) e.getNewValue());
    page.m_tfCaption.setText("&Lint");
    page.m_tfToolTip.setText("Runs lint");
    assertTrue(completeFired[0]);
    // In "&Lint", the ampersand marks L as the mnemonic, and the ampersand is removed from the
    // preview text.
    assertEquals("Lint", page.m_preview.getText());
    assertEquals('L', page.m_preview.getDisplayedMnemonic());
    assertEquals("Runs lint", page.m_preview.getToolTipText());

    page.m_tfIconLocation.setText(png.getPath());
    assertEquals(16, page.m_preview.getIcon().getIconWidth());
    // an unreadable location: the program tool's own icon
    page.m_tfIconLocation.setText(new File(dir, "nothing.png").getPath());
    assertEquals(tool.getIconWhenRequired(), page.m_preview.getIcon());

    // Use Default: the type's default icon (a program that does not exist: the bundled program icon)
    new ToolDisplayPanelDefaultIconListener(page).actionPerformed(null);
    assertFalse(page.m_tfIconLocation.getText().isEmpty());

    page.m_tfIconLocation.setText(png.getPath());
    page.saveTo(tool);
    assertEquals("&Lint", tool.getCaption());
    assertEquals("Runs lint", tool.getToolTipText());
    assertEquals(16, oracle.jdevimpl.externaltools.Util.getToolIcon(tool, null).getIconWidth());
    // A copy made by copyTo keeps the icon location that saveTo stored.
    assertEquals(png.getPath(), ((ExternalProgramTool) tool.copyTo(null)).getIconLocation());
  }
}
