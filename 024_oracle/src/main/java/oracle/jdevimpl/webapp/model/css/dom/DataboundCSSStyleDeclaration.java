package oracle.jdevimpl.webapp.model.css.dom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.util.FastStringBuffer;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.CSSParseException;
import org.w3c.dom.Element;

/**
 *
 * <b>FOR INTERNAL USE ONLY!</b> This is <em>NOT</em> a public API.
 */
public class DataboundCSSStyleDeclaration extends DomCSSStyleDeclarationImpl
{
  /**
   * expressionStart is the text that opens an expression, "${" or "#{" as chosen in DocumentUtils.
   * Text that is not a parseable declaration is kept in m_ExpressionTokens and written back
   * unchanged.
   */
  public DataboundCSSStyleDeclaration(Element owner,
                                      String attributeName,
                                      String expressionStart,
                                      String version)
  {
    super(owner, attributeName, version);
    m_ElPrefix = expressionStart;
    m_ExpressionTokens = new ArrayList();
  }

  @Override
  protected void setLoading(boolean loading)
  {
    super.setLoading(loading);
    // Tokens are dropped when loading starts, so a reparse does not add them twice.
    if (loading) m_ExpressionTokens.clear();
  }

  @Override
  protected void populateDeclarations(String css)
  {
    // Splits css at unquoted semicolons and skips over expressions. Text between parsed
    // declarations, including expressions and declarations that failed, becomes a token tagged
    // with the index of the declaration it follows, or -1 before the first. For example, with
    // prefix "#{", "color:red; #{x} width:1px;" gives two declarations and the token " #{x}" at
    // index 0.
    int len = css.length();
    int i = 0;
    int declarationIndex = -1;
    int lastELEnd = 0;

    while (i < len) {

      // First, find the next index of the token that starts an EL
      // expression, and the next index of a semi-colon (the declaration
      // separation token)
      int nextELStart = findNextIndex(css, m_ElPrefix, i);
      int nextELEnd;
      int nextSemiColon = findNextIndex(css, ";", i);
      //
      // If the next semi-colon comes before the next EL expression, or there
      // is neither, then process the text up to it as a declaration,
      // else, skip the EL expression
      //
      if ((nextSemiColon != -1 &&
           (nextELStart == -1 || nextSemiColon < nextELStart)) ||
          (nextSemiColon == -1 && nextELStart == -1))
      {
        // The declaration ends after the semi-colon, or at the end of the
        // text if there is no semi-colon.
        int nextDecl = (nextSemiColon == -1) ? len : nextSemiColon + 1;

        // Try to parse this CSS declaration.. if it succeeds, then we can
        // add a declaration, if it fails, the text is kept as an expression
        String decString = css.substring(i, nextDecl);
        // On failure lastELEnd is not advanced, so the declaration text stays part of the next
        // token verbatim.
        try {
          // Errors can arrive through errorReported or fatalErrorReported instead of as
          // exceptions. The flag is therefore reset for each declaration and turned into an
          // exception here.
          m_ErrorState = false;
          getParser().parseDeclaration(decString);
          if (m_ErrorState) {
            throw new CSSException(CSSException.SAC_UNSPECIFIED_ERR);
          }
          else {

            // Save the text preceding this declaration as an EL Expression
            if (lastELEnd != i) {
              String elExpr = css.substring(lastELEnd, i);
              m_ExpressionTokens.add(new ElExpressionToken(elExpr,
                                                           declarationIndex));
            }
            declarationIndex++;
            lastELEnd = nextDecl;
            i = nextDecl;
          }
        }
        catch (Exception exc) {
          // These were a failure, simply move along
          i = nextDecl;
        }
      }
      else {
        // An expression ends at the first unquoted "}" after its prefix. Without one, the rest of
        // the text belongs to it.
        nextELEnd = findNextIndex(css, "}", nextELStart);
        if (nextELEnd == -1) {
          i = len;
        }
        else {
          i = nextELEnd + 1;
        }
      }
    }

    // Text after the last parsed declaration is kept as well.
    if (lastELEnd < len) {
      String elExpr = css.substring(lastELEnd, len);
      m_ExpressionTokens.add(new ElExpressionToken(elExpr, declarationIndex));
    }
  }

  @Override
  protected void errorReported(CSSParseException exc)
  {
    m_ErrorState = true;
  }

  @Override
  protected void fatalErrorReported(CSSParseException exc)
  {
    m_ErrorState = true;
  }

  /**
   * A token with index k is written once declaration k has been written, and a token with index -1
   * is written before any declaration. Tokens are appended without a separator because they carry
   * their original whitespace. They are kept in parse order, so their indices ascend.
   */
  protected void updateText(PropertyDecl oDecl, int pIndex, short changeType)
  {
    if (isLoading()) {
      return;
    }
    // Indices are shifted first, so each token still follows the same declaration after the insert
    // or removal.
    updateExpressionTokenLocations(pIndex, changeType);

    FastStringBuffer sb = new FastStringBuffer();
    Iterator list = getDecls();
    Iterator expressions =  m_ExpressionTokens.iterator();

    ElExpressionToken exprToken =
                                (expressions.hasNext())
                                ? (ElExpressionToken) expressions.next() : null;

    int declCounter = 0;
    while (list.hasNext()) {
      if (exprToken == null || exprToken.index >= declCounter) {
        PropertyDecl decl = (PropertyDecl)list.next();
        declCounter++;
        String declString = decl.toString();
        if (declString.length() > 0) {
          if (sb.length() > 0) {
            sb.append(" ");//NOTRANS
          }
          sb.append(declString);
          sb.append(";");//NOTRANS
        }
      }
      else {
        sb.append(exprToken.elValue);
        exprToken =  (expressions.hasNext()) ? (ElExpressionToken) expressions.next() : null;
      }
    }
    // Append any remaining EL Expressions
    while (exprToken != null) {
      sb.append(exprToken.elValue);
      exprToken =  (expressions.hasNext()) ? (ElExpressionToken) expressions.next() : null;
    }

    ruleText = sb.toString();
    changed = false;
    textChanged(ruleText);
  }

  private void updateExpressionTokenLocations(int changeIndex, short changeType)
  {
    // 1 marks an inserted declaration, 0 a removed one
    switch (changeType) {
      case 0:
      case 1:
        updateExpressionTokenLocations(changeIndex,
                                       changeType == 1);
        break;
    }
  }

  private void updateExpressionTokenLocations(int changeIndex, boolean increment)
  {
    Iterator expressions =  m_ExpressionTokens.iterator();
    while (expressions.hasNext()) {
      ElExpressionToken exprToken = (ElExpressionToken) expressions.next();
      if (increment) {
        // For example, an insertion at changeIndex 1 moves a token at index 2 to 3, while a token
        // at 1 stays.
        if (changeIndex < exprToken.index) {
          exprToken.index++;
        }
      }
      else {
        if (changeIndex <= exprToken.index) {
          exprToken.index--;
        }
      }
    }
  }

  private static int findNextIndex (String stringSource,
                                    String searchString,
                                    int startingIndex)
  {
    int len = stringSource.length();
    int searchStringLen = searchString.length();
    int i;


    boolean inSQuote = false;
    boolean inDQuote = false;

    // Quote characters toggle the quoted state and never start a match. The bound keeps the
    // substring inside the text. Returns -1 when nothing is found or startingIndex is past the
    // end.
    for (i = startingIndex; i <= len - searchStringLen; i++) {
      char token = stringSource.charAt(i);
      switch (token) {
        case '"':
          inDQuote = !inDQuote; break;
        case '\'':
          inSQuote = !inSQuote; break;
        default:
          // Check for the search string only if not in a quoted string value
          if ((inSQuote == false) && (inDQuote == false)) {
            String substring = stringSource.substring(i,
                                                      i + searchStringLen);
            if (substring.equals(searchString)) {
              return i;
            }
          }
          break;
      }
    }
    return -1;
  }

  private boolean m_ErrorState;
  private final String m_ElPrefix;
  private List m_ExpressionTokens;

  private static class ElExpressionToken
  {
    ElExpressionToken(String elExpr, int insertionIndex) {
      elValue = elExpr;
      index = insertionIndex;
    }
    private final String elValue;
    private int index;
  }
}
