/*
 * Wraps one list of PkRandBean records, stored as given; it stays null until setList is called.
 */
package com.renralix.advertisie.bean.jbean.pk;

import java.util.List;

public class PkRevengeListBean {

    private List<PkRandBean> list;

    public List<PkRandBean> getList() {
        return list;
    }

    public void setList(List<PkRandBean> list) {
        this.list = list;
    }

}
