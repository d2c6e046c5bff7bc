package oracle.jdevimpl.wizard.extension.ui.code;

import oracle.ide.model.TechId;

/**
 * A technology the generated gallery item is offered for.
 */
public class GalleryTechnology
{
  private TechId _technology;

  public TechId getTechnology()
  {
    return _technology;
  }
}
