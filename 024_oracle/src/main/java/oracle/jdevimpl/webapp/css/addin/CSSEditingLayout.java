package oracle.jdevimpl.webapp.css.addin;

import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;

/**
 * The "CSS Editing" layout the code editor and the CSS structure share for style sheets. The
 * windows the layout shows are the host's; this layout adds none of its own.
 */
public final class CSSEditingLayout
  implements PreferredLayoutListener
{
  private static final CSSEditingLayout layout = new CSSEditingLayout();

  private CSSEditingLayout()
  {
  }

  public static CSSEditingLayout getCSSEditingLayout()
  {
    return layout;
  }

  public void onInitializeLayout(PreferredLayoutEvent e)
  {
  }

  public void onPreferredLayoutActivate(PreferredLayoutEvent e)
  {
  }
}
