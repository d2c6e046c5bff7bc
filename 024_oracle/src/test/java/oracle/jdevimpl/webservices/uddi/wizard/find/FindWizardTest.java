/*
 * Builds the Find Web Services wizard page by page around one FindWizardModel and drives it
 * headlessly with doNext and doFinish. The first test goes registry, search kind, category
 * shuttle, tModel list, service list against a LocalUDDIRegistry serving the shared data. The
 * second shows that a failed search leaves the tModel page empty and blocks Next. The find helper
 * walks component trees to reach the pages' radio buttons, tree and shuttle buttons.
 */
package oracle.jdevimpl.webservices.uddi.wizard.find;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JRadioButton;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.wizard.Wizard;
import oracle.jdevimpl.webservices.uddi.model.LocalUDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistryFolder;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistryTest;
import oracle.jdevimpl.webservices.uddi.taxonomy.TaxonomyEntry;

import org.junit.jupiter.api.Test;

/**
 * The Find Web Services wizard against a local UDDI registry: registry, search by category (the
 * uddi-org:types taxonomy's wsdlSpec, moved through the taxonomy shuttle), the tModels found, the
 * services implementing the chosen one.
 */
public class FindWizardTest
{
  /** The criteria page by name, which the wizard shows for a search by name (not used here). */
  static final class NamePage extends FWSWPanel
  {
    /**
     * Always complete, so the page never holds the wizard back; the category search is expected to
     * skip it anyway.
     */
    public boolean isComplete() { return true; }
    public String getHelpTopic() { return null; }
    public Component getInitialFocus() { return null; }
    public boolean doValidation() { return true; }
    public void save(FindWizardModel model) { }
  }

  @Test
  public void findsServiceByCategory() throws Exception
  {
    try (LocalUDDIRegistry server = new LocalUDDIRegistry(UDDIRegistryTest.DATA, null))
    {
      UDDIRegistryFolder folder = new UDDIRegistryFolder();
      folder.getChildren();
      // The new registry points at the local server and is added to the folder, so the registry
      // page can offer it alongside the folder's other entries.
      UDDIRegistry local = folder.createNewRegistry();
      local.setInquiryEndpoint(server.getInquiryURL());
      folder.add(local);

      FindWizardModel model = new FindWizardModel();
      Wizard wizard = new Wizard();
      SelectRegistry registry = new SelectRegistry();
      SearchKind kind = new SearchKind();
      ChooseCategories categories = new ChooseCategories();
      SelectTModel tmodels = new SelectTModel();
      SelectService services = new SelectService();
      // The order of the addTo calls sets the page indexes: registry 0, kind 1, categories 2, name
      // 3, tModels 4, services 5.
      registry.addTo(wizard, model);
      kind.addTo(wizard, model);
      categories.addTo(wizard, model);
      new NamePage().addTo(wizard, model);
      tmodels.addTo(wizard, model);
      services.addTo(wizard, model);

      // no registry chosen: the page is incomplete and the wizard stays
      assertFalse(wizard.doNext());
      // Selecting the local registry completes the first page, so the next doNext succeeds and
      // stores the registry in the model.
      registry.getRegistryList().setSelectedValue(local, false);
      assertTrue(wizard.doNext());
      assertEquals(local, model.getRegistry());

      ((JRadioButton) find(kind, JRadioButton.class).get(1)).setSelected(true);
      // The second radio button in component order picks the category search, which moves the
      // wizard to index 2, the categories page.
      assertTrue(wizard.doNext());
      assertEquals(FindWizardModel.ST_CATEGORIES, model.getSearchType());
      assertEquals(2, wizard.getSelectedPage().getIndex());

      // nothing selected yet; pick wsdlSpec in the uddi-org:types tree and shuttle it over
      assertFalse(categories.isComplete());
      // The first JTree on the categories page. The first child of its root is the uddi-org:types
      // taxonomy.
      JTree tree = (JTree) find(categories, JTree.class).get(0);
      TreeModel tm = tree.getModel();
      TaxonomyEntry types = (TaxonomyEntry) tm.getChild(tm.getRoot(), 0);
      TaxonomyEntry spec = child(types, "specification");
      TaxonomyEntry wsdlSpec = child(spec, "wsdlSpec");
      assertEquals("wsdlSpec", wsdlSpec.getIdentifier());
      // The path runs from the root, because JTree selection needs the full chain of nodes.
      tree.setSelectionPath(new TreePath(new Object[] { tm.getRoot(), types, spec, wsdlSpec }));
      AbstractButton add = null;
      // The add button is the one labelled ">". If several had that label, the last one found
      // would be used.
      for (Object b : find(categories, AbstractButton.class))
        if (">".equals(((AbstractButton) b).getText()))
          add = (AbstractButton) b;
      // The first click moves wsdlSpec into the chosen categories.
      add.doClick();
      // moved again, the entry is not added twice
      add.doClick();
      // One chosen category is enough to complete the page.
      assertTrue(categories.isComplete());

      // the name page is skipped; the tModels of the category are found
      assertTrue(wizard.doNext());
      // Still one category after two clicks, so a repeated move does not add a duplicate.
      assertEquals(1, model.getTaxonomyCategories().size());
      // Only T-WSDL is categorised as wsdlSpec, so exactly one tModel is listed.
      assertEquals(1, tmodels.getTModelList().getModel().getSize());
      tmodels.getTModelList().setSelectedIndex(0);
      assertTrue(wizard.doNext());
      assertEquals("CalculatorPort", model.getTModel().getName());

      // The services listed are those implementing the chosen tModel; in the data only S-CALC
      // refers to it.
      assertEquals(1, services.getServiceList().getModel().getSize());
      services.getServiceList().setSelectedIndex(0);
      // With a service selected, finishing stores it in the model.
      assertTrue(wizard.doFinish());
      assertEquals("S-CALC", model.getService().getKey());
    }
  }

  @Test
  public void unreachableRegistryLeavesTModelPageIncomplete() throws Exception
  {
    // Port 1 on the loopback interface has no listener, so the tModel search fails.
    UDDIRegistry gone = new UDDIRegistry();
    gone.setInquiryEndpoint(new java.net.URL("http://127.0.0.1:1/inquire"));
    FindWizardModel model = new FindWizardModel();
    model.setRegistry(gone);
    model.setSearchFor("Calc");
    Wizard wizard = new Wizard();
    SelectTModel tmodels = new SelectTModel();
    // The tModel page is added first, so it is at index 0. The assertions that follow check that
    // index 0 stays selected.
    tmodels.addTo(wizard, model);
    new SelectService().addTo(wizard, model);

    // the search failed: nothing to choose, and the wizard stays on the page
    assertEquals(0, tmodels.getTModelList().getModel().getSize());
    assertFalse(tmodels.isComplete());
    assertFalse(wizard.doNext());
    assertEquals(0, wizard.getSelectedPage().getIndex());
  }

  /**
   * Linear scan of the direct children by identifier. Returns null if no child has the identifier.
   */
  private static TaxonomyEntry child(TaxonomyEntry parent, String id)
  {
    for (int i = 0; i < parent.getChildCount(); i++)
      if (((TaxonomyEntry) parent.getChildAt(i)).getIdentifier().equals(id))
        return (TaxonomyEntry) parent.getChildAt(i);
    return null;
  }

  /**
   * Depth-first, in component order. A matching component is still searched for matching
   * descendants, so list positions follow the order the components appear on screen.
   */
  private static List find(Container c, Class type)
  {
    List found = new ArrayList();
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        found.add(child);
      if (child instanceof Container)
        found.addAll(find((Container) child, type));
    }
    return found;
  }
}
