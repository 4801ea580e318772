// Stands in for the Moxie SDK's MoxieCallBackData (com.moxie.client), which no Maven registry serves.
package com.moxie.client.manager;

/**
 * A Moxie task's state: code -1 not started, 2 running, 1 done, 0 and -2..-4 failed.
 */
public class MoxieCallBackData {

    private final int code;
    private final boolean loginDone;
    private final String message;
    private final String taskType;

    MoxieCallBackData(int code, boolean loginDone, String message, String taskType) {
        this.code = code;
        this.loginDone = loginDone;
        this.message = message;
        this.taskType = taskType;
    }

    public int getCode() {
        return code;
    }

    public boolean isLoginDone() {
        return loginDone;
    }

    public String getMessage() {
        return message;
    }

    public String getTaskType() {
        return taskType;
    }

    @Override
    public String toString() {
        return "MoxieCallBackData{code=" + code + ", loginDone=" + loginDone + ", message=" + message
                + ", taskType=" + taskType + "}";
    }
}
