/*
 * Recognises, builds and strips the c:out tag wrapping used to place an EL expression inside an
 * HTML attribute value.
 */
package oracle.jdevimpl.webapp.jsp.el;

public final class HTMLAttributeSpecialCaseUtils
{
  private static final String C_OUT_SPECIAL_CASE_PRE = "<c:out value=\"${";
  private static final String C_OUT_SPECIAL_CASE_POST = "}\"/>";
  private static final String C_OUT_SPECIAL_CASE_PRE_WITHOUT = "<c:out value=\"";
  private static final String C_OUT_SPECIAL_CASE_POST_WITHOUT = "\"/>";
  private static final String C_OUT_SPECIAL_CASE_2_PRE = "<c:out value='${";
  private static final String C_OUT_SPECIAL_CASE_2_POST = "}'/>";
  
  private HTMLAttributeSpecialCaseUtils()
  {
  }
  
  public static boolean isExpression(String attrVal)
  {
    if (attrVal == null) 
    {
      return false;
    }
    
    // Both the double-quoted and single-quoted forms are accepted, e.g. <c:out value='${x}'/>.
    // Null is never an expression.
    return attrVal.startsWith(C_OUT_SPECIAL_CASE_PRE) 
              && attrVal.endsWith(C_OUT_SPECIAL_CASE_POST)
           || 
           attrVal.startsWith(C_OUT_SPECIAL_CASE_2_PRE) 
              && attrVal.endsWith(C_OUT_SPECIAL_CASE_2_POST);          
  }
  
  public static String wrapExpression(String exprValue)
  {
    // A value already in ${...} form is wrapped without adding braces, so both "${x}" and "x"
    // become <c:out value="${x}"/>.
    if (exprValue.startsWith("${") && exprValue.endsWith("}")) 
    {
      return new StringBuffer(C_OUT_SPECIAL_CASE_PRE_WITHOUT).
            append(exprValue).append(C_OUT_SPECIAL_CASE_POST_WITHOUT).toString();
    }
    else
    {
      return new StringBuffer(C_OUT_SPECIAL_CASE_PRE).
            append(exprValue).append(C_OUT_SPECIAL_CASE_POST).toString();
    }
  }

  public static String unwrapExpression(String exprValue)
  {
    // Strips prefix and suffix by length only, giving the text inside the braces. The
    // single-quoted prefix and suffix have the same lengths, so both forms unwrap alike.
    return exprValue.substring(C_OUT_SPECIAL_CASE_PRE.length(), 
                             exprValue.length() - C_OUT_SPECIAL_CASE_POST.length());
  }
}
