package com.sl.sellmachine.model;

/**
 * The newest Android version (avn_Version), the oldest one still allowed (avn_Version_Min) and
 * the apk download url.
 */
public class UpdateInfo {
    /**
     * The versions are strings. Compare them part by part, since as text "1.10" sorts before
     * "1.9".
     */
    private String avn_Version;
    private String avn_Version_Min;
    private String avn_Url;

    public String getAvn_Version() {
        return avn_Version;
    }

    public String getAvn_Version_Min() {
        return avn_Version_Min;
    }

    public String getAvn_Url() {
        return avn_Url;
    }

}
