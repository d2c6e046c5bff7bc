package oracle.jdevimpl.refactoring.oprs.resbundle;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;

/**
 * Asks where a string literal goes: the properties file (by default one named after the literal's
 * class, beside its source), the key and the text (the literal's, unquoted).
 */
public class ResourceDialog extends BaseDialog
{
  private final JTextField _file = new JTextField(40);
  private final JTextField _name = new JTextField(20);
  private final JTextField _string = new JTextField(40);
  private final JLabel _message = new JLabel(" ");

  public ResourceDialog(Context context, SourceLiteralExpression literal)
  {
    super("INTRODUCE_RESOURCE", context);
    setLayout(new GridBagLayout());
    String[] labels = { "Resource &Bundle:", "&Key:", "&String:" };
    JTextField[] fields = { _file, _name, _string };
    for (int i = 0; i < fields.length; i++)
    {
      add(new JLabel(labels[i].replace("&", "")), new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.WEST,
                                                                          GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
      add(fields[i], new GridBagConstraints(1, i, 1, 1, 1, 0, GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
      updateOnChanges(fields[i]);
    }
    add(_message, new GridBagConstraints(0, fields.length, 2, 1, 1, 0, GridBagConstraints.WEST,
                                         GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    setMessageLabel(_message);
    // the text may hold line breaks (a literal's \n); the field keeps them instead of making them blanks
    _string.getDocument().putProperty("filterNewlines", Boolean.FALSE);
  }

  /** Fills the fields from the literal, then shows the dialog; true on OK. */
  public boolean runDialog(Context context, SourceLiteralExpression literal)
  {
    if (_file.getText().length() == 0)
    {
      URL source = literal.getOwningSourceFile().getURL();
      String name = URLFileSystem.getFileName(source);
      _file.setText(URLFileSystem.getPlatformPathName(URLFactory.newURL(URLFileSystem.getParent(source),
        name.substring(0, name.lastIndexOf('.')) + "Bundle.properties")));
    }
    String text = literal.getText();
    _string.setText(unescape(text.substring(1, text.length() - 1)));
    if (_name.getText().length() == 0)
      _name.setText(keyFor(_string.getText()));
    return runDialog();
  }

  /** The value of a literal's body, with its Java escape sequences turned into the characters they stand for. */
  private static String unescape(String s)
  {
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c != '\\' || i + 1 == s.length())
      {
        sb.append(c);
        continue;
      }
      c = s.charAt(++i);
      int k = "btnfrs\"'\\".indexOf(c);
      if (k >= 0)
        sb.append("\b\t\n\f\r \"'\\".charAt(k));
      else if (c >= '0' && c <= '7')
      {
        int end = i + (c <= '3' ? 3 : 2);
        int v = 0;
        while (i < end && i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '7')
          v = v * 8 + s.charAt(i++) - '0';
        sb.append((char) v);
        i--;
      }
      else if (c == 'u')
      {
        while (s.charAt(i) == 'u')
          i++;
        sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
        i += 3;
      }
      else
        sb.append('\\').append(c);
    }
    return sb.toString();
  }

  /** A key made of the text's letters and digits, words joined by '_' ("Hello, world" gives HELLO_WORLD). */
  static String keyFor(String text)
  {
    String key = text.trim().toUpperCase().replaceAll("[^A-Z0-9]+", "_").replaceAll("^_+|_+$", "");
    return key.length() == 0 ? "KEY" : Character.isDigit(key.charAt(0)) ? "_" + key : key;
  }

  public URL getResUrl()
  {
    return URLFactory.newFileURL(_file.getText().trim());
  }

  public String getResName()
  {
    return _name.getText().trim();
  }

  public String getResString()
  {
    return _string.getText();
  }

  protected String getTitle()
  {
    return "Introduce Resource";
  }

  protected int getDefaultPreferences()
  {
    return 0;
  }

  protected JComponent getDefaultFocusedComponent()
  {
    return _name;
  }

  protected void updateSettings(CopyableInteger settings)
  {
  }

  /** OK once the file ends in .properties and the key is a Java-like name. */
  protected void updateOKButton()
  {
    String message = null;
    if (!_file.getText().trim().endsWith(".properties"))
      message = "The resource bundle must be a .properties file";
    else if (!getResName().matches("[A-Za-z_][A-Za-z0-9_.]*"))
      message = "Not a valid key";
    setMessage(message == null ? " " : message, message == null);
    setOKButtonEnabled(message == null);
  }
}
