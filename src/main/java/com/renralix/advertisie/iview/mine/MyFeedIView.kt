package com.renralix.advertisie.iview.mine

/**
 * @title: 我的-发布的动态
 * @projectName advertisie
 */
interface MyFeedIView {

}
