/*
 * Carries one formatted company row for the index table, with no logic;
 * IndexNumber01MainViewBinder copies each string straight into its TextViews. Values must be
 * formatted before they are set, because nothing here rounds or converts them.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.entity;

/**
 * One company row of the index table, values already formatted: start1-3 the opening index, imdl1-3
 * the live index.
 */
public class IndexNumberEntity {
    /**
     * Not shown in the row; it keeps the link back to the company id the numbers came from.
     */
    private int companyId;
    private String company;
    /**
     * start1 to start3 fill the opening half and imdl1 to imdl3 the live half, in left-to-right
     * order.
     */
    private String start1;
    private String start2;
    private String start3;
    private String imdl1;
    private String imdl2;
    private String imdl3;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getStart1() {
        return start1;
    }

    public void setStart1(String start1) {
        this.start1 = start1;
    }

    public String getStart2() {
        return start2;
    }

    public void setStart2(String start2) {
        this.start2 = start2;
    }

    public String getStart3() {
        return start3;
    }

    public void setStart3(String start3) {
        this.start3 = start3;
    }

    public String getImdl1() {
        return imdl1;
    }

    public void setImdl1(String imdl1) {
        this.imdl1 = imdl1;
    }

    public String getImdl2() {
        return imdl2;
    }

    public void setImdl2(String imdl2) {
        this.imdl2 = imdl2;
    }

    public String getImdl3() {
        return imdl3;
    }

    public void setImdl3(String imdl3) {
        this.imdl3 = imdl3;
    }
}
