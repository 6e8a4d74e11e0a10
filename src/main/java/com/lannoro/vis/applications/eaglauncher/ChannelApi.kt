/*
 * Request model for the device channel-binding call: its three nullable fields carry the
 * parameters sent to "front/device/bindChannel".
 */
package com.lannoro.vis.applications.eaglauncher

import com.hjq.http.config.IRequestApi

class ChannelApi : IRequestApi {
    var deviceId: String? = null
    var channelInviteCode: String? = null
    var channelManageInviteCode: String? = null
    override fun getApi(): String {
        return "front/device/bindChannel"
    }

}
