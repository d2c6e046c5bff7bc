package oracle.toplink.workbench.persistence;

public class StubClassOverridePolicy extends MWAccessorOverridePolicy
{
}
