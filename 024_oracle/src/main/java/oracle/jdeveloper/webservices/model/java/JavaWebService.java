package oracle.jdeveloper.webservices.model.java;

import oracle.jdeveloper.webservices.model.WebService;

public abstract class JavaWebService extends WebService
{
}
