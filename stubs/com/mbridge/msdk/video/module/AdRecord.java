// Stand-in for the ad SDK, which no registry serves: own code, only what this project calls.
package com.mbridge.msdk.video.module;

/**
 * The ad's record: keeps the trigger click source it is given and a reward template mode, none by
 * default.
 */
public class AdRecord {

    public static class TemplateMode {
        private final int number;

        public TemplateMode(int number) {
            this.number = number;
        }

        /** The template's number. */
        public int f() {
            return number;
        }
    }

    private int triggerClickSource;
    private TemplateMode rewardTemplateMode;

    public int getTriggerClickSource() {
        return triggerClickSource;
    }

    public void setTriggerClickSource(int triggerClickSource) {
        this.triggerClickSource = triggerClickSource;
    }

    public TemplateMode getRewardTemplateMode() {
        return rewardTemplateMode;
    }

    public void setRewardTemplateMode(TemplateMode rewardTemplateMode) {
        this.rewardTemplateMode = rewardTemplateMode;
    }
}
