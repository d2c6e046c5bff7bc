package oracle.jdevimpl.vcs.util.progress;

import java.awt.Font;
import java.awt.FontMetrics;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.UIManager;

class TruncatedFileLabel extends JLabel
{
  /**
   * Only path-like text wider than the label is shortened. It keeps the leading directories that
   * fit, then "...", a separator and the file name.
   */
  public void setText(String text)
  {
    if (text == null)
    {
      super.setText(text);
      return;
    }

    // If the string will fit in our banner, don't use the label to alter the text.
    Font font = UIManager.getDefaults().getFont("Label.font");
    FontMetrics fontMetrics = getFontMetrics(font);
    int strWid = fontMetrics.stringWidth(text);
    // Width is measured with the default Label.font against the current bounds. A label not yet
    // laid out has width 0, so nothing fits and truncation is attempted.
    if (strWid < getBounds().width)
    {
      super.setText(text);
      return;
    }

    // Once we know that the current text is larger than our banner, start to truncate it.
    // Do this only for files.

    // Does this look like a filename?
    int sepIdx = text.indexOf(File.separatorChar);

    if (sepIdx != -1)
    {

      // Convert the string into a file.
      File f = new File(text);

      // Calculate the length of the filename.
      int fnameWidth = fontMetrics.stringWidth(f.getName() + File.separator);

      // Get the length of the ellipses.
      int ellipsisWidth = fontMetrics.stringWidth("...");

      // How much of the banner is left for path?
      int remainingSpace = getBounds().width - (fnameWidth + ellipsisWidth);

      // no space?
      if (remainingSpace <= 0)
      {
        super.setText(text);
        return;
      }

      String path = f.getParent();
      StringTokenizer tok = new StringTokenizer(path, File.separator);
      StringBuffer fullString = new StringBuffer(path.length());

      String theTokenString;
      int theTokenWidth;
      int widthSoFar = 0;

      while (tok.hasMoreTokens())
      {
        theTokenString = tok.nextToken() + File.separator;
        theTokenWidth = fontMetrics.stringWidth(theTokenString);
        // Example: with 100 pixels left and tokens usr/ (30), local/ (45) and src/ (40),
        // usr/local/ is kept (75) and src/ stops the loop (115). The tokenizer drops empty tokens,
        // so a leading root separator is lost.
        if (widthSoFar + theTokenWidth >= remainingSpace)
          break;

        fullString.append(theTokenString);
        widthSoFar += theTokenWidth;
      }

      fullString.ensureCapacity(3 + fnameWidth);
      fullString.append("...");
      fullString.append(File.separator);
      fullString.append(f.getName());
      super.setText(fullString.toString());
    }
    else
      super.setText(text);
  }
}
