/*
 * Rebuilds a ClientEntity from a Parcel for the Parcelable machinery. Fields are read in a fixed
 * sequence that must match the order in which the entity was written. Any mismatch shifts every
 * later field.
 */
package com.lannoro.vis.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientEntityCreator implements Parcelable.Creator<ClientEntity> {
    public final ClientEntity[] newArray(int size) {
        // The array is only allocated; every slot starts as null.
        return new ClientEntity[size];
    }

    public final ClientEntity createFromParcel(Parcel source) {
        ClientEntity entity = new ClientEntity();
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        entity.is_current_ = source.readByte() != 0;
        entity.client_ip_ = source.readString();
        entity.client_port_ = source.readInt();
        entity.user_nick_ = source.readString();
        entity.user_mac_ = source.readString();
        entity.client_app_id_ = source.readString();
        entity.login_id_ = source.readString();
        entity.is_online_ = source.readByte() != 0;
        return entity;
    }
}
