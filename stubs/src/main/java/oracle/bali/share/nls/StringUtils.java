// Stand-in for the IDE's national-language string helpers: labels with an '&' mnemonic marker.
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

public final class StringUtils
{
  private StringUtils()
  {
  }

  /** Index, in the stripped label, of the character after the first single '&', or -1. */
  public static int getMnemonicIndex(String label)
  {
    if (label == null)
      return -1;
    int removed = 0;
    for (int i = 0; i < label.length() - 1; i++)
    {
      if (label.charAt(i) == '&')
      {
        if (label.charAt(i + 1) != '&')
          return i - removed;
        i++;
        removed++;
      }
    }
    return -1;
  }

  /** The label without its mnemonic marker; "&&" stands for a literal '&'. */
  public static String stripMnemonic(String label)
  {
    if (label == null)
      return null;
    StringBuilder sb = new StringBuilder(label.length());
    for (int i = 0; i < label.length(); i++)
    {
      char c = label.charAt(i);
      if (c == '&' && i + 1 < label.length())
      {
        c = label.charAt(++i);
      }
      sb.append(c);
    }
    return sb.toString();
  }

  /** The key code of the mnemonic character, or 0 when the label has none. */
  public static int getMnemonicKeyCode(String label)
  {
    int index = getMnemonicIndex(label);
    if (index < 0)
      return 0;
    return KeyEvent.getExtendedKeyCodeForChar(stripMnemonic(label).charAt(index));
  }
}
