package oracle.toplink.workbench.rules;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.desc.MWDescriptor;

/**
 * This class defines rules for descriptors. These
 * are distinct from rules for mappings. Each rule
 * derived from this suite must have the class
 * MWDescriptor as one of it's ancestors. The
 * reason for this is that this class and all its
 * subclasses will be instantiated with the userObject being of this type.
 * @see RuleSuite
 * @see Rule
 */
public class DescriptorRules extends RuleSuite {

  private ResourceBundle resBundle;

  public static final String DESC_VERIFY_CLASS_NOT_SUBCLASS_FINAL_CLASS = "Verify that the class is not a subclass of a final class.";
  public static final String DESC_CLASS_MUST_BE_PUBLIC = "All persisted classes must be public.";

  public void initialize() {
    super.initialize();

    // Loads the bundle through ResourceBundleManager, so resBundle is the oracle.toplink.utility
    // ResourceBundle rather than the java.util one used by the other suites.
    resBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.rules.RulesBundle");

    Rule rule = new Rule(this, "DescRule.classShouldBePublic");
    rule.setDescription(DESC_CLASS_MUST_BE_PUBLIC);
    rule.setTestMethod(getMethodNamed("classShouldBePublicTest"));
    rule.setMessageMethod(getMethodNamed("classShouldBePublicMessage"));
    this.addRule(rule);

    rule = new Rule(this, "DescRule.shouldNotSubclassFinalClass");
    rule.setDescription(DESC_VERIFY_CLASS_NOT_SUBCLASS_FINAL_CLASS);
    rule.setTestMethod(getMethodNamed("shouldNotSubclassFinalClassTest"));
    rule.setMessageMethod(getMethodNamed("shouldNotSubclassFinalClassMessage"));
    this.addRule(rule);
  }
  public MWDescriptor getDescriptor() {
    return (MWDescriptor) this.getUserObject();
  }
  /**
   * Follows class and modifier without null checks, so the descriptor must already have an MWClass
   * with a modifier.
   */
  public boolean classShouldBePublicTest() {
    return getDescriptor().getMWClass().getModifier().isPublic();
  }
  public String classShouldBePublicMessage() {
    return resBundle.getString("CLASS_IS_NOT_PUBLIC_ERROR_MESSAGE");
  }
  /**
   * A class with no superclass passes; only the direct superclass is checked for final, not higher
   * ancestors.
   */
  public boolean shouldNotSubclassFinalClassTest() {
    return ((getDescriptor().getMWClass().getSuperclass() == null)
              || (!getDescriptor().getMWClass().getSuperclass().getModifier().isFinal()));
  }

  public String shouldNotSubclassFinalClassMessage() {
    return resBundle.getString("thisClassIsASubclassOfAFinal");
  }
}
