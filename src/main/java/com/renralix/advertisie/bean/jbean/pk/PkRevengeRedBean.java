package com.renralix.advertisie.bean.jbean.pk;

/**
 * num is the count of PK records the user can still take revenge on; above zero shows the red point.
 */
public class PkRevengeRedBean {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
