package com.lannoro.vis.entity;

import java.io.Serializable;

/**
 * A device of the link: its id and the name shown for it. Stored by Java serialization.
 */
public class DeviceEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String alias;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
