/*
 * Supplies the English message texts for CommandException, whose getMessage looks up its message
 * identifier in this table and passes its parameters along. Each key names the two things involved
 * and the condition that failed. Numbered placeholders such as {1} are filled from those
 * parameters, so a message may skip {0} and still expect a parameter in that position.
 */
package oracle.jdevimpl.audit.util;

import java.util.ListResourceBundle;

public class CommandExceptionBundle
  extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a key with its text. Several keys share the same wording, such as the two
   * "Parameter missing" rows. The trailing comma after the last row is allowed by the array
   * initializer.
   */
  static final Object[][] contents =
  {
    { "parameters-options-requirements-unsatisfied", 
      "Parameter or one of options {1} required" },
    { "parameter-parameter-not-present", 
      "Parameter missing" },
    { "noparameters-options-requirements-unsatisfied", 
      "One of options {1} required" },
    { "parameter-nooptions-requirements-unsatisfied", 
      "Parameter missing" },
    { "option-value-conversion-failed", 
      "Option -{0} value \"{2}\" not convertable to {1}: {3}" },
    { "parameter-option-not-present", 
      "Option -{1} required" },
    { "missing-option-value", 
      "Option -{0} requires a value" },
    { "parameters-nooptions-requirements-unsatisfied", 
      "Parameters missing" },
    { "parameter-options-requirements-unsatisfied", 
      "Parameter or one of options {1} required" },
    { "option-option-not-present", 
      "Option -{0} requires option -{1}" },
    { "parameters-option-requirements-unsatisfied", 
      "Parameter or option {1} required" },
    { "noparameters-option-requirements-unsatisfied", 
      "Option {1} missing" },
    { "option-option-not-absent", 
      "Option -{0} precludes option -{1}" },
    { "parameter-option-not-absent", 
      "Parameter \"{0}\" precludes -{1} option" },
    { "parameter-value-conversion-failed", 
      "Parameter value \"{2}\" not convertable to {1}: {3}" },
    { "option-parameter-not-present", 
      "Option -{0} requires parameter" },
    { "parameter-option-requirements-unsatisfied", 
      "Parameter or option {1} required" },
    { "invalid-option", 
      "Option -{0} not recognized" },
    { "option-parameter-not-absent", 
      "Option -{0} precludes parameter \"{1}\"" },
    { "unexpected-parameter", 
      "No parameter expected at \"{0}\"" },
  };
}
