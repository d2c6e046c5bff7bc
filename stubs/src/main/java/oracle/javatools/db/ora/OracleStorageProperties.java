// Stand-in for the IDE's database-model storage settings of a table (oracle.javatools.db.ora): tablespace, free/used space percentages and transaction slots; unset values are null.
package oracle.javatools.db.ora;

public class OracleStorageProperties
{
    private String _tablespace;
    private Integer _percentFree;
    private Integer _percentUsed;
    private Integer _initrans;
    private Integer _maxtrans;

    public String getTablespace() { return _tablespace; }
    public void setTablespace(String v) { _tablespace = v; }
    public Integer getPercentFree() { return _percentFree; }
    public void setPercentFree(Integer v) { _percentFree = v; }
    public Integer getPercentUsed() { return _percentUsed; }
    public void setPercentUsed(Integer v) { _percentUsed = v; }
    public Integer getInitrans() { return _initrans; }
    public void setInitrans(Integer v) { _initrans = v; }
    public Integer getMaxtrans() { return _maxtrans; }
    public void setMaxtrans(Integer v) { _maxtrans = v; }
}
