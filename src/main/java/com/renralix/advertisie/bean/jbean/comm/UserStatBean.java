/*
 * Plain holder for four of a user's counts, each with a getter and a setter.
 */
package com.renralix.advertisie.bean.jbean.comm;

/**
 * A user's social counts, as strings the way the server sends them.
 */
public class UserStatBean {
    /**
     * All four are text and null until set, so code that parses them as numbers must handle null
     * and non-numeric input.
     */
    private String fans;
    private String good;
    private String bad;
    private String follows;

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getBad() {
        return bad;
    }

    public void setBad(String bad) {
        this.bad = bad;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }
}
