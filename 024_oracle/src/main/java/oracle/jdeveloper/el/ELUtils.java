package oracle.jdeveloper.el;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;

public final class ELUtils {
  /**
   * Static helpers only; no instances.
   */
  private ELUtils() {
    super();
  }
  
  /**
   * Same as the five-argument form, with no property filter.
   */
  public static String getELExpression(Context context, Object location,
                                ELType elType, String currentExpression) {
    return getELExpression(context, location, elType, null, currentExpression);
  }
  
  /**
   * Provides an easy way of selecting an EL expression.
   * Shows an ELBuilderPanel inside a JEWTDialog, and returns
   * the EL expression chosen by the user.
   *
   * @param context the ide Context
   * @param location an object representing location context for EL
   * @param elType {@link ELType#JSP} for JSP EL
   * @param propertyFilter optional filter for the properties offered by the builder
   * @param currentExpression optional expression to start the builder with
   *
   * @return the EL expression chosen by the user, <code>currentExpression</code> if the
   *         user clicked 'cancel', or null if no expression was selected. 
   */
  public static String getELExpression(final Context context, final Object location,
                                final ELType elType,
                                final PropertyFilter propertyFilter,
                                final String currentExpression) {
    ELBuilderPanel builderPanel =
      new ELBuilderPanel(context, location, elType, false, propertyFilter);
    // A null start leaves the builder with its default contents.
    if (currentExpression != null) {
      builderPanel.setExpression(currentExpression);
    }
    JEWTDialog elDialog =
      new JEWTDialog(Ide.getMainWindow(), "Expression Builder",
                     7);
    elDialog.setResizable(true);
    elDialog.setContent(builderPanel);
    elDialog.setPreferredSize(700, 500);
    boolean ok = WizardLauncher.runDialog(elDialog);
    String expression = builderPanel.getExpression();
    // On cancel the starting expression comes back unchanged, and it may itself be null.
    if (!ok) {
      return currentExpression;
    } else {
      // A blank result counts as no selection. A non-blank one is returned untrimmed.
      if (expression.trim().length() > 0) {
        return expression;
      } else {
        return null;
      }
    }        
  }
  
  /**
   * Converts an expression to a property, finds the defined property type
   * for the expression.
   *
   * @param context the ide Context
   * @param location an object representing location context for EL
   * @param elType {@link ELType#JSP} for JSP EL
   * @param expression EL expression
   *
   * @return Property
   */
  public static Property getPropertyFromExpression(Context context,
                                         Object location,
                                         ELType elType,
                                         String expression) {
    // Both delimiters are two characters long, so substring(2, length - 1) drops the opening
    // delimiter and the closing brace. For example, "${a.b}" gives ["a", "b"], and "${}" gives an
    // empty list.
    String startDel = (elType == ELType.JSP) ? "${" : "#{";
    if (expression.startsWith(startDel) && expression.endsWith("}")) {
      ELManager elManager = ELManager.getELManager();
      return elManager.getProperty(context, location, elType,
                                   elManager.tokenizeExpression(expression.substring(2,
                                                                                     expression.length() -
                                                                                     1)));
    } else {
      // Text not wrapped in this type's delimiters yields null.
      return null;
    }
  }
}
