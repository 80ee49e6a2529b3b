package com.g.bratanix.sms;

public final class ActionSwitchMap
{
    public static final int[] actionMap;
    
    static {
        actionMap = new int[SmsConfig.Mode.values().length];
        try {
            ActionSwitchMap.actionMap[SmsConfig.Mode.RECEIVER - 1] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            ActionSwitchMap.actionMap[SmsConfig.Mode.OBSERVER - 1] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
    }
}
