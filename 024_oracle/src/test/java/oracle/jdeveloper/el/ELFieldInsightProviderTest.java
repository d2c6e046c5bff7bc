package oracle.jdeveloper.el;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import javax.swing.text.Document;

import oracle.ide.Context;
import oracle.jdevimpl.jsp.tags.insight.TagItem;

import org.junit.jupiter.api.Test;

/**
 * EL completion in a text field: after "#{" the variables of the registered providers are
 * offered, those starting with the letters typed (case ignored) sorted by name; choosing one
 * replaces the letters.
 */
class ELFieldInsightProviderTest
{
  /** Knows the JSF variables "user", "userName" and "order". */
  private static final class JsfVariables extends VariableProvider
  {
    public boolean supportsContext(Context context, ELType type)
    {
      return type == ELType.JSF;
    }

    public Set getVariables(Context context, Object location, ELType type)
    {
      return Set.of("userName", "order", "user");
    }
  }

  @Test
  void offersAndCompletesVariablesAfterTheDelimiter() throws Exception
  {
    ELManager.getELManager().registerVariableProvider(new JsfVariables());
    ELFieldInsightProvider provider = new ELFieldInsightProvider(null, null, ELType.JSF, false);
    Document doc = new ELTextField(null, null, ELType.JSF).getDocument();
    doc.insertString(0, "#{Us", null);

    assertTrue(provider.isAutoPopupChar('{'));
    assertTrue(provider.handlesInsight(doc, 2));
    assertFalse(provider.handlesInsight(doc, 1));
    Object[] items = provider.getInsightData(doc, 4);
    assertEquals(2, items.length);
    assertEquals("user", ((TagItem) items[0]).getName());
    assertEquals("userName", ((TagItem) items[1]).getName());

    provider.completeInsight(doc, 4, items[1]);
    assertEquals("#{userName", doc.getText(0, doc.getLength()));
  }
}
