/*
 * Stand-in for the Zenvovel SDK's analytics role entity: the fields set are kept in order and logged (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.core.plugins.analytics.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class RoleInfo {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void setServerId(String value) { fields.put("serverId", value); }

    public void setServerName(String value) { fields.put("serverName", value); }

    public void setUserId(String value) { fields.put("userId", value); }

    public void setUserName(String value) { fields.put("userName", value); }

    public void setRoleId(String value) { fields.put("roleId", value); }

    public void setRoleName(String value) { fields.put("roleName", value); }

    public void setRoleGender(String value) { fields.put("roleGender", value); }

    public void setRolePower(String value) { fields.put("rolePower", value); }

    public void setRoleLevel(String value) { fields.put("roleLevel", value); }

    public void setVipLevel(String value) { fields.put("vipLevel", value); }

    public void setCreateTime(String value) { fields.put("createTime", value); }

    public void setPartyId(String value) { fields.put("partyId", value); }

    public void setPartyName(String value) { fields.put("partyName", value); }

    public void setPartyRoleId(String value) { fields.put("partyRoleId", value); }

    public void setPartyRoleName(String value) { fields.put("partyRoleName", value); }

    public void setPartyLevel(String value) { fields.put("partyLevel", value); }

    public void setPartyLeader(String value) { fields.put("partyLeader", value); }

    public void setProfessionId(String value) { fields.put("professionId", value); }

    public void setProfession(String value) { fields.put("profession", value); }

    public void setFriendlist(String value) { fields.put("friendlist", value); }

    public void setIntimacy(String value) { fields.put("intimacy", value); }

    public void setNexusId(String value) { fields.put("nexusId", value); }

    public void setNexusName(String value) { fields.put("nexusName", value); }

    public void setBalance1(String value) { fields.put("balance1", value); }

    public void setBalance2(String value) { fields.put("balance2", value); }

    public void setBalance3(String value) { fields.put("balance3", value); }

    public void setBalance4(String value) { fields.put("balance4", value); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
