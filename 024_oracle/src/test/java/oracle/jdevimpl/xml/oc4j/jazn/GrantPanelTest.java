package oracle.jdevimpl.xml.oc4j.jazn;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.jazn.Grant;
import oracle.jdeveloper.xml.oc4j.jazn.JaznData;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataIO;

import org.junit.jupiter.api.Test;

/**
 * The grant page of a jazn-data.xml without a policy gives the document the policy whose grant
 * list it works on.
 */
class GrantPanelTest
{
  @Test
  void grantPageOnDataWithoutPolicyAttachesItsPolicy() throws Exception
  {
    JaznData jazn = (JaznData) new JaznDataIO().create(null);
    assertNull(jazn.getJaznPolicy());
    Grant grant = (Grant) jazn.createJaznPolicy().getGrants().createElement();
    Namespace data = new Namespace();
    JaznDataEditor.setJaznData(data, jazn);
    data.put(JaznDataEditor.GRANT_KEY, grant);

    GrantPanel panel = new GrantPanel();
    panel.onEntry(new TraversableContext(data));

    assertNotNull(jazn.getJaznPolicy());
  }
}
