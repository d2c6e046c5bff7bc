// Stand-in for the IDE host's gallery element: one item of the New gallery (its folder, category and wizard).
package oracle.ide.gallery;

import oracle.ide.wizard.Wizard;

public class ElementInfo
{
  private final String folder;
  private final String category;
  private final Wizard wizard;
  private String[] technologyKeys;

  /** An item of category (under folder) that runs wizard; the icon, texts and flag are unused here. */
  public ElementInfo(String folder, String category, Wizard wizard, javax.swing.Icon icon,
                     String name, String description, String helpTopic, boolean isDefault)
  {
    this.folder = folder;
    this.category = category;
    this.wizard = wizard;
  }

  public String getFolder()
  {
    return folder;
  }

  public String getCategory()
  {
    return category;
  }

  public Wizard getWizard()
  {
    return wizard;
  }

  public void setTechnologyKeys(String[] technologyKeys)
  {
    this.technologyKeys = technologyKeys;
  }

  public String[] getTechnologyKeys()
  {
    return technologyKeys;
  }
}
