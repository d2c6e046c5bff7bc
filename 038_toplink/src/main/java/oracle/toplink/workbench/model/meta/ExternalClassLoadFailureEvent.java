package oracle.toplink.workbench.model.meta;

public class ExternalClassLoadFailureEvent extends java.util.EventObject
{
}
