/*
 * Rewrites a long literal that ends in a lowercase l so that it ends in an uppercase L.
 * isApplicable screens each literal, and apply builds the new text, replaces the node and
 * highlights the result.
 */
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Java Code Auditor rule transform that replaces the lowercase <code>l</code> suffix of a
 * <code>long</code> literal with an uppercase <code>L</code>.
 */
public class UppercaseLongLiteralTransform extends Transform {
  private static final Localizer LOCALIZER = Localizer.instance(ExpressionsAnalyzerBundle.class);

  /**
   * Creates a new rule transform.
   */
  public UppercaseLongLiteralTransform() {
    super(new JavaTransformAdapter(), "uppercase-long-literal", LOCALIZER);
  }

  public boolean isApplicable(final JavaTransformContext context, final SourceLiteralExpression construct) {
    // The endsWith check is case-sensitive, so 10l matches and 10L does not. apply assumes this
    // held and always drops the last character.
    return construct.getText().endsWith("l");
  }

  public void apply(final JavaTransformContext context, final SourceLiteralExpression construct) {
    final String text = construct.getText();
    // Drops the final character and appends 'L', so "0x1Fl" becomes "0x1FL".
    final String newText = new StringBuffer(text.substring(0, text.length() - 1)).append('L').toString();
    final SourceExpression newConstruct = context.getSourceFactory().createExpression(newText);
    construct.replaceSelf(newConstruct);
    
    // The highlight goes on the new node, because the old one has just been replaced.
    context.addHighlight(newConstruct);
  }
}
