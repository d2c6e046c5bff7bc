package oracle.jdeveloper.webservices.model.plsql;

import oracle.jdeveloper.webservices.model.java.JavaWebService;

public class PLSQLWebService extends JavaWebService
{
}
