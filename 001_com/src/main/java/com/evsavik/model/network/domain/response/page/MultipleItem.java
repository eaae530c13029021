/*
 * Wraps one Floor together with an integer layout type so that a multi-type list adapter can pick
 * a row layout for each item through the MultiItemEntity contract. The constants run from 1 to 25,
 * one per kind of page floor. Callers pass one of them to the constructor, and getItemType hands
 * it back unchanged for the adapter's layout lookup. Nothing checks that the type given is one of
 * these constants or that the floor is non-null.
 */
package com.evsavik.model.network.domain.response.page;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {
    /**
     * Both values can also be replaced later through the setters; neither is validated here.
     */
    public MultipleItem(int itemType, Floor floor) {
        this.itemType = itemType;
        this.floor = floor;
    }
    private Floor floor;//显示的内容
    /**
     * 头部轮播图
     */
    public static final int compImgCarousel = 1;
    /**
     * 空间
     */
    public static final int compBlank = 2;
    /**
     * 图片 单张大图
     */
    public static final int compImg1row = 3;
    /**
     * 图片 一行一列多张
     */
    public static final int compImg1row11 = 4;
    /**
     * 图片 一行二列 两张
     */
    public static final int compImg1row21 = 5;
    /**
     * 图片 一行三列 三张
     */
    public static final int compImg1row111 = 6;
    /**
     * 图片 一行一列两张
     */
    public static final int compImg1row12 = 7;
    /**
     * 品牌渲染
     */
    public static final int compBrandsRows = 8;
    /**
     * 图片 一行四列4张
     */
    public static final int compImg1row1111 = 9;

    /**
     * 商品卡片列表,展示优惠券
     */
    public static final int compGoodsList = 10;

    /**
     * 公告
     */
    public static final int compNotice = 11;
    /**
     * /组件 竞拍3
     */
    public static final int compGoodsListSlider3 = 12;
    /**
     * 新品推荐
     */
    public static final int compGoodsListSwiper = 13;

    /**
     * 背景滑动图片
     */
    public static final int compImgBgSlide = 14;
    /**
     * 圆形轮播(4个以内 多布局)
     */
    public static final int compImgRows = 15;
    /**
     * 标签图片
     */
    public static final int compTabImg = 16;
    /**
     * 导航图片
     */
    public static final int compImgNav = 17;
    /**
     * 列表商品(轮播)
     */
    public static final int compGoodsListPurchaseSwiper = 18;

    /**
     * 图片 一行N列
     */
    public static final int compImg1rowN = 19;
    /**
     * /标签页
     */
    public static final int compTabPagination = 20;
    /**
     * 卡片图片
     */
    public static final int compImgCards = 21;
    /**
     *视频
     */
    public static final int compVideo = 22;
    /**
     *顶部搜索
     */
    public static final int compTopSearch = 23;
    /**
     *大图轮播
     */
    public static final int compImgSwiper = 24;
    /**
     *优惠券列表
     */
    public static final int compTicketList = 25;

    /**
     * Mutable through setItemType, so an item's layout type can differ from the one given at
     * construction.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Floor getFloor() {
        return floor;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    /**
     * Required by MultiItemEntity; returns the stored type as it is, with no fallback for values
     * outside the constants above.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

}
