package com.sl.sellmachine.model;

/**
 * The real-name certification of the user. state: 0 not submitted, 1 pending, 2 passed, 3 failed.
 */
public class UserCert {
    /**
     * 0 is also what an unset state reads as, so a missing record counts as not submitted.
     */
    private int state;
    private String realName;
    private String certNo;

    public int getState() {
        return state;
    }

    public String getRealName() {
        return realName;
    }

    public String getCertNo() {
        return certNo;
    }

}
