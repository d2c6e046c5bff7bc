package oracle.toplink.workbench.model.meta;

public class DefaultMWClassRefreshPolicy extends AbstractMWClassRefreshPolicy
{
}
