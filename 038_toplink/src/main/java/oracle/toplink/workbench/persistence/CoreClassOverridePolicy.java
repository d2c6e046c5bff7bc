package oracle.toplink.workbench.persistence;

public class CoreClassOverridePolicy extends MWAccessorOverridePolicy
{
}
