/*
 * Data holder wrapping a list of companies, with no logic.
 */
package company;

import java.util.List;

@SuppressWarnings("unused")
public class CompanyList {

    public List<Company> companies;

}
