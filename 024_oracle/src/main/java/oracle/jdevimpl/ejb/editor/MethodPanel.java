package oracle.jdevimpl.ejb.editor;

import oracle.jdeveloper.ejb.EjbEngine;

/**
 * The methods page of a bean in the module editor, as its method pages see it: the bean whose
 * methods it lists.
 */
class MethodPanel
{
  private final EjbEngine _ejbEngine;

  MethodPanel(EjbEngine ejbEngine)
  {
    _ejbEngine = ejbEngine;
  }

  EjbEngine getEjbEngine()
  {
    return _ejbEngine;
  }
}
