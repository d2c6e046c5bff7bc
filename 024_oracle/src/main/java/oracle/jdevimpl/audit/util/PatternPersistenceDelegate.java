/*
 * Lets java.beans encoders write a regex Pattern as a call to Pattern.compile on its pattern text.
 */
package oracle.jdevimpl.audit.util;

import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;
import java.util.regex.Pattern;

public class PatternPersistenceDelegate extends PersistenceDelegate
{
  protected Expression instantiate(Object oldInstance, final Encoder out)
  {
    Pattern pattern = (Pattern) oldInstance;
    
    // Only the regular-expression text is passed, so the rebuilt pattern has default flags.
    return new Expression(pattern, Pattern.class, "compile",
                          new Object[] { pattern.pattern() });
  }
}
