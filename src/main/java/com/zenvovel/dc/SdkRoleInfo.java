package com.zenvovel.dc;

/**
 * 游戏角色信息, built from UpdatePlayer's '|'-separated fields.
 */
public class SdkRoleInfo {
    private String id;
    private String name;
    private String serverId;
    private String serverName;
    private String gender;
    private int level;
    private String vipLevel;
    private String createTime;
    private String maxCombat;

    /**
     * Expects 9 entries, in this order: role id, role name, server id, server name, gender, level,
     * vip level, create time, max combat. Fewer throws ArrayIndexOutOfBoundsException.
     */
    public static SdkRoleInfo Create(String[] fields) {
        SdkRoleInfo info = new SdkRoleInfo();
        info.id = fields[0];
        info.name = fields[1];
        info.serverId = fields[2];
        info.serverName = fields[3];
        info.gender = fields[4];
        info.level = Integer.parseInt(fields[5]);
        info.vipLevel = fields[6];
        info.createTime = fields[7];
        info.maxCombat = fields[8];
        return info;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMaxCombat() {
        return maxCombat;
    }
}
