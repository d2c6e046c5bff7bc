// Stand-in for the IDE host's encodings helper: the default file encoding.
package oracle.ide.util;

public final class Encodings
{
  private Encodings()
  {
  }

  public static String getDefaultEncoding()
  {
    return java.nio.charset.Charset.defaultCharset().name();
  }

  /** Fills combo with the Java platform's encodings (a blank entry first when includeNull) and selects selected, else the default encoding. */
  public static void loadEncodings(javax.swing.JComboBox combo, boolean includeNull, String selected)
  {
    combo.removeAllItems();
    if (includeNull)
      combo.addItem("");
    for (String name : java.nio.charset.Charset.availableCharsets().keySet())
      combo.addItem(name);
    combo.setSelectedItem(selected != null ? selected : getDefaultEncoding());
  }
}
