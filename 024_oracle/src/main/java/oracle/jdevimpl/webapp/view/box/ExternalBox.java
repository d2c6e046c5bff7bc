/*
 * Shows a node as a one-line text placeholder: its content-info name in braces, so a name x
 * appears as {x}. preLayout stores the visible width and height from the same font metrics that
 * painting later uses. Painting draws the same text with the box's font and color.
 */
package oracle.jdevimpl.webapp.view.box;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.javatools.util.SwingUtils;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

public class ExternalBox extends Box {
  private final static String MARK_START = "{";
  private final static String MARK_END = "}";
  
  public ExternalBox(BoxAttributes attributes, ONode content) {
    super(attributes, content);
  }

  public int getType(){
    return 1;
  }
  
  public void preLayout(){
    String text = getText();
    FontMetrics fm = getFontMetrics();
    // The width is the pixel width of the braced text. The height is the font's line height, which
    // is ascent plus descent plus leading.
    _mVisibleWidth = fm.stringWidth(text);
    _mVisibleHeight = fm.getHeight();
  }
  
  protected void paintContentInner(Graphics g, int xOffset, int yOffset) {
    String text = getText();
    FontMetrics fm = getFontMetrics();

    g.setColor(getColor());
    g.setFont(getFont());
    // Draw the String
    SwingUtils.drawString(g, text, xOffset, yOffset + fm.getAscent());
  }
  
  protected String getText(){
    // getContent().getContentInfo() must be non-null here, since both preLayout and painting call
    // this.
    return MARK_START+getContent().getContentInfo().getName()+MARK_END;
  }

  protected FontMetrics getFontMetrics(){
    return BoxHelper.getFontMetrics(this, getFont());
  }
  
  protected Font getFont(){
    return BoxAttrHelper.getFont(getBoxAttributes());
  }
  
  protected Color getColor(){
    boolean inSelection = false;
    // invert the color if in selection
    if (inSelection){
      return Color.white;
    } else {
      return BoxAttrHelper.getColor(getBoxAttributes());
    }
  }
  
  public String toString(){
    String text = getText();
    return new StringBuffer().append("ExternalBox: \"").append(text).append("\" X: ").append(getX()).append(" Y: ").append(getY()).append(" Width: ").append(getWidth()).append(" Height: ").append(getHeight()).toString();
  }
}
