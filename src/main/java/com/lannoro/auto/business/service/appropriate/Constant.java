/*
 * Defines six numbered feature categories plus a catch-all value, and for each category a group of
 * keyword strings in Chinese and English, with several English words listed in both lowercase and
 * capitalized form.
 */
package com.lannoro.auto.business.service.appropriate;

public class Constant {

    /**
     * Integer.MAX_VALUE keeps the catch-all value apart from, and above, every numbered category,
     * which run from 1 to 6.
     */
    public static final int ALL_CLASS = Integer.MAX_VALUE;
    public static final int MAP_CLASS = 1;
    public static final int MUSIC_CLASS = 2;
    public static final int PHONE_CLASS = 3;
    public static final int FM_CLASS = 4;
    public static final int SET_CLASS = 5;
    public static final int RESOURCE_CLASS = 6;


    /**
     * Lowercase and capitalized English spellings are separate constants, since an exact
     * String.equals comparison matches only one letter case.
     */
    public static final String MAP_NAME_1 = "地图";
    public static final String MAP_NAME_2 = "map";
    public static final String MAP_NAME_3 = "导航";
    public static final String MAP_NAME_4 = "Map";
    public static final String MAP_NAME_5 = "位智";
    public static final String MAP_NAME_6 = "waze";
    public static final String MAP_NAME_7 = "Waze";

    public static final String MUSIC_NAME_1 = "音乐";
    public static final String MUSIC_NAME_2 = "娱乐";
    public static final String MUSIC_NAME_3 = "music";
    public static final String MUSIC_NAME_4 = "Music";

    public static final String PHONE_NAME_1 = "电话";
    public static final String PHONE_NAME_2 = "phone";
    public static final String PHONE_NAME_3 = "Phone";

    public static final String FM_NAME_1 = "收音机";
    public static final String FM_NAME_2 = "radio";
    public static final String FM_NAME_3 = "fm";
    public static final String FM_NAME_4 = "FM";
    public static final String FM_NAME_5 = "喜马拉雅";

    public static final String SET_NAME_1 = "设置";
    public static final String SET_NAME_2 = "set";
    public static final String SET_NAME_3 = "Set";

    public static final String RESOURCE_NAME_1 = "资源";
    public static final String RESOURCE_NAME_2 = "resource";

}
