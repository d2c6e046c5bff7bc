<%@ page contentType="text/html; charset=UTF-8" import="oracle.security.sso.server.pages.SSOPageData, oracle.security.sso.server.common.ExtAppConfig, oracle.security.sso.server.common.ExtraField, oracle.security.sso.util.SSOUtil" %>
<%! static String h(Object o) { return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); } %>
<jsp:useBean id="bean" class="oracle.security.sso.server.pages.ExtAppConfigPageBean" scope="request"/>
<%
    if (!bean.isAdministrator(request)) { bean.sendErrorPage(request, response); return; }
    SSOPageData data = bean.init(request, response);
    if (data == null || response.isCommitted()) return;
    ExtAppConfig app = (ExtAppConfig) data.getData();
    if (app == null) app = new ExtAppConfig();
    ExtraField[] fields = app.getExtraFields();
%>
<html><head><title>External Application</title></head>
<body>
<h1>External Application</h1>
<% if (data.isError()) { %><p id="error"><%= SSOUtil.getGenericNLSMessage(request, data.getErrorID()) %></p><% } %>
<form method="POST" action="eappcfg.jsp">
<input type="hidden" name="id" value="<%= h(app.getID()) %>">
Name: <input type="text" name="eappName" value="<%= h(app.getName()) %>"><br>
Login URL: <input type="text" name="loginURL" value="<%= h(app.getLoginURL()) %>"><br>
User name field: <input type="text" name="usrField" value="<%= h(app.getUserNameField()) %>"><br>
Password field: <input type="text" name="pwdField" value="<%= h(app.getPwdNameField()) %>"><br>
Method: <select name="authType">
<option value="POST"<%= app.getAuthType() == ExtAppConfig.AUTH_TYPE_POST ? " selected" : "" %>>POST</option>
<option value="GET"<%= app.getAuthType() == ExtAppConfig.AUTH_TYPE_GET ? " selected" : "" %>>GET</option>
<option value="BASICAUTH"<%= app.getAuthType() == ExtAppConfig.AUTH_TYPE_BASIC ? " selected" : "" %>>BASICAUTH</option>
</select><br>
<table id="fields"><tr><th>Field</th><th>Value</th><th>Shown</th></tr>
<% for (int i = 0; fields != null && i < fields.length; i++) { %>
<tr><td><input type="text" name="exfName" value="<%= h(fields[i].getName()) %>"></td>
<td><input type="text" name="exfValue" value="<%= h(fields[i].getValue()) %>"></td>
<td><input type="checkbox" name="exfVisible" value="<%= i %>"<%= fields[i].isVisible() ? " checked" : "" %>></td></tr>
<% } %>
</table>
<button type="submit" name="p_action" value="APPLY">Apply</button>
<button type="submit" name="p_action" value="OK">OK</button>
<button type="submit" name="p_action" value="CANCEL">Cancel</button>
</form>
</body></html>
