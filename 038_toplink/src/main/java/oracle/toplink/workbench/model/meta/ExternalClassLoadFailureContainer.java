package oracle.toplink.workbench.model.meta;

public class ExternalClassLoadFailureContainer
{
}
