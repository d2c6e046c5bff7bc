/*
 * Edits a regular-expression property as text. setValue stores the pattern's source string, and
 * getValue compiles the current text back into a Pattern. handleException turns a
 * PatternSyntaxException into a warning dialog that shows the pattern with a caret under the error
 * position; other exceptions go to the inherited handling.
 */
package oracle.jdevimpl.audit.bean;

import java.awt.Dimension;
import java.awt.Font;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.Box;
import javax.swing.JLabel;

import oracle.jdeveloper.audit.bean.AbstractTextField;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.swing.MessageDialog;
import oracle.jdevimpl.audit.util.FormatBundle;
import oracle.jdevimpl.audit.util.Strings;

public class PatternField
  extends AbstractTextField
{
  /**
   * Construct a <code>PatternField</code>.
   */
  public PatternField()
  {
    super();
  }

  public Object getValue()
  {
    String str = (String)super.getValue();
    // Null text gives null; otherwise the text is compiled on every call, so a malformed
    // expression throws PatternSyntaxException from here.
    return str != null ? Pattern.compile(str) : null;
  }
  
  public void setValue ( Object object )
  {
    // The cast accepts only Pattern values.
    String str = object != null ? ((Pattern)object).pattern() : null;
    super.setValue(str);
  }

  public void handleException ( Throwable exception )
  {
    if ( exception instanceof PatternSyntaxException )
    {
      PatternSyntaxException pse = (PatternSyntaxException)exception;
      int pos = pse.getIndex();
      String desc = pse.getDescription();
      // The description is shifted right so its middle sits under the error index: with index 20
      // and a 10-character description, centralPos is 5 and 15 spaces are prepended; when the
      // middle already reaches the index, nothing is added.
      int centralPos = desc.length() / 2;
      if ( centralPos < pos )
      {
        desc = Strings.fill(' ', pos - centralPos) + desc;
      }
      MessageDialog dialog = new MessageDialog(MessageDialog.WARNING);
      dialog.setTitle(BUNDLE.get("inspector.apply.exception.title"));
      String header = BUNDLE.get("inspector.apply.exception.message", 
                                 getLabelText(), "");
      JLabel patternLabel = new JLabel(pse.getPattern());
      // pos spaces put the caret under the offending character, since the pattern and caret labels
      // share the monospaced font f.
      JLabel caretLabel = new JLabel(Strings.fill(' ', pos) + "^");
      JLabel descLabel  = new JLabel(desc);
      Font f = new Font("Monospaced", Font.BOLD, descLabel.getFont().getSize());
      patternLabel.setFont(f);
      caretLabel.setFont(f);
      // Each row's height is fixed at the font size plus 2, so the three rows stack tightly.
      patternLabel.setPreferredSize
      (new Dimension(patternLabel.getPreferredSize().width, 
                     f.getSize() + 2));
      caretLabel.setPreferredSize
      (new Dimension(caretLabel.getPreferredSize().width, 
                     f.getSize() + 2));
      descLabel.setPreferredSize
      (new Dimension(descLabel.getPreferredSize().width, 
                     f.getSize() + 2));
      dialog.setContent(new Object[] {
        header,
        Box.createVerticalStrut(10),
        patternLabel,
        caretLabel,
        descLabel,
        Box.createVerticalStrut(10)
      });
      dialog.show(null);
    }
    else
    {
      super.handleException(exception);
    }
  }
  
  private static final FormatBundle BUNDLE = 
    new FormatBundle(AuditBundle.class);
}
