package oracle.jdevimpl.webapp.model.css.sacimpl;

import org.w3c.css.sac.SimpleSelector;

/**
 * A simple selector of the CSS model: one that names (or conditions) a single element, never its
 * relation to others.
 */
abstract class SacSimpleSelector
  extends AbstractSacSelector
  implements SimpleSelector
{
}
