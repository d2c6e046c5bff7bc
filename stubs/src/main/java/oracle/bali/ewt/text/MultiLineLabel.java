// Stand-in for the IDE's multi-line label: read-only text over several lines, wrapped by its word wrapper.
package oracle.bali.ewt.text;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class MultiLineLabel extends JTextArea
{
  public MultiLineLabel(WordWrapper wrapper, String text)
  {
    super(text);
    setEditable(false);
    setOpaque(false);
    setFocusable(false);
    setFont(UIManager.getFont("Label.font"));
    setLineWrap(wrapper != null);
    setWrapStyleWord(wrapper == WordWrapper.getTextWrapper());
  }

  /** Text shown as it is, over its lines. */
  public MultiLineLabel(String text)
  {
    this(null, text);
  }

  /** An empty label; its text and wrapper are set later. */
  public MultiLineLabel()
  {
    this(null, null);
  }

  /** The rows the label asks room for. */
  public void setPreferredRows(int rows)
  {
    setRows(rows);
  }

  /** The wrapper that breaks the text into lines (words for WordWrapper.getTextWrapper()). */
  public void setTextWrapper(WordWrapper wrapper)
  {
    setLineWrap(wrapper != null);
    setWrapStyleWord(wrapper == WordWrapper.getTextWrapper());
  }

  private float preferredAspectRatio;

  /** The width-to-height ratio the label prefers when it lays out its lines (0: none). */
  public void setPreferredAspectRatio(float ratio)
  {
    preferredAspectRatio = ratio;
  }
}
