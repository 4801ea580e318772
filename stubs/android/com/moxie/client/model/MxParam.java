// Stands in for the Moxie SDK's MxParam (com.moxie.client), which no Maven registry serves.
package com.moxie.client.model;

import java.util.Map;

/**
 * What one Moxie import task is started with.
 */
public class MxParam {

    private String userId;
    private String apiKey;
    private String function;
    private TitleParams titleParams;
    private Map<String, String> extendParams;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getFunction() {
        return function;
    }

    public void setTitleParams(TitleParams titleParams) {
        this.titleParams = titleParams;
    }

    public void setExtendParams(Map<String, String> extendParams) {
        this.extendParams = extendParams;
    }

    @Override
    public String toString() {
        return "MxParam{userId=" + userId + ", function=" + function + ", extendParams=" + extendParams + "}";
    }
}
