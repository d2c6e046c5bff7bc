package oracle.jdeveloper.audit.analyzer;

import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * A code assist: a pseudo-rule that marks a construct its transforms can change (negate an
 * expression, invert an if statement ...), rather than a fault. Its severity is ASSIST, and it has
 * no default transform: its transforms are offered, never applied as default fixes. The audit
 * rules profile leaves assists out; the code assist rules profile runs them alone.
 */
public class Assist extends Rule
{
  public Assist(String name, Category category, Transform[] transforms, Localizer localizer)
  {
    super(name, category, Severity.ASSIST, transforms, localizer);
    setDefaultTransformName(null);
  }
}
