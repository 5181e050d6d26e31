package app.company;

import company.CompanyList;

import fw.GET;

public interface CompanyApi {
    /**
     * The path is relative and keeps its trailing slash. The body parses as CompanyList.
     */
    @GET("v1/companies/")
    dw.b_2<CompanyList> listCompanies();
}
