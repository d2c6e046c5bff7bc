package oracle.jdevimpl.webapp.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.Map;

import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.jdevimpl.webapp.view.renderer.RendererListener;

/**
 * @hidden DeviceSizeHintRenderer displays a hint showing the reference size of a mobile device.
 * Used by the Design editor to illustrate how content behaves within the display.
 */
public class DeviceSizeHintRenderer implements WebAppEditorExtension
{
  /**
   * Keeps the editor and one listener instance, so that releaseExtension removes the same listener
   * that is added here.
   */
  public void initExtension(WebAppEditor editor)
  {
    m_Editor = editor;
    m_SizeHintRenderer = new HintRenderer();

    m_Editor.getEditor().getViewManager().getRenderer().addRendererListener(m_SizeHintRenderer);
  }
  
  /**
   * Uses the editor stored by initExtension, not the argument, so initExtension must have run
   * first.
   */
  public void releaseExtension(WebAppEditor editor)
  {
    m_Editor.getEditor().getViewManager().getRenderer().removeRendererListener(m_SizeHintRenderer);
  }
  
  /**
   * isEnabled always returns true, so the hint depends only on the reference device having a size.
   */
  private boolean showingHint()
  {
    return isEnabled() && deviceHasSize();
  }
  
  private boolean isEnabled()
  {
    return true;
  }
  
  private boolean deviceHasSize()
  {
    return getDeviceSize() != null;
  }
  
  /**
   * The size comes from the reference device property map kept on the editor. A null size turns
   * the hint off.
   */
  private Dimension getDeviceSize()
  {
    Map refDeviceProps = (Map)m_Editor.getEditorAttribute(
      "reference_device_properties");
    return (Dimension)refDeviceProps.get(DeviceRegistry.KEY_DEVICE_SIZE);
  }
  
  /**
   * Paints over the finished view: one band to the right of the device and one below it, then a
   * dashed outline at the device edge. The colour and stroke are restored afterwards, so later
   * painting on the same Graphics is unaffected.
   */
  private void displayDeviceSizeHint(Graphics2D g, Dimension deviceSize, Dimension viewSize)
  {
    Color savedColor = g.getColor();
    Stroke savedStroke = g.getStroke();
      
    // fill the area outside the device with a transparency color,
    // showing the size / content that is usable by the device
    g.setColor(TRANSPARENCY_COLOR);
    
    g.fillRect(deviceSize.width, 0, viewSize.width, deviceSize.height);
    g.fillRect(0, deviceSize.height, viewSize.width, viewSize.height);
    
    g.setColor(Color.BLACK);
    g.setStroke(BORDER_OUTLINE);
    g.drawRect(-2, -2, deviceSize.width + 1, deviceSize.height + 1);

    g.setColor(savedColor);
    g.setStroke(savedStroke);
  }
  
  private class HintRenderer implements RendererListener
  {
    public void renderingInProgress(String status)
    {
      // ignore, we listen on the FINISHED event
    }
    
    public void renderingStarted()
    {
      // ignore, we listen on the FINISHED event
    }
    
    /**
     * Drawn only when rendering finishes, so the hint sits on top of the completed page.
     */
    public void renderingFinished(int status)
    {
      if (!showingHint())
      {
        return;
      }
      
      Graphics2D g = (Graphics2D)m_Editor.getEditor().getViewManager().getRenderer().getGraphics();
      Dimension deviceSize = getDeviceSize();
      Dimension viewSize = m_Editor.getEditor().getViewManager().getViewDimension();
      
      displayDeviceSizeHint(g, deviceSize, viewSize);
    }
  }
  
  private WebAppEditor m_Editor;
  private RendererListener m_SizeHintRenderer;

  /** color applied to all but displayed device area */
  private static final Color TRANSPARENCY_COLOR;
  static
  {
    int TRANSPARENCY = 150;
    // white with an alpha of 0x96 (150)
    TRANSPARENCY_COLOR = new Color(0x96ffffff & Color.WHITE.getRGB(), true);
  }
  
  /** border outline styled as dashed */
  private static final Stroke BORDER_OUTLINE = new BasicStroke(
    1.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_ROUND, 1.0f, new float[]{4.0f, 4.0f, 4.0f}, 0.0f);
}
