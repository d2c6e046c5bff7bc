package oracle.toplink.workbench.rules;

public abstract class RuleSuite
{
}
