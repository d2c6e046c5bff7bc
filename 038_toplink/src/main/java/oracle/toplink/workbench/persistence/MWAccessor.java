package oracle.toplink.workbench.persistence;

public class MWAccessor extends oracle.toplink.xml.XMLFileAccessor
{
}
