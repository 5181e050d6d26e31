/*
 * Retrofit endpoint that fetches the company list with a GET request to v1/companies/.
 */
package app.company;

import company.CompanyList;

import retrofit2.http.GET;
import retrofit2.Call;

public interface CompanyApi {
    @GET("v1/companies/")
    Call<CompanyList> listCompanies();
}
