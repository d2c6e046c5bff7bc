package oracle.jdevimpl.webapp.model.css.dom;

import java.util.Iterator;

import oracle.ide.util.FastStringBuffer;
import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.SacDocumentBuilder;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;

import org.w3c.css.sac.CSSParseException;
import org.w3c.css.sac.ErrorHandler;

/**
 * <b>FOR INTERNAL USE ONLY!</b> This is <em>NOT</em> a public API.
 * This class provides a base implementation of a CSS style declaration.
 */
abstract class AbstractCSSStyleDeclaration extends OCSSStyleDeclaration
{
  AbstractCSSStyleDeclaration(OCSSRule rule)
  {
    super(rule);
  }

  /**
   * This is the main method where the actual implementation of style
   * declaration text gets reconstructed from changes to this style
   * declaration object model. This method is called when a change
   * occurs on the object model for this style declaration.
   * @param oDecl the PropertyDecl for the changed declaration
   * @param pIndex the index of the changed PropertyDecl
   * @param changeType the kind of change
   */
  protected void updateText(PropertyDecl oDecl,
                            int pIndex,
                            short changeType)
  {
    // While loading, the declarations are still being filled from parsed text, so the text is not
    // regenerated from a partial list.
    if (isLoading()) {
      return;
    }

    FastStringBuffer sb = new FastStringBuffer();
    Iterator list = getDecls();
    while (list.hasNext()) {
      PropertyDecl decl = (PropertyDecl)list.next();
      String declString = decl.toString();
      // Declarations that print as empty are skipped, and the space goes only between emitted
      // ones. For example, two declarations printing as "color: red" and "margin: 0" give "color:
      // red; margin: 0;".
      if (declString.length() > 0) {
        if (sb.length() > 0) {
          sb.append(" ");//NOTRANS
        }
        sb.append(declString);
        sb.append(";");//NOTRANS
      }
    }

    ruleText = sb.toString();
    // The text was just rebuilt from the model, so changed is reset before textChanged runs.
    changed = false;
    textChanged(ruleText);
  }

  /**
   * <p>
   * This is a callback method that receives the recent
   * complete text of this CSS style declaration. This
   * method is a hook for this class to allow extending classes
   * to listen for when changes have been made to this style
   * declaration, not precisely what those changes were, but access
   * to the most recent form.
   * </p>
   * <p>
   * Extending classes could use this for synchronizing model changes
   * to CSS content changes.
   * </p>
   * @param text the complete text of this CSS style declaration
   */
  protected void textChanged(String text)
  {
  }

  protected ExtendedParser getParser()
  {
    return getInlineBuilder().getParser();
  }

  protected InlineDocumentHandler getInlineBuilder()
  {
    // Created once, on first use. Its parser reports warnings and errors to the overridable hooks,
    // so subclasses can react to them.
    if (inlineBuilder == null) {
      inlineBuilder = new InlineDocumentHandler();
      inlineBuilder.getParser().setErrorHandler(new ErrorHandler()
      {
        public void warning(CSSParseException exc)
        {
          warningReported(exc);
        }
        public void error(CSSParseException exc)
        {
          errorReported(exc);
        }
        public void fatalError(CSSParseException exc)
        {
          fatalErrorReported(exc);
        }
      });
    }
    // Applied on every call, not only at creation, so shorthand unwinding is off whenever the
    // builder is handed out.
    inlineBuilder.setUnwindShorthandValues(false);
    return inlineBuilder;
  }

  protected class InlineDocumentHandler extends SacDocumentBuilder
  {
    protected void addProperty(OCSSStyleDeclaration styleDecl,
                               Property property,
                               OCSSValue value,
                               boolean important)
    {
      // The target passed in is ignored, so every parsed property goes into the enclosing
      // declaration.
      super.addProperty(AbstractCSSStyleDeclaration.this,
                        property, value, important);
    }

    protected String getCSSVersion()
    {
      return AbstractCSSStyleDeclaration.this.getCSSVersion();
    }

    public ExtendedParser getParser()
    {
      return super.getParser();
    }
  }

  private InlineDocumentHandler inlineBuilder;
}
