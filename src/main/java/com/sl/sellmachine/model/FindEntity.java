package com.sl.sellmachine.model;

/**
 * An activity of the "find" tab; webUrl is its page.
 */
public class FindEntity {
    private int id;
    private String groupName;
    private String activityTitle;
    private String activityIntroduce;
    private String imgUrl;
    /**
     * The page opened for this activity; imgUrl only gives the picture shown for it.
     */
    private String webUrl;

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityIntroduce() {
        return activityIntroduce;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

}
