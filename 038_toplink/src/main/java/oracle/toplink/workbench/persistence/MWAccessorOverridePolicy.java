package oracle.toplink.workbench.persistence;

public abstract class MWAccessorOverridePolicy
{
}
