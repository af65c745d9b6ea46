/*
 * Holds focus-session settings and state for the whole process, reached through the single
 * INSTANCE. Most getters read a key from the shared preferences supplied by DpUtil on every call.
 * They parse the text with a fresh Gson and the matching TypeToken subclass, and return a fixed
 * default when nothing parses or parsing throws. Each paired setter writes the value under that
 * same key through DpUtil.put and then assigns the backing field. The memory cache list, the
 * foreground flag and TEST_SWITCH are kept only in fields and are not passed to DpUtil.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.Gson;
import com.bravivan.miaowu.mvvm.model.bean.AppWhiteListBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusTime;

import java.util.ArrayList;
import java.util.List;

import z.DpUtil;

public final class Variable {

    /**
     * Created eagerly when the class loads; the private constructor at the end means no other
     * instance can exist.
     */
    public static final Variable INSTANCE = new Variable();

    /**
     * Public mutable flag that starts false, held only in memory; it can be read or written
     * directly or through getTEST_SWITCH and setTEST_SWITCH.
     */
    public boolean TEST_SWITCH = false;
    private long theTimeStampOfTheNewDay;

    /**
     * In-memory list only: its getter hands out this same reference, so changes one caller makes
     * are seen by every later caller, and nothing here is persisted.
     */
    private List<FocusTime> concentrateTimeListMemoryCaching = new ArrayList<>();
    /**
     * 应用白名单
     */
    private List<AppWhiteListBean> appWhiteList = new ArrayList<>();
    /**
     * 应用是否位于前台
     */
    private boolean appIsForeground = true;
    /**
     * 是否同意协议
     */
    private boolean agreeWithTheProtocol;
    /**
     * 倒计时暂停次数
     */
    private int numberOfCountdownPause = 3;
    /**
     * 专注标签
     */
    private String concentrateSettingTag = "学习";
    /**
     * 专注结束状态
     */
    private int endOfFocusState;
    /**
     * 专注是否出现错误数据
     */
    private boolean concentrateIsErrorData;
    /**
     * 专注时长
     */
    private long concentrateSettingCountdownTime = 1500000;
    /**
     * 专注时间列表
     */
    private List<FocusTime> concentrateTimeList = new ArrayList<>();
    /**
     * 计时类型
     */
    private int concentrateSettingTimingType;
    /**
     * 专注中心的状态
     */
    private int stateOfConcentration = -1;
    /**
     * 专注界面是否为第一次进入
     */
    private boolean concentrateFirstTime = true;
    /**
     * 专注是否锁机
     */
    private boolean concentrateSettingLockMachineMode;
    /**
     * 专注是否震动
     */
    private boolean concentrateSettingVibrate;
    /**
     * 专注是否有声音
     */
    private boolean concentrateSettingRing;

    public final List<FocusTime> getConcentrateTimeListMemoryCaching() {
        return concentrateTimeListMemoryCaching;
    }

    /**
     * Replaces the shared reference outright; passing null makes the getter return null, unlike
     * the persisted lists, which fall back to an empty list.
     */
    public final void setConcentrateTimeListMemoryCaching(List<FocusTime> concentrateTimeListMemoryCaching) {
        this.concentrateTimeListMemoryCaching = concentrateTimeListMemoryCaching;
    }

    /**
     * Parses the stored white list again on each call, so the result is a new list. Adding to it
     * changes nothing stored until it is passed to setAppWhiteList. A missing value, a JSON null
     * or a parse failure all give a new empty ArrayList.
     */
    public final List<AppWhiteListBean> getAppWhiteList() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("white_list_app", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new AppWhiteListToken().getType());
            }
        } catch (Exception e) {
            // A malformed or wrongly typed stored value is only logged; obj stays null, so the
            // default below is used and the caller never sees the exception.
            e.printStackTrace();
        }
        // Unchecked cast; when parsing succeeded, the token's type means Gson built a List of
        // AppWhiteListBean.
        List<AppWhiteListBean> list = (List<AppWhiteListBean>) obj;
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The list goes to DpUtil.put before the field is assigned, so if put throws the field keeps
     * its old value; later reads come back through getAppWhiteList's parse of the same key.
     */
    public final void setAppWhiteList(List<AppWhiteListBean> value) {
        DpUtil.put("white_list_app", value);
        this.appWhiteList = value;
    }

    /**
     * Starts true and is never written to preferences, so each new load of the class treats the
     * app as being in the foreground until setAppIsForeground says otherwise.
     */
    public final boolean getAppIsForeground() {
        return appIsForeground;
    }

    public final void setAppIsForeground(boolean appIsForeground) {
        this.appIsForeground = appIsForeground;
    }

    /**
     * Same read pattern as getAppWhiteList; with no stored value, or one that fails to parse, the
     * result is false, so agreement counts as absent until true is stored.
     */
    public final boolean getAgreeWithTheProtocol() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("agree_with_the_protocol", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new AgreeWithTheProtocolToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // obj is null when nothing parsed, parsing threw, or the stored JSON was null; the null
        // check below keeps auto-unboxing from throwing NullPointerException.
        Boolean b = (Boolean) obj;
        return b == null ? false : b;
    }

    public final void setAgreeWithTheProtocol(boolean agreeWithTheProtocol) {
        DpUtil.put("agree_with_the_protocol", agreeWithTheProtocol);
        this.agreeWithTheProtocol = agreeWithTheProtocol;
    }

    /**
     * Falls back to 3, the same figure used to initialise the field, so a key that was never
     * written reports 3 pauses.
     */
    public final int getNumberOfCountdownPause() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("number_of_countdown_pause", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new NumberOfCountdownPauseToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast and null check mirror the Boolean getters; a stored value that is not an
        // integer makes Gson throw, which is caught above and yields 3.
        Integer b = (Integer) obj;
        return b == null ? 3 : b;
    }

    public final void setNumberOfCountdownPause(int numberOfCountdownPause) {
        DpUtil.put("number_of_countdown_pause", numberOfCountdownPause);
        this.numberOfCountdownPause = numberOfCountdownPause;
    }

    /**
     * Returns the stored tag, or "学习", the same text that initialises the field, when nothing
     * parses.
     */
    public final String getConcentrateSettingTag() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("concentrate_tag", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new ConcentrateSettingTagToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = (String) obj;
        return s == null ? "学习" : s;
    }

    public final void setConcentrateSettingTag(String value) {
        DpUtil.put("concentrate_tag", value);
        this.concentrateSettingTag = value;
    }

    /**
     * Defaults to 0 when no end state is stored or the stored text fails to parse.
     */
    public final int getEndOfFocusState() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("concentrate_ending_state", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new EndOfFocusStateToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Integer b = (Integer) obj;
        return b == null ? 0 : b;
    }

    public final void setEndOfFocusState(int endOfFocusState) {
        DpUtil.put("concentrate_ending_state", endOfFocusState);
        this.endOfFocusState = endOfFocusState;
    }

    /**
     * Defaults to false when nothing is stored or parsing fails.
     */
    public final boolean getConcentrateIsErrorData() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("concentrate_is_error_data", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new ConcentrateIsErrorDataToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Boolean b = (Boolean) obj;
        return b == null ? false : b;
    }

    public final void setConcentrateIsErrorData(boolean concentrateIsErrorData) {
        DpUtil.put("concentrate_is_error_data", concentrateIsErrorData);
        this.concentrateIsErrorData = concentrateIsErrorData;
    }

    /**
     * Defaults to 1500000, the value also used to initialise the field; a stored value that cannot
     * be read as a Long falls back to it as well.
     */
    public final long getConcentrateSettingCountdownTime() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("concentrate_setting_countdown_time", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new ConcentrateSettingCountdownTimeToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Long l = (Long) obj;
        // The int literal 1500000 is widened to long in the conditional, so the default keeps its
        // exact value.
        return l == null ? 1500000 : l;
    }

    public final void setConcentrateSettingCountdownTime(long concentrateSettingCountdownTime) {
        DpUtil.put("concentrate_setting_countdown_time", concentrateSettingCountdownTime);
        this.concentrateSettingCountdownTime = concentrateSettingCountdownTime;
    }

    /**
     * Like getAppWhiteList, each call returns a newly parsed list, or a new empty one, so an
     * edited list must be passed back to setConcentrateTimeList to be kept.
     */
    public final List<FocusTime> getConcentrateTimeList() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("concentrate_time_list", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new ConcentrateTimeListToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<FocusTime> list = (List<FocusTime>) obj;
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Writes under the key that getConcentrateTimeList parses; this list is separate from
     * concentrateTimeListMemoryCaching, which this setter does not touch.
     */
    public final void setConcentrateTimeList(List<FocusTime> value) {
        DpUtil.put("concentrate_time_list", value);
        this.concentrateTimeList = value;
    }

    /**
     * Defaults to 0 when no timing type is stored or parsing fails.
     */
    public final int getConcentrateSettingTimingType() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("concentrate_setting_timing_type", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new ConcentrateSettingTimingTypeToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Integer b = (Integer) obj;
        return b == null ? 0 : b;
    }

    public final void setConcentrateSettingTimingType(int concentrateSettingTimingType) {
        DpUtil.put("concentrate_setting_timing_type", concentrateSettingTimingType);
        this.concentrateSettingTimingType = concentrateSettingTimingType;
    }

    public final boolean getTEST_SWITCH() {
        return TEST_SWITCH;
    }

    public final void setTEST_SWITCH(boolean testSwitch) {
        TEST_SWITCH = testSwitch;
    }

    /**
     * Defaults to -1, matching the field initializer, so -1 comes back both when no state was ever
     * stored or parsed and when -1 itself was stored.
     */
    public final int getStateOfConcentration() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("concentrate_state", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new ConcentrateStateToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Integer b = (Integer) obj;
        return b == null ? -1 : b;
    }

    public final void setStateOfConcentration(int stateOfConcentration) {
        DpUtil.put("concentrate_state", stateOfConcentration);
        this.stateOfConcentration = stateOfConcentration;
    }

    /**
     * Defaults to 0 when no timestamp is stored or the stored text fails to parse as a Long.
     */
    public final long getTheTimeStampOfTheNewDay() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("the_time_stamp_of_the_new_day", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new TheTimeStampOfTheNewDayToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Long l = (Long) obj;
        return l == null ? 0 : l;
    }

    public final void setTheTimeStampOfTheNewDay(long theTimeStampOfTheNewDay) {
        DpUtil.put("the_time_stamp_of_the_new_day", theTimeStampOfTheNewDay);
        this.theTimeStampOfTheNewDay = theTimeStampOfTheNewDay;
    }

    /**
     * Defaults to true, so the getter keeps returning true until false has been stored under the
     * key.
     */
    public final boolean getConcentrateFirstTime() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("concentrate_first_time", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new ConcentrateFirstTimeToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Boolean b = (Boolean) obj;
        return b == null ? true : b;
    }

    public final void setConcentrateFirstTime(boolean concentrateFirstTime) {
        DpUtil.put("concentrate_first_time", concentrateFirstTime);
        this.concentrateFirstTime = concentrateFirstTime;
    }

    /**
     * Defaults to false, so lock-machine mode is off unless true has been stored.
     */
    public final boolean getConcentrateSettingLockMachineMode() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("concentrate_setting_lock_machine_mode", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new ConcentrateSettingLockMachineModeToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Boolean b = (Boolean) obj;
        return b == null ? false : b;
    }

    public final void setConcentrateSettingLockMachineMode(boolean concentrateSettingLockMachineMode) {
        DpUtil.put("concentrate_setting_lock_machine_mode", concentrateSettingLockMachineMode);
        this.concentrateSettingLockMachineMode = concentrateSettingLockMachineMode;
    }

    /**
     * Defaults to false, so vibration is off unless true has been stored.
     */
    public final boolean getConcentrateSettingVibrate() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("concentrate_setting_vibrate", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new ConcentrateSettingVibrateToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Boolean b = (Boolean) obj;
        return b == null ? false : b;
    }

    public final void setConcentrateSettingVibrate(boolean concentrateSettingVibrate) {
        DpUtil.put("concentrate_setting_vibrate", concentrateSettingVibrate);
        this.concentrateSettingVibrate = concentrateSettingVibrate;
    }

    /**
     * Defaults to false, so the ring is off unless true has been stored.
     */
    public final boolean getConcentrateSettingRing() {
        Gson gson = new Gson();
        Object obj = null;
        String string = DpUtil.INSTANCE.getSharedPreferences().getString("concentrate_setting_ring", "");
        try {
            if (string != null) {
                obj = gson.fromJson(string, new ConcentrateSettingRingToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Boolean b = (Boolean) obj;
        return b == null ? false : b;
    }

    public final void setConcentrateSettingRing(boolean concentrateSettingRing) {
        DpUtil.put("concentrate_setting_ring", concentrateSettingRing);
        this.concentrateSettingRing = concentrateSettingRing;
    }

    private Variable() {

    }
}
